/*
 * Home tab with four buttons, each passing this fragment to NavigationAction with codes 0 to 3 in
 * order. It takes the posts tab's title from the settings. onRestorePurchaseClicked asks the
 * billing client for owned in-app purchases and sends them to a BillingListener.
 */
package q;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import app.greencart.android.MainApplication;
import app.greencart.android.network.APIData;
import app.greencart.android.network.response.settingsResponse.BottomMenuItem;

import billing.BillingListener;

public class HomeFragment extends BaseFragment<ViewModel, Object> {

    /** The posts tab's title in the settings, "" without one. */
    public String postTitle = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // If several enabled posts tabs exist, the last one's title wins. With none, postTitle
        // keeps its previous value.
        for (BottomMenuItem item : APIData.getInstance().getSettingsData(getActivity()).getBottom_menu_items()) {
            if (item.getItem_type().equals("posts") && item.getStatus() == 1) {
                postTitle = item.getItem_title();
            }
        }
        addButton("Home", () -> new NavigationAction(this, 0).invoke());
        addButton("Posts", () -> new NavigationAction(this, 1).invoke());
        addButton("Settings", () -> new NavigationAction(this, 2).invoke());
        addButton("Restore purchases", () -> new NavigationAction(this, 3).invoke());
    }

    public void onRestorePurchaseClicked() {
        MainApplication app = (MainApplication) requireActivity().getApplication();
        app.getBillingClient().queryPurchasesAsync("inapp", new BillingListener(app));
    }
}
