/*
 * Checks that route extras reach the target activity's fields. The first test uses a Kotlin binder
 * for an int extra and a request code; the second uses the Java binder for parcelable extras.
 * Before each test the backend replacement is running and a user is logged in.
 */
package com.brivotec.xrouter

import android.app.Activity
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxCount
import com.zenmelix.mystery.box.network.bean.BoxGoods
import com.zenmelix.mystery.box.ui.address.AddressActivity
import com.zenmelix.mystery.box.ui.main.order.ShowOrderResultActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A route's extras reach the target's fields through its $$DataBinder, a Kotlin one and the Java one. */
@RunWith(RobolectricTestRunner::class)
class XRouterTest {

    @Before
    fun setUp() {
        backend()
        loginAs()
    }

    @Test
    fun kotlinBinderGetsTheIntExtraAndARequestCodeStartsForAResult() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A request code of 7 makes launch start the activity for a result from the host activity.
        XRouter.getInstance().addressActivity().setFromPayFragment(1).setRequestCode(7).launch(host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        // AddressActivity is built from the very intent that was started, so its binder reads
        // fromPayFragment from these extras.
        val address = Robolectric.buildActivity(AddressActivity::class.java, started.intent).setup().get()
        assertEquals(1, address.fromPayFragment)
    }

    @Test
    fun javaBinderGetsTheParcelableExtras() {
        // Launched from the application context, so nextActivity finds the intent on the
        // application's shadow.
        XRouter.getInstance().showOrderResultActivity()
            .setBox(Box(id = 3, name = "盲盒"))
            .setBoxCount(BoxCount(boxId = 3, count = 2))
            .setBoxGoods(BoxGoods(id = 9, name = "耳机"))
            .launch(RuntimeEnvironment.getApplication())
        val shown = nextActivity<ShowOrderResultActivity>()
        // Each parcelable arrives with the field values it was routed with.
        assertEquals(3, shown.box.id)
        assertEquals(2, shown.boxCount.count)
        assertEquals("耳机", shown.boxGoods.name)
    }
}
