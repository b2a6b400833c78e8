/*
 * Supplies the PaymentsAdapter by calling ActivityModule.providePaymentsAdapter, which takes no
 * inputs, on each get call. The static create method builds the factory around a module instance.
 * The static proxy invokes the module method directly. A null result makes get throw a
 * NullPointerException, while the proxy returns whatever the module gives.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.payments.PaymentsAdapter;

public final class ActivityModule_ProvidePaymentsAdapterFactory implements Factory<PaymentsAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvidePaymentsAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PaymentsAdapter get() {
    return Preconditions.checkNotNull(
        module.providePaymentsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentsAdapter> create(ActivityModule module) {
    return new ActivityModule_ProvidePaymentsAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#providePaymentsAdapter()}. */
  public static PaymentsAdapter proxyProvidePaymentsAdapter(ActivityModule instance) {
    return instance.providePaymentsAdapter();
  }
}
