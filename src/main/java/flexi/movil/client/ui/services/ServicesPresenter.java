/*
 * Loads the services screen with two chained requests: the full catalogue is fetched and indexed
 * by id, and only then are the selected number's active services fetched, enriched from that index
 * and appended. Subscription changes activate or deactivate a service by title, then broadcast a
 * dashboard reload and load the data again. Search filters currentServices in memory, so it only
 * sees what the last load produced.
 */
package flexi.movil.client.ui.services;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.LongSparseArray;

import flexi.movil.client.App;
import flexi.movil.client.R;
import flexi.movil.client.data.DataManager;
import flexi.movil.client.data.network.model.request.ActivateServiceRequest;
import flexi.movil.client.data.network.model.request.DeactivateServiceRequest;
import flexi.movil.client.ui.base.LoaderNRefresherBasePresenter;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Service;
import flexi.movil.client.utils.AppConstants;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ServicesPresenter<V extends ServicesMvpView> extends LoaderNRefresherBasePresenter<V>
        implements ServicesMvpPresenter<V> {

    /**
     * Full catalogue keyed by service id. Active services look up their general data here, so it
     * must be filled before getActiveServices runs. A repeated id overwrites the earlier entry.
     */
    private LongSparseArray<Service> sparseServices;
    /**
     * List handed to the view and searched by onSearch. It holds the catalogue followed by the
     * active services, so 5 catalogue entries and 2 active ones give 7 items.
     */
    private ArrayList<Service> currentServices;
    /**
     * Holds the matches of the last non-empty query; an empty query leaves it unchanged.
     */
    List<Service> foundServices;

    @Inject
    public ServicesPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        sparseServices = new LongSparseArray<>();
        currentServices = new ArrayList<>();
        foundServices = new ArrayList<>();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Without a network, neither request is made and the view gets a NOT_INTERNET error.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().onError(ExceptionType.NOT_INTERNET);
            return;
        }

        // On refresh no loading indicator is shown here, and errors go to onRefreshError instead
        // of onError.
        if (!isRefresh)
            getMvpView().showLoading();

        prepareAllServices(isRefresh);
    }

    private void prepareAllServices(boolean isRefresh) {
        getCompositeDisposable().add(getDataManager()
                .getAllServices()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Null data or status -1 counts as failure. The error goes to the refresh or
                    // the normal error callback according to isRefresh, and the active-services
                    // request is skipped.
                    if (response.getData() == null || response.getStatus() == -1) {
                        if (isRefresh)
                            getMvpView().onRefreshError(response.getErrorMessage());
                        else
                            getMvpView().onError(response.getErrorMessage());
                        return;
                    }
                    // Replaces the previous list and registers each service by id as it streams
                    // through. getActiveServices is called from inside this callback, so the index
                    // is complete before the chained request reads it.
                    currentServices = (ArrayList<Service>) StreamSupport.stream(response.getData())
                            .map(Service::new)
                            .peek(service -> sparseServices.put(service.getId(), service))
                            .collect(Collectors.toList());

                    getActiveServices(isRefresh);
                }, this::processThrowable));
    }

    private void getActiveServices(boolean isRefresh) {
        getCompositeDisposable().add(getDataManager()
                .getInfoAboutNumber(getDataManager().getSelectedPhoneNumber())
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(response -> {
                    if (response.getData() == null || response.getStatus() == -1) {
                        if (isRefresh)
                            getMvpView().onRefreshError(response.getErrorMessage());
                        else
                            getMvpView().onError(response.getErrorMessage());
                        return;
                    }
                    // Active services get the general data of the matching service from the full list
                    List<Service> activeServices = StreamSupport
                            .stream(response.getData()
                                    .getActiveServicesList())
                            .map(Service::new)
                            .peek(service -> service
                                    .setGeneralData(sparseServices.get(service.getId())))
                            .collect(Collectors.toList());

                    currentServices.addAll(activeServices);
                    getMvpView().hideLoading();
                    getMvpView().setServices(currentServices);
                }, this::processThrowable));
    }

    @Override
    public void onClickSubscribeStatus(Service service) {
        // A subscribed one-off service cannot be cancelled, so the user is only warned.
        // Unsubscribed services and subscribed periodic ones go to the confirmation dialog.
        if (service.isSubscribed() && !service.isPeriodic()) {
            getMvpView().alertAboutImpossibleToUnsubscribe();
        } else
            getMvpView().askIfChangeSubscribeStatus(service);
    }

    @Override
    public void tryChangeSubscribeStatus(Service service) {
        // Offline, a message is shown and no loading state is entered.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().showMessage(R.string.not_network);
            return;
        }
        getMvpView().showLoading();
        String phone = getDataManager().getSelectedPhoneNumber();

        // The current state picks the request: subscribed means deactivate by title; otherwise
        // activate by title with the periodic flag.
        if (service.isSubscribed()) {
            DeactivateServiceRequest deactivateServiceRequest = new DeactivateServiceRequest(phone, service.getTitle());
            // Loading is hidden when the request stream completes; errors go to processThrowable
            // instead.
            getCompositeDisposable().add(getDataManager()
                    .deactivateService(deactivateServiceRequest)
                    .observeOn(getSchedulerProvider().ui())
                    .subscribeOn(getSchedulerProvider().io())
                    .doOnComplete(() -> getMvpView().hideLoading())
                    .subscribe(response -> {
                        // Status 0 is success. Any other status shows the server's message and
                        // skips the reload.
                        if (response.getStatus() != 0) {
                            getMvpView().showMessage(response.getErrorMessage());
                            return;
                        }

                        // Sends a local broadcast asking for the dashboard to be reloaded, then
                        // reloads this list through loadFirstData.
                        LocalBroadcastManager.getInstance(App.context).sendBroadcast(new Intent(AppConstants.ACTION_NEED_TO_RELOAD_DASHBOARD));

                        loadFirstData();
                    }, this::processThrowable));

        } else {
            ActivateServiceRequest activateServiceRequest = new ActivateServiceRequest(phone, service.getTitle(), service.isPeriodic());

            getCompositeDisposable().add(getDataManager()
                    .activateService(activateServiceRequest)
                    .observeOn(getSchedulerProvider().ui())
                    .subscribeOn(getSchedulerProvider().io())
                    .doOnComplete(() -> getMvpView().hideLoading())
                    .subscribe(response -> {
                        if (response.getStatus() != 0) {
                            getMvpView().showMessage(response.getErrorMessage());
                            return;
                        }

                        LocalBroadcastManager.getInstance(App.context).sendBroadcast(new Intent(AppConstants.ACTION_NEED_TO_RELOAD_DASHBOARD));

                        loadFirstData();

                    }, this::processThrowable));
        }

    }

    @Override
    public void onSearch(String query) {
        if (!isViewAttached())
            return;

        // query must not be null. An empty query restores the full currentServices list without
        // touching foundServices.
        if (query.isEmpty()) {
            getMvpView().onSearch(currentServices);
        } else {
            // Case-insensitive substring match on the title: the query "net" keeps "Internet" but
            // not "Calls", and a null title never matches.
            foundServices = StreamSupport.stream(currentServices)
                    .filter(service -> StringUtils.containsIgnoreCase(service.getTitle(), query))
                    .collect(Collectors.toList());

            getMvpView().onSearch((ArrayList<Service>) foundServices);
        }
    }
}
