/*
 * Declares the callbacks the services presenter uses to drive its screen: error reporting, list
 * delivery and update, subscription-change dialogs, and search results.
 */
package flexi.movil.client.ui.services;

import flexi.movil.client.ui.base.MvpView;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Service;

import java.util.ArrayList;
import java.util.List;

public interface ServicesMvpView extends MvpView {

    void onError(ExceptionType exceptionType);

    void onRefreshError(String message);

    void updateList();

    void setServices(List<Service> services);

    void askIfChangeSubscribeStatus(Service service);

    void alertAboutImpossibleToUnsubscribe();

    void onSearch(ArrayList<Service> foundServices);
}
