/*
 * Hosts the charges screen: the container base calls setFragment to place a ChargesFragment in the
 * content layout, and takes the screen title from the charges string.
 */
package flexi.movil.client.ui.charges;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.ContainerActivity;

public class ChargesActivity extends ContainerActivity {
    @Override
    protected void setFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_layout, new ChargesFragment(), null)
                .commit();
    }

    @Override
    protected int getTitleResId() {
        return R.string.charges;
    }
}
