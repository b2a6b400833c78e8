package flexi.movil.client.ui.base;

import android.support.annotation.StringRes;

/**
 * What every presenter may ask of its screen: loading, errors, messages and the network state.
 */
public interface MvpView {

    void showLoading();

    void showLoading(@StringRes int resId);

    void hideLoading();

    void onError(@StringRes int resId);

    void onError(String message);

    void showMessage(String message);

    void showMessage(@StringRes int resId);

    boolean isNetworkConnected();
}
