/*
 * Loads the stored user into the view and sends edited fields to the server. On success it saves
 * the fields locally, and it moves picked photos into app storage. The user type drives two
 * choices: customers get name and surname locked, and only subscribers send name and surname in
 * the update request. The network call runs on the io scheduler, delivers on the ui scheduler, and
 * is held in the CompositeDisposable given to BasePresenter.
 */
package flexi.movil.client.ui.main.leftMenu.profile;

import flexi.movil.client.App;
import flexi.movil.client.R;
import flexi.movil.client.data.DataManager;
import flexi.movil.client.data.db.model.User;
import flexi.movil.client.data.network.model.request.UpdateUserRequest;
import flexi.movil.client.ui.base.BasePresenter;
import flexi.movil.client.ui.model.ExceptionType;
import flexi.movil.client.ui.model.Profile;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Inject;

public class ProfilePresenter<V extends ProfileMvpView> extends BasePresenter<V> implements ProfileMvpPresenter<V> {

    @Inject
    public ProfilePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void init() {
        User user = getDataManager().getUser();
        getMvpView().setData(new Profile(user));
        // Exact, case-sensitive match; any other type keeps name and surname editable.
        if (user.getUserType().equals("customer")) {
            getMvpView().disableNameSurnameInput();
        }
    }

    @Override
    public void updateProfile() {
        // Checked before showLoading, so an offline save shows an error without a spinner.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().onError(ExceptionType.NOT_INTERNET);
        } else {
            getMvpView().showLoading();
            // Fields are read on the calling thread before subscribing, so later edits do not
            // affect this request.
            Profile newProfile = getMvpView().getProfile();
            String username = getDataManager().getUser().getUsername();

            // Subscribers send name and surname as well. Every other type, customer included, uses
            // the five-argument request without them.
            UpdateUserRequest request = getDataManager().getUser().getUserType().equals("subscriber") ?
                    new UpdateUserRequest(
                            username,
                            newProfile.getName(),
                            newProfile.getSurname(),
                            newProfile.getCountry(),
                            newProfile.getCity(),
                            newProfile.getStreet(),
                            newProfile.getZipcode()
                    ) :
                    new UpdateUserRequest(
                            username,
                            newProfile.getCountry(),
                            newProfile.getCity(),
                            newProfile.getStreet(),
                            newProfile.getZipcode()
                    );
            // subscribeOn(io) keeps updateUser off the main thread. observeOn(ui) makes the view
            // calls below run where widgets may be touched.
            getCompositeDisposable().add(getDataManager().updateUser(request)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .doOnComplete(() -> getMvpView().hideLoading())
                    .subscribe(
                            response -> {
                                // status 0 means the update succeeded
                                if (response.getStatus() == 0) {
                                    // The local user is rebuilt from all edited fields, name and
                                    // surname included, even when the request omitted them. Note
                                    // the argument order: zipcode, street, city, country.
                                    getDataManager().updateUserInfo(new User(
                                            newProfile.getName(),
                                            newProfile.getSurname(),
                                            newProfile.getZipcode(),
                                            newProfile.getStreet(),
                                            newProfile.getCity(),
                                            newProfile.getCountry()

                                    ));
                                    // Marks the activity result as changed, alongside the success
                                    // message below.
                                    getMvpView().setResultIntent();
                                    getMvpView().showMessage(R.string.succesfully_updated);
                                } else {
                                    // A non-zero status shows the server's error message through
                                    // the view's other onError overload.
                                    getMvpView().onError(response.getErrorMessage());
                                }
                            },
                            throwable -> processThrowable(throwable)
                    )
            );
        }
    }

    @Override
    public void imagePicked(File file) {
        // The target is the app's private files dir plus the picked file's own name. For example,
        // a picked IMG_1.jpg becomes <filesDir>/IMG_1.jpg, and a later pick with the same name
        // maps to the same path.
        File newFile = new File(App.context.getFilesDir().getAbsolutePath() + "/" + file.getName());
        // A move, not a copy; on success the file no longer exists at its original location. Where
        // the move fails, as across filesystems, the picked file keeps its own path.
        if (!file.renameTo(newFile)) newFile = file;
        getMvpView().setProfilePhoto(newFile.getAbsolutePath());
        User user = getDataManager().getUser();
        // Only the photo path changes; the rest of the stored user is saved back as it was loaded.
        user.setPhotoUri(newFile.getAbsolutePath());
        getDataManager().saveUser(user);
    }

}
