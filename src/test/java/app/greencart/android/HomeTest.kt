/*
 * Tests HomeActivity navigation against the backend server. The splash hands over to home, the
 * bottom bar shows the enabled tabs, and tabs and menu entries open their screens. Custom menus
 * open a view intent or a screen, and the home screen's entries open posts, settings, the gallery
 * and restore purchases.
 */
package app.greencart.android

import android.content.Intent
import app.greencart.android.network.API
import app.greencart.android.network.response.settingsResponse.BottomMenuItem
import app.greencart.android.ui.activities.GalleryActivity
import app.greencart.android.ui.activities.HomeActivity
import com.android.billingclient.api.Purchase
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import q.CategoryListFragment
import q.HomeScreenFragment
import q.MenuItemFragment
import q.PostTagsFragment
import q.PostsFragment
import q.SettingsFragment

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Each test starts from a freshly launched home activity.
     */
    private val home = App.home()

    @Test
    fun startEndsInHomeWithTheEnabledTabs() {
        // texts skips views that are not shown, so only the enabled tabs appear.
        assertEquals(listOf("Home", "Posts", "Tags", "Menu"), App.texts(home.bottomBar))
        assertEquals(0, home.selectedBottomIndex)
    }

    @Test
    fun splashHidesOverlayAndGoesHome() {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(splash.isLoadFinished)
        assertEquals(android.view.View.GONE, splash.progressOverlay.visibility)
        assertTrue(splash.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingATabMarksItAndLoadsItsScreen() {
        App.tap(home.bottomBar, "Tags")
        // Tags is the third shown label but child 3, because texts skips bar children that are not
        // shown or hold no text.
        assertEquals(3, home.selectedBottomIndex)
        assertTrue(home.bottomBar.getChildAt(3).isSelected)
        assertTrue(App.screen(home) is PostTagsFragment)
        // An item of an unknown type gets no fragment.
        assertNull(home.getFragmentForItem(true, BottomMenuItem("Unknown", "unknown")))
    }

    @Test
    fun customMenusOpenTheBrowserOrAScreen() {
        shadowOf(home).clickMenuItem(0)
        val intent = shadowOf(home).nextStartedActivity
        // Menu item 0 starts a view intent and leaves the selected tab at 0.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://greencart.example/shop", intent.dataString)
        assertEquals(0, home.selectedBottomIndex)
        // Selecting tab 3 first shows that opening a screen from menu item 1 keeps the selected
        // index as it was.
        home.selectBottomItem(3)
        shadowOf(home).clickMenuItem(1)
        App.idle()
        assertTrue(App.screen(home) is CategoryListFragment)
        assertEquals(3, home.selectedBottomIndex)
        assertTrue(home.bottomBar.getChildAt(0).isSelected)
    }

    @Test
    fun menuItemsSwitchTabOrOpenNested() {
        App.tap(home.bottomBar, "Menu")
        val menu = App.screen(home) as MenuItemFragment
        App.tap(home, "Categories")
        // Categories open inside the menu screen's own nested container, not the activity's.
        assertTrue(menu.childFragmentManager.findFragmentById(R.id.nested_container) is CategoryListFragment)
        App.tap(home, "Posts")
        // The Posts entry switches to tab 1 instead of nesting.
        assertEquals(1, home.selectedBottomIndex)
        assertTrue(App.screen(home) is PostsFragment)
    }

    @Test
    fun homeNavigationOpensEachScreenAndRestoresPurchases() {
        App.tap(home, "Posts")
        val posts = App.screen(home)
        assertTrue(posts is PostsFragment)
        // A default of true makes this fail if FROM_BOTTOM is missing, so the entry must set it to
        // false.
        assertFalse(posts.arguments.getBoolean(API.FROM_BOTTOM, true))
        assertEquals("Posts", posts.arguments.getString(API.POST_TITLE))
        // Popping returns to the home screen so the next label can be tapped there.
        home.fragmentManager.popBackStackImmediate()
        App.tap(home, "Settings")
        assertTrue(App.screen(home) is SettingsFragment)
        home.fragmentManager.popBackStackImmediate()
        App.tap(home, "Home")
        assertTrue(App.screen(home) is HomeScreenFragment)
        home.fragmentManager.popBackStackImmediate()
        App.app.getBillingClient().purchases.add(Purchase(listOf("premium_upgrade"), "t-restore", 1, true))
        App.tap(home, "Restore purchases")
        // Restore purchases syncs the owned purchase and records its token once.
        App.await { App.recorded("t-restore") == 1 }
    }

    @Test
    fun galleryFloatingButtonClosesIt() {
        App.tap(home, "Home")
        App.tap(home, "Gallery")
        // The gallery activity is built from the intent that home started.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        App.tap(gallery, "Close")
        assertTrue(gallery.isFinishing)
    }
}
