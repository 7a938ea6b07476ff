/*
 * Runs SetupTagActivity for a user signed in with guidance 0. One test switches gender, picks a
 * tag and submits; the other checks the refusals. start() signs in and builds the activity, tags()
 * reads the list's current items, and tap() waits out the app's repeat-click window before
 * clicking.
 */
package com.zenmelix.mystery.box.ui.tag

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.items
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.toast
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.bean.UserTag
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.tag.vm.TagViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job: pick interest tags (per gender) and submit, then main; and its checks. */
@RunWith(RobolectricTestRunner::class)
class SetupTagTest {

    @Before
    fun setUp() {
        backend()
        UserPreference.reset()
    }

    private fun start(): SetupTagActivity {
        // guidance = 0 is the state in which the splash routes a user to tag setup.
        loginAs(guidance = 0)
        return Robolectric.buildActivity(SetupTagActivity::class.java).setup().get()
    }

    private fun SetupTagActivity.tags(): List<UserTag> =
        findViewById<RecyclerView>(R.id.tag_list).items()

    /** Clicks [id]; the app's clicks ignore a second tap on one view within 300 ms (wall clock). */
    private fun SetupTagActivity.tap(id: Int) {
        Thread.sleep(310)
        findViewById<View>(id).performClick()
    }

    @Test
    fun choosesTagsForEachGenderAndSubmitsThenMain() {
        val tag = start()
        waitFor { tag.tags().isNotEmpty() }
        tag.tap(R.id.tag_sex_girl)
        // Each gender switch reloads the list; the wait ends only when every tag shown has that
        // gender.
        waitFor { tag.tags().all { it.gender == SetupTagActivity.GIRL } }
        tag.tap(R.id.tag_sex_boy)
        waitFor { tag.tags().all { it.gender == SetupTagActivity.BOY } }
        assertTrue(tag.findViewById<View>(R.id.tag_sex_boy).isSelected)

        val list = tag.findViewById<RecyclerView>(R.id.tag_list)
        // Layout makes the list create view holders, so position 0 can be clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click marks the tag in the adapter's own items.
        assertTrue(tag.tags()[0].selected)
        tag.tap(R.id.tag_selected)
        waitFor { tag.isFinishing }
        // Submitting records the choice locally as well as on the server.
        assertTrue(UserPreference.hasSelectedTag())
        assertEquals("com.zenmelix.mystery.box.ui.main.MainActivity",
            shadowOf(tag).nextStartedActivity.component!!.className)
    }

    @Test
    fun noTagChosenOrServerRefusingShowsToast() {
        val tag = start()
        waitFor { tag.tags().isNotEmpty() }
        tag.tap(R.id.tag_selected)
        // The empty choice is caught before any request is made, so the toast is there without
        // waiting.
        assertEquals("请选择标签", toast())

        // Submits an id the server does not have, going around the screen; BackendServer answers
        // an unknown tag id with a business error.
        ViewModelProvider(tag)[TagViewModel::class.java].selectTags(mutableListOf(UserTag(id = 99999)))
        waitFor { toast() == "提交失败" }
        // A refused submission leaves the activity open.
        assertFalse(tag.isFinishing)
    }
}
