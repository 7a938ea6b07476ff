package com.zenmelix.mystery.box

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.belroto.dev.adapter.EasyAdapter
import com.belroto.dev.ui.context.AppContext
import com.belroto.dev.ui.context.AppContextProvider
import com.google.gson.Gson
import com.zenmelix.mystery.box.network.bean.ApiToken
import com.zenmelix.mystery.box.network.bean.User
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** What the job tests share: the backend replacement, waiting on the main looper, following screens. */
object AppTestSupport {

    const val PORT = 18765
    private var server: BackendServer? = null
    private var phones = 13900000000L + (System.nanoTime() % 1000000L) * 100

    /** The backend replacement from stubs/, started once for the test JVM on the app's base URL port. */
    fun backend(): BackendServer {
        freshAppContext()
        return server ?: startBackend().also { server = it }
    }

    /**
     * Robolectric makes a new Application per test but keeps static state, and creates manifest
     * providers only on first use: hand this test's application to AppContext (and blankj Utils)
     * the way AppContextProvider does at a real start.
     */
    private fun freshAppContext() {
        AppContext::class.java.getDeclaredField("sApplication").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(AppContextProvider::class.java)
    }

    /** Another test run on this machine may hold the port for a while: wait for it. */
    private fun startBackend(): BackendServer {
        val end = System.currentTimeMillis() + 600_000
        while (true) {
            try {
                return BackendServer.start(PORT)
            } catch (e: IllegalStateException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(1000)
            }
        }
    }

    /** A phone number no test used before. */
    fun newPhone(): String = (phones++).toString()

    /**
     * Runs the main looper, its clock moving with the real one, until [condition] holds (network answers
     * arrive on other threads; delayed messages come due).
     */
    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Starts the app as the launcher does: the manifest's launcher activity, created and resumed. */
    fun launchApp(): Activity {
        freshAppContext()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
    }

    /** Creates and resumes the activity that the app started last, as Android would. */
    fun <T : Activity> nextActivity(): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("no activity was started", intent)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A list showing [adapter]'s rows, measured and laid out on a 1080×1920 screen, outside any activity. */
    fun laidOutList(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The items of a list that the app fills through its EasyAdapter. */
    @Suppress("UNCHECKED_CAST")
    fun <T> RecyclerView.items(): List<T> = (adapter as EasyAdapter<T>).dataList

    /**
     * The main screen opened on tab [position], once that tab's fragment [F] has its view. The home tab
     * animates forever (frames wait for the clock) and asks READ_PHONE_STATE, so both are settled first.
     */
    inline fun <reified F : Fragment> mainTab(position: Int): F {
        ShadowChoreographer.setPaused(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navigateLocation(position, null)
        lateinit var tab: F
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.also { tab = it }?.view != null }
        return tab
    }

    /** The texts that the shown views of [activity] display. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** The last toast's text (blankj ToastUtils sets its own view on the toast). */
    fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Registers [phone] on the backend and stores its user and token as a finished login does. */
    fun loginAs(phone: String = newPhone(), guidance: Int = 1): User {
        val backend = backend()
        val reqid = Regex("\"reqid\"\\s*:\\s*\"?([^\",}]+)").find(post("/v1/verificationCode?phone=$phone"))!!.groupValues[1]
        val code = backend.smsCode(phone)
        val userJson = post("/v1/user", "account=$phone&code=$code&registerType=5&reqid=$reqid&source=0")
        val gson = Gson()
        val user = gson.fromJson(gson.toJsonTree(gson.fromJson(userJson, Map::class.java)["data"]), User::class.java)
        user.guidance = guidance
        val tokenJson = post("/oauth/token", "grant_type=password&username=$phone&password=${ApiToken.getTokenPassword(phone)}")
        UserPreference.saveToken(gson.fromJson(tokenJson, ApiToken::class.java))
        UserPreference.saveUser(user)
        return user
    }

    private fun post(path: String, form: String? = null) = request("POST", path, form ?: "")

    private fun request(method: String, path: String, form: String?): String {
        val connection = URL("http://127.0.0.1:$PORT$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (form != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
