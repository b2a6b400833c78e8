/*
 * Builds TopupPresenter instances for dependency injection. get asks each provider for a
 * DataManager, SchedulerProvider and CompositeDisposable, constructs the presenter with them, then
 * runs the members injector on the new object before returning it. create is a static shortcut for
 * the constructor. Every get call builds a new presenter, so any sharing depends on how the
 * providers and the caller scope it.
 */
package flexi.movil.client.ui.main.leftMenu.topup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TopupPresenter_Factory<V extends TopupMvpView>
        implements Factory<TopupPresenter<V>>{

    /**
     * Runs after construction, so any injected fields are set only once the constructor has
     * finished.
     */
    private final MembersInjector<TopupPresenter<V>> topupPresenterMembersInjector;
    /**
     * Each provider is asked once per get call, in the order of the presenter constructor's
     * parameters.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public TopupPresenter_Factory (MembersInjector<TopupPresenter<V>> topupPresenterMembersInjector,
                               Provider<DataManager> dataManagerProvider,
                               Provider<SchedulerProvider> schedulerProvider,
                               Provider<CompositeDisposable> compositeDisposableProvider) {
        this.topupPresenterMembersInjector = topupPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public TopupPresenter<V> get() {
        // Runs the injector on the new presenter and returns that same presenter.
        return MembersInjectors.injectMembers(
                topupPresenterMembersInjector,
                new TopupPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()
                )
        );
    }

    /**
     * Generic in V so each caller gets a factory typed for its own view type.
     */
    public static <V extends TopupMvpView> Factory<TopupPresenter<V>> create(
            MembersInjector<TopupPresenter<V>> topupPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {

        return new TopupPresenter_Factory<V>(
                topupPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider
        );
    }
}
