package app.greencart.android

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startEndsInHomeWithTheEnabledTabs() {
        val home = App.home()
        App.idle()
        assertEquals(listOf("Home", "Posts", "Tags", "Menu"), App.texts(home.bottomBar))
        assertEquals(0, home.selectedBottomIndex)
    }
}
