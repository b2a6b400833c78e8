/*
 * Fills TopUpActivity's presenter field from a Provider, either through an instance made by create
 * and its injectMembers, or directly through the static injectPresenter.
 */
package flexi.movil.client.ui.main.leftMenu.topup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpActivity_MembersInjector
        implements MembersInjector<TopUpActivity>{

    /**
     * Asked for a presenter on every injection call.
     */
    private final Provider<TopupMvpPresenter<TopupMvpView>> presenterProvider;

    public TopUpActivity_MembersInjector (
            Provider<TopupMvpPresenter<TopupMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TopUpActivity> create (
            Provider<TopupMvpPresenter<TopupMvpView>> presenterProvider) {
        return new TopUpActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers (TopUpActivity instance) {
        // Only injectMembers checks for null; a null instance raises NullPointerException before
        // the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter (TopUpActivity instance,
                                        Provider<TopupMvpPresenter<TopupMvpView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
