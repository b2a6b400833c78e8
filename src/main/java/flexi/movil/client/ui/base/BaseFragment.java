/*
 * Shared base for fragments that swap between a loading view, their content and an error view with
 * a cause text. A subclass inflates and binds its layout, then passes the root to setRootView,
 * which finds these views by fixed IDs. onViewCreated calls setUp only when that root is the view
 * being created. The host BaseActivity, captured on attach, supplies the Dagger component, toasts
 * and the network check, each giving nothing or false once detached. onDestroyView releases the
 * bindings and forgets the root, so a recreated view must be registered again.
 */
package flexi.movil.client.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import flexi.movil.client.R;
import flexi.movil.client.di.component.ActivityComponent;
import flexi.movil.client.ui.model.ExceptionType;

/**
 * Base of the screens' fragments: a content view under pull to refresh, with a loading view and an
 * error view whose retry button the subclass handles.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    private BaseActivity mActivity;

    private Unbinder mUnBinder;

    private View rootView;

    private View loadingView;

    private TextView causeView;

    protected View errorView;

    protected View contentView;

    protected SwipeRefreshLayout refreshLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that isn't a BaseActivity leaves mActivity null; getActivityComponent then
        // returns null and messages are dropped.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    public ActivityComponent getActivityComponent() {
        return mActivity != null ? mActivity.getActivityComponent() : null;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    public void setRootView(View view) {
        rootView = view;
        // The show, hide and error methods below use these views directly, so a layout passed here
        // is expected to contain every one of these IDs.
        refreshLayout = view.findViewById(R.id.refreshView);
        contentView = view.findViewById(R.id.contentView);
        loadingView = view.findViewById(R.id.loadingView);
        errorView = view.findViewById(R.id.errorLayout);
        causeView = view.findViewById(R.id.causeEmpty);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a view that was injected and bound is set up.
        if (rootView == view) {
            setUp(view);
        }
    }

    protected abstract void setUp(View view);

    @Override
    public void showLoading() {
        // The error view is hidden too, so a retry after a failure returns to the loading view.
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(@StringRes int resId) {
        // resId is not used, so the loading view looks the same with or without it.
        showLoading();
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // The pull-to-refresh spinner is stopped as well, so the same call ends both a first load
        // and a refresh.
        refreshLayout.setRefreshing(false);
    }

    public void onError(ExceptionType type) {
        // Any type other than NOT_INTERNET and API falls to the generic some_error text.
        switch (type) {
            case NOT_INTERNET:
                onError(R.string.not_network);
                break;
            case API:
                onError(R.string.could_not_connect_to_server);
                break;
            default:
                onError(R.string.some_error);
        }
    }

    @Override
    public void onError(@StringRes int resId) {
        onError(getString(resId));
    }

    /**
     * The error view takes the place of the content until a retry or a refresh loads again.
     */
    @Override
    public void onError(String message) {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        causeView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * A failed refresh keeps the content shown and only tells why.
     */
    public void onRefreshError(String message) {
        // Unlike onError, the loading, content and error views are left as they are.
        refreshLayout.setRefreshing(false);
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        // Once detached, the message is dropped without any display.
        if (mActivity != null) {
            mActivity.showMessage(message);
        }
    }

    @Override
    public void showMessage(@StringRes int resId) {
        showMessage(getString(resId));
    }

    @Override
    public boolean isNetworkConnected() {
        return mActivity != null && mActivity.isNetworkConnected();
    }

    @Override
    public void onDestroyView() {
        if (mUnBinder != null) {
            // Nulled after unbinding so a later onDestroyView won't unbind the same bindings
            // twice.
            mUnBinder.unbind();
            mUnBinder = null;
        }
        // Cleared so that onViewCreated sets up a recreated view only after setRootView registers
        // it again.
        rootView = null;
        super.onDestroyView();
    }
}
