/*
 * Screen that hosts ServicesFragment inside the shared container layout and titles it with the
 * services string.
 */
package flexi.movil.client.ui.services;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.ContainerActivity;

public class ServicesActivity extends ContainerActivity {

  @Override
  protected void setFragment() {
    // replace swaps out whatever fragment content_layout already holds rather than stacking a
    // second one on top.
    getSupportFragmentManager().
        beginTransaction().
        replace(R.id.content_layout, new ServicesFragment(), null).
        commit();
  }

  @Override
  protected int getTitleResId() {
    return R.string.services;
  }
}
