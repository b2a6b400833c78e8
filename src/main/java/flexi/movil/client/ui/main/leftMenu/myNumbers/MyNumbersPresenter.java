/*
 * Loads the user's numbers and their balances, and applies a new selection. loadData reads the
 * stored numbers and the selected phone, then sends one info request per number on the io
 * scheduler and receives each result on the ui scheduler. Each success updates the number, marks
 * whether it is selected, hands it to the view and starts its balance request. All subscriptions
 * go into the shared CompositeDisposable. Failures reach the view as an error type, a message or a
 * balance error dialog.
 */
package flexi.movil.client.ui.main.leftMenu.myNumbers;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.data.network.model.response.AboutNumberResponse;
import flexi.movil.client.data.network.model.response.SubscriberBalanceResponse;
import flexi.movil.client.ui.base.LoaderNRefresherBasePresenter;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Number;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyNumbersPresenter<V extends MyNumbersMvpView> extends LoaderNRefresherBasePresenter<V>
        implements MyNumbersMvpPresenter<V> {

    private ArrayList<Number> numbers;

    @Inject
    public MyNumbersPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(boolean isRefresher) {
        // Without a connection no request is made, and the view gets NOT_INTERNET.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().onError(ExceptionType.NOT_INTERNET);
            return;
        }

        String selectedNumberPhone = getDataManager().getSelectedPhoneNumber();
        numbers = getDataManager().getNumbers();

        // The loading indicator is shown only on the first load, because a refresh already has its
        // own spinner.
        if (!isRefresher) getMvpView().showLoading();
        // Without numbers no request completes to hide it.
        if (numbers.isEmpty()) getMvpView().hideLoading();

        for (Number number : numbers) {
            getCompositeDisposable().add(getDataManager().getInfoAboutNumber(number.getPhone())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribeOn(getSchedulerProvider().io())
                    .doOnComplete(() -> getMvpView().hideLoading())
                    .subscribe(aboutNumber -> {
                        AboutNumberResponse.Data data = aboutNumber.getData();
                        // A status of -1 or a missing data block counts as failure. During a
                        // refresh the error text goes to onRefreshError, which stops the spinner;
                        // otherwise it goes to onError.
                        if (data != null && aboutNumber.getStatus() != -1) {
                            number.update(data);
                            // Selection comes from comparing this phone string with the stored
                            // selected phone.
                            number.setSelected(number.getPhone().equals(selectedNumberPhone));
                            getMvpView().addNumber(number);
                            // The balance is requested only after the info request succeeds, so a
                            // number whose info failed never gets a balance.
                            getBalance(number);
                        } else {
                            if (isRefresher)
                                getMvpView().onRefreshError(aboutNumber.getErrorMessage());
                            else getMvpView().onError(aboutNumber.getErrorMessage());
                        }
                    }, this::processThrowable));
        }
    }

    private void getBalance(Number number) {
        getCompositeDisposable().add(getDataManager().getSubscriberBalance(number.getPhone())
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(subscriberBalance -> {
                    SubscriberBalanceResponse.Data data = subscriberBalance.getData();
                    if (data != null && subscriberBalance.getStatus() != -1) {
                        // The balance is stored in the data layer before the view updates the row,
                        // which it finds by phone.
                        getDataManager().updateNumberBalance(number, data.getSum());
                        getMvpView().setBalance(number.getPhone(), data.getSum());
                    } else {
                        getMvpView().showBalanceError();
                    }
                }, this::processThrowable));
    }

    @Override
    public void onSelectNumber(Number number) {
        // The selection is stored by id before the view is told about it.
        getDataManager().setSelectedNumber(number.getId());
        getMvpView().setSelectedNumber(number);
    }
}
