package app.greencart.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: `mvn -q -B test -Dtest=Launcher` prints what the home screen shows. */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val home = App.home()
        // Runs pending main-looper work so loaded content is printed as well.
        App.idle()
        println(App.shown(home).joinToString("\n"))
    }
}
