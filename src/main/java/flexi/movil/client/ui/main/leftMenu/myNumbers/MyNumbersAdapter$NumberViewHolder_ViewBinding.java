/*
 * Binds the five row views of NumberViewHolder by resource id and clears them again on unbind. The
 * constructor throws if any id is missing from the source view or has the wrong view type.
 * Unbinding works only once: target is nulled first, so a second call throws
 * IllegalStateException.
 */
package flexi.movil.client.ui.main.leftMenu.myNumbers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import flexi.movil.client.R;

public class MyNumbersAdapter$NumberViewHolder_ViewBinding implements Unbinder {
  private MyNumbersAdapter.NumberViewHolder target;

  @UiThread
  public MyNumbersAdapter$NumberViewHolder_ViewBinding(MyNumbersAdapter.NumberViewHolder target,
      View source) {
    this.target = target;

    // Lookups search only the given source, which for the holder is its inflated item view, so ids
    // resolve inside that row.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    target.tarifPlanView = Utils.findRequiredViewAsType(source, R.id.tarif_plan, "field 'tarifPlanView'", TextView.class);
    target.numberCircle = Utils.findRequiredViewAsType(source, R.id.number_donut_progress, "field 'numberCircle'", DonutProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNumbersAdapter.NumberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.phoneView = null;
    target.amountView = null;
    target.tarifPlanView = null;
    target.numberCircle = null;
  }
}
