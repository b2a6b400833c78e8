/*
 * Declares presenter actions for the services screen: subscription click, confirmed subscription
 * change, and search by text.
 */
package flexi.movil.client.ui.services;

import flexi.movil.client.ui.base.MvpPresenter;
import flexi.movil.client.ui.model.Service;

public interface ServicesMvpPresenter<V extends ServicesMvpView> extends MvpPresenter<V> {

    void onClickSubscribeStatus(Service service);

    void tryChangeSubscribeStatus(Service service);

    void onSearch(String text);
}
