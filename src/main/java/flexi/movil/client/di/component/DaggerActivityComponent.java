/*
 * Builds the object graph for the app's activities and fragments, then fills their injected fields
 * when asked. The private constructor runs initialize once, which assigns every provider and
 * members injector. After that, each inject method hands its activity or fragment to the matching
 * injector. The nested Builder must be given an ActivityModule and an ApplicationComponent. The
 * module supplies adapters, the host activity, a layout manager, schedulers and a disposable
 * container, and the application component supplies the DataManager. Every presenter factory
 * receives the same DataManager, scheduler and CompositeDisposable providers, and only the main
 * and auth presenters are cached for the life of this component.
 */
package flexi.movil.client.di.component;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.di.module.ActivityModule;
import flexi.movil.client.di.module.ActivityModule_ProvideActivityFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideChargesAdapterFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideInvoicesMvpPresenterFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideLanguagePresenterFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideLinearLayoutManagerFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideLoginPresenterFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideMainPresenterFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideMainViewPagerAdapterFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideMyNumbersAdapterFactory;
import flexi.movil.client.di.module.ActivityModule_ProvidePaymentsAdapterFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideProfilePresenterFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideServicesAdapterFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideStatsAdapterFactory;
import flexi.movil.client.di.module.ActivityModule_ProvideTopupPresenterFactory;
import flexi.movil.client.ui.auth.AuthActivity;
import flexi.movil.client.ui.auth.AuthActivity_MembersInjector;
import flexi.movil.client.ui.auth.AuthMvpPresenter;
import flexi.movil.client.ui.auth.AuthMvpView;
import flexi.movil.client.ui.auth.AuthPresenter;
import flexi.movil.client.ui.auth.AuthPresenter_Factory;
import flexi.movil.client.ui.charges.ChargesAdapter;
import flexi.movil.client.ui.charges.ChargesFragment;
import flexi.movil.client.ui.charges.ChargesFragment_MembersInjector;
import flexi.movil.client.ui.charges.ChargesMvpView;
import flexi.movil.client.ui.charges.ChargesPresenter;
import flexi.movil.client.ui.charges.ChargesPresenter_Factory;
import flexi.movil.client.ui.invoices.InvoicesActivity;
import flexi.movil.client.ui.invoices.InvoicesActivity_MembersInjector;
import flexi.movil.client.ui.invoices.InvoicesMvpPresenter;
import flexi.movil.client.ui.invoices.InvoicesMvpView;
import flexi.movil.client.ui.invoices.InvoicesPresenter;
import flexi.movil.client.ui.invoices.InvoicesPresenter_Factory;
import flexi.movil.client.ui.main.MainActivity;
import flexi.movil.client.ui.main.MainActivity_MembersInjector;
import flexi.movil.client.ui.main.MainMvpPresenter;
import flexi.movil.client.ui.main.MainMvpView;
import flexi.movil.client.ui.main.MainPresenter;
import flexi.movil.client.ui.main.MainPresenter_Factory;
import flexi.movil.client.ui.main.MainViewPagerAdapter;
import flexi.movil.client.ui.main.dashboard.DashboardFragment;
import flexi.movil.client.ui.main.dashboard.DashboardFragment_MembersInjector;
import flexi.movil.client.ui.main.dashboard.DashboardMvpView;
import flexi.movil.client.ui.main.dashboard.DashboardPresenter;
import flexi.movil.client.ui.main.dashboard.DashboardPresenter_Factory;
import flexi.movil.client.ui.main.leftMenu.language.LanguageActivity;
import flexi.movil.client.ui.main.leftMenu.language.LanguageActivity_MembersInjector;
import flexi.movil.client.ui.main.leftMenu.language.LanguageMvpPresenter;
import flexi.movil.client.ui.main.leftMenu.language.LanguageMvpView;
import flexi.movil.client.ui.main.leftMenu.language.LanguagePresenter;
import flexi.movil.client.ui.main.leftMenu.language.LanguagePresenter_Factory;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersActivity;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersActivity_MembersInjector;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersAdapter;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersMvpView;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersPresenter;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersPresenter_Factory;
import flexi.movil.client.ui.main.leftMenu.profile.ProfileEditActivity;
import flexi.movil.client.ui.main.leftMenu.profile.ProfileEditActivity_MembersInjector;
import flexi.movil.client.ui.main.leftMenu.profile.ProfileMvpPresenter;
import flexi.movil.client.ui.main.leftMenu.profile.ProfileMvpView;
import flexi.movil.client.ui.main.leftMenu.profile.ProfilePresenter;
import flexi.movil.client.ui.main.leftMenu.profile.ProfilePresenter_Factory;
import flexi.movil.client.ui.main.leftMenu.topup.TopUpActivity;
import flexi.movil.client.ui.main.leftMenu.topup.TopUpActivity_MembersInjector;
import flexi.movil.client.ui.main.leftMenu.topup.TopupMvpPresenter;
import flexi.movil.client.ui.main.leftMenu.topup.TopupMvpView;
import flexi.movil.client.ui.main.leftMenu.topup.TopupPresenter;
import flexi.movil.client.ui.main.leftMenu.topup.TopupPresenter_Factory;
import flexi.movil.client.ui.payments.PaymentsAdapter;
import flexi.movil.client.ui.payments.PaymentsFragment;
import flexi.movil.client.ui.payments.PaymentsFragment_MembersInjector;
import flexi.movil.client.ui.payments.PaymentsMvpView;
import flexi.movil.client.ui.payments.PaymentsPresenter;
import flexi.movil.client.ui.payments.PaymentsPresenter_Factory;
import flexi.movil.client.ui.services.ServicesAdapter;
import flexi.movil.client.ui.services.ServicesFragment;
import flexi.movil.client.ui.services.ServicesFragment_MembersInjector;
import flexi.movil.client.ui.services.ServicesMvpView;
import flexi.movil.client.ui.services.ServicesPresenter;
import flexi.movil.client.ui.services.ServicesPresenter_Factory;
import flexi.movil.client.ui.stats.StatsAdapter;
import flexi.movil.client.ui.stats.StatsFragment;
import flexi.movil.client.ui.stats.StatsFragment_MembersInjector;
import flexi.movil.client.ui.stats.StatsMvpView;
import flexi.movil.client.ui.stats.StatsPresenter;
import flexi.movil.client.ui.stats.StatsPresenter_Factory;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerActivityComponent implements ActivityComponent {
  // Supplies the host activity from the module. It feeds both the view pager adapter provider and
  // the layout manager provider, so it is assigned before either of them.
  private Provider<AppCompatActivity> provideActivityProvider;

  // Shared by the my-numbers activity and the charges, services, stats and payments fragments. It
  // is not wrapped in DoubleCheck, so this component adds no caching to it.
  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  // Passed to every presenter factory in initialize, alongside the DataManager and scheduler
  // providers.
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<ChargesAdapter> provideChargesAdapterProvider;

  private MembersInjector<ChargesFragment> chargesFragmentMembersInjector;

  private MembersInjector<AuthActivity> authActivityMembersInjector;

  // Asks the application component for the DataManager on each get, rather than holding one
  // fetched at construction.
  private Provider<DataManager> getDataManagerProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  // Wrapped in DoubleCheck, so every get on one component returns the first auth presenter it
  // built.
  private Provider<AuthMvpPresenter<AuthMvpView>> provideLoginPresenterProvider;

  private Provider<ServicesAdapter> provideServicesAdapterProvider;

  private MembersInjector<ServicesFragment> servicesFragmentMembersInjector;

  private MembersInjector<PaymentsFragment> paymentsFragmentMembersInjector;

  private Provider<InvoicesMvpPresenter<InvoicesMvpView>> provideInvoicesMvpPresenterProvider;

  private MembersInjector<InvoicesActivity> invoicesActivityMembersInjector;

  // The concrete presenter factory. It is consumed only through provideMainPresenterProvider
  // below, which is what MainActivity receives.
  private Provider<MainPresenter<MainMvpView>> mainPresenterProvider;

  // The module-bound, interface-typed main presenter, cached by DoubleCheck for the life of this
  // component.
  private Provider<MainMvpPresenter<MainMvpView>> provideMainPresenterProvider;

  private Provider<MainViewPagerAdapter> provideMainViewPagerAdapterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<MyNumbersAdapter> provideMyNumbersAdapterProvider;

  private MembersInjector<MyNumbersActivity> myNumbersActivityMembersInjector;

  private Provider<LanguagePresenter<LanguageMvpView>> languagePresenterProvider;

  // Routed through the module like the main presenter, but it has no DoubleCheck, so this
  // component does not cache it.
  private Provider<LanguageMvpPresenter<LanguageMvpView>> provideLanguagePresenterProvider;

  private MembersInjector<LanguageActivity> languageActivityMembersInjector;

  private Provider<TopupPresenter<TopupMvpView>> topupPresenterProvider;

  private Provider<TopupMvpPresenter<TopupMvpView>> provideTopupPresenterProvider;

  private MembersInjector<TopUpActivity> topUpActivityMembersInjector;

  private Provider<ProfilePresenter<ProfileMvpView>> profilePresenterProvider;

  private Provider<ProfileMvpPresenter<ProfileMvpView>> provideProfilePresenterProvider;

  private MembersInjector<ProfileEditActivity> profileEditActivityMembersInjector;

  // Handed straight to the charges fragment injector, with no module method and no caching in
  // between.
  private Provider<ChargesPresenter<ChargesMvpView>> chargesPresenterProvider;

  private Provider<DashboardPresenter<DashboardMvpView>> dashboardPresenterProvider;

  private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;

  private Provider<ServicesPresenter<ServicesMvpView>> servicesPresenterProvider;

  private Provider<StatsPresenter<StatsMvpView>> statsPresenterProvider;

  private Provider<StatsAdapter> provideStatsAdapterProvider;

  private MembersInjector<StatsFragment> statsFragmentMembersInjector;

  private Provider<PaymentsPresenter<PaymentsMvpView>> paymentsPresenterProvider;

  private Provider<PaymentsAdapter> providePaymentsAdapterProvider;

  // Consumed only through provideLoginPresenterProvider, which adds the caching.
  private Provider<AuthPresenter<AuthMvpView>> authPresenterProvider;

  private Provider<MyNumbersPresenter<MyNumbersMvpView>> myNumbersPresenterProvider;

  private Provider<InvoicesPresenter<InvoicesMvpView>> invoicesPresenterProvider;

  private DaggerActivityComponent(Builder builder) {
    // Assigns every field before the instance escapes the constructor, so any inject call sees a
    // fully wired graph.
    initialize(builder);
  }

  public static Builder builder() {
    // Returns an empty builder. Both activityModule and applicationComponent must be set on it
    // before build succeeds.
    return new Builder();
  }

  // Each factory call reads the fields it receives at that moment and stores that value. A
  // provider used before its own assignment line would therefore be passed as null and fail only
  // later, on get or injectMembers. The order of the statements below is what keeps every argument
  // non-null.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the application component instead of calling getDataManager here. The lookup, and its
    // null check, happen on each get.
    this.getDataManagerProvider = new ApplicationComponentDataManagerProvider(builder.applicationComponent);

    // Shared by all twelve presenter factories below.
    this.provideSchedulerProvider = ActivityModule_ProvideSchedulerProviderFactory.create(builder.activityModule);

    this.provideCompositeDisposableProvider = ActivityModule_ProvideCompositeDisposableFactory.create(builder.activityModule);

    // Builds the main presenter factory. The no-op members injector means nothing is injected into
    // the presenter after construction; it gets only the three shared providers.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter<MainMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // DoubleCheck.provider keeps the first result. If MainActivity is injected twice from one
    // component, both injections receive the same presenter instance.
    this.provideMainPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideMainPresenterFactory.create(builder.activityModule, mainPresenterProvider));

    // Must stay above the adapter and layout manager lines, which both take this provider as an
    // argument.
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // The view pager adapter is built from the module together with the host activity provider.
    this.provideMainViewPagerAdapterProvider =
        ActivityModule_ProvideMainViewPagerAdapterFactory.create(
            builder.activityModule, provideActivityProvider);

    // MainActivity receives the cached main presenter and the module's view pager adapter.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideMainPresenterProvider, provideMainViewPagerAdapterProvider);

    // Same shape as the main presenter: a no-op members injector plus the DataManager, scheduler
    // and disposable providers.
    this.authPresenterProvider =
        AuthPresenter_Factory.create(
            MembersInjectors.<AuthPresenter<AuthMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Cached like the main presenter, so repeated gets on one component share one auth presenter.
    this.provideLoginPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideLoginPresenterFactory.create(builder.activityModule, authPresenterProvider));

    // AuthActivity receives only a presenter.
    this.authActivityMembersInjector = AuthActivity_MembersInjector.create(provideLoginPresenterProvider);

    // The my-numbers presenter skips the module and goes directly to the activity injector, with
    // no caching added.
    this.myNumbersPresenterProvider =
        MyNumbersPresenter_Factory.create(
            MembersInjectors.<MyNumbersPresenter<MyNumbersMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideMyNumbersAdapterProvider = ActivityModule_ProvideMyNumbersAdapterFactory.create(builder.activityModule);

    // Assigned here because the my-numbers injector is the first to need it. The charges,
    // services, stats and payments injectors further down pass the same field, so this line must
    // stay above all of them.
    this.provideLinearLayoutManagerProvider = ActivityModule_ProvideLinearLayoutManagerFactory.create(builder.activityModule, provideActivityProvider);

    // The my-numbers activity takes three providers in this order: presenter, adapter, layout
    // manager.
    this.myNumbersActivityMembersInjector =
        MyNumbersActivity_MembersInjector.create(
            myNumbersPresenterProvider,
            provideMyNumbersAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.languagePresenterProvider =
        LanguagePresenter_Factory.create(
            MembersInjectors.<LanguagePresenter<LanguageMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Bound through the module but not wrapped in DoubleCheck. How many language presenters are
    // produced depends on the module method and the factory, not on this component.
    this.provideLanguagePresenterProvider =
        ActivityModule_ProvideLanguagePresenterFactory.create(
            builder.activityModule, languagePresenterProvider);

    // LanguageActivity receives only the module-bound presenter.
    this.languageActivityMembersInjector = LanguageActivity_MembersInjector.create(provideLanguagePresenterProvider);

    this.topupPresenterProvider =
        TopupPresenter_Factory.create(
            MembersInjectors.<TopupPresenter<TopupMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Same unwrapped module binding as the language presenter.
    this.provideTopupPresenterProvider = ActivityModule_ProvideTopupPresenterFactory.create(builder.activityModule, topupPresenterProvider);

    this.topUpActivityMembersInjector = TopUpActivity_MembersInjector.create(provideTopupPresenterProvider);

    this.profilePresenterProvider =
        ProfilePresenter_Factory.create(
            MembersInjectors.<ProfilePresenter<ProfileMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // Same unwrapped module binding as the language presenter.
    this.provideProfilePresenterProvider = ActivityModule_ProvideProfilePresenterFactory.create(builder.activityModule, profilePresenterProvider);

    this.profileEditActivityMembersInjector = ProfileEditActivity_MembersInjector.create(provideProfilePresenterProvider);

    // Built like the other presenters and consumed directly by the charges fragment injector.
    this.chargesPresenterProvider =
        ChargesPresenter_Factory.create(
            MembersInjectors.<ChargesPresenter<ChargesMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideChargesAdapterProvider = ActivityModule_ProvideChargesAdapterFactory.create(builder.activityModule);

    // Receives the shared layout manager provider assigned earlier for the my-numbers activity.
    this.chargesFragmentMembersInjector =
        ChargesFragment_MembersInjector.create(
            chargesPresenterProvider,
            provideChargesAdapterProvider,
            provideLinearLayoutManagerProvider);

    // The dashboard presenter has no module binding and no adapter.
    this.dashboardPresenterProvider = DashboardPresenter_Factory.create(
            MembersInjectors.<DashboardPresenter<DashboardMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // DashboardFragment receives only the presenter, so it gets neither the layout manager nor an
    // adapter.
    this.dashboardFragmentMembersInjector = DashboardFragment_MembersInjector.create(dashboardPresenterProvider);

    this.servicesPresenterProvider =
        ServicesPresenter_Factory.create(
            MembersInjectors.<ServicesPresenter<ServicesMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideServicesAdapterProvider = ActivityModule_ProvideServicesAdapterFactory.create(builder.activityModule);

    // Uses the same three-provider pattern as the charges fragment: presenter, adapter, shared
    // layout manager.
    this.servicesFragmentMembersInjector =
        ServicesFragment_MembersInjector.create(
            servicesPresenterProvider,
            provideServicesAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.statsPresenterProvider =
        StatsPresenter_Factory.create(
            MembersInjectors.<StatsPresenter<StatsMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.provideStatsAdapterProvider = ActivityModule_ProvideStatsAdapterFactory.create(builder.activityModule);

    // Stats presenter, stats adapter and the shared layout manager, in that order.
    this.statsFragmentMembersInjector =
        StatsFragment_MembersInjector.create(
            statsPresenterProvider, provideStatsAdapterProvider, provideLinearLayoutManagerProvider);

    this.paymentsPresenterProvider =
        PaymentsPresenter_Factory.create(
            MembersInjectors.<PaymentsPresenter<PaymentsMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    this.providePaymentsAdapterProvider = ActivityModule_ProvidePaymentsAdapterFactory.create(builder.activityModule);

    // Payments presenter, payments adapter and the shared layout manager, in that order.
    this.paymentsFragmentMembersInjector =
        PaymentsFragment_MembersInjector.create(
            paymentsPresenterProvider,
            providePaymentsAdapterProvider,
            provideLinearLayoutManagerProvider);

    this.invoicesPresenterProvider =
        InvoicesPresenter_Factory.create(
            MembersInjectors.<InvoicesPresenter<InvoicesMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);

    // The invoices presenter is bound through the module without DoubleCheck, so no caching is
    // added here.
    this.provideInvoicesMvpPresenterProvider = ActivityModule_ProvideInvoicesMvpPresenterFactory.create(builder.activityModule, invoicesPresenterProvider);

    this.invoicesActivityMembersInjector = InvoicesActivity_MembersInjector.create(provideInvoicesMvpPresenterProvider);
  }

  // Each inject method passes its argument to the injector built for that exact type in
  // initialize. Here that is the cached main presenter plus a view pager adapter.
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthActivity activity) {
    // Injects the auth presenter cached by DoubleCheck.
    authActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyNumbersActivity activity) {
    // Injects the presenter, adapter and layout manager that were wired without any caching in
    // this component.
    myNumbersActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LanguageActivity activity) {
    languageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TopUpActivity activity) {
    topUpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileEditActivity activity) {
    profileEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChargesFragment fragment) {
    // The fragment receives its presenter, the charges adapter and the layout manager provider
    // shared with the other list screens.
    chargesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DashboardFragment fragment) {
    // The dashboard fragment receives only its presenter.
    dashboardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ServicesFragment fragment) {
    servicesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StatsFragment fragment) {
    statsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PaymentsFragment fragment) {
    paymentsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InvoicesActivity activity) {
    // Injects the module-bound invoices presenter.
    invoicesActivityMembersInjector.injectMembers(activity);
  }

  // Collects the two required dependencies. The setters can be called in any order, and calling
  // one twice keeps the last value passed.
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Validates both dependencies before constructing the component, so initialize never reads a
     * null module or application component.
     */
    public ActivityComponent build() {
      // For example, builder().activityModule(m).build() passes this check but fails the next one.
      // It throws an IllegalStateException naming ApplicationComponent, because that dependency
      // was never set.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws a NullPointerException immediately for null. A null
      // module therefore fails at this call rather than at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null in the same way as activityModule, so an unset value and an explicit null
      // fail with different exceptions.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  // Adapts the application component's getDataManager method to the Provider interface. It holds
  // only the component reference and caches no DataManager.
  private static class ApplicationComponentDataManagerProvider implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentDataManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      // Calls getDataManager again on every get. A null result throws a NullPointerException with
      // this message here, instead of reaching a presenter constructor.
      return Preconditions.checkNotNull(
          applicationComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
