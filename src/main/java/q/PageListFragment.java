/*
 * Lists the backend's pages as buttons. onLoaded makes an AMSPageListValue per page, passes the
 * titles list to ItemTitleAction and labels the button with the list's last entry. A tap goes
 * through PageSelectAction. selectPage opens a PostFragment with only PAGE_ID set, so that screen
 * loads the page by id.
 */
package q;

import android.os.Bundle;
import android.view.View;

import app.greencart.android.network.API;
import app.greencart.android.network.response.GetAllPagesResponseList;

import com.appmysite.baselibrary.custompages.AMSPageListValue;

import java.util.ArrayList;

public class PageListFragment extends PagesHostFragment<Object> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        load("pages");
    }

    @Override
    protected void onLoaded(GetAllPagesResponseList response) {
        if (response == null) {
            // With no answer the screen stays empty.
            return;
        }
        ArrayList<String> titles = new ArrayList<>();
        for (GetAllPagesResponseList page : response.getItems()) {
            AMSPageListValue value = new AMSPageListValue(page.getId(), page.getTitle());
            new ItemTitleAction(this, titles, value, 0).invoke();
            // titles must be non-empty once the action has run, or get throws.
            addButton(titles.get(titles.size() - 1), () -> new PageSelectAction(this, value, 0).invoke());
        }
    }

    public void addTitle(ArrayList<String> titles, String title) {
        titles.add(title);
    }

    /**
     * PostFragment has no POST_ID here, so it loads pages?id= with this id.
     */
    public void selectPage(AMSPageListValue page) {
        PostFragment fragment = new PostFragment();
        Bundle bundle = new Bundle();
        bundle.putString(API.INSTANCE.getPAGE_ID(), page.getItemId());
        fragment.setArguments(bundle);
        openFragment(fragment);
    }
}
