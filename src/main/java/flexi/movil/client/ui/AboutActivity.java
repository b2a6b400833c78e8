/*
 * Displays a screen with a back arrow in its toolbar and two labels filled from build constants:
 * the version name, and the build time as day, month, year and 24-hour time. onCreate inflates the
 * layout, binds the views and then calls setUp, which needs those bound views.
 */
package flexi.movil.client.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import flexi.movil.client.BuildConfig;
import flexi.movil.client.R;
import flexi.movil.client.ui.base.BaseActivity;
import flexi.movil.client.utils.DateTimeUtils;

/**
 * Shows the app's version name and build date.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.build_version_TV)
    TextView buildVersionTv;
    @BindView(R.id.build_date_TV)
    TextView buildDateTV;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. The unbinder goes to the base class, which releases it in onDestroy.
        setUnBinder(ButterKnife.bind(this));
        setUp();
    }

    @Override
    protected void setUp() {
        // The title view is looked up directly rather than bound, so it relies on title_toolbar
        // being present in activity_about.
        TextView title = findViewById(R.id.title_toolbar);
        title.setText(R.string.about);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        buildVersionTv.setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
        // The pattern gives a two-digit day and month, a four-digit year and a 24-hour time,
        // placed into the about_build_date string.
        buildDateTV.setText(getString(R.string.about_build_date,
                DateTimeUtils.formatDate(BuildConfig.buildTime, "dd/MM/yyyy HH:mm")));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home. It closes this screen rather than
        // opening a parent, and the event is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
