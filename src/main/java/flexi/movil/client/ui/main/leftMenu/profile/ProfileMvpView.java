/*
 * Lists what the profile presenter may ask of its screen: reading the edited fields, showing data,
 * photos and errors, locking the name fields, and flagging a changed result.
 */
package flexi.movil.client.ui.main.leftMenu.profile;

import flexi.movil.client.ui.base.MvpView;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Profile;

public interface ProfileMvpView extends MvpView {
    Profile getProfile();

    void onError(ExceptionType type);

    void setProfilePhoto(Object photo);

    void setData(Profile profile);

    void setResultIntent();

    void disableNameSurnameInput();
}
