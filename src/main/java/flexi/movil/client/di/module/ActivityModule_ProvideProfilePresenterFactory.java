/*
 * Supplies the profile presenter under its MVP interface type. Each get call pulls a
 * ProfilePresenter from the injected provider and returns what
 * ActivityModule.provideProfilePresenter makes of it. The static create method pairs a module with
 * a provider. The static proxy calls the module method directly with a caller-given presenter.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.main.leftMenu.profile.ProfileMvpPresenter;
import flexi.movil.client.ui.main.leftMenu.profile.ProfileMvpView;
import flexi.movil.client.ui.main.leftMenu.profile.ProfilePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideProfilePresenterFactory implements Factory<ProfileMvpPresenter<ProfileMvpView>> {
  private final ActivityModule module;

  private final Provider<ProfilePresenter<ProfileMvpView>> presenterProvider;

  public ActivityModule_ProvideProfilePresenterFactory(
      ActivityModule module, Provider<ProfilePresenter<ProfileMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProfileMvpPresenter<ProfileMvpView> get() {
    // The order is provider first, then module method, then null check. A null from the module
    // becomes a NullPointerException carrying the message below instead of an injected null.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileMvpPresenter<ProfileMvpView>> create(
      ActivityModule module, Provider<ProfilePresenter<ProfileMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProfilePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProfilePresenter(ProfilePresenter)}. */
  public static ProfileMvpPresenter<ProfileMvpView> proxyProvideProfilePresenter(
      ActivityModule instance, ProfilePresenter<ProfileMvpView> presenter) {
    return instance.provideProfilePresenter(presenter);
  }
}
