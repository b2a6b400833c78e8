/*
 * Callbacks the payments presenter uses to hand the screen either a payment list or an error.
 */
package flexi.movil.client.ui.payments;

import flexi.movil.client.ui.base.MvpView;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Payment;

import java.util.ArrayList;

public interface PaymentsMvpView extends MvpView {

  void showPayments(ArrayList<Payment> payments);

  void onError(ExceptionType exceptionType);

  void onRefreshError(String message);
}
