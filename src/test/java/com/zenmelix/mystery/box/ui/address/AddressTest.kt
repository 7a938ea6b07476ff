/*
 * Exercises the address book against the test backend with a freshly signed-in user. The list
 * opens the form, and the form saves and finishes. Restarting the controller then reloads the
 * list, which shows the default address first. Editing opens the same form prefilled, and its
 * right-hand title action deletes. Pick mode is started through XRouter with a request code and
 * returns the tapped address with result code 100. The form refuses to save while the detail
 * address, the name or the phone is empty, checked in that order.
 */
package com.zenmelix.mystery.box.ui.address

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.items
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.toast
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.AddressBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.brivotec.xrouter.XRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Jobs: addresses (list, create, edit, delete, one default), pick mode; the empty-field checks. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    @Before
    fun setUp() {
        backend()
        UserPreference.reset()
        loginAs()
    }

    private fun ActivityController<AddressActivity>.addresses(): List<AddressBean> =
        get().findViewById<RecyclerView>(R.id.refresh_list).items()

    private fun Activity.tap(id: Int) {
        Thread.sleep(650) // SmoothClick spaces clicks on one view by wall-clock time
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        findViewById<View>(id).performClick()
    }

    /** Leaves the list for the screen it opened, runs [block] there, and comes back (onStart refreshes). */
    private fun ActivityController<AddressActivity>.away(block: (CreateAddressActivity) -> Unit) {
        pause().stop()
        val form = nextActivity<CreateAddressActivity>()
        block(form)
        // The list comes back only after the form finishes, so its reload sees the save or delete
        // that the form already completed.
        waitFor { form.isFinishing }
        restart().resume()
    }

    private fun CreateAddressActivity.fill(name: String, isDefault: Boolean = false) {
        findViewById<EditText>(R.id.etName).setText(name)
        findViewById<EditText>(R.id.etPhone).setText("13800001111")
        findViewById<EditText>(R.id.etAddress).setText("浙江 杭州")
        findViewById<EditText>(R.id.etAddressContent).setText("文一路$name")
        findViewById<Switch>(R.id.default_switch).isChecked = isDefault
        tap(R.id.saveAddress)
    }

    private fun ActivityController<AddressActivity>.row(position: Int, id: Int) {
        val list = get().findViewById<RecyclerView>(R.id.refresh_list)
        // Rows are bound only after a measure and layout, and the 1080×1920 box is big enough for
        // the few rows these tests create, so findViewHolderForAdapterPosition finds a holder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun createsEditsAndDeletesWithOneDefault() {
        val list = Robolectric.buildActivity(AddressActivity::class.java).setup()
        list.get().tap(R.id.createAddress)
        list.away { it.fill("甲") }
        list.get().tap(R.id.createAddress)
        list.away { it.fill("乙", isDefault = true) }
        waitFor { list.addresses().size == 2 }
        // 乙 was saved as the default and is listed first with isDefault 1, and 甲, saved without
        // the switch, follows with 0.
        assertEquals(listOf("乙" to 1, "甲" to 0), list.addresses().map { it.name to it.isDefault })

        // Row 0 is the default address, so the form opens with 乙's name prefilled, and the save
        // renames it to 丙 and keeps it as the default.
        list.row(0, R.id.IvEditAddress)
        list.away {
            assertEquals("乙", it.findViewById<EditText>(R.id.etName).text.toString())
            it.fill("丙", isDefault = true)
        }
        waitFor { list.addresses().firstOrNull()?.name == "丙" }

        list.row(0, R.id.IvEditAddress)
        // The form's right-hand title action deletes the address being edited, after which only 甲
        // is left.
        list.away { it.tap(R.id.tv_right) }
        assertEquals("删除成功！", toast())
        waitFor { list.addresses().map { it.name } == listOf("甲") }
    }

    @Test
    fun pickModeReturnsTheTappedAddress() {
        runBlocking {
            // Seeds one address straight through the service, so pick mode has exactly one row to
            // tap.
            RetrofitClient.userService().saveAddress(UserPreference.getUser().id, "江苏", "南京路2号", "丁", "13900002222", 1)
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // setFromPayFragment(1) puts the list in pick mode, where a row tap sets result 100 with
        // the address under "selAddress".
        XRouter.getInstance().addressActivity().setFromPayFragment(1).setRequestCode(7).launch(host)
        val pick = nextActivity<AddressActivity>()
        val list = pick.findViewById<RecyclerView>(R.id.refresh_list)
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(100, shadowOf(pick).resultCode)
        assertEquals("丁", shadowOf(pick).resultIntent.getParcelableExtra<AddressBean>("selAddress")!!.name)
    }

    @Test
    fun emptyAddressNameOrPhoneIsRefused() {
        val form = Robolectric.buildActivity(CreateAddressActivity::class.java).setup().get()
        // The checks run in the order detail address, name, phone. Each tap fills one more field
        // to reach the next toast, and the form never finishes.
        form.tap(R.id.saveAddress)
        assertEquals("请填写地址", toast())
        form.findViewById<EditText>(R.id.etAddressContent).setText("中山路3号")
        form.tap(R.id.saveAddress)
        assertEquals("请填写姓名", toast())
        form.findViewById<EditText>(R.id.etName).setText("戊")
        form.tap(R.id.saveAddress)
        assertEquals("请填写手机号", toast())
        assertFalse(form.isFinishing)
    }
}
