/*
 * Exercises the DataManager exactly as the app's component builds it, against PortalServer. One
 * test signs in and reads or changes each endpoint, one repeats the CSRF cookie on every response,
 * and one checks that the stored user, numbers and session outlive a rebuilt component until
 * sign-out. Every call is awaited with blockingFirst, so each assertion runs only after its answer
 * has arrived. The restarted helper sees only what was written to the preferences and the
 * database.
 */
package flexi.movil.client.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import flexi.movil.client.App;
import flexi.movil.client.AppTestCase;
import flexi.movil.client.data.db.model.DBNumber;
import flexi.movil.client.data.db.model.User;
import flexi.movil.client.data.network.model.request.ActivateServiceRequest;
import flexi.movil.client.data.network.model.request.LoginRequest;
import flexi.movil.client.data.network.model.request.UpdateUserRequest;
import flexi.movil.client.data.network.model.response.AboutNumberResponse;
import flexi.movil.client.data.network.model.response.LoginResponse;
import flexi.movil.client.di.component.DaggerApplicationComponent;
import flexi.movil.client.di.module.ApplicationModule;
import flexi.movil.client.ui.stats.StatsFilterType;

/**
 * The data layer as the app's component joins it (AppDataManager over AppApiHelper, the
 * preferences and the greenDAO database), against the portal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest extends AppTestCase {

    /**
     * The subscriber number serves both as the login and as the number argument of every
     * per-number call.
     */
    private static final String MSISDN = "34612345678";

    /** The data manager of a freshly built component, as after the app is started again. */
    private static DataManager restarted() {
        // A freshly built component shares no objects with the one under test, so anything it
        // returns must come from stored preferences or the database.
        return DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule((App) RuntimeEnvironment.getApplication()))
                .build().getDataManager();
    }

    private static void logIn(DataManager data, String login, String password) {
        // Waits for the login answer, then puts its session id and CSRF token into the API header
        // that later calls use.
        LoginResponse.Data session = data.doLoginApiCall(new LoginRequest(login, password)).blockingFirst().getData();
        data.updateApiHeader(session.getSessionId(), session.getCsrfToken());
    }

    private static List<String> activeServices(DataManager data) {
        List<String> names = new ArrayList<>();
        // Reads the number's active services afresh on each call, so a test can compare them
        // before and after an activation.
        for (AboutNumberResponse.ActiveService service
                : data.getInfoAboutNumber(MSISDN).blockingFirst().getData().getActiveServicesList()) {
            names.add(service.getServiceName());
        }
        return names;
    }

    /** Sign-in, a read of every endpoint, and an activation and a profile change that later reads show. */
    @Test
    public void everyEndpointAgainstThePortal() {
        DataManager data = dataManager();
        logIn(data, MSISDN, "subscriber1");
        Date today = new Date();
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);

        assertEquals(8, data.getAllServices().blockingFirst().getData().size());
        assertEquals(18.75, data.getSubscriberBalance(MSISDN).blockingFirst().getData().getSum(), 0.001);
        // The same one-day range gives 7 rows with the ALL filter and 3 with VOICE, so the filter
        // type is what changes the count.
        assertEquals(7, data.getStats(today, today, StatsFilterType.ALL, MSISDN).blockingFirst().getData().getTotalRows());
        assertEquals(3, data.getStats(today, today, StatsFilterType.VOICE, MSISDN).blockingFirst().getData().getTotalRows());
        // The account flows span one year back from today, built by subtracting one year from the
        // current calendar.
        assertEquals(12, data.getAccountFlows(yearAgo.getTime(), today, MSISDN).blockingFirst().getRows().size());
        assertEquals(3, activeServices(data).size());

        // Changing calls carry the CSRF token that the login's cookies left in the API header.
        assertEquals(0, data.activateService(new ActivateServiceRequest(MSISDN, "SMS 200", true)).blockingFirst().getStatus());
        // Status 0 means success, and the next read of active services already lists the new one.
        assertTrue(activeServices(data).contains("SMS 200"));
        // The balance drops from 18.75 to 15.75, so the activation charged 3.00.
        assertEquals(15.75, data.getSubscriberBalance(MSISDN).blockingFirst().getData().getSum(), 0.001);
        assertEquals(0, data.updateUser(new UpdateUserRequest(MSISDN, "Ana", "Ruiz", "Spain", "Zaragoza", "Calle Mayor 1", "50001"))
                .blockingFirst().getStatus());
        // Reads back the first name that the updateUser call just sent.
        assertEquals("Ana", data.getUserData(1001).blockingFirst().getResponse().getData().get(0).getFirstName());

        // Signing in as the customer replaces the subscriber's session in the header; the
        // customer's calls take a customer id, a fiscal id or one of its numbers.
        logIn(data, "empresa@example.com", "customer1");
        assertEquals("empresa@example.com", data.getCustomerData(2001).blockingFirst().getData().get(0).getEmail());
        assertEquals(3, data.getCustomerNumbers("B50123456").blockingFirst().getNumbers().size());
        assertEquals("34622000102", data.getInvoices("34622000102").blockingFirst().getData().get(0).getSubscriberNumber());
    }

    /** A response that sets only a new CSRF cookie, as a token rotation does, keeps the session cookie. */
    @Test
    public void csrfRotationKeepsTheSessionCookie() throws Exception {
        DataManager data = dataManager();
        logIn(data, MSISDN, "subscriber1");
        String csrfToken = data.getCsrfToken();
        // As a network interceptor, it appends a Set-Cookie carrying only the unchanged CSRF value
        // to every response, so the cookie jar receives a CSRF cookie without any session cookie.
        intercept(chain -> chain.proceed(chain.request()).newBuilder()
                .addHeader("Set-Cookie", "csrftoken=" + csrfToken + "; Path=/").build(), true);
        // The call is made twice: the second succeeds only if the cookie update from the first
        // response left the session cookie in place.
        assertEquals(0, data.getSubscriberBalance(MSISDN).blockingFirst().getStatus());
        assertEquals(0, data.getSubscriberBalance(MSISDN).blockingFirst().getStatus());
    }

    /** The stored user, numbers and session outlive the app's objects; sign-out clears them. */
    @Test
    public void storedUserSurvivesAndSignOutClearsIt() {
        DataManager data = dataManager();
        logIn(data, "empresa@example.com", "customer1");
        // Stores a customer with two numbers and selects the one at index 1 before the rebuild.
        User user = new User(2001, 1002, 0, "empresa@example.com");
        user.setId(1);
        user.setNumbersCount(2);
        data.setUserAsLoggedIn(user);
        data.insertNumber(new DBNumber(0, "34622000101"));
        data.insertNumber(new DBNumber(1, "34622000102"));
        data.setSelectedNumber(1);

        // The rebuilt manager must return the username, both numbers and the number at index 1 as
        // the selected one.
        DataManager again = restarted();
        assertEquals("empresa@example.com", again.getUser().getUsername());
        assertEquals(2, again.getNumbers().size());
        assertEquals("34622000102", again.getSelectedPhoneNumber());
        // The session comes back from the preferences into the new cookie jar.
        assertEquals(0, again.getCustomerNumbers("B50123456").blockingFirst().getStatus());

        // Signing out through the rebuilt manager must clear the stored user, numbers and session,
        // so a further rebuild finds none of them.
        again.setUserAsLoggedOut();
        DataManager afterSignOut = restarted();
        assertNull(afterSignOut.getUser());
        assertNull(afterSignOut.getNumber(0));
        assertNull(afterSignOut.getCsrfToken());
        // Status -1 is the portal's answer without a session, which shows the cookie jar was
        // emptied as well.
        assertEquals(-1, afterSignOut.getCustomerNumbers("B50123456").blockingFirst().getStatus());
    }
}
