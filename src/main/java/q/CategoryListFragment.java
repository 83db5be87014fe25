/*
 * Lists the backend's post categories as buttons. onViewCreated loads the categories path.
 * onLoaded adds an All posts button and one button per category, which opens a PostListFragment
 * with that category's id and title. When the backend did not answer, this fragment goes to
 * FragmentOpenAction with code 1 and no buttons are added.
 */
package q;

import android.os.Bundle;
import android.view.View;

import app.greencart.android.network.API;
import app.greencart.android.network.response.GetAllPagesResponseList;

import java.util.ArrayList;
import java.util.Collections;

public class CategoryListFragment extends PagesHostFragment<Object> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        load("categories");
    }

    @Override
    protected void onLoaded(GetAllPagesResponseList response) {
        if (response == null) {
            new FragmentOpenAction(this, 1).invoke();
            return;
        }
        addButton("All posts", () -> new FragmentOpenAction(this, 0).invoke());
        for (GetAllPagesResponseList category : response.getItems()) {
            addButton(category.getTitle(), () -> {
                PostListFragment fragment = new PostListFragment();
                Bundle bundle = new Bundle();
                // The id goes in a one-element list, so category "7" gives ["7"].
                bundle.putStringArrayList(API.INSTANCE.getCATEGORY_ID(), new ArrayList<>(Collections.singletonList(category.getId())));
                bundle.putString(API.INSTANCE.getPOST_TITLE(), category.getTitle());
                fragment.setArguments(bundle);
                openFragment(fragment);
            });
        }
    }
}
