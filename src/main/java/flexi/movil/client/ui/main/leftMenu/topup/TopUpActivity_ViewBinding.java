/*
 * Connects TopUpActivity's fields and handlers to its layout. The constructor finds each required
 * view by id, stores it in the activity, and installs listeners that forward spinner selections to
 * spinnerItemSelected and button clicks to topUp. unbind reverses all of this and may run only
 * once per binding.
 */
package flexi.movil.client.ui.main.leftMenu.topup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  private View phoneSpinnerView;
  private View topUpView;

  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balanceTv'", TextView.class);
    View view;
    // Kept as a plain View so unbind can remove the listener; the description names both the field
    // and the method for the failure message.
    view = Utils.findRequiredView(source, R.id.phone_spinner, "field 'spinner' and method 'spinnerItemSelected'");
    target.spinner = Utils.castView(view, R.id.phone_spinner, "field 'spinner'", AppCompatSpinner.class);
    phoneSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Casts the parent to the method's Spinner parameter and passes the position; the row id
        // is dropped.
        target.spinnerItemSelected(Utils.castParam(parent, "onItemSelected", 0, "spinnerItemSelected", 0), position);
      }

      // A cleared selection triggers nothing.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.amountEv = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_up, "method 'topUp'");
    topUpView = view;
    // The debouncing listener ignores rapid repeated taps, so they do not stack topUp calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.topUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, and the listeners are removed below so the views keep no reference
    // to the activity.
    target.title = null;
    target.toolbar = null;
    target.balanceTv = null;
    target.spinner = null;
    target.amountEv = null;

    ((AdapterView<?>) phoneSpinnerView).setOnItemSelectedListener(null);
    phoneSpinnerView = null;
    topUpView.setOnClickListener(null);
    topUpView = null;
  }
}
