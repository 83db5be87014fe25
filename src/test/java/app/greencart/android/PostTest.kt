/*
 * Robolectric tests that load post and page fragments into one home activity, wait for given text,
 * and then check what is shown, listed or stored after taps; some tests first write to shared
 * singletons such as APIData.instance or AMSCustomPagesView.fontSize.
 */
package app.greencart.android

import android.os.Bundle
import android.widget.TextView
import app.greencart.android.network.API
import app.greencart.android.network.APIData
import app.greencart.android.network.response.GetAllPagesResponseList
import com.appmysite.baselibrary.custompages.AMSCustomPagesView
import com.appmysite.baselibrary.custompages.AMSPageListValue
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import q.ItemTitleAction
import q.PageListFragment
import q.PostFragment
import q.PostListFragment
import q.RefreshableFragment

@RunWith(RobolectricTestRunner::class)
class PostTest {
    private val home = App.home()
    private fun listed() = App.posts(home)

    /**
     * Puts the id under the given argument key, shows the fragment in home and returns it so tests
     * can read its fields.
     */
    private fun open(key: String, id: String): PostFragment {
        val fragment = PostFragment().apply { arguments = Bundle().apply { putString(key, id) } }
        home.loadFragment(fragment)
        return fragment
    }

    private fun await(text: String) = App.awaitShown(home, text)

    /**
     * Page 100 lists three posts, and waiting for all three keeps the later list checks from
     * racing the load.
     */
    private fun aboutPage() = open(API.PAGE_ID, "100").also { App.await { listed().size == 3 } }

    @Test
    fun pageShowsItsTextAndPostsNewestFirst() {
        aboutPage()
        assertTrue("A small shop for organic gardeners." in App.shown(home))
        assertEquals(listOf("Watering in summer", "Compost basics", "Growing tomatoes"), listed())
        // Post 7 is put straight into postListHash, and the post screen for id 7 is expected to
        // show that entry's content.
        APIData.instance.postListHash["7"] = GetAllPagesResponseList(id = "7", title = "Kept", content = "From the list")
        open(API.POST_ID, "7")
        App.idle()
        assertTrue("From the list" in App.shown(home))
    }

    @Test
    fun pageButtonsOpenAPostOrAPage() {
        aboutPage()
        App.tap(home, "Read our compost guide")
        await("Mix greens and browns and keep the pile moist.")
        // A post opened from a page button carries FROM_POST as true in its arguments.
        assertTrue((App.screen(home) as PostFragment).arguments.getBoolean(API.FROM_POST))
        home.fragmentManager.popBackStackImmediate()
        App.await { "Contact" in App.shown(home) }
        App.tap(home, "Contact")
        await("Write to us at hello@greencart.example.")
    }

    @Test
    fun categoryAndTagLinksOpenTheirPosts() {
        open(API.POST_ID, "1")
        await("Categories")
        App.tap(home, "Categories")
        App.await { listed() == listOf("Growing tomatoes", "Watering in summer", "Growing tomatoes") }
        home.fragmentManager.popBackStackImmediate()
        await("Tags")
        App.tap(home, "Tags")
        App.await { listed() == listOf("Growing tomatoes", "Compost basics", "Growing tomatoes") }
        // The tag list receives the post's tag ids under TAG_ID.
        assertEquals(arrayListOf("20", "21"), (App.screen(home) as PostListFragment).arguments.getStringArrayList(API.TAG_ID))
    }

    @Test
    fun postBookmarkIsStored() {
        val post = open(API.POST_ID, "3")
        await("☆ Bookmark")
        App.tap(home, "☆ Bookmark")
        assertTrue("★ Bookmarked" in App.shown(home))
        // Mode 0 is MODE_PRIVATE, and the bookmark is kept as a set of post ids under the key ids.
        assertEquals(setOf("3"), home.getSharedPreferences("bookmarks", 0).getStringSet("ids", null))
        assertFalse(post.bookmarkBusy)
    }

    @Test
    fun fontUpdatesRefreshTheTextAndAMissingPostOffersRefresh() {
        val post = open(API.POST_ID, "1")
        await("Growing tomatoes")
        // The size is raised only around the update signal and then put back to 16, so reading 20
        // below shows it was applied while the update was handled.
        AMSCustomPagesView.fontSize = 20f
        APIData.instance.fontUpdates.value = Unit
        AMSCustomPagesView.fontSize = 16f
        val content = post.binding.custPagesView.getChildAt(1) as TextView
        // textSize is in pixels, so dividing by scaledDensity turns it back into sp, and 20 is
        // expected.
        assertEquals(20f, content.textSize / home.resources.displayMetrics.scaledDensity, 0.01f)
        open(API.POST_ID, "999")
        App.await { App.screen(home) is RefreshableFragment }
    }

    @Test
    fun pageFilterSortsItsPosts() {
        aboutPage()
        App.tap(home, "Featured")
        assertEquals("Compost basics", listed().first())
        App.tap(home, "Oldest")
        assertEquals(listOf("Growing tomatoes", "Compost basics", "Watering in summer"), listed())
    }

    @Test
    fun postListedOnAPageOpensNested() {
        val page = aboutPage()
        App.tap(home, "Growing tomatoes")
        await("Start seeds indoors six weeks before the last frost.")
        // A post chosen from a page's list goes into the page's own child fragment manager, not
        // the activity's.
        assertTrue(page.childFragmentManager.findFragmentById(R.id.nested_container) is PostFragment)
    }

    @Test
    fun pageListShowsTitlesAndOpensAPage() {
        home.loadFragment(PageListFragment())
        await("About us")
        App.tap(home, "Contact")
        await("Write to us at hello@greencart.example.")
        val titles = ArrayList<String>()
        // Item 9 has a null title, and the test expects an empty string to be recorded for it.
        ItemTitleAction(PageListFragment(), titles, AMSPageListValue("9", null), 1).invoke()
        assertEquals(listOf(""), titles)
    }
}
