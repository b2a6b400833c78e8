/*
 * Loads the signed-in user's profile for the main screen and handles sign-out. fillData picks a
 * subscriber or customer request by user type and runs it on the io scheduler. On the ui scheduler
 * it merges the first returned record into the stored user, saves the user and passes a Profile to
 * the view. Subscriptions are added to the shared CompositeDisposable, and errors go to
 * processThrowable.
 */
package flexi.movil.client.ui.main;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.data.db.model.User;
import flexi.movil.client.ui.base.BasePresenter;
import flexi.movil.client.ui.model.Profile;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MainPresenter<V extends MainMvpView> extends BasePresenter<V> implements MainMvpPresenter<V> {

    @Inject
    public MainPresenter(DataManager manager, SchedulerProvider provider, CompositeDisposable disposable) {
        super(manager, provider, disposable);
    }

    @Override
    public void signOut() {
        // The login state is cleared before close moves to the auth screen.
        getDataManager().setUserAsLoggedOut();
        getMvpView().close();
    }

    @Override
    public void fillData() {
        User user = getDataManager().getUser();
        // Subscribers are fetched by user id and all other types by customer id. The subscriber
        // response wraps its data in an extra getResponse level.
        if (user.getUserType().equals("subscriber")) {
            long userId = getDataManager().getUser().getUserId();

            getCompositeDisposable().add(
                    getDataManager().getUserData(userId).observeOn(getSchedulerProvider().ui()).subscribeOn(getSchedulerProvider().io())
                            .subscribe(response -> {
                                // Only the first record is used; if get(0) throws inside this
                                // callback, the error reaches processThrowable.
                                user.complete(response.getResponse().getData().get(0));
                                getDataManager().saveUser(user);

                                getMvpView().setLeftMenu(new Profile(user));
                            }, this::processThrowable)
            );
        } else {
            long customerId = getDataManager().getUser().getCustomerId();
            getCompositeDisposable().add(
                    getDataManager().getCustomerData(customerId).observeOn(getSchedulerProvider().ui()).subscribeOn(getSchedulerProvider().io())
                    .subscribe(response -> {
                        user.complete(response.getData().get(0));
                        getDataManager().saveUser(user);

                        getMvpView().setLeftMenu(new Profile(user));
                    }, this::processThrowable)
            );
        }
    }

    @Override
    public void updateProfileInLeftMenu() {
        getMvpView().setLeftMenu(new Profile(getDataManager().getUser()));
    }
}
