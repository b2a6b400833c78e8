/*
 * Robolectric tests of the top-up screen, opened either from the drawer menu or from the
 * dashboard's top-up button, for a customer with three numbers. They check the number spinner, the
 * balance label that follows the chosen number, and the amount check before any top-up. The main
 * looper is run between clicks so that repeated clicks are not swallowed.
 */
package flexi.movil.client.ui.main.leftMenu.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import flexi.movil.client.App;
import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;
import flexi.movil.client.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TopUpActivityTest extends AppTestCase {

    @Test
    public void drawerTopUpListsNumbersAndChecksTheAmount() throws Exception {
        // Performing the drawer menu action starts the top-up screen, which launchNext then opens.
        Activity main = signIn(CUSTOMER, CUSTOMER_PASSWORD);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_top_up, 0);
        Activity topUp = launchNext(main);
        Spinner spinner = topUp.findViewById(R.id.phone_spinner);
        // The spinner lists the customer's three numbers in order, starts on the first, and the
        // balance label shows that number's balance.
        assertEquals(3, spinner.getCount());
        assertEquals("622 00 01 01", spinner.getItemAtPosition(0));
        assertEquals("622 00 01 03", spinner.getItemAtPosition(2));
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals("Balance: 42.10 €", text(topUp, R.id.balance));

        EditText amount = topUp.findViewById(R.id.amount);
        // An empty amount is refused with an error on the field itself and no toast.
        topUp.findViewById(R.id.top_up).performClick();
        assertEquals("Enter an amount", String.valueOf(amount.getError()));
        assertNull(ShadowToast.getLatestToast());
        screenshot(topUp, "topup-empty-amount");

        // Runs the main looper so the second click on top_up is not blocked like the first one
        // was.
        shadowOf(Looper.getMainLooper()).idle();
        amount.setText("10");
        topUp.findViewById(R.id.top_up).performClick();
        // A valid amount of 10 only reaches a toast saying the feature is in development.
        assertEquals("Top up in development", ShadowToast.getTextOfLatestToast());
        // Lets ButterKnife re-enable clicks, which it blocks app-wide until the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardTopUpStartsOnItsNumberAndChoiceShowsItsBalance() throws Exception {
        signIn(CUSTOMER, CUSTOMER_PASSWORD);
        // Choosing the third number, as My numbers does, restarts the main screen on it.
        dataManager().setSelectedNumber(2);
        // A new main screen picks up the selected index 2; the wait on "58" shows it has loaded
        // the third number's balance.
        Activity main = launch(new Intent(App.context, MainActivity.class));
        waitFor(() -> text(main, R.id.balance_text_view).contains("58"));

        // The dashboard's top-up button opens the screen already on the main screen's number.
        main.findViewById(R.id.new_topup).performClick();
        Activity topUp = launchNext(main);
        Spinner spinner = topUp.findViewById(R.id.phone_spinner);
        // Runs queued work so the spinner's selection has been applied before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, spinner.getSelectedItemPosition());
        // Index 2 is the third number, whose balance is negative.
        assertEquals("Balance: -58.30 €", text(topUp, R.id.balance));
        screenshot(topUp, "topup-from-dashboard");

        // Choosing another number updates the balance label once the looper has run.
        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Balance: 42.10 €", text(topUp, R.id.balance));
    }
}
