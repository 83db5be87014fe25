/*
 * Shows a list of posts that can be filtered and sorted. The arguments choose category or tag ids
 * and the title. loadPosts builds the request query from them and the current sorting, and
 * onLoaded keeps each returned entry by id before handing the response to LoadPagesCoroutine on
 * the main thread. One coroutine at a time collects the view model's paging flow into
 * PagingDataCollector, because collect cancels the previous job before starting another. Each
 * filter update restarts that collection and loads again, while the list view's filter, item and
 * bookmark callbacks go to their handlers.
 */
package q;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.greencart.android.network.API;
import app.greencart.android.network.response.GetAllPagesResponseList;

import billing.ActionHandler;

import com.appmysite.baselibrary.custompost.AMSPostListComposeView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The posts of the CATEGORY_ID or TAG_ID ids of its arguments (all posts without them), titled by
 * POST_TITLE and sorted by the order applied in its filter bar.
 */
public class PostListFragment extends PagesHostFragment<Object> {

    /**
     * Filled by onLoaded and keyed by entry id, so a later entry with the same id replaces an
     * earlier one; nothing in this class clears it, so entries from earlier loads stay.
     */
    public final HashMap<String, GetAllPagesResponseList> postListMap = new HashMap<>();

    /**
     * Null until onViewCreated creates it and adds it to content.
     */
    public AMSPostListComposeView postListView;

    /** How PagingDataCollector shows the posts: 0 grid, 1 list. */
    protected int listKind = 0;

    /**
     * Its updates observer is registered in onCreate, before any view exists, and each loadPosts
     * reads its sorting.
     */
    private final FilterState filterState = new FilterState();

    /**
     * The job now collecting pagingFlow; null until the first collect.
     */
    private Job collecting;

    public FilterState getFilterState() {
        return filterState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On each filter update, list kind 1 stays 1 and any other kind collects as 2, then the
        // posts are requested again with the new sorting.
        filterState.updates.observe(unit -> {
            collect(listKind == 1 ? 1 : 2);
            loadPosts();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without a POST_TITLE argument the heading is Posts.
        addText(arguments().getString(API.INSTANCE.getPOST_TITLE(), "Posts"));
        postListView = new AMSPostListComposeView(getActivity());
        content.addView(postListView);
        postListView.setOnItemClick(value -> {
            new ActionHandler(5, this, value).invoke();
            return Unit.INSTANCE;
        });
        postListView.setOnBookmarkClick((value, callback) -> {
            new ListActionTask(this, value.getItemId(), value.getBookmarked(), callback).invoke();
            return Unit.INSTANCE;
        });
        postListView.setOnFilterApply((option, callback) -> {
            // The choice is stored before GridResultPublisher runs, and a negative option passes
            // true to it.
            filterState.choose(option);
            new GridResultPublisher(callback, this, getViewModel().pagesList, 0).invoke(option < 0);
            return Unit.INSTANCE;
        });
        // The first collection uses listKind as the constructor left it, then the first request
        // goes out.
        collect(listKind);
        loadPosts();
    }

    /**
     * Missing arguments read as an empty bundle, so the title falls back to Posts and no category
     * or tag filter is added, which gives all posts.
     */
    private Bundle arguments() {
        return getArguments() == null ? new Bundle() : getArguments();
    }

    private void loadPosts() {
        StringBuilder query = new StringBuilder("posts?order=");
        // The sorting's ordinal indexes SORTING_CASES: 1 gives asc, 2 gives desc and any other
        // value featured; for example, a case of 1 with categories 3 and 5 gives
        // posts?order=asc&categories=3,5.
        switch (PostListSortingMappings.SORTING_CASES[filterState.sorting.ordinal()]) {
            case 1:
                query.append("asc");
                break;
            case 2:
                query.append("desc");
                break;
            default:
                query.append("featured");
        }
        ArrayList<String> categories = arguments().getStringArrayList(API.INSTANCE.getCATEGORY_ID());
        ArrayList<String> tags = arguments().getStringArrayList(API.INSTANCE.getTAG_ID());
        if (categories != null) {
            query.append("&categories=").append(TextUtils.join(",", categories));
        }
        // Tags are appended independently of categories, so both filters can appear in one query.
        if (tags != null) {
            query.append("&tags=").append(TextUtils.join(",", tags));
        }
        load(query.toString());
    }

    @Override
    protected void onLoaded(GetAllPagesResponseList response) {
        // A null response leaves the map and the list as they are.
        if (response == null) {
            return;
        }
        for (GetAllPagesResponseList post : response.getItems()) {
            postListMap.put(post.getId(), post);
        }
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPagesCoroutine(this, response, null));
    }

    private void collect(int kind) {
        // Cancelling the previous job keeps a single PagingDataCollector, so after a filter change
        // no old collector of another kind goes on updating the list.
        if (collecting != null) {
            collecting.cancel(null);
        }
        // The job runs in the view model's scope and ends when that view model is cleared; because
        // pagingFlow is a StateFlow, the new collector receives its current value at once.
        collecting = BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> getViewModel().pagingFlow.collect(new PagingDataCollector(this, kind), (Continuation) continuation));
    }
}
