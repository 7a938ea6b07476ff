package com.zenmelix.mystery.box.ui.depot

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayAnswer
import com.belroto.dev.adapter.EasyAdapter
import com.zenmelix.mystery.box.AppTestSupport.PORT
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.RepositoryGoods
import com.zenmelix.mystery.box.network.preference.UserPreference
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The warehouse and exchange tests' setup on the backend, and their taps on list rows. */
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

    fun address() = runBlocking {
        RetrofitClient.userService().saveAddress(UserPreference.getUser().id, "上海", "人民路1号", "张三", "13812345678", 1)
    }

    inline fun <reified T : Fragment> FragmentActivity.fragment(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.refresh_list)

    @Suppress("UNCHECKED_CAST")
    fun <T> RecyclerView.items(): List<T> = (adapter as EasyAdapter<T>).dataList

    /** Taps row [position] of the list, or its view [id]. */
    fun RecyclerView.tap(position: Int, id: Int = View.NO_ID) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
    }
}
