package flexi.movil.client.ui.base;

import android.util.Log;

import flexi.movil.client.R;
import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

/**
 * Holds the data manager, the schedulers and the requests of one presenter, and the view it works
 * for while attached.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private static final String TAG = "BasePresenter";

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;

    private V mMvpView;

    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        mDataManager = dataManager;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    /**
     * Requests still running are dropped, so no answer reaches a view that is gone; the presenter
     * can be attached again.
     */
    @Override
    public void onDetach() {
        mCompositeDisposable.clear();
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * A failed request ends the loading and shows an error: the server could not be reached, or
     * any other failure.
     */
    protected void processThrowable(Throwable throwable) {
        Log.e(TAG, "Request failed", throwable);
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        getMvpView().onError(throwable instanceof IOException
                ? R.string.could_not_connect_to_server : R.string.some_error);
    }
}
