/*
 * Dagger factory that builds a new PaymentsPresenter on each get call. It takes a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers and passes them to the
 * constructor. It then runs the members injector on the new instance before returning it. create
 * is the static entry point that wraps the four dependencies in a new factory.
 */
package flexi.movil.client.ui.payments;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PaymentsPresenter_Factory<V extends PaymentsMvpView> implements Factory<PaymentsPresenter<V>> {
  /**
   * Applies any field or method injection to the presenter after it has been constructed.
   */
  private final MembersInjector<PaymentsPresenter<V>> paymentsPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaymentsPresenter_Factory(MembersInjector<PaymentsPresenter<V>> paymentsPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) { 
    this.paymentsPresenterMembersInjector = paymentsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PaymentsPresenter<V> get() {
    // Each call asks the providers afresh, so whether presenters share dependencies depends on how
    // those providers are scoped.
    return (PaymentsPresenter<V>) MembersInjectors.injectMembers(paymentsPresenterMembersInjector, new PaymentsPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends PaymentsMvpView> Factory<PaymentsPresenter<V>> create(MembersInjector<PaymentsPresenter<V>> paymentsPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) { 
    return new PaymentsPresenter_Factory<V>(paymentsPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
