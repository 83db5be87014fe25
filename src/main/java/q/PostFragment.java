/*
 * onViewCreated picks one of three sources, and each path ends in show. show fills the custom
 * pages view and wires its buttons and post list to action classes. The list's entries are kept in
 * the view model's pagesList. showPosts sorts a copy by filterState.sorting after show and
 * whenever filterState.updates fires. Font updates from APIData, and an empty or missing answer,
 * go to FontRefreshAction.
 */
package q;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.greencart.android.databinding.FragmentPagesDetailBinding;
import app.greencart.android.network.API;
import app.greencart.android.network.APIData;
import app.greencart.android.network.response.GetAllPagesResponseList;

import billing.ActionHandler;

import com.appmysite.baselibrary.custompages.AMSCustomPagesValue;
import com.appmysite.baselibrary.custompages.AMSCustomPagesView;
import com.appmysite.baselibrary.custompost.AMSPostListComposeView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;

/**
 * The post of POST_ID (from APIData.postListHash when a list stored it there) or the page of
 * PAGE_ID: its text, buttons, bookmark, category and tag links, and the posts that it lists.
 */
public class PostFragment extends PagesHostFragment<FragmentPagesDetailBinding> {

    /**
     * Made with the fragment, so a chosen order lasts across view rebuilds of this instance.
     */
    private final FilterState filterState = new FilterState();

    public FilterState getFilterState() {
        return filterState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showPosts reads binding and the view model's list, so it relies on show having run.
        filterState.updates.observe(unit -> {
            showPosts();
            return Unit.INSTANCE;
        });
        // Updates that arrive after the fragment has left its activity are dropped.
        APIData.getInstance().getFontUpdates().observe(unit -> {
            if (isAdded()) {
                new FontRefreshAction(this, 0).invoke();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Attached to the base column, so the detail view sits in the scroll view, and getRoot
        // returns that column.
        binding = FragmentPagesDetailBinding.inflate(LayoutInflater.from(getActivity()), content, true);
        String postId = getArguments().getString(API.INSTANCE.getPOST_ID());
        // A null POST_ID means a page screen, and the cache is skipped.
        GetAllPagesResponseList cached = postId == null ? null : APIData.getInstance().getPostListHash().get(postId);
        if (cached != null) {
            show(cached);
        } else if (postId != null) {
            // A post missing from the cache is fetched by id, so post 42 loads posts?id=42, and
            // onLoaded shows the answer's first item.
            load("posts?id=" + postId);
        } else {
            load("pages?id=" + getArguments().getString(API.INSTANCE.getPAGE_ID()));
        }
    }

    @Override
    protected void onLoaded(GetAllPagesResponseList response) {
        // Null means no answer, and an empty items list means nothing matched. Both go to
        // FontRefreshAction with code 1.
        if (response == null || response.getItems().isEmpty()) {
            new FontRefreshAction(this, 1).invoke();
        } else {
            show(response.getItems().get(0));
        }
    }

    private void show(GetAllPagesResponseList item) {
        AMSCustomPagesView view = binding.custPagesView;
        view.setPage(item.getTitle(), item.getContent());
        for (GetAllPagesResponseList button : item.getButtons()) {
            AMSCustomPagesValue value = new AMSCustomPagesValue(button.getTitle(), button.getId(), button.getType());
            // Buttons of type post get code 0, and every other type gets code 1.
            view.addButton(button.getTitle(), new OpenPageAction(value, this, "post".equals(value.getType()) ? 0 : 1));
        }
        String postId = getArguments().getString(API.INSTANCE.getPOST_ID());
        if (postId != null) {
            // The starting label comes from the ids read in onCreateView. The click listener set
            // next replaces any listener, since a view keeps only one.
            Button bookmark = view.addButton(bookmarkLabel(getViewModel().bookmarks.contains(postId)), () -> null);
            // The state is read at click time, not when the button was made, so it follows later
            // changes to the view model's set.
            bookmark.setOnClickListener(v -> new ListActionTask(this, postId, getViewModel().bookmarks.contains(postId), marked -> {
                bookmark.setText(bookmarkLabel((Boolean) marked));
                return Unit.INSTANCE;
            }).invoke());
        }
        if (!item.getCategories().isEmpty()) {
            // The flag is true for Categories and false for Tags. Otherwise both take the same
            // arguments.
            view.addButton("Categories", new ListActionTask(true, new ArrayList<>(item.getCategories()), item.getTitle(), this));
        }
        if (!item.getTags().isEmpty()) {
            view.addButton("Tags", new ListActionTask(false, new ArrayList<>(item.getTags()), item.getTitle(), this));
        }
        AMSPostListComposeView postList = view.getPostList();
        // Hidden when the item lists no posts, but the handlers are still set, and showPosts still
        // runs on the empty list.
        postList.setVisibility(item.getItems().isEmpty() ? View.GONE : View.VISIBLE);
        postList.setOnItemClick(value -> {
            new ActionHandler(4, value, this).invoke();
            return Unit.INSTANCE;
        });
        postList.setOnBookmarkClick((value, callback) -> {
            new ListActionTask(this, value.getItemId(), value.getBookmarked(), callback).invoke();
            return Unit.INSTANCE;
        });
        postList.setOnFilterApply((option, callback) -> {
            filterState.choose(option);
            // A negative option is the reset, and the publisher is told so through the boolean.
            new PagesResultPublisher(callback, this, getViewModel().pagesList, 0).invoke(option < 0);
            return Unit.INSTANCE;
        });
        // Replaces the previous list with a copy, so the item's own list keeps the backend's
        // order.
        getViewModel().pagesList = new ArrayList<>(item.getItems());
        showPosts();
    }

    private static String bookmarkLabel(boolean bookmarked) {
        return bookmarked ? "★ Bookmarked" : "☆ Bookmark";
    }

    private void showPosts() {
        // Sorts a copy, so every sort starts from the backend's order.
        List<GetAllPagesResponseList> posts = new ArrayList<>(getViewModel().pagesList);
        // Dates compare as plain strings, character by character, not as parsed times.
        Comparator<GetAllPagesResponseList> byDate = Comparator.comparing(GetAllPagesResponseList::getDate);
        // Only table values 1 to 3 sort. Any other value keeps the backend's order.
        switch (PostSortingMappings.SORTING_CASES[filterState.sorting.ordinal()]) {
            case 1:
                posts.sort(byDate);
                break;
            case 2:
                posts.sort(byDate.reversed());
                break;
            case 3:
                // The key is false for featured posts, and false sorts first, so they lead.
                // List.sort is stable, so each group keeps its order.
                posts.sort(Comparator.comparing(post -> !post.getFeatured()));
                break;
        }
        binding.custPagesView.getPostList().show(getViewModel().toValues(posts), 1);
    }
}
