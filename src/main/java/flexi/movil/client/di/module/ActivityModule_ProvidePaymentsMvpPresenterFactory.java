/*
 * Supplies the payments presenter under its MVP interface type. Each get call draws a
 * PaymentsPresenter from the injected provider and passes it through
 * ActivityModule.providePaymentsMvpPresenter. The static create method pairs a module with a
 * provider. The static proxy invokes the module method on a presenter the caller already has.
 */
package flexi.movil.client.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flexi.movil.client.ui.payments.PaymentsMvpPresenter;
import flexi.movil.client.ui.payments.PaymentsMvpView;
import flexi.movil.client.ui.payments.PaymentsPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvidePaymentsMvpPresenterFactory implements Factory<PaymentsMvpPresenter<PaymentsMvpView>> {
  private final ActivityModule module;

  private final Provider<PaymentsPresenter<PaymentsMvpView>> presenterProvider;

  public ActivityModule_ProvidePaymentsMvpPresenterFactory(
      ActivityModule module, Provider<PaymentsPresenter<PaymentsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentsMvpPresenter<PaymentsMvpView> get() {
    // Because the provider is consulted on every call, repeated get calls may yield different
    // presenters unless the provider returns a shared one. A null from the module fails fast here.
    return Preconditions.checkNotNull(
        module.providePaymentsMvpPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentsMvpPresenter<PaymentsMvpView>> create(
      ActivityModule module, Provider<PaymentsPresenter<PaymentsMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePaymentsMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#providePaymentsMvpPresenter(PaymentsPresenter)}. */
  public static PaymentsMvpPresenter<PaymentsMvpView> proxyProvidePaymentsMvpPresenter(
      ActivityModule instance, PaymentsPresenter<PaymentsMvpView> presenter) {
    return instance.providePaymentsMvpPresenter(presenter);
  }
}
