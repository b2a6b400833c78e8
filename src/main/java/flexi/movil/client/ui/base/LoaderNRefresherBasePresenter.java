package flexi.movil.client.ui.base;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A presenter whose screen loads its data first with the loading indicator and later again by
 * pull to refresh.
 */
public abstract class LoaderNRefresherBasePresenter<V extends MvpView> extends BasePresenter<V> {

    public LoaderNRefresherBasePresenter(DataManager dataManager,
                                         SchedulerProvider schedulerProvider,
                                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public abstract void loadData(boolean isRefresh);

    public void loadFirstData() {
        loadData(false);
    }

    public void refreshData() {
        loadData(true);
    }
}
