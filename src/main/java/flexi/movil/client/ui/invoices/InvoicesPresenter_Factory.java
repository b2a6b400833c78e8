/*
 * Builds InvoicesPresenter instances for dependency injection: get takes a data manager, scheduler
 * provider and composite disposable from their providers, constructs a presenter with them, and
 * then runs the members injector on it. Nothing is cached, so each get call constructs a new
 * presenter; whether its dependencies are shared depends on the providers. create is a static
 * shortcut for the constructor.
 */
package flexi.movil.client.ui.invoices;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class InvoicesPresenter_Factory<V extends InvoicesMvpView> implements Factory<InvoicesPresenter<V>> {
  /**
   * Applied to each new presenter after construction, for members of InvoicesPresenter that are
   * injected through fields or methods.
   */
  private final MembersInjector<InvoicesPresenter<V>> invoicesPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public InvoicesPresenter_Factory(
      MembersInjector<InvoicesPresenter<V>> invoicesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.invoicesPresenterMembersInjector = invoicesPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public InvoicesPresenter<V> get() {
    // Construction happens before member injection, so anything injected later sees the state the
    // constructor and BasePresenter have already set.
    return MembersInjectors.injectMembers(
        invoicesPresenterMembersInjector,
        new InvoicesPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends InvoicesMvpView> Factory<InvoicesPresenter<V>> create(
      MembersInjector<InvoicesPresenter<V>> invoicesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new InvoicesPresenter_Factory<V>(
        invoicesPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
