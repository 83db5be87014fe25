/*
 * Typed handle on the fragment_pages_detail layout. inflate builds the views and looks up the
 * custom pages view once, so callers use the custPagesView field instead of a lookup each time.
 */
package app.greencart.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.greencart.android.R;

import com.appmysite.baselibrary.custompages.AMSCustomPagesView;

/** View binding of fragment_pages_detail.xml. */
public final class FragmentPagesDetailBinding {

    private final View rootView;

    public final AMSCustomPagesView custPagesView;

    private FragmentPagesDetailBinding(View rootView, AMSCustomPagesView custPagesView) {
        this.rootView = rootView;
        this.custPagesView = custPagesView;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentPagesDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns the parent, so the lookup searches the
        // parent's tree and getRoot returns the parent.
        View root = inflater.inflate(R.layout.fragment_pages_detail, parent, attachToParent);
        return new FragmentPagesDetailBinding(root, root.findViewById(R.id.cust_pages_view));
    }
}
