/*
 * Gives Robolectric tests an Application whose beforeTest and prepareTest hooks do nothing and
 * whose afterTest idles the main looper.
 */
package com.smarttoolsdev.screenlightlamp

import android.app.Application
import android.os.Looper
import java.lang.reflect.Method
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication

/**
 * The tests' Application (robolectric.properties). After each test it runs what is left on the main
 * looper: Compose's main dispatcher is one for the whole JVM and stops for good, hanging every later
 * Compose test, when Robolectric drops a task it posted (a test that ends right after writing state).
 */
class RobolectricTestApp : Application(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        // idle() runs the tasks already due and does not advance the clock, so anything posted
        // with a delay stays queued.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
