/*
 * Supplies the services presenter under its MVP interface type. Each get call takes a
 * ServicesPresenter from the injected provider and passes it to
 * ActivityModule.provideServicesMvpPresenter. The static create method pairs a module with a
 * provider. The static proxy runs the module method on a presenter the caller supplies.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.services.ServicesMvpPresenter;
import flexi.movil.client.ui.services.ServicesMvpView;
import flexi.movil.client.ui.services.ServicesPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideServicesMvpPresenterFactory implements Factory<ServicesMvpPresenter<ServicesMvpView>> {
  private final ActivityModule module;

  private final Provider<ServicesPresenter<ServicesMvpView>> presenterProvider;

  public ActivityModule_ProvideServicesMvpPresenterFactory(
      ActivityModule module, Provider<ServicesPresenter<ServicesMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ServicesMvpPresenter<ServicesMvpView> get() {
    // The provider is consulted anew on every call, and nothing is stored. If the module method
    // returns null, checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideServicesMvpPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServicesMvpPresenter<ServicesMvpView>> create(
      ActivityModule module, Provider<ServicesPresenter<ServicesMvpView>> presenterProvider) {
    return new ActivityModule_ProvideServicesMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideServicesMvpPresenter(ServicesPresenter)}. */
  public static ServicesMvpPresenter<ServicesMvpView> proxyProvideServicesMvpPresenter(
      ActivityModule instance, ServicesPresenter<ServicesMvpView> presenter) {
    return instance.provideServicesMvpPresenter(presenter);
  }
}
