/*
 * Shows a button for every entry in the settings' menu_items, with no status check. A tap hands
 * this fragment and that entry to ActionHandler with code 3.
 */
package q;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import app.greencart.android.network.APIData;
import app.greencart.android.network.response.settingsResponse.BottomMenuItem;

import billing.ActionHandler;

public class MenuItemFragment extends BaseFragment<ViewModel, Object> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        for (BottomMenuItem item : APIData.getInstance().getSettingsData(getActivity()).getMenu_items()) {
            addButton(item.getItem_title(), () -> new ActionHandler(3, this, item).invoke());
        }
    }
}
