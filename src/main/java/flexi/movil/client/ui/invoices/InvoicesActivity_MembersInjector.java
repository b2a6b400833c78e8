/*
 * Supplies an InvoicesActivity with its presenter: injectMembers takes a value from the held
 * provider and assigns it to the activity's presenter field, rejecting a null activity. The static
 * create builds an injector, and injectPresenter does the same assignment with an explicitly
 * passed provider.
 */
package flexi.movil.client.ui.invoices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoicesActivity_MembersInjector implements MembersInjector<InvoicesActivity> {
  private final Provider<InvoicesMvpPresenter<InvoicesMvpView>> presenterProvider;

  public InvoicesActivity_MembersInjector(
      Provider<InvoicesMvpPresenter<InvoicesMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoicesActivity> create(
      Provider<InvoicesMvpPresenter<InvoicesMvpView>> presenterProvider) {
    return new InvoicesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoicesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InvoicesActivity instance,
      Provider<InvoicesMvpPresenter<InvoicesMvpView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
