/*
 * Welcome screen: a greeting with the app name and a button that opens GalleryActivity as its own
 * activity.
 */
package q;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import app.greencart.android.R;
import app.greencart.android.ui.activities.GalleryActivity;

public class HomeScreenFragment extends BaseFragment<ViewModel, Object> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addText("Welcome to " + getString(R.string.app_name));
        addButton("Gallery", () -> startActivity(new Intent(getActivity(), GalleryActivity.class)));
    }
}
