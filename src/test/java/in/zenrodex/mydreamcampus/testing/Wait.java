/*
 * Idles Robolectric's main looper and tests a condition, sleeping 20 ms of real time between tries
 * so Volley's worker threads can deliver answers.
 */
package in.zenrodex.mydreamcampus.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for Volley's answers: runs the main looper until a condition holds, failing after 10 s. */
public final class Wait {

    private Wait() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle() runs only tasks already due; it does not move the clock forward, unlike the
            // idleFor calls in Screens.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Tested after the condition, so the condition is always evaluated at least once, even
            // when the deadline has passed.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
