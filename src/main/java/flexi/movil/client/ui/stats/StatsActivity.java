/*
 * Hosts StatsFragment in content_layout, replacing whatever fragment is there, and titles the
 * screen with the stats string.
 */
package flexi.movil.client.ui.stats;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.ContainerActivity;

public class StatsActivity extends ContainerActivity {
    @Override
    protected void setFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, new StatsFragment(),null).commit();
    }

    @Override
    protected int getTitleResId() {
        return R.string.stats;
    }
}
