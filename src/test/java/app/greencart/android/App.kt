/*
 * Test helper that launches the app as a user start does and inspects the view tree. home starts
 * the backend server at the settings' base URL, runs the splash activity, then opens HomeActivity
 * with the intent the splash started. The other helpers read visible text, tap views by label, and
 * wait by running the main looper between short sleeps.
 */
package app.greencart.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.greencart.android.network.APIData
import app.greencart.android.ui.activities.HomeActivity
import backend.BackendServer
import org.robolectric.Robolectric
import java.net.URL
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as Android does, on the backend stand-in, and reads what its screens show. */
object App {
    fun home(): HomeActivity {
        // The server must be running before the splash activity loads anything from base_url.
        BackendServer.start(APIData.instance.getSettingsData(RuntimeEnvironment.getApplication()).base_url)
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The home activity is built from the intent the splash started, so its extras reach home
        // as in a real start.
        val intent = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /** How often the backend stand-in recorded a purchase with [token]. */
    fun recorded(token: String) =
        Regex(token).findAll(URL(APIData.instance.getSettingsData(app).base_url + "purchases").readText()).count()

    fun screen(home: HomeActivity): android.app.Fragment = home.fragmentManager.findFragmentById(R.id.fragment_container)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done], while the app's background loads go on. */
    fun await(done: () -> Boolean) {
        // 250 rounds of 20 ms give about five seconds of waiting before the timeout.
        repeat(250) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Walks depth first in child order; a view that is not VISIBLE hides its whole subtree, and
     * buttons count because they are TextViews.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shown(activity: android.app.Activity) = texts(activity.window.decorView)

    fun awaitShown(activity: android.app.Activity, vararg texts: String) = await { shown(activity).containsAll(texts.toList()) }

    fun posts(activity: android.app.Activity) =
        shown(activity).filter { it in setOf("Growing tomatoes", "Compost basics", "Watering in summer") }

    /** Taps the shown button or text [label] of the screen (of the whole activity without one). */
    fun tap(activity: android.app.Activity, label: String) =
        tap(activity.findViewById(R.id.fragment_container) ?: activity.window.decorView, label)

    /**
     * Searches children from last to first, so the view drawn on top wins when the same label
     * shows twice.
     */
    fun tap(root: View, label: String) {
        fun find(view: View): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == label -> view
            view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(root) ?: throw AssertionError("$label not shown in ${texts(root)}")).performClick()
        // Idling after the click runs whatever the click posted to the main looper.
        idle()
    }
}
