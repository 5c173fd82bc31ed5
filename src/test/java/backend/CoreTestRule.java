package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Runs each test against a fresh backend stand-in on this machine. The stand-in stays up after a
 * test, so that the next test's Application finds it when it starts.
 */
public class CoreTestRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        BackendServer.start();
        BackendServer.reset();
    }

    /**
     * Runs the main looper (its clock moves 50 ms a turn) until the condition holds, for 25 s at
     * the most, and fails the test if it never does.
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
