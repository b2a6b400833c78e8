/*
 * Actions the main screen asks of its presenter: load the profile, sign out, and refresh the
 * drawer header.
 */
package flexi.movil.client.ui.main;

import flexi.movil.client.ui.base.MvpPresenter;
import flexi.movil.client.ui.base.MvpView;

public interface MainMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void fillData();

    void signOut();

    void updateProfileInLeftMenu();
}
