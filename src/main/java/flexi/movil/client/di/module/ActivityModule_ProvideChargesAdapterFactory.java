/*
 * Adapts ActivityModule.provideChargesAdapter to Dagger's Factory interface, so each get makes a
 * new ChargesAdapter through the module.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.charges.ChargesAdapter;

public final class ActivityModule_ProvideChargesAdapterFactory
    implements Factory<ChargesAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideChargesAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ChargesAdapter get() {
    // A null from the module is turned into a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideChargesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChargesAdapter> create(ActivityModule module) {
    return new ActivityModule_ProvideChargesAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideChargesAdapter()}. */
  public static ChargesAdapter proxyProvideChargesAdapter(ActivityModule instance) {
    // Calls the module directly, without the null check done in get.
    return instance.provideChargesAdapter();
  }
}
