/*
 * Fills the three @Inject fields of MyNumbersActivity from providers given at construction.
 * injectMembers sets the presenter, adapter and layout manager in one call, while each static
 * inject method sets a single field on a given instance. Every assignment calls get() on its
 * provider again, so whether instances are shared depends on how each provider is scoped.
 */
package flexi.movil.client.ui.main.leftMenu.myNumbers;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyNumbersActivity_MembersInjector implements MembersInjector<MyNumbersActivity> {
  private final Provider<MyNumbersPresenter<MyNumbersMvpView>> presenterProvider;

  private final Provider<MyNumbersAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public MyNumbersActivity_MembersInjector(
      Provider<MyNumbersPresenter<MyNumbersMvpView>> presenterProvider,
      Provider<MyNumbersAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<MyNumbersActivity> create(
      Provider<MyNumbersPresenter<MyNumbersMvpView>> presenterProvider,
      Provider<MyNumbersAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new MyNumbersActivity_MembersInjector(
        presenterProvider, adapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(MyNumbersActivity instance) {
    // Rejects a null activity before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No field depends on another, so the order of these three assignments does not matter.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  public static void injectPresenter(
      MyNumbersActivity instance, Provider<MyNumbersPresenter<MyNumbersMvpView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MyNumbersActivity instance, Provider<MyNumbersAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMLayoutManager(
      MyNumbersActivity instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
