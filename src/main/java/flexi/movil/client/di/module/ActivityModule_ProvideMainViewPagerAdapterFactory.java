/*
 * Makes a MainViewPagerAdapter on each get by asking the activity provider for the
 * AppCompatActivity. It passes that activity to ActivityModule.provideMainViewPagerAdapter, which
 * builds the adapter on the activity's support FragmentManager.
 */
package flexi.movil.client.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.main.MainViewPagerAdapter;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainViewPagerAdapterFactory
    implements Factory<MainViewPagerAdapter> {
  private final ActivityModule module;

  /**
   * Resolved on every get; the module then reads the fragment manager from whatever activity it
   * returns.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideMainViewPagerAdapterFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainViewPagerAdapter get() {
    // A null adapter from the module fails with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMainViewPagerAdapter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainViewPagerAdapter> create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideMainViewPagerAdapterFactory(module, activityProvider);
  }

  /** Proxies {@link ActivityModule#provideMainViewPagerAdapter(AppCompatActivity)}. */
  public static MainViewPagerAdapter proxyProvideMainViewPagerAdapter(
      ActivityModule instance, AppCompatActivity activity) {
    // Uses the given activity directly, skipping the provider and the null check.
    return instance.provideMainViewPagerAdapter(activity);
  }
}
