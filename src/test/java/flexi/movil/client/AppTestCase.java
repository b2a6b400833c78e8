package flexi.movil.client;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import flexi.movil.client.data.DataManager;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import flexi.movil.client.ui.auth.AuthActivity;
import stub.portal.PortalServer;

/**
 * Runs the app against the portal stand-in, as the app joins its own parts, and lets a test wait
 * for answers and look at a screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    public static final String SUBSCRIBER = " 612 345 678 ";
    public static final String SUBSCRIBER_PASSWORD = "subscriber1";
    public static final String CUSTOMER = "empresa@example.com";
    public static final String CUSTOMER_PASSWORD = "customer1";

    private static NetworkInfo network;

    @BeforeClass
    public static void startPortal() {
        PortalServer.start();
    }

    @Before
    public void resetPortal() {
        PortalServer.reset();
    }

    /**
     * Runs what the test left on the main thread's queue, such as ButterKnife's click debouncer
     * turning clicks on again for the next test.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread's queue until the condition holds; requests run on real io threads.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /**
     * Starts the activity the intent names, as Android would.
     */
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Starts the activity that the given one started last.
     */
    public static Activity launchNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("no activity was started");
        }
        return launch(next);
    }

    /**
     * Signs in on the login screen as a person would and returns the main screen it opens, once
     * its dashboard shows the selected number.
     */
    public static Activity signIn(String login, String password) throws Exception {
        Activity auth = launch(new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class));
        ((TextView) auth.findViewById(R.id.login)).setText(login);
        ((TextView) auth.findViewById(R.id.password)).setText(password);
        auth.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Activity main = launchNext(auth);
        waitFor(() -> text(main, R.id.phone).length() > 0);
        return main;
    }

    /**
     * The data manager of the app's own component.
     */
    public static DataManager dataManager() {
        return ((App) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }

    /**
     * Puts the interceptor on the app's own HTTP client: before the cookie jar, or as a network
     * interceptor behind it.
     */
    public static void intercept(Interceptor interceptor, boolean network) throws Exception {
        Field helper = dataManager().getClass().getDeclaredField("mApiHelper");
        helper.setAccessible(true);
        Object apiHelper = helper.get(dataManager());
        Field client = apiHelper.getClass().getDeclaredField("httpClient");
        client.setAccessible(true);
        OkHttpClient.Builder builder = ((OkHttpClient) client.get(apiHelper)).newBuilder();
        client.set(apiHelper, (network ? builder.addNetworkInterceptor(interceptor) : builder.addInterceptor(interceptor)).build());
    }

    /**
     * Takes the network away, remembering it, or gives the remembered one back.
     */
    public static void setNetwork(boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on && connectivity.getActiveNetworkInfo() != null) {
            network = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }

    /**
     * Pulls the activity's refreshView down as a person would: it shows refreshing and its
     * listener runs.
     */
    public static void pullToRefresh(Activity activity) {
        SwipeRefreshLayout layout = activity.findViewById(R.id.refreshView);
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /**
     * Lays the list out tall enough that every row is a child view, so a test can read them all.
     */
    public static void layOutAllRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Saves what the activity's window shows as target/screens/name.png.
     */
    public static File screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
