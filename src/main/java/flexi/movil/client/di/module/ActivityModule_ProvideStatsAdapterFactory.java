/*
 * Supplies the StatsAdapter by calling ActivityModule.provideStatsAdapter, which takes no inputs,
 * on every get call. The static create method builds the factory from a module. The static proxy
 * invokes the module method directly. get throws a NullPointerException on a null result, while
 * the proxy passes it through.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.stats.StatsAdapter;

public final class ActivityModule_ProvideStatsAdapterFactory implements Factory<StatsAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideStatsAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public StatsAdapter get() {
    return Preconditions.checkNotNull(
        module.provideStatsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatsAdapter> create(ActivityModule module) {
    return new ActivityModule_ProvideStatsAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideStatsAdapter()}. */
  public static StatsAdapter proxyProvideStatsAdapter(ActivityModule instance) {
    return instance.provideStatsAdapter();
  }
}
