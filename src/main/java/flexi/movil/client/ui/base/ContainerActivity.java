/*
 * Hosts a single fragment in the shared container layout. onCreate inflates the layout, and setUp
 * titles the toolbar from getTitleResId and shows a back arrow; setFragment is called only on a
 * fresh start. The up arrow finishes the screen. Subclasses supply the title and add their
 * fragment in setFragment.
 */
package flexi.movil.client.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import flexi.movil.client.R;

/**
 * A screen that shows one fragment under a toolbar titled by the subclass.
 */
public abstract class ContainerActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // setUp runs before setFragment, so the toolbar is ready however the fragment arrives. No
        // view binding is used here, so no unbinder is set.
        setUp();
        // A restored screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            setFragment();
        }
    }

    @Override
    protected void setUp() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.title_toolbar);
        title.setText(getTitleResId());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract void setFragment();

    @StringRes
    protected abstract int getTitleResId();
}
