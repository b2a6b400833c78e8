/*
 * Dagger MembersInjector that fills StatsFragment's package-private presenter, adapter and layout
 * manager fields from Providers. injectMembers sets all three and rejects a null fragment, and
 * each static inject method sets a single field. Every call asks its provider again, so whether
 * the fragment gets a shared or a fresh object depends on the provider.
 */
package flexi.movil.client.ui.stats;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsFragment_MembersInjector implements MembersInjector<StatsFragment> {
  private final Provider<StatsPresenter<StatsMvpView>> presenterProvider;

  private final Provider<StatsAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public StatsFragment_MembersInjector(
      Provider<StatsPresenter<StatsMvpView>> presenterProvider,
      Provider<StatsAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<StatsFragment> create(
      Provider<StatsPresenter<StatsMvpView>> presenterProvider,
      Provider<StatsAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new StatsFragment_MembersInjector(presenterProvider, adapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(StatsFragment instance) {
    // Checked first, so a null fragment fails with a clear message rather than at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  public static void injectPresenter(StatsFragment instance,
      Provider<StatsPresenter<StatsMvpView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(StatsFragment instance, Provider<StatsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMLayoutManager(StatsFragment instance,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
