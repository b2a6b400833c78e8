/*
 * Binds the date text view of a day header into its view holder, and unbind drops that reference
 * so the holder no longer keeps the view.
 */
package flexi.movil.client.ui.charges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import flexi.movil.client.R;

public class ChargesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ChargesAdapter.HeaderViewHolder target;

  @UiThread
  public ChargesAdapter$HeaderViewHolder_ViewBinding(ChargesAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'dateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargesAdapter.HeaderViewHolder target = this.target;
    // Clearing the target before the field makes a repeated unbind fail here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
  }
}
