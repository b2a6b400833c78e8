/*
 * Connects the fragment's bound fields and click handlers to views of an inflated layout, and
 * undoes this on unbind. The constructor looks up each view by id and type, stores it in the
 * matching package-private field of the fragment, and gives the top-up and retry views debounced
 * listeners that call topUp and retry. unbind clears those fields and listeners so the fragment
 * stops holding the views; it works once, and a second call throws IllegalStateException.
 */
package flexi.movil.client.ui.main.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import flexi.movil.client.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a second call.
   */
  private DashboardFragment target;

  /**
   * Keeps the top-up view so unbind can remove its listener.
   */
  private View view2131361971;

  /**
   * Keeps the retry view so unbind can remove its listener.
   */
  private View view2131362005;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // If a view with this id is missing or has another type, an exception naming the field is
    // thrown, so the layout must keep these ids and types.
    target.totalMinutes = Utils.findRequiredViewAsType(source, R.id.total_minutes_tv, "field 'totalMinutes'", TextView.class);
    target.totalData = Utils.findRequiredViewAsType(source, R.id.total_internet_tv, "field 'totalData'", TextView.class);
    target.totalSms = Utils.findRequiredViewAsType(source, R.id.total_sms_tv, "field 'totalSms'", TextView.class);
    target.minutesUsed = Utils.findRequiredViewAsType(source, R.id.used_minutes_tv, "field 'minutesUsed'", AppCompatTextView.class);
    target.dataUsed = Utils.findRequiredViewAsType(source, R.id.used_internet_tv, "field 'dataUsed'", AppCompatTextView.class);
    target.smsUsed = Utils.findRequiredViewAsType(source, R.id.used_sms_tv, "field 'smsUsed'", AppCompatTextView.class);
    target.minuteProgress = Utils.findRequiredViewAsType(source, R.id.minutes_donut_progress, "field 'minuteProgress'", DonutProgress.class);
    target.dataProgress = Utils.findRequiredViewAsType(source, R.id.internet_donut_progress, "field 'dataProgress'", DonutProgress.class);
    target.smsProgress = Utils.findRequiredViewAsType(source, R.id.sms_donut_progress, "field 'smsProgress'", DonutProgress.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneView'", TextView.class);
    target.tarifPlanView = Utils.findRequiredViewAsType(source, R.id.tarif_plan, "field 'tarifPlanView'", TextView.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balance_text_view, "field 'balanceTextView'", TextView.class);
    target.navigationTab = Utils.findRequiredViewAsType(source, R.id.navigation_tab, "field 'navigationTab'", FrameLayout.class);
    target.minutesMoneyUsed = Utils.findRequiredViewAsType(source, R.id.minutes_money_used, "field 'minutesMoneyUsed'", TextView.class);
    target.smsMoneyUsed = Utils.findRequiredViewAsType(source, R.id.sms_money_used, "field 'smsMoneyUsed'", TextView.class);
    target.dataMoneyUsed = Utils.findRequiredViewAsType(source, R.id.data_money_used, "field 'dataMoneyUsed'", TextView.class);
    target.totalOverloadTv = Utils.findRequiredViewAsType(source, R.id.total_overload_tv, "field 'totalOverloadTv'", TextView.class);
    target.numberCircle = Utils.findRequiredViewAsType(source, R.id.number_donut_progress, "field 'numberCircle'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.new_topup, "method 'topUp'");
    view2131361971 = view;
    // The debouncing listener ignores clicks that come right after another one, so a quick double
    // tap on top-up does not start TopUpActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.retryBtn, "method 'retry'");
    view2131362005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails the check above.
    this.target = null;

    target.totalMinutes = null;
    target.totalData = null;
    target.totalSms = null;
    target.minutesUsed = null;
    target.dataUsed = null;
    target.smsUsed = null;
    target.minuteProgress = null;
    target.dataProgress = null;
    target.smsProgress = null;
    target.phoneView = null;
    target.tarifPlanView = null;
    target.balanceTextView = null;
    target.navigationTab = null;
    target.minutesMoneyUsed = null;
    target.smsMoneyUsed = null;
    target.dataMoneyUsed = null;
    target.totalOverloadTv = null;
    target.numberCircle = null;

    // Removing the listeners stops both views from keeping the fragment reachable through their
    // click handlers.
    view2131361971.setOnClickListener(null);
    view2131361971 = null;
    view2131362005.setOnClickListener(null);
    view2131362005 = null;
  }
}
