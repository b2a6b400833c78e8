/*
 * Checks the drawer header on the main screen. For a subscriber it checks the name and the
 * formatted phone, then saves a photo path on the stored user and expects the avatar to load after
 * the main screen is launched again. For a customer the header must show the name and an email
 * instead of a phone. The two header helpers work as a pair: one returns the NavigationView's
 * first header view, and the other reads a TextView's text inside it.
 */
package flexi.movil.client.ui.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import flexi.movil.client.AppTestCase;
import flexi.movil.client.R;
import flexi.movil.client.data.DataManager;
import flexi.movil.client.data.db.model.User;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {

    @Test
    public void drawerHeaderShowsSubscriberNamePhoneAndPhoto() throws Exception {
        Activity main = signIn(SUBSCRIBER, SUBSCRIBER_PASSWORD);
        // The header is filled after loading, so the test waits for the name before opening the
        // drawer; passing false skips the animation so the screenshot shows it open.
        waitFor(() -> header(main, R.id.fullname).length() > 0);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        screenshot(main, "drawer-subscriber");
        assertEquals("Lucia Fernandez", header(main, R.id.fullname));
        assertEquals("612 34 56 78", header(main, R.id.contact));

        // A 64×64 solid red PNG is written to the app's files directory, and its absolute path is
        // stored as the user's photo.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DataManager manager = dataManager();
        User user = manager.getUser();
        user.setPhotoUri(photo.getAbsolutePath());
        manager.saveUser(user);
        // A fresh main screen is launched so its header is built from the user saved above.
        Activity again = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ImageView avatar = header(again).findViewById(R.id.avatar);
        // The avatar counts as loaded once the ImageView has a drawable.
        waitFor(() -> avatar.getDrawable() != null);
        ((DrawerLayout) again.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        screenshot(again, "drawer-photo");
    }

    @Test
    public void drawerHeaderShowsCustomerNameAndEmail() throws Exception {
        Activity main = signIn(CUSTOMER, CUSTOMER_PASSWORD);
        waitFor(() -> header(main, R.id.fullname).length() > 0);
        assertEquals("Javier Ortega", header(main, R.id.fullname));
        assertEquals("empresa@example.com", header(main, R.id.contact));
    }

    /**
     * Index 0 is the first header view added to the NavigationView.
     */
    private static View header(Activity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
    }

    private static String header(Activity main, int id) {
        return ((TextView) header(main).findViewById(id)).getText().toString();
    }
}
