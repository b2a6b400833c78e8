/*
 * Gives every screen shared plumbing. attachBaseContext wraps the context through CommonUtils
 * before anything else, and onCreate builds the per-screen Dagger component from the application's
 * component. onPostCreate starts watching layout passes to report the soft keyboard appearing or
 * leaving. As an MvpView, it lets presenters drive a blocking progress dialog, error display,
 * toasts and a connectivity check. Subclasses call setContentView and setUnBinder after
 * super.onCreate and implement setUp; onDestroy dismisses any dialog and releases the bindings.
 */
package flexi.movil.client.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import flexi.movil.client.App;
import flexi.movil.client.R;
import flexi.movil.client.di.component.ActivityComponent;
import flexi.movil.client.di.component.DaggerActivityComponent;
import flexi.movil.client.di.module.ActivityModule;
import flexi.movil.client.utils.CommonUtils;

/**
 * Base of every screen: builds the activity component, shows loading, errors and messages, and
 * applies the saved language to the screen's context.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    /**
     * Built once per screen instance in onCreate and null before that, so getActivityComponent
     * callers must run after super.onCreate.
     */
    private ActivityComponent mActivityComponent;

    private Unbinder mUnBinder;

    private ProgressDialog mProgressDialog;

    /**
     * Last keyboard state reported, so the hooks fire only on a change, not on every layout pass.
     */
    private boolean keyboardShown;

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so every resource this screen loads comes through the context
        // returned by CommonUtils.wrapContext.
        super.attachBaseContext(CommonUtils.wrapContext(base));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the subclass inflates anything, so its fragments can inject themselves.
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((App) getApplication()).getComponent())
                .build();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registered after the subclass's onCreate has run, so the content view already exists.
        final View root = findViewById(android.R.id.content);
        // The keyboard is taken as shown when it covers more than a quarter of the window.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int windowHeight = root.getRootView().getHeight();
            // visible.bottom is where the uncovered area ends, and the gap below it is taken as
            // the keyboard. For a 2000 px window the gap must exceed 500 px, so a 120 px
            // navigation bar still reads as hidden.
            int keyboardHeight = windowHeight - visible.bottom;
            boolean shown = keyboardHeight > windowHeight / 4;
            if (shown != keyboardShown) {
                keyboardShown = shown;
                if (shown) {
                    onShowKeyboard(keyboardHeight);
                } else {
                    onHideKeyboard();
                }
            }
        });
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    protected abstract void setUp();

    protected void onShowKeyboard(int keyboardHeight) {
    }

    protected void onHideKeyboard() {
    }

    public boolean hasPermission(String permission) {
        // Before API 23, permissions are granted at install time, so the check is skipped and true
        // is returned.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        // Below API 23 nothing is requested and no result callback follows, so callers can't wait
        // on one there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void showLoading() {
        // Dismisses a dialog already on screen so that repeated calls leave only one dialog shown.
        hideLoading();
        mProgressDialog = new ProgressDialog(this);
        // Not cancelable, so the user can't back out of it; only hideLoading or onDestroy removes
        // it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    public void showLoading(@StringRes int resId) {
        showLoading();
        // showLoading() has just assigned a new dialog, so it is never null here; the message is
        // set after show().
        mProgressDialog.setMessage(getString(resId));
    }

    @Override
    public void hideLoading() {
        // Does nothing before the first showLoading or once the dialog is dismissed; the reference
        // itself is kept.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onError(@StringRes int resId) {
        onError(getString(resId));
    }

    /**
     * Shown in the screen's error layout where it has one, else in a snackbar.
     */
    @Override
    public void onError(String message) {
        View errorView = findViewById(R.id.errorLayout);
        TextView causeView = findViewById(R.id.causeEmpty);
        if (errorView != null && causeView != null) {
            causeView.setText(message);
            errorView.setVisibility(View.VISIBLE);
        } else {
            Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@StringRes int resId) {
        showMessage(getString(resId));
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline, and a network that is
        // still connecting also yields false.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window doesn't outlive the finished
        // activity.
        hideLoading();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }
}
