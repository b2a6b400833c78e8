/*
 * Dagger members injector for PaymentsFragment. It holds one Provider per injected field and fills
 * the presenter, adapter and layout manager from them. The static helpers set a single field each
 * from a given provider.
 */
package flexi.movil.client.ui.payments;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsFragment_MembersInjector
    implements MembersInjector<PaymentsFragment> {
  private final Provider<PaymentsPresenter<PaymentsMvpView>> presenterProvider;

  private final Provider<PaymentsAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  /**
   * Each provider is kept and queried on every injection, so whether instances are shared depends
   * on the bindings behind them.
   */
  public PaymentsFragment_MembersInjector(
      Provider<PaymentsPresenter<PaymentsMvpView>> presenterProvider,
      Provider<PaymentsAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<PaymentsFragment> create(
      Provider<PaymentsPresenter<PaymentsMvpView>> presenterProvider,
      Provider<PaymentsAdapter> adapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new PaymentsFragment_MembersInjector(
        presenterProvider, adapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(PaymentsFragment instance) {
    // Fails fast on a null fragment instead of failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in declaration order, with one get() call per field for each injection.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  /**
   * Sets only the presenter. The other fields are left untouched, which allows partial injection.
   */
  public static void injectPresenter(
      PaymentsFragment instance, Provider<PaymentsPresenter<PaymentsMvpView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      PaymentsFragment instance, Provider<PaymentsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMLayoutManager(
      PaymentsFragment instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
