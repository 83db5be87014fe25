/*
 * Typed handle on the fragment_post_tags_compose layout. inflate builds the views and keeps the
 * tag list view, so callers do not search the tree each time.
 */
package app.greencart.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.greencart.android.R;

import com.appmysite.baselibrary.customtags.AMSTagListView;

/** View binding of fragment_post_tags_compose.xml. */
public final class FragmentPostTagsComposeBinding {

    private final View rootView;

    public final AMSTagListView custAllTagsView;

    private FragmentPostTagsComposeBinding(View rootView, AMSTagListView custAllTagsView) {
        this.rootView = rootView;
        this.custAllTagsView = custAllTagsView;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentPostTagsComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, root is the parent, not the layout's own top view. The id
        // lookup then covers the whole parent, and getRoot returns it.
        View root = inflater.inflate(R.layout.fragment_post_tags_compose, parent, attachToParent);
        return new FragmentPostTagsComposeBinding(root, root.findViewById(R.id.cust_all_tags_view));
    }
}
