/*
 * Base for the home activity's screens. onCreateView builds a white FrameLayout holding a scroll
 * view with a vertical column, and subclasses fill the column through addText and addButton.
 * openFragment replaces the whole screen in the activity's fragment_container with a back stack
 * entry. addFragment stacks a child on this fragment's own root. viewModel and binding are left
 * for subclasses to set.
 */
package q;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.greencart.android.R;

/**
 * A screen of the home activity: a column of views in a scroll view, over which nested screens
 * open.
 */
public class BaseFragment<VM extends ViewModel, B> extends Fragment {

    protected VM viewModel;

    protected B binding;

    /**
     * Set in onCreateView, so addText and addButton work only from onViewCreated on.
     */
    protected LinearLayout content;

    public VM getViewModel() {
        return viewModel;
    }

    public B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        // This id is the container that addFragment adds children to.
        root.setId(R.id.nested_container);
        root.setBackgroundColor(Color.WHITE);
        content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(content);
        root.addView(scroll);
        return root;
    }

    public void openFragment(android.app.Fragment fragment) {
        // Uses the activity's manager, so the new screen takes this one's place, and back brings
        // this one back.
        requireActivity().getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    public void addFragment(android.app.Fragment fragment) {
        // Adds on top of the scroll view instead of replacing it, so the column stays underneath,
        // and back removes the child.
        getChildFragmentManager().beginTransaction().add(R.id.nested_container, fragment).addToBackStack(null).commit();
    }

    protected TextView addText(String text) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        content.addView(view);
        return view;
    }

    protected Button addButton(String label, Runnable onClick) {
        Button button = new Button(getActivity());
        button.setText(label);
        // onClick runs on every click, and the clicked view is ignored.
        button.setOnClickListener(v -> onClick.run());
        content.addView(button);
        return button;
    }
}
