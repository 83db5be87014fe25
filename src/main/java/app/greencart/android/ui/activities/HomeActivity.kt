/*
 * Home screen that turns the settings' bottom_menu_items into a bottom bar and custom_menus into
 * action-bar options. A tab tap, or the first enabled tab at start, goes through selectBottomItem.
 * It moves the bar's highlight, maps the item's type to a fragment with getFragmentForItem and
 * swaps that into fragment_container. Menu choices go to ActionHandler with their entry.
 * toBottomMenuItem turns an entry into the BottomMenuItem shape that getBottomItemIndex matches
 * against the tabs.
 */
package app.greencart.android.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment

import app.greencart.android.R
import app.greencart.android.network.API
import app.greencart.android.network.APIData
import app.greencart.android.network.response.settingsResponse.BottomMenuItem
import app.greencart.android.network.response.settingsResponse.CustomProMenus

import billing.ActionHandler

import com.appmysite.baselibrary.bottombar.AMSBottomBarView

import q.CategoryListFragment
import q.HomeFragment
import q.MenuItemFragment
import q.PageListFragment
import q.PostTagsFragment
import q.PostsFragment
import q.SettingsFragment

/** The home screen: the bottom tabs of the settings, and their custom menus in the action bar. */
class HomeActivity : Activity() {

    /**
     * Each entry keeps its position in the settings list, so disabled items still hold an index.
     */
    val bottomMenuItems by lazy { APIData.instance.getSettingsData(this).bottom_menu_items.withIndex().toList() }

    /**
     * Stays -1 if no tab is enabled, because selectBottomItem is then not called at start.
     */
    var selectedBottomIndex = -1

    lateinit var bottomBar: AMSBottomBarView

    private val customMenus by lazy { APIData.instance.getSettingsData(this).custom_menus }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        bottomBar = findViewById<AMSBottomBarView>(R.id.bottom_bar)!!
        // Disabled entries become null titles instead of being dropped, so positions line up with
        // bottomMenuItems. For example, home (status 1), posts (status 0) and pages (status 1)
        // give home, null, pages, so pages is at 2 in both.
        bottomBar.setItems(bottomMenuItems.map { (_, item) -> item.item_title.takeIf { item.status == 1 } }) { selectBottomItem(it) }
        // Opens the first enabled tab. With none enabled, nothing is loaded and the container
        // stays empty.
        bottomMenuItems.firstOrNull { it.value.status == 1 }?.let { selectBottomItem(it.index) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Each option's id and order are its index in custom_menus, which onOptionsItemSelected
        // uses to find the entry again.
        customMenus.forEachIndexed { index, menus -> menu.add(0, index, index, menus.item_title) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        ActionHandler(2, customMenus[item.itemId], this).invoke()
        return true
    }

    /** The screen for [item]'s type, or null for a type without one. */
    fun getFragmentForItem(fromBottom: Boolean, item: BottomMenuItem): Fragment? {
        // For an unknown type the when returns from the function, so no arguments are built and
        // null comes back. For example, item_type "gallery" gives null, and selectBottomItem loads
        // nothing.
        val fragment = when (item.item_type) {
            "home" -> HomeFragment()
            "posts" -> PostsFragment()
            "post_categories" -> CategoryListFragment()
            "post_tags" -> PostTagsFragment()
            "pages" -> PageListFragment()
            "menu" -> MenuItemFragment()
            "settings" -> SettingsFragment()
            else -> return null
        }
        // Every screen gets FROM_BOTTOM and the item's title under POST_TITLE.
        fragment.arguments = Bundle().apply {
            putBoolean(API.FROM_BOTTOM, fromBottom)
            putString(API.POST_TITLE, item.item_title)
        }
        return fragment
    }

    fun loadFragment(fragment: Fragment) {
        // No back stack entry, so switching tabs does not pile up screens for back.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    /** The bar position of [item] when it is an enabled tab, else -1. */
    fun getBottomItemIndex(item: BottomMenuItem) =
        bottomMenuItems.firstOrNull { it.value == item && it.value.status == 1 }?.index ?: -1

    /**
     * The index and highlight change before loading, so a type with no screen still moves the
     * highlight while the previous fragment stays.
     */
    fun selectBottomItem(index: Int) {
        selectedBottomIndex = index
        bottomBar.updateButtonUI(index)
        // index must be a position in bottomMenuItems, otherwise the lookup throws.
        getFragmentForItem(true, bottomMenuItems[index].value)?.let { loadFragment(it) }
    }

    companion object {
        /**
         * BottomMenuItem is a data class, so getBottomItemIndex finds this copy only if an enabled
         * tab has all five fields equal.
         */
        fun toBottomMenuItem(menus: CustomProMenus) =
            BottomMenuItem(menus.item_title, menus.item_type, 1, menus.open_in_external_browser, menus.web_view_url)
    }
}
