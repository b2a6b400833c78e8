package flexi.movil.client.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import flexi.movil.client.AppTestCase;
import flexi.movil.client.BuildConfig;
import flexi.movil.client.R;
import flexi.movil.client.data.db.model.User;
import flexi.movil.client.ui.AboutActivity;
import flexi.movil.client.ui.main.MainActivity;

/**
 * The sign-in screen's jobs J1..J5, against the portal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest extends AppTestCase {

    private static Activity startAuth() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class));
    }

    private static void type(Activity auth, String login, String password) {
        ((TextView) auth.findViewById(R.id.login)).setText(login);
        ((TextView) auth.findViewById(R.id.password)).setText(password);
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** J1: the keyboard's done key signs the subscriber in with the cleaned login. */
    @Test
    public void subscriberSignsInWithDoneKey() throws Exception {
        Activity auth = startAuth();
        type(auth, SUBSCRIBER, SUBSCRIBER_PASSWORD);
        ((TextView) auth.findViewById(R.id.password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);

        assertTrue(auth.isFinishing());
        User user = dataManager().getUser();
        assertEquals("subscriber", user.getUserType());
        assertEquals("34612345678", user.getUsername());
        assertEquals(1, user.getNumbersCount());
        assertEquals("34612345678", dataManager().getSelectedPhoneNumber());
        assertEquals(dataManager().getApiHeader().getCsrfToken(), dataManager().getCsrfToken());
        assertTrue(dataManager().getSessionId().length() > 0);

        // The kept session lets the main screen load the number's data.
        Activity main = launchNext(auth);
        assertTrue(main instanceof MainActivity);
        waitFor(() -> text(main, R.id.phone).length() > 0);
        screenshot(main, "signin-subscriber");
    }

    /** J2: a customer's numbers are fetched by fiscal id and all stored. */
    @Test
    public void customerSignsInAndNumbersAreStored() throws Exception {
        Activity main = signIn(" " + CUSTOMER + " ", CUSTOMER_PASSWORD);

        User user = dataManager().getUser();
        assertEquals("customer", user.getUserType());
        assertEquals(CUSTOMER, user.getUsername());
        assertEquals("B50123456", user.getFiscalId());
        assertEquals(3, user.getNumbersCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("3462200010" + (i + 1), dataManager().getNumber(i).getPhone());
        }
        assertEquals("34622000101", dataManager().getSelectedPhoneNumber());
        screenshot(main, "signin-customer");
    }

    /** J3: the portal's error shows and nothing is stored. */
    @Test
    public void wrongPasswordShowsPortalMessage() throws Exception {
        Activity auth = startAuth();
        type(auth, SUBSCRIBER, "wrong");
        auth.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> snackbar(auth) != null);

        assertEquals("Invalid login or password", snackbar(auth));
        assertNull(dataManager().getUser());
        assertNull(dataManager().getCsrfToken());
        assertNull(shadowOf(auth).getNextStartedActivity());
        screenshot(auth, "signin-wrong-password");
    }

    /** J3: with no network only the message shows; right credentials prove nothing was sent. */
    @Test
    public void noNetworkSendsNothing() throws Exception {
        Activity auth = startAuth();
        setNetwork(false);
        type(auth, SUBSCRIBER, SUBSCRIBER_PASSWORD);
        auth.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> snackbar(auth) != null);
        // Time for an answer, had a request gone out.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(auth.getString(R.string.not_network), snackbar(auth));
        assertNull(dataManager().getUser());
        assertNull(dataManager().getCsrfToken());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** The customer's numbers request failing with the portal's error shows it and opens nothing. */
    @Test
    public void customerNumbersErrorShowsMessage() throws Exception {
        AuthActivity auth = (AuthActivity) startAuth();
        // No session yet: the portal answers status -1.
        auth.mPresenter.getCustomerNumbers("B50123456");
        waitFor(() -> snackbar(auth) != null);

        assertEquals("Authentication required", snackbar(auth));
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** J4: with a stored session the login screen goes straight to the main screen. */
    @Test
    public void storedSessionSkipsLogin() throws Exception {
        signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        Activity auth = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));

        assertTrue(auth instanceof AuthActivity);
        assertTrue(auth.isFinishing());
        assertTrue(launchNext(auth) instanceof MainActivity);
    }

    /** J5: register and forgot-password open the browser; About shows version and build date. */
    @Test
    public void linksAndAbout() throws Exception {
        Activity auth = startAuth();
        auth.findViewById(R.id.register_link).performClick();
        Intent register = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, register.getAction());
        assertEquals("https://portal.example/subscriber/registration/", register.getDataString());

        // The click listeners take one click until the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle();
        auth.findViewById(R.id.forgot_password_link).performClick();
        Intent reset = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reset.getAction());
        assertEquals("https://portal.example/subscriber/password_reset/", reset.getDataString());

        shadowOf(Looper.getMainLooper()).idle();
        auth.findViewById(R.id.about).performClick();
        Activity about = launchNext(auth);
        assertTrue(about instanceof AboutActivity);
        assertEquals("Version 1.22", text(about, R.id.build_version_TV));
        assertEquals("Build date: " + new SimpleDateFormat("dd/MM/yyyy HH:mm").format(BuildConfig.buildTime),
                text(about, R.id.build_date_TV));
        screenshot(about, "about");
    }
}
