/*
 * Turns a provider of the concrete InvoicesPresenter into a Factory of the InvoicesMvpPresenter
 * interface. Each get is routed through ActivityModule.provideInvoicesMvpPresenter, which hands
 * the presenter back unchanged.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.invoices.InvoicesMvpPresenter;
import flexi.movil.client.ui.invoices.InvoicesMvpView;
import flexi.movil.client.ui.invoices.InvoicesPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideInvoicesMvpPresenterFactory
    implements Factory<InvoicesMvpPresenter<InvoicesMvpView>> {
  private final ActivityModule module;

  /**
   * Queried on every get; this factory keeps no instance itself, so any reuse comes from the
   * provider.
   */
  private final Provider<InvoicesPresenter<InvoicesMvpView>> presenterProvider;

  public ActivityModule_ProvideInvoicesMvpPresenterFactory(
      ActivityModule module, Provider<InvoicesPresenter<InvoicesMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InvoicesMvpPresenter<InvoicesMvpView> get() {
    // Order: the provider builds the presenter first, then the module binds it, then checkNotNull
    // rejects a null with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInvoicesMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new, uncached factory on each call; the module and provider are stored here, not
   * invoked.
   */
  public static Factory<InvoicesMvpPresenter<InvoicesMvpView>> create(
      ActivityModule module, Provider<InvoicesPresenter<InvoicesMvpView>> presenterProvider) {
    return new ActivityModule_ProvideInvoicesMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideInvoicesMvpPresenter(InvoicesPresenter)}. */
  public static InvoicesMvpPresenter<InvoicesMvpView> proxyProvideInvoicesMvpPresenter(
      ActivityModule instance, InvoicesPresenter<InvoicesMvpView> presenter) {
    return instance.provideInvoicesMvpPresenter(presenter);
  }
}
