/*
 * Sets the fragment's presenter field from a provider, either through injectMembers on a whole
 * instance or through the static injectPresenter. Each call takes a fresh value from the
 * provider's get; injectMembers rejects a null instance with NullPointerException, while
 * injectPresenter does no such check.
 */
package flexi.movil.client.ui.main.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardPresenter<DashboardMvpView>> presenterProvider;

  public DashboardFragment_MembersInjector(
      Provider<DashboardPresenter<DashboardMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DashboardPresenter<DashboardMvpView>> presenterProvider) {
    return new DashboardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DashboardFragment instance, Provider<DashboardPresenter<DashboardMvpView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
