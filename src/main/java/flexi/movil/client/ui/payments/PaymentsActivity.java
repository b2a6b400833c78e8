/*
 * Screen that hosts PaymentsFragment in the container layout and sets the payments title.
 */
package flexi.movil.client.ui.payments;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.ContainerActivity;

public class PaymentsActivity extends ContainerActivity {

    @Override
    protected void setFragment() {
        // Uses replace with no tag, so any fragment already in content_layout is swapped out.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, new PaymentsFragment(), null).commit();
    }

    @Override
    protected int getTitleResId() {
        return R.string.payments;
    }

}
