/*
 * Sets MainActivity's two injected fields, the presenter and the view-pager adapter, from
 * providers passed in at construction. injectMembers rejects a null activity and asks each
 * provider for an instance on every call. The static inject methods each set a single field from a
 * given provider.
 */
package flexi.movil.client.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainMvpPresenter<MainMvpView>> mainPresenterProvider;
  private final Provider<MainViewPagerAdapter> adapterProvider;

  public MainActivity_MembersInjector(Provider<MainMvpPresenter<MainMvpView>> mainPresenterProvider,
      Provider<MainViewPagerAdapter> adapterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainMvpPresenter<MainMvpView>> mainPresenterProvider,
      Provider<MainViewPagerAdapter> adapterProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Checked first, so no provider is asked when the activity is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new or a shared instance depends on the provider, not on this class.
    instance.mainPresenter = mainPresenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectMainPresenter(MainActivity instance,
      Provider<MainMvpPresenter<MainMvpView>> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static void injectAdapter(MainActivity instance,
      Provider<MainViewPagerAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
