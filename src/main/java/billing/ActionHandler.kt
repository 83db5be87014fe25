/*
 * Runs one of several UI actions chosen by an integer mode, casting the two stored objects to the
 * types that mode expects. The actions finish the main activity's loading, handle a
 * floating-button tap in the gallery, open a custom menu entry from the home screen, open a menu
 * item as a bottom tab or as a pushed fragment, and open a single post from a post or a post list.
 * Because the class is a () -> Unit, it can be passed anywhere a plain click or completion
 * callback is taken.
 */
package billing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.Fragment

import app.greencart.android.MainActivity
import app.greencart.android.network.API
import app.greencart.android.network.APIData
import app.greencart.android.network.response.GetAllPagesResponseList
import app.greencart.android.network.response.settingsResponse.BottomMenuItem
import app.greencart.android.network.response.settingsResponse.CustomProMenus
import app.greencart.android.ui.activities.GalleryActivity
import app.greencart.android.ui.activities.HomeActivity

import com.appmysite.baselibrary.custompost.AMSPostListValue
import com.appmysite.baselibrary.floatingIcon.AMSFloatingView

import q.MenuItemFragment
import q.PostFragment
import q.PostListFragment

import k.AppLog

/**
 * Click and callback actions: [mode] selects the action, [first] and
 * [second] are the objects it works on.
 */
public class ActionHandler(
    public val mode: Int,
    public val first: Any,
    public val second: Any,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The casts are not checked against the mode, so pairing a mode with objects of other
        // types throws ClassCastException on invoke. Every mode above 4 falls into the post-list
        // branch.
        when (mode) {
            0 -> {
                val activity = first as MainActivity
                activity.isLoadFinished = true
                activity.progressOverlay.visibility = View.GONE
                (second as (Boolean) -> Unit).invoke(false)
            }

            1 -> {
                (first as AMSFloatingView).performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                (second as GalleryActivity).onFloatingViewClick()
            }

            2 -> {
                val menus = first as CustomProMenus
                val activity = second as HomeActivity
                // Only an external web-view entry with a non-empty URL leaves the app. It is
                // handled completely here and returns, so no fragment is loaded for it.
                if (menus.item_type == "web_view" &&
                    menus.open_in_external_browser == true &&
                    menus.web_view_url.isNotEmpty()
                ) {
                    // Keep the selection on the first enabled tab that opens inside the app
                    var found = false
                    for ((index, item) in activity.bottomMenuItems) {
                        if (item.status == 1 &&
                            !(item.item_type == "web_view" && item.open_in_external_browser == true)
                        ) {
                            activity.selectedBottomIndex = index
                            activity.bottomBar.updateButtonUI(index)
                            found = true
                            break
                        }
                    }
                    // If every enabled tab opens externally, or none is enabled, tab 0 is
                    // highlighted as the fallback.
                    if (!found) {
                        activity.selectedBottomIndex = 0
                        activity.bottomBar.updateButtonUI(0)
                    }
                    val url = menus.web_view_url.trim()
                    val fullUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        "https://$url"
                    } else {
                        url
                    }
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl)))
                    return
                }
                val fragment = activity.getFragmentForItem(true, HomeActivity.toBottomMenuItem(menus))
                if (fragment != null) {
                    // Index 0 is set only when nothing was selected, so an earlier index stays.
                    // The bar below is still redrawn with tab 0 highlighted in either case.
                    if (activity.selectedBottomIndex == -1) {
                        activity.selectedBottomIndex = 0
                    }
                    activity.bottomBar.updateButtonUI(0)
                    activity.loadFragment(fragment)
                }
            }

            3 -> {
                val menuFragment = first as MenuItemFragment
                val homeActivity = menuFragment.requireActivity() as HomeActivity
                val item = second as BottomMenuItem
                val index = homeActivity.getBottomItemIndex(item)
                // Index -1 means the item is not one of the bottom tabs, so its fragment is pushed
                // inside this menu fragment. A tab item instead switches tabs, and only while the
                // menu fragment is still added.
                if (index == -1) {
                    val fragment = (menuFragment.requireActivity() as HomeActivity)
                        .getFragmentForItem(false, item)
                    if (fragment != null) {
                        menuFragment.addFragment(fragment)
                    }
                } else if (menuFragment.isAdded) {
                    (menuFragment.requireActivity() as HomeActivity).selectBottomItem(index)
                }
            }

            4 -> {
                AppLog.log("post Blog clicked")
                val fragment: Fragment = PostFragment()
                val bundle = Bundle()
                bundle.putString(API.POST_ID, (first as AMSPostListValue).itemId)
                bundle.putBoolean(API.FROM_POST, true)
                fragment.arguments = bundle
                (second as PostFragment).addFragment(fragment)
            }

            else -> {
                val fragment: Fragment = PostFragment()
                val bundle = Bundle()
                var postListHash = APIData.instance.postListHash
                val postListFragment = first as PostListFragment
                val value = second as AMSPostListValue
                val list: GetAllPagesResponseList? = postListFragment.postListMap[value.itemId]
                // An empty shared map is replaced by a new one before the list is stored, and the
                // result is always written back to APIData.
                if (postListHash.size == 0) {
                    postListHash = HashMap()
                }
                // The list that the post list cached for this item is stored under its itemId. If
                // either the list or the itemId is null, nothing is stored, but the post still
                // opens.
                if (list != null) {
                    val itemId = value.itemId
                    if (itemId != null) {
                        postListHash[itemId] = list
                    }
                }
                APIData.instance.postListHash = postListHash
                bundle.putString(API.POST_ID, value.itemId)
                bundle.putBoolean(API.FROM_POST, true)
                fragment.arguments = bundle
                postListFragment.addFragment(fragment)
            }
        }
    }
}
