/*
 * Supplies the my-numbers presenter under its MVP interface type. On every get call it takes a
 * MyNumbersPresenter from the injected provider and passes it to
 * ActivityModule.provideMyNumbersPresenter. The static create method pairs a module with a
 * provider. The static proxy runs the module method on a presenter the caller supplies.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersMvpPresenter;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersMvpView;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideMyNumbersPresenterFactory implements Factory<MyNumbersMvpPresenter<MyNumbersMvpView>> {
  private final ActivityModule module;

  private final Provider<MyNumbersPresenter<MyNumbersMvpView>> presenterProvider;

  public ActivityModule_ProvideMyNumbersPresenterFactory(
      ActivityModule module, Provider<MyNumbersPresenter<MyNumbersMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MyNumbersMvpPresenter<MyNumbersMvpView> get() {
    // The provider is asked first and the module method second. If the module returns null,
    // Preconditions.checkNotNull throws a NullPointerException with the message below, so null
    // never reaches an injection point.
    return Preconditions.checkNotNull(
        module.provideMyNumbersPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyNumbersMvpPresenter<MyNumbersMvpView>> create(
      ActivityModule module, Provider<MyNumbersPresenter<MyNumbersMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMyNumbersPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMyNumbersPresenter(MyNumbersPresenter)}. */
  public static MyNumbersMvpPresenter<MyNumbersMvpView> proxyProvideMyNumbersPresenter(
      ActivityModule instance, MyNumbersPresenter<MyNumbersMvpView> presenter) {
    return instance.provideMyNumbersPresenter(presenter);
  }
}
