/*
 * Declares what the profile screen asks of its presenter: the initial fill, saving the edited
 * fields, and a picked photo file.
 */
package flexi.movil.client.ui.main.leftMenu.profile;

import flexi.movil.client.ui.base.MvpPresenter;

import java.io.File;

public interface ProfileMvpPresenter<V extends ProfileMvpView> extends MvpPresenter<V> {
    void init();

    void updateProfile();

    void imagePicked(File file);
}
