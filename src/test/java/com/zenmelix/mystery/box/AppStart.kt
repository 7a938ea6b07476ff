package com.zenmelix.mystery.box

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start (`mvn -q -ntp -Pstart test`, not part of the test run): the backend replacement, then the app
 * from its launcher, following the screens it opens; prints the screen the app shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val backend = AppTestSupport.backend()
        println("[start] backend replacement on http://127.0.0.1:${backend.port()}/")
        var activity: Activity = AppTestSupport.launchApp()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            // Each screen gets three seconds to load and, perhaps, to open the next one.
            val end = System.currentTimeMillis() + 3000
            while (app.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                Thread.sleep(50)
            }
            if (app.peekNextStartedActivity() == null) break
            activity = AppTestSupport.nextActivity()
        }
        println("[start] screen: ${activity.javaClass.name}")
        AppTestSupport.visibleTexts(activity).forEach { println("[start]   $it") }
    }
}
