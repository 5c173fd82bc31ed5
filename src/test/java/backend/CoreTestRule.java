/*
 * A JUnit rule and helpers shared by the Robolectric tests. before() brings the test server up and
 * restores its data, await() drives the main looper until an asynchronous result shows, and
 * clickMenu() picks an overflow menu item as a user would.
 */
package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.thaidramapro.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test against a fresh backend stand-in on this machine. The stand-in stays up after a
 * test, so that the next test's Application finds it when it starts.
 */
public class CoreTestRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        // start() then reset(): the server, kept running across tests, gets its seed data back, so
        // each test begins from the same store.
        BackendServer.start();
        BackendServer.reset();
    }

    /**
     * Runs the main looper (its clock moves 50 ms a turn) until the condition holds, for 25 s at
     * the most, and fails the test if it never does.
     */
    public static void await(BooleanSupplier condition) {
        // Between looper turns the thread sleeps 20 ms, so work on other threads, such as network
        // calls, can finish; 500 turns take about 10 s of real time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than ending the wait early.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the action bar's overflow as a user does and clicks the item with this title. */
    public static void clickMenu(Activity activity, String title) {
        ArrayList<View> more = new ArrayList<>();
        // The overflow button is found by AppCompat's content description; get(0) throws if the
        // bar has no overflow.
        activity.getWindow().getDecorView().findViewsWithText(more,
                activity.getString(R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        more.get(0).performClick();
        // Idling lets the popup open before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getCount(); i++) {
            // Every item whose title matches is clicked.
            if (title.equals(((MenuItem) list.getItemAtPosition(i)).getTitle().toString())) {
                list.performItemClick(null, i, 0);
            }
        }
    }
}
