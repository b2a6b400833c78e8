/*
 * Tests the language choice reached from the drawer. choose opens the language screen from the
 * intent the main screen started for a result, taps a row, and hands the result back to the main
 * screen. mainShown then takes the activity that the main screen started next and waits for its
 * phone to load. One test switches to Spanish and back to English. The other checks that choosing
 * the language in use keeps the main screen, and that Spanish survives a simulated restart on an
 * English device.
 */
package flexi.movil.client.ui.main.leftMenu.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.design.widget.NavigationView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Locale;

import flexi.movil.client.App;
import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest extends AppTestCase {

    /**
     * Drawer > Language, taps the row and hands the result back to the main screen; returns the
     * language screen, already finished.
     */
    private static Activity choose(Activity main, int row) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_language, 0);
        // The drawer action only records a started-for-result intent; the test launches that
        // intent itself.
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity language = launch(request.intent);
        language.findViewById(row).performClick();
        // The language screen's result code and data are delivered to the main screen as its
        // activity result.
        shadowOf(main).receiveResult(request.intent, shadowOf(language).getResultCode(),
                shadowOf(language).getResultIntent());
        waitFor(() -> true);
        return language;
    }

    private static boolean marked(Activity language, int checkbox) {
        // A language counts as marked when its check view is VISIBLE.
        return language.findViewById(checkbox).getVisibility() == View.VISIBLE;
    }

    private static Activity mainShown(Activity main) throws Exception {
        Activity next = launchNext(main);
        waitFor(() -> text(next, R.id.phone).length() > 0);
        return next;
    }

    @Test
    public void spanishTurnsTheAppSpanishAndEnglishBringsItBack() throws Exception {
        Activity main = signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        choose(main, R.id.layout_spanish);

        Activity spanish = mainShown(main);
        // After Spanish is chosen, the restarted main screen must show its title and top-up button
        // in Spanish.
        assertEquals("Área personal", text(spanish, R.id.title_toolbar));
        assertEquals("Recargar", text(spanish, R.id.new_topup));
        screenshot(spanish, "language-spanish");

        Activity language = choose(spanish, R.id.layout_english);
        assertEquals("Idioma", text(language, R.id.title_toolbar));
        // These marks are read after the English tap, and still show Spanish, the language in use
        // when the screen opened.
        assertTrue(marked(language, R.id.checkbox_spanish));
        assertFalse(marked(language, R.id.checkbox_english));
        Activity english = mainShown(spanish);
        assertEquals("Personal office", text(english, R.id.title_toolbar));
    }

    @Test
    public void currentLanguageIsMarkedAndTheChoiceIsKeptOnTheNextStart() throws Exception {
        Activity main = signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        Activity language = choose(main, R.id.layout_english);
        assertTrue(marked(language, R.id.checkbox_english));
        assertFalse(marked(language, R.id.checkbox_spanish));
        // The language in use: the main screen stays as it is.
        assertFalse(main.isFinishing());

        choose(main, R.id.layout_spanish);
        // A new start: the process comes up in the device's English, then App runs.
        Context app = App.context;
        Resources resources = app.getResources();
        Configuration configuration = resources.getConfiguration();
        // The process start is imitated by forcing the English locale on the app resources and
        // running App.onCreate again. A Spanish string afterwards shows that the stored choice was
        // reapplied.
        configuration.setLocale(Locale.ENGLISH);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        ((App) app).onCreate();
        assertEquals("Introduce un importe", app.getString(R.string.insert_amount));

        // The package's launch intent starts the entry activity, and the signed-in user is
        // expected to be forwarded to a Spanish main screen.
        Activity auth = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity restarted = mainShown(auth);
        assertEquals("Área personal", text(restarted, R.id.title_toolbar));
    }
}
