/*
 * Fills the fragment's three injected fields from providers. injectMembers sets presenter, adapter
 * and layout manager in turn, asking each provider for a value at that moment. The static inject
 * methods set a single field the same way. The fields have package access, so this class must
 * share the fragment's package.
 */
package flexi.movil.client.ui.charges;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargesFragment_MembersInjector
    implements MembersInjector<ChargesFragment> {
  private final Provider<ChargesPresenter<ChargesMvpView>> presenterProvider;

  private final Provider<ChargesAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public ChargesFragment_MembersInjector(
      Provider<ChargesPresenter<ChargesMvpView>> presenterProvider,
      Provider<ChargesAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  /**
   * Static entry that only wraps the three providers in a new injector.
   */
  public static MembersInjector<ChargesFragment> create(
      Provider<ChargesPresenter<ChargesMvpView>> presenterProvider,
      Provider<ChargesAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new ChargesFragment_MembersInjector(
        presenterProvider, adapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(ChargesFragment instance) {
    // A null fragment is refused up front with a clear message rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may return a new instance or a shared one, depending on how that provider was
    // bound.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  public static void injectPresenter(
      ChargesFragment instance, Provider<ChargesPresenter<ChargesMvpView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      ChargesFragment instance, Provider<ChargesAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMLayoutManager(
      ChargesFragment instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
