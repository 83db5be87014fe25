/*
 * Tag screen that loads the tags into the view model's paging flow, which the compose view in its
 * binding shows. Tapping a tag calls tagListener, which opens a post list filtered by that tag.
 */
package q;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.paging.PagingData;

import app.greencart.android.databinding.FragmentPostTagsComposeBinding;
import app.greencart.android.network.API;
import app.greencart.android.network.response.GetAllPagesResponseList;

import com.appmysite.baselibrary.custompost.AMSPostListValue;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PostTagsFragment extends PagesHostFragment<FragmentPostTagsComposeBinding> {

    /**
     * Opens PostListFragment with this one tag id and the tag's title; the singleton list is
     * copied into an ArrayList because putStringArrayList takes only an ArrayList.
     */
    public final Function1<AMSPostListValue, Unit> tagListener = tag -> {
        PostListFragment fragment = new PostListFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(API.INSTANCE.getTAG_ID(), new ArrayList<>(Collections.singletonList(tag.getItemId())));
        bundle.putString(API.INSTANCE.getPOST_TITLE(), tag.getTitle());
        fragment.setArguments(bundle);
        openFragment(fragment);
        return Unit.INSTANCE;
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Inflated into content with attachToRoot true, so no separate addView is needed.
        binding = FragmentPostTagsComposeBinding.inflate(LayoutInflater.from(getActivity()), content, true);
        binding.custAllTagsView.setContent(new ComposeContentLambda(this, 1));
        load("tags");
    }

    @Override
    protected void onLoaded(GetAllPagesResponseList response) {
        if (response != null) {
            // Each response replaces the paging data as one page, with bookmark flags read from
            // the view model at that moment; a null response keeps the previous list.
            getViewModel().pagingFlow.setValue(PagingData.from(getViewModel().toValues(response.getItems())));
        }
    }
}
