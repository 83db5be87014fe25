/*
 * Tests the post lists against the backend server's three posts. They cover order and filters,
 * opening a post, bookmarks, category and tag lists, the loading indicator, and the screen shown
 * when content fails to load.
 */
package app.greencart.android

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.greencart.android.network.APIData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import q.PostListFragment
import q.PostRunnable
import q.PostsFragment
import q.RefreshHandler
import q.RefreshableFragment

@RunWith(RobolectricTestRunner::class)
class ListTest {
    private val home = App.home()
    /**
     * Titles of the three known posts, in screen order.
     */
    private fun posts() = App.posts(home)

    private fun await(vararg texts: String) = App.awaitShown(home, *texts)

    private fun postsTab(): PostsFragment {
        App.tap(home.bottomBar, "Posts")
        // Waits until all three posts are shown before returning the screen.
        App.await { posts().size == 3 }
        return App.screen(home) as PostsFragment
    }

    @Test
    fun postListShowsNewestFirst() {
        postsTab()
        // Newest first is the default order.
        assertEquals(listOf("Watering in summer", "Compost basics", "Growing tomatoes"), posts())
    }

    @Test
    fun tappingAPostOpensItFromTheList() {
        postsTab()
        App.tap(home, "Compost basics")
        await("Mix greens and browns and keep the pile moist.")
        // Opening the post leaves it in the APIData post hash under its id.
        assertEquals("Compost basics", APIData.instance.postListHash["2"]!!.title)
    }

    @Test
    fun listBookmarkIsStoredAndRemoved() {
        val list = postsTab()
        // tap searches from the last view, so this hits the empty star of the bottom post, and
        // that post's id is stored.
        App.tap(home, "☆")
        assertEquals(setOf("1"), home.getSharedPreferences("bookmarks", 0).getStringSet("ids", null))
        App.tap(home, "★")
        assertEquals(emptySet<String>(), home.getSharedPreferences("bookmarks", 0).getStringSet("ids", null))
        // After both taps, no bookmark action is still in progress.
        assertTrue(!list.bookmarkBusy)
    }

    @Test
    fun filterSortsTheRequestAndResets() {
        postsTab()
        App.tap(home, "Oldest")
        // Oldest sorts ascending, Featured puts another post first, and Reset brings back newest
        // first.
        App.await { posts().first() == "Growing tomatoes" }
        App.tap(home, "Featured")
        App.await { posts().first() == "Compost basics" }
        App.tap(home, "Reset")
        App.await { posts().first() == "Watering in summer" }
    }

    @Test
    fun categoriesOpenTheirPostsOrAllPosts() {
        shadowOf(home).clickMenuItem(1)
        await("Vegetables", "Soil")
        App.tap(home, "Vegetables")
        // A category shows only its own posts, newest first.
        App.await { posts() == listOf("Watering in summer", "Growing tomatoes") }
        home.fragmentManager.popBackStackImmediate()
        // Back on the category list, its All posts entry opens the full posts screen.
        App.await { "All posts" in App.shown(home) }
        App.tap(home, "All posts")
        assertTrue(App.screen(home) is PostsFragment)
    }

    @Test
    fun tagsOpenTheirPosts() {
        App.tap(home.bottomBar, "Tags")
        await("tomato", "water")
        App.tap(home, "water")
        App.await { posts() == listOf("Watering in summer") }
        // A tag opens the plain PostListFragment rather than the posts tab screen.
        assertTrue(App.screen(home) is PostListFragment)
    }

    @Test
    fun loadingIndicatorShowsUntilLoaded() {
        val list = postsTab()
        val root = list.view as ViewGroup
        val indicator = (0 until root.childCount).map(root::getChildAt).single { it is ProgressBar }
        // The indicator is hidden once the posts have loaded.
        assertEquals(View.GONE, indicator.visibility)
        // Running PostRunnable with 0 on this screen shows the indicator again.
        PostRunnable(list, 0).run()
        App.idle()
        assertEquals(View.VISIBLE, indicator.visibility)
    }

    @Test
    fun refreshShowsTheContentOnceTheBackendAnswers() {
        val settings = APIData.instance.getSettingsData(home)
        // Loading from this base_url fails, so menu item 1 leads to RefreshableFragment.
        APIData.instance.settings = settings.copy(base_url = "http://127.0.0.1:9/")
        shadowOf(home).clickMenuItem(1)
        await("This content could not be loaded.")
        val refreshable = App.screen(home) as RefreshableFragment
        // Mode 1, which onCreate passes when the fragment is not resumed, only marks a pending
        // refresh.
        RefreshHandler(refreshable, 1).invoke(true)
        assertTrue(refreshable.refreshPending)
        APIData.instance.settings = settings
        var fontUpdates = 0
        APIData.instance.fontUpdates.observe { fontUpdates++ }
        // With the settings restored, false then true in mode 0 must refresh: the font update
        // fires and the categories show again.
        RefreshHandler(refreshable, 0).invoke(false)
        RefreshHandler(refreshable, 0).invoke(true)
        App.await { fontUpdates > 0 && "Vegetables" in App.shown(home) }
    }
}
