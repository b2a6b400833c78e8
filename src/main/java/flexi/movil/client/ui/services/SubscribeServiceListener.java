/*
 * Callback that reports which service's subscription control was clicked.
 */
package flexi.movil.client.ui.services;

import flexi.movil.client.ui.model.Service;

public interface SubscribeServiceListener {

    void onClickSubscribeStatus(Service service);
}
