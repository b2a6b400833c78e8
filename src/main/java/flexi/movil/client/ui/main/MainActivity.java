/*
 * Hosts the main screen: a toolbar, a left drawer whose header shows the user's profile, and a
 * content area holding a dashboard fragment. onCreate injects the presenter, binds views, attaches
 * the presenter and calls setUp. setUp builds the toolbar and drawer and asks the presenter for
 * data, and the presenter answers through setLeftMenu or close. Several drawer entries open
 * screens for a result. onActivityResult then restarts the activity, rebuilds the UI or refreshes
 * the drawer header, depending on which screen reported a change. The presenter is detached in
 * onDestroy.
 */
package flexi.movil.client.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import flexi.movil.client.R;
import flexi.movil.client.ui.AboutActivity;
import flexi.movil.client.ui.auth.AuthActivity;
import flexi.movil.client.ui.base.BaseActivity;
import flexi.movil.client.ui.main.dashboard.DashboardFragment;
import flexi.movil.client.ui.main.leftMenu.language.LanguageActivity;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersActivity;
import flexi.movil.client.ui.main.leftMenu.profile.ProfileEditActivity;
import flexi.movil.client.ui.main.leftMenu.topup.TopUpActivity;
import flexi.movil.client.ui.model.Profile;
import flexi.movil.client.utils.CommonUtils;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainMvpView, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.title_toolbar)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindArray(R.array.toolbar_titles)
    String[] toolbarTitles;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView leftNavigationView;

    /**
     * Must be injected and attached before setUp runs, because setUp calls fillData on it.
     */
    @Inject
    MainMvpPresenter<MainMvpView> mainPresenter;
    @Inject
    MainViewPagerAdapter adapter;

    /**
     * Kept so refreshUI can detach and reattach this same fragment to rebuild its views.
     */
    private DashboardFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before onAttach and setUp, which both use mainPresenter.
        getActivityComponent().inject(this);
        // Binding must come before setUp, which uses the bound toolbar, drawer and navigation
        // view; the unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this));
        mainPresenter.onAttach(this);
        setUp();

        initDashBoard();
    }

    private void initDashBoard() {
        fragment = new DashboardFragment();
        // replace removes any fragment already in the content area, so each call installs a fresh
        // dashboard.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, fragment, null).commit();
    }

    /**
     * Rebuilds the screen after a language change. From Android N up the activity is restarted.
     * Below N the layout is set again, the views are rebound and set up, and the dashboard is
     * detached and reattached so its views are recreated.
     */
    private void refreshUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            restartActivity();
        } else {
            setContentView(R.layout.activity_main);
            // The new content view replaces the views bound earlier, so binding again points the
            // fields at the current views.
            setUnBinder(ButterKnife.bind(this));
            setUp();

            getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
        }
    }

    @Override
    protected void setUp() {
        prepareToolbar();
        prepareLeftNavigationView();
        mainPresenter.fillData();
    }

    private void prepareToolbar() {
        title.setText(R.string.personal_office);

        setSupportActionBar(toolbar);
        // The title is shown in the toolbar's own TextView, so the default action bar title is
        // hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void prepareLeftNavigationView() {
        // The toggle links the toolbar's drawer icon to opening and closing the drawer; syncState
        // matches the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        leftNavigationView.setNavigationItemSelectedListener(this);
        // The same request code as the profile menu entry, so onActivityResult treats both alike.
        leftNavigationView.getHeaderView(0).findViewById(R.id.ic_edit_iv).setOnClickListener(view ->
                startActivityForResult(new Intent(this, ProfileEditActivity.class), ProfileEditActivity.PROFILE_EDIT_REQUEST_CODE));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Language, numbers and profile open for a result, while about and top-up do not, so
        // nothing comes back from those two. Sign-out goes through the presenter, which clears the
        // login and calls close.
        switch (item.getItemId()) {
            case R.id.nav_language:
                // The request codes must match the checks in onActivityResult.
                startActivityForResult(new Intent(this, LanguageActivity.class), LanguageActivity.LANGUAGE_REQUEST_CODE);
                break;
            case R.id.nav_my_numbers:
                startActivityForResult(new Intent(this, MyNumbersActivity.class), MyNumbersActivity.MY_NUMBERS_SELECT_REQUEST_CODE);
                break;
            case R.id.nav_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.nav_profile:
                startActivityForResult(new Intent(this, ProfileEditActivity.class), ProfileEditActivity.PROFILE_EDIT_REQUEST_CODE);
                break;
            case R.id.nav_sign_out:
                mainPresenter.signOut();
                break;
            case R.id.nav_top_up:
                startActivity(new Intent(this, TopUpActivity.class));
                break;
        }
        // The drawer closes after any selection; returning false means the tapped item is not
        // shown as selected.
        drawer.closeDrawer(GravityCompat.START);
        return false;
    }

    @Override
    public void setLeftMenu(Profile profile) {
        // Uses the drawer's first header view. Name and surname are joined with a space. A
        // subscriber sees their phone number formatted as a national number, and every other type
        // sees the email. getType must not be null, since equals is called on it.
        View header = leftNavigationView.getHeaderView(0);
        ImageView avatar = header.findViewById(R.id.avatar);
        TextView fullname = header.findViewById(R.id.fullname);
        TextView contact = header.findViewById(R.id.contact);
        Glide.with(this).load(profile.getPhoto()).into(avatar);
        fullname.setText(profile.getName() + " " + profile.getSurname());
        if (profile.getType().equals("subscriber")) {
            contact.setText(CommonUtils.formatNationalNumber(profile.getPhone()));
        } else {
            contact.setText(profile.getEmail());
        }
    }

    @Override
    public void close() {
        // Ends this screen and opens the auth screen; the presenter calls this after sign-out.
        finish();
        startActivity(new Intent(this, AuthActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. Each branch below also needs its boolean extra
        // to be true; a matching request code without it does nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == MyNumbersActivity.MY_NUMBERS_SELECT_REQUEST_CODE
                && data.getBooleanExtra(MyNumbersActivity.NEW_NUMBER_IS_SELECTED_KEY, false)) {
            // Restarting runs onCreate again, so fillData fetches the user data for the newly
            // selected number.
            restartActivity();
        } else if (requestCode == LanguageActivity.LANGUAGE_REQUEST_CODE
                && data.getBooleanExtra(LanguageActivity.LANGUAGE_IS_CHANGED_KEY, false)) {
            // After refreshUI, initDashBoard puts a new dashboard in the content area.
            refreshUI();
            initDashBoard();
        } else if (requestCode == ProfileEditActivity.PROFILE_EDIT_REQUEST_CODE
                && data.getBooleanExtra(ProfileEditActivity.PROFILE_IS_CHANGED_KEY, false)) {
            // Only the drawer header is refreshed, from the user the data manager currently holds.
            mainPresenter.updateProfileInLeftMenu();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the onAttach call in onCreate and runs before the base class destroys the
        // activity.
        mainPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Finishes this instance and starts a new one, so onCreate runs again with the current
     * settings.
     */
    private void restartActivity() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }
}
