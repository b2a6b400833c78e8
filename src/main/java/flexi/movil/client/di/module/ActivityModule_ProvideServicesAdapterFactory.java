/*
 * Supplies the ServicesAdapter by calling ActivityModule.provideServicesAdapter, which takes no
 * inputs, each time get runs. The static create method builds the factory around a module
 * instance. The static proxy calls the module method directly. get rejects a null result with a
 * NullPointerException; the proxy does not check it.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.services.ServicesAdapter;

public final class ActivityModule_ProvideServicesAdapterFactory implements Factory<ServicesAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideServicesAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ServicesAdapter get() {
    return Preconditions.checkNotNull(
        module.provideServicesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServicesAdapter> create(ActivityModule module) {
    return new ActivityModule_ProvideServicesAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideServicesAdapter()}. */
  public static ServicesAdapter proxyProvideServicesAdapter(ActivityModule instance) {
    return instance.provideServicesAdapter();
  }
}
