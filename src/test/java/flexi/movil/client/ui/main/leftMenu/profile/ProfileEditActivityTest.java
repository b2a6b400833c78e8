/*
 * Robolectric tests drive the profile edit screen from sign-in to the drawer header. Each test
 * opens the screen through the header's edit icon, edits fields or picks a photo, then checks the
 * portal's copy, the locally stored user, and what the main screen shows once the result is handed
 * back. openProfile fills the main and request fields that header and returnToMain read, so it
 * must run first in every test. The cases are a subscriber who may edit every field, a customer
 * whose name fields are locked, a save the portal rejects, and the storage permission and photo
 * chooser flow.
 */
package flexi.movil.client.ui.main.leftMenu.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;
import flexi.movil.client.data.db.model.User;
import flexi.movil.client.data.network.model.response.UserDataResponse;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest extends AppTestCase {

    /**
     * Opaque red in ARGB. The picked photo is filled with it so the views that show it can be
     * checked by one drawn pixel.
     */
    private static final int RED = 0xFFFF0000;

    /**
     * Signed-in main screen of the current test, set by openProfile; header and returnToMain read
     * it.
     */
    private Activity main;
    /**
     * The start-for-result request main made for the profile screen; returnToMain replays its
     * intent so main can match the result.
     */
    private IntentForResult request;

    /** Signs in and opens the profile through the drawer header's edit icon. */
    private Activity openProfile(String login, String password) throws Exception {
        main = signIn(login, password);
        View header = header();
        // Waits until the header shows a full name, so the user data has loaded before the edit
        // icon is clicked.
        waitFor(() -> ((TextView) header.findViewById(R.id.fullname)).length() > 0);
        header.findViewById(R.id.ic_edit_iv).performClick();
        // Robolectric only records the start, so the recorded intent is launched by hand; 103 is
        // the request code the header's edit icon uses.
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(103, request.requestCode);
        return launch(request.intent);
    }

    /** Hands the profile screen's result back to the main screen, as Android does on back. */
    private void returnToMain(Activity profile) {
        // Delivers the profile's result code and result intent to main, the way Android would when
        // the profile screen closes; the header checks that follow rely on this.
        shadowOf(main).receiveResult(request.intent, shadowOf(profile).getResultCode(),
                shadowOf(profile).getResultIntent());
    }

    /**
     * The drawer header is the navigation view's first header view, at index 0.
     */
    private View header() {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its own size and reads the pixel at the integer
     * center, so a 40 by 40 view is read at (20, 20). The view must already be laid out, because a
     * zero width or height makes createBitmap fail.
     */
    private static int centerPixel(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Sets the text directly rather than typing, so disabled fields change too; the customer test
     * uses this to show a locked name is not sent.
     */
    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    @Test
    public void subscriberSavesProfileAndDrawerHeaderShowsIt() throws Exception {
        Activity profile = openProfile(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        assertEquals("Lucia", text(profile, R.id.name_etv));
        assertEquals("Fernandez", text(profile, R.id.surname_etv));
        assertEquals("Spain", text(profile, R.id.country_etv));
        assertEquals("Madrid", text(profile, R.id.city_etv));
        assertEquals("Calle de Alcala 120, 3B", text(profile, R.id.street_etv));
        assertEquals("28009", text(profile, R.id.zip_etv));
        // A subscriber's name field is editable, unlike a customer's.
        assertTrue(profile.findViewById(R.id.name_etv).isEnabled());

        type(profile, R.id.name_etv, "Ana");
        type(profile, R.id.city_etv, "Sevilla");
        profile.findViewById(R.id.save_profile).performClick();
        // The save runs asynchronously; its success toast marks when the portal has answered.
        waitFor(() -> "Successfully updated".equals(ShadowToast.getTextOfLatestToast()));
        screenshot(profile, "profile-saved");

        // Reads user 1001 back from the portal, proving the change was sent and not only stored
        // locally.
        UserDataResponse.Data onPortal = dataManager().getUserData(1001).blockingFirst()
                .getResponse().getData().get(0);
        assertEquals("Ana", onPortal.getFirstName());
        assertEquals("Sevilla", onPortal.getAddressCityName());
        User stored = dataManager().getUser();
        assertEquals("Ana", stored.getName());
        assertEquals("Sevilla", stored.getCity());
        // A field left untouched keeps its value through the save.
        assertEquals("28009", stored.getZip());

        returnToMain(profile);
        // After the result, the header joins the new first name with the unchanged surname and
        // shows the contact number with spaces.
        assertEquals("Ana Fernandez", ((TextView) header().findViewById(R.id.fullname)).getText().toString());
        assertEquals("612 34 56 78", ((TextView) header().findViewById(R.id.contact)).getText().toString());
    }

    @Test
    public void customerCannotEditNameAndSendsOnlyTheAddress() throws Exception {
        Activity profile = openProfile(CUSTOMER, CUSTOMER_PASSWORD);
        assertEquals("Javier", text(profile, R.id.name_etv));
        // For a customer the name and surname are read-only while the address stays editable.
        assertFalse(profile.findViewById(R.id.name_etv).isEnabled());
        assertFalse(profile.findViewById(R.id.surname_etv).isEnabled());
        assertTrue(profile.findViewById(R.id.street_etv).isEnabled());
        screenshot(profile, "profile-customer");

        // The locked name is changed anyway; the portal still holding the old first name shows
        // that only the address goes out.
        type(profile, R.id.name_etv, "Otro");
        type(profile, R.id.street_etv, "Paseo Independencia 8");
        profile.findViewById(R.id.save_profile).performClick();
        waitFor(() -> "Successfully updated".equals(ShadowToast.getTextOfLatestToast()));

        UserDataResponse.Data onPortal = dataManager().getUserData(1002).blockingFirst()
                .getResponse().getData().get(0);
        assertEquals("Javier", onPortal.getFirstName());
        assertEquals("Paseo Independencia 8", onPortal.getAddressStreet());
        assertEquals("Paseo Independencia 8", dataManager().getUser().getStreet());
        returnToMain(profile);
        // A customer's header shows the login itself as the contact.
        assertEquals(CUSTOMER, ((TextView) header().findViewById(R.id.contact)).getText().toString());
    }

    @Test
    public void errorAnswerShowsItsMessageAndStoresNothing() throws Exception {
        Activity profile = openProfile(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        // A stale CSRF token makes the portal refuse the save, and its message comes back in a
        // snackbar rather than a toast.
        dataManager().getApiHeader().setCsrfToken("stale");
        type(profile, R.id.city_etv, "Sevilla");
        profile.findViewById(R.id.save_profile).performClick();
        waitFor(() -> profile.findViewById(R.id.snackbar_text) != null);

        assertEquals("CSRF token missing or incorrect", text(profile, R.id.snackbar_text));
        screenshot(profile, "profile-error");
        // On failure the stored city stays as loaded, no result is set for main, and no success
        // toast appears.
        assertEquals("Madrid", dataManager().getUser().getCity());
        assertNull(shadowOf(profile).getResultIntent());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void pickedPhotoIsMovedIntoAppFilesStoredAndShown() throws Exception {
        Activity profile = openProfile(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        profile.findViewById(R.id.add_photo).performClick();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The photo button asks for external storage write permission; its request code is reused
        // for both replies below.
        assertEquals(storage[0], shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(profile).getLastRequestedPermission().requestCode;
        // Denied: a message, no chooser.
        profile.onRequestPermissionsResult(code, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("No permission to read the storage", ShadowToast.getTextOfLatestToast());
        // Drains every recorded start and checks none of them is a chooser.
        for (Intent started; (started = shadowOf(profile).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }

        // Also grants the permission in the shadow application, so the app's own permission state
        // agrees with the granted answer.
        shadowOf(profile.getApplication()).grantPermissions(storage);
        profile.onRequestPermissionsResult(code, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        IntentForResult chooser = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        // Cancelling the chooser changes nothing.
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        // A cancelled chooser leaves no photo path in the stored user and no result for main.
        assertNull(dataManager().getUser().getPhotoUri());
        assertNull(shadowOf(profile).getResultIntent());

        // The chosen photo is a 40 by 40 red PNG written to external cache, returned to the screen
        // as a file URI.
        File picked = new File(profile.getExternalCacheDir(), "me.png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));

        // The stored photo path points to a file that exists in the app's files directory, not the
        // cache file that was picked.
        File photo = new File(dataManager().getUser().getPhotoUri());
        assertEquals(profile.getFilesDir(), photo.getParentFile());
        assertTrue(photo.exists());
        assertEquals("Photo successfully updated", ShadowToast.getTextOfLatestToast());
        View shown = profile.findViewById(R.id.photoUserView);
        // Waits because the image may be drawn after the result is handled.
        waitFor(() -> centerPixel(shown) == RED);
        screenshot(profile, "profile-photo");

        returnToMain(profile);
        View avatar = header().findViewById(R.id.avatar);
        // The header avatar shows the same photo once main receives the profile's result.
        waitFor(() -> centerPixel(avatar) == RED);
    }
}
