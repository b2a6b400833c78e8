/*
 * Fills ProfileEditActivity's presenter field from a Provider, either through injectMembers or
 * through the static injectPresenter. Both assign the field directly, which needs it to be
 * non-private.
 */
package flexi.movil.client.ui.main.leftMenu.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditActivity_MembersInjector
        implements MembersInjector<ProfileEditActivity> {
    private final Provider<ProfileMvpPresenter<ProfileMvpView>> presenterProvider;

    public ProfileEditActivity_MembersInjector(
            Provider<ProfileMvpPresenter<ProfileMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProfileEditActivity> create(
            Provider<ProfileMvpPresenter<ProfileMvpView>> presenterProvider) {
        return new ProfileEditActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProfileEditActivity instance) {
        // Rejects a null target up front; injectPresenter has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() once per injection. Whether that yields a new presenter depends on how the
        // provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            ProfileEditActivity instance,
            Provider<ProfileMvpPresenter<ProfileMvpView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
