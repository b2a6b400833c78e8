/*
 * Fills a ServicesFragment's presenter, adapter and layout manager fields from three Dagger
 * providers. The constructor or create stores the providers. injectMembers then pulls one value
 * from each provider and assigns all three fields in a fixed order. The static inject methods each
 * set a single field from a given provider. Fields are assigned directly, so they must be
 * reachable from this package.
 */
package flexi.movil.client.ui.services;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<ServicesPresenter<ServicesMvpView>> presenterProvider;

  private final Provider<ServicesAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public ServicesFragment_MembersInjector(
      Provider<ServicesPresenter<ServicesMvpView>> presenterProvider,
      Provider<ServicesAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<ServicesPresenter<ServicesMvpView>> presenterProvider,
      Provider<ServicesAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new ServicesFragment_MembersInjector(presenterProvider, adapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    // A null fragment is rejected before any provider is called, so no value is requested for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again; whether the same instance comes back depends on that
    // provider's scope.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do no null check on the fragment.
   */
  public static void injectPresenter(ServicesFragment instance,
      Provider<ServicesPresenter<ServicesMvpView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(ServicesFragment instance,
      Provider<ServicesAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMLayoutManager(ServicesFragment instance,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
