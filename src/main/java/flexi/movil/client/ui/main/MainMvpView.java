/*
 * Callbacks the main presenter uses to show a profile in the drawer or leave the screen.
 */
package flexi.movil.client.ui.main;

import flexi.movil.client.ui.base.MvpView;
import flexi.movil.client.ui.model.Profile;

public interface MainMvpView extends MvpView {
    void setLeftMenu(Profile profile);
    void close();
}
