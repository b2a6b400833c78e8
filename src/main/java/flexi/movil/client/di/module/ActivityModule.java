/*
 * Supplies activity-level objects for injection from the single AppCompatActivity given to the
 * constructor. These are that activity as both the activity context and itself, a fresh
 * CompositeDisposable and AppSchedulerProvider, list and pager adapters, a LinearLayoutManager,
 * and each screen's presenter interface. Every presenter method receives a concrete presenter and
 * returns it unchanged, binding it to its MvpPresenter interface so callers depend on the
 * interface. Only the main and auth presenter bindings carry @PerActivity, so within one activity
 * scope those two are shared, while the rest get no caching from this module.
 */
package flexi.movil.client.di.module;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.Provides;

import flexi.movil.client.di.ActivityContext;
import flexi.movil.client.di.PerActivity;
import flexi.movil.client.ui.auth.AuthMvpPresenter;
import flexi.movil.client.ui.auth.AuthMvpView;
import flexi.movil.client.ui.auth.AuthPresenter;
import flexi.movil.client.ui.charges.ChargesAdapter;
import flexi.movil.client.ui.charges.ChargesMvpPresenter;
import flexi.movil.client.ui.charges.ChargesMvpView;
import flexi.movil.client.ui.charges.ChargesPresenter;
import flexi.movil.client.ui.invoices.InvoicesMvpPresenter;
import flexi.movil.client.ui.invoices.InvoicesMvpView;
import flexi.movil.client.ui.invoices.InvoicesPresenter;
import flexi.movil.client.ui.main.MainMvpPresenter;
import flexi.movil.client.ui.main.MainMvpView;
import flexi.movil.client.ui.main.MainPresenter;
import flexi.movil.client.ui.main.MainViewPagerAdapter;
import flexi.movil.client.ui.main.dashboard.DashboardMvpPresenter;
import flexi.movil.client.ui.main.dashboard.DashboardMvpView;
import flexi.movil.client.ui.main.dashboard.DashboardPresenter;
import flexi.movil.client.ui.main.leftMenu.language.LanguageMvpPresenter;
import flexi.movil.client.ui.main.leftMenu.language.LanguageMvpView;
import flexi.movil.client.ui.main.leftMenu.language.LanguagePresenter;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersAdapter;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersMvpPresenter;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersMvpView;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersPresenter;
import flexi.movil.client.ui.main.leftMenu.profile.ProfileMvpPresenter;
import flexi.movil.client.ui.main.leftMenu.profile.ProfileMvpView;
import flexi.movil.client.ui.main.leftMenu.profile.ProfilePresenter;
import flexi.movil.client.ui.main.leftMenu.topup.TopupMvpPresenter;
import flexi.movil.client.ui.main.leftMenu.topup.TopupMvpView;
import flexi.movil.client.ui.main.leftMenu.topup.TopupPresenter;
import flexi.movil.client.ui.payments.PaymentsAdapter;
import flexi.movil.client.ui.payments.PaymentsMvpPresenter;
import flexi.movil.client.ui.payments.PaymentsMvpView;
import flexi.movil.client.ui.payments.PaymentsPresenter;
import flexi.movil.client.ui.services.ServicesAdapter;
import flexi.movil.client.ui.services.ServicesMvpPresenter;
import flexi.movil.client.ui.services.ServicesMvpView;
import flexi.movil.client.ui.services.ServicesPresenter;
import flexi.movil.client.ui.stats.StatsAdapter;
import flexi.movil.client.ui.stats.StatsMvpPresenter;
import flexi.movil.client.ui.stats.StatsMvpView;
import flexi.movil.client.ui.stats.StatsPresenter;
import flexi.movil.client.utils.rx.AppSchedulerProvider;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class ActivityModule {

    /**
     * Held for the module's lifetime; the context, the activity, the pager adapter and the layout
     * manager this module provides all come from it.
     */
    private AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityContext
    Context provideContext() {
        // Qualified with ActivityContext so it is kept apart from any unqualified Context binding;
        // the value is the activity itself, not its application context.
        return mActivity;
    }

    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        // A new CompositeDisposable on each request, so separate injection points do not share one
        // container of subscriptions.
        return new CompositeDisposable();
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        // Also new per request; callers depend only on the SchedulerProvider interface.
        return new AppSchedulerProvider();
    }

    /************************************************************** Adapters */
    @Provides
    MainViewPagerAdapter provideMainViewPagerAdapter(AppCompatActivity activity) {
        // Built on the activity's support FragmentManager, with the activity parameter resolved
        // through provideActivity, so the pager's fragments belong to this activity.
        return new MainViewPagerAdapter(activity.getSupportFragmentManager());
    }

    @Provides
    ChargesAdapter provideChargesAdapter() {
        // Each adapter method returns a fresh adapter built with no arguments, so two injection
        // points never share list state.
        return new ChargesAdapter();
    }

    @Provides
    MyNumbersAdapter provideMyNumbersAdapter() {
        return new MyNumbersAdapter();
    }

    @Provides
    ServicesAdapter provideServicesAdapter() {
        return new ServicesAdapter();
    }

    @Provides
    StatsAdapter provideStatsAdapter() {
        return new StatsAdapter();
    }

    @Provides
    PaymentsAdapter providePaymentsAdapter() {
        return new PaymentsAdapter();
    }

    /************************************************************** Layout manager */
    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        // The activity serves as the layout manager's context; a new one is made per request,
        // since a layout manager can be attached to only one RecyclerView.
        return new LinearLayoutManager(activity);
    }

    /************************************************************** Presenter */
    /* Dashboard */
    @Provides
    @PerActivity
    MainMvpPresenter<MainMvpView> provideMainPresenter(MainPresenter<MainMvpView> presenter) {
        // With @PerActivity, the first MainPresenter made in an activity scope is returned for
        // every later request in that scope.
        return presenter;
    }

    @Provides
    DashboardMvpPresenter<DashboardMvpView> provideDashboardMvpPresenter(DashboardPresenter<DashboardMvpView> presenter) {
        // No scope here: this method adds no caching, so whether requests share a presenter
        // depends only on the presenter's own binding.
        return presenter;
    }

    /* Services */
    @Provides
    ServicesMvpPresenter<ServicesMvpView> provideServicesMvpPresenter(ServicesPresenter<ServicesMvpView> presenter) {
        // Services and stats presenters are bound the same way, unscoped, each forwarding the
        // injected presenter.
        return presenter;
    }

    @Provides
    StatsMvpPresenter<StatsMvpView> provideStatsMvpPresenter(StatsPresenter<StatsMvpView> presenter) {
        return presenter;
    }

    /* Payments */
    @Provides
    PaymentsMvpPresenter<PaymentsMvpView> providePaymentsMvpPresenter(PaymentsPresenter<PaymentsMvpView> presenter) {
        return presenter;
    }

    @Provides
    ChargesMvpPresenter<ChargesMvpView> provideChargesMvpPresenter(ChargesPresenter<ChargesMvpView> presenter) {
        return presenter;
    }

    @Provides
    InvoicesMvpPresenter<InvoicesMvpView> provideInvoicesMvpPresenter(InvoicesPresenter<InvoicesMvpView> presenter) {
        return presenter;
    }

    /* Left menu */
    @Provides
    MyNumbersMvpPresenter<MyNumbersMvpView> provideMyNumbersPresenter(MyNumbersPresenter<MyNumbersMvpView> presenter) {
        return presenter;
    }

    @Provides
    ProfileMvpPresenter<ProfileMvpView> provideProfilePresenter(ProfilePresenter<ProfileMvpView> presenter) {
        return presenter;
    }

    @Provides
    TopupMvpPresenter<TopupMvpView> provideTopupPresenter(TopupPresenter<TopupMvpView> presenter) {
        return presenter;
    }

    @Provides
    LanguageMvpPresenter<LanguageMvpView> provideLanguagePresenter(LanguagePresenter<LanguageMvpView> presenter) {
        return presenter;
    }

    /* Auth */
    @Provides
    @PerActivity
    AuthMvpPresenter<AuthMvpView> provideLoginPresenter(AuthPresenter<AuthMvpView> presenter) {
        // Like the main presenter, this binding is @PerActivity, so one AuthPresenter is shared
        // across requests within an activity scope.
        return presenter;
    }

}
