package com.zenmelix.mystery.box.ui.depot

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayAnswer
import com.zenmelix.mystery.box.AppTestSupport.PORT
import com.zenmelix.mystery.box.AppTestSupport.items
import com.zenmelix.mystery.box.AppTestSupport.mainTab
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.RepositoryGoods
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.transform.TransformFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The warehouse and exchange tests' setup on the backend, the exchange tab they start from, their taps and reads. */
object Warehouse {

    /** Buys three boxes of [boxId] (paid through the backend's notification) and opens [open]: the prizes in stock. */
    fun prizes(open: Int, boxId: Int = 1): List<RepositoryGoods> = runBlocking {
        val home = RetrofitClient.homeService()
        PayAnswer.notify(PORT, home.payBox(boxId, 3).data!!.orderInfo)
        repeat(open) { home.payBox(boxId, 1) }
        stock(0)
    }

    /** The caller's prizes of warehouse status [status] on the server (0 = in stock). */
    fun stock(status: Int): List<RepositoryGoods> = runBlocking {
        RetrofitClient.homeService().fetchRepositoryGoods(1, status, 0).data!!.repositoryGoods
    }

    /** Box 1's prizes mostly come in colours: opens bought boxes until the newest prize has some. */
    fun prizeWithSpecs(): RepositoryGoods = runBlocking {
        val home = RetrofitClient.homeService()
        PayAnswer.notify(PORT, home.payBox(1, 10).data!!.orderInfo)
        repeat(10) {
            home.payBox(1, 1)
            val newest = stock(0)[0]
            if (newest.colors.isNotEmpty()) return@runBlocking newest
        }
        error("no prize with specs in 10 draws")
    }

    /** The exchange tab (2) of the main screen with the prizes loaded. */
    fun exchangeTab(prizes: Int): TransformFragment {
        val tab = mainTab<TransformFragment>(2)
        waitFor { tab.list().items<RepositoryGoods>().size == prizes }
        return tab
    }

    fun address() = runBlocking {
        RetrofitClient.userService().saveAddress(UserPreference.getUser().id, "上海", "人民路1号", "张三", "13812345678", 1)
    }

    inline fun <reified T : Fragment> FragmentActivity.fragment(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.refresh_list)

    /** Taps row [position] of the list, or its view [id]. */
    fun RecyclerView.tap(position: Int, id: Int = View.NO_ID) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
    }

    /** Row [position] of the list laid out whole (grid rows included, no frame in between). */
    fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks once SmoothClick's 300 ms (wall-clock) since the last click on this view have passed. */
    fun View.press() {
        Thread.sleep(310)
        performClick()
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}
