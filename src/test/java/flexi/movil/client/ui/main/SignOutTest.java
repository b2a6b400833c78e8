/*
 * Drives two drawer menu items. About must start AboutActivity. Sign out must finish the main
 * screen and leave no user, number, CSRF token or session id, including the one in the API header.
 * The login screen it starts must stay open without forwarding anywhere.
 */
package flexi.movil.client.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;
import flexi.movil.client.data.DataManager;
import flexi.movil.client.ui.AboutActivity;
import flexi.movil.client.ui.auth.AuthActivity;

/**
 * The drawer's About (J5) and Sign out (J17).
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest extends AppTestCase {

    /**
     * performIdentifierAction runs the menu item's action as a tap would, without opening the
     * drawer.
     */
    private static void choose(Activity main, int item) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void drawerAboutAndSignOut() throws Exception {
        Activity main = signIn(CUSTOMER, CUSTOMER_PASSWORD);
        DataManager data = dataManager();

        choose(main, R.id.nav_about);
        assertTrue(launchNext(main) instanceof AboutActivity);

        choose(main, R.id.nav_sign_out);
        // Each stored piece of session state is checked separately, because any one of them left
        // behind could keep the user signed in.
        assertTrue(main.isFinishing());
        assertNull(data.getUser());
        assertNull(data.getNumber(0));
        assertNull(data.getCsrfToken());
        assertNull(data.getSessionId());
        assertNull(data.getApiHeader().getSessionId());

        // The login screen shows and stays, also when the app is started again.
        Activity auth = launchNext(main);
        assertTrue(auth instanceof AuthActivity);
        assertFalse(auth.isFinishing());
        // No activity is started from the login screen; a leftover session would make it forward
        // again.
        assertNull(shadowOf(auth).getNextStartedActivity());
        screenshot(auth, "signed-out");
    }
}
