/*
 * Declares the Dagger component that fills the @Inject fields of each listed activity and
 * fragment. It is scoped @PerActivity, so bindings with that scope are shared within one component
 * instance. Through its ApplicationComponent dependency it can reach only what that component
 * exposes (context, application, DataManager), besides ActivityModule's bindings.
 */
package flexi.movil.client.di.component;

import dagger.Component;

import flexi.movil.client.di.PerActivity;
import flexi.movil.client.di.module.ActivityModule;
import flexi.movil.client.ui.auth.AuthActivity;
import flexi.movil.client.ui.charges.ChargesFragment;
import flexi.movil.client.ui.invoices.InvoicesActivity;
import flexi.movil.client.ui.main.MainActivity;
import flexi.movil.client.ui.main.dashboard.DashboardFragment;
import flexi.movil.client.ui.main.leftMenu.language.LanguageActivity;
import flexi.movil.client.ui.main.leftMenu.myNumbers.MyNumbersActivity;
import flexi.movil.client.ui.main.leftMenu.profile.ProfileEditActivity;
import flexi.movil.client.ui.main.leftMenu.topup.TopUpActivity;
import flexi.movil.client.ui.payments.PaymentsFragment;
import flexi.movil.client.ui.services.ServicesFragment;
import flexi.movil.client.ui.stats.StatsFragment;

/**
 * A component whose lifetime is the life of the activity.
 */

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface ActivityComponent {

    // Overloads are chosen by static type: a subclass passed here gets only the fields declared in
    // AuthActivity and its supertypes.
    void inject(AuthActivity activity);

    void inject(MainActivity activity);

    void inject(DashboardFragment fragment);

    void inject(ServicesFragment fragment);

    void inject(StatsFragment fragment);

    void inject(ChargesFragment fragment);

    void inject(PaymentsFragment fragment);

    void inject(InvoicesActivity invoicesActivity);

    void inject(MyNumbersActivity myNumbersActivity);

    void inject(ProfileEditActivity profileEditActivity);

    void inject(TopUpActivity topUpActivity);

    // A new screen needs its own overload here. Calling inject with an unlisted type does not
    // compile unless a listed supertype matches, and that match would leave the subclass's own
    // fields unset.
    void inject(LanguageActivity languageActivity);


}
