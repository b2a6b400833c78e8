/*
 * Wraps ActivityModule.provideMyNumbersAdapter as a Factory, so Dagger gets a fresh
 * MyNumbersAdapter from the module on every get.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersAdapter;

public final class ActivityModule_ProvideMyNumbersAdapterFactory
    implements Factory<MyNumbersAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideMyNumbersAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MyNumbersAdapter get() {
    // checkNotNull turns a null from the module into a NullPointerException with this message
    // rather than injecting null.
    return Preconditions.checkNotNull(
        module.provideMyNumbersAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyNumbersAdapter> create(ActivityModule module) {
    return new ActivityModule_ProvideMyNumbersAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideMyNumbersAdapter()}. */
  public static MyNumbersAdapter proxyProvideMyNumbersAdapter(ActivityModule instance) {
    // Bypasses the null check and calls the module method directly.
    return instance.provideMyNumbersAdapter();
  }
}
