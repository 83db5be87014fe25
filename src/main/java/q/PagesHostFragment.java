/*
 * Base for screens that fill themselves from the backend. onCreateView adds a hidden, centered
 * progress bar driven by the PagesViewModel's showLoading, and reads the bookmarked ids. load
 * queues work on one shared background thread and fetches through APIData. It then hands the
 * answer to onLoaded on the main thread, only while the fragment is still added. onBookmarkClicked
 * keeps the stored ids and the view model's copy in step.
 */
package q;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.greencart.android.network.APIData;
import app.greencart.android.network.response.GetAllPagesResponseList;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import r.PagesViewModel;

/** A screen that loads its entries from the backend, with a loading indicator while it does. */
public class PagesHostFragment<B> extends BaseFragment<PagesViewModel, B> {

    /**
     * One thread for every instance, so loads from all screens run one at a time in queue order.
     */
    private static final Executor LOADER = Executors.newSingleThreadExecutor();

    public boolean bookmarkBusy;

    protected ProgressBar loadingIndicator;

    public PagesViewModel getHostViewModel() {
        return getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        loadingIndicator = new ProgressBar(getActivity());
        loadingIndicator.setVisibility(View.GONE);
        ((FrameLayout) root).addView(loadingIndicator, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        // The field outlives a view rebuild of the same fragment, so the model and its observer
        // are made only once.
        if (viewModel == null) {
            viewModel = new PagesViewModel();
            viewModel.showLoading.observe(show -> {
                loadingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            });
        }
        // Read each time the view is built, so changes made elsewhere appear after a rebuild.
        viewModel.bookmarks = bookmarks().getStringSet("ids", new HashSet<>());
        return root;
    }

    /** GETs the path from the backend off the main thread, then hands the answer to onLoaded. */
    protected void load(String path) {
        // Taken now, while the fragment is attached, because requireActivity would throw on the
        // worker after a detach.
        Context context = requireActivity().getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        // Queued first, so on the single thread it always runs before the fetch below.
        LOADER.execute(new PostRunnable(this, 0));
        LOADER.execute(() -> {
            GetAllPagesResponseList response = APIData.getInstance().fetch(context, path);
            // postValue because this runs on the worker. Loading ends whether or not the backend
            // answered.
            getHostViewModel().showLoading.postValue(false);
            main.post(() -> {
                // The fragment may have been removed during the fetch, and the answer is then
                // dropped.
                if (isAdded()) {
                    onLoaded(response);
                }
            });
        });
    }

    /** The backend's answer, or null when it did not answer. */
    protected void onLoaded(GetAllPagesResponseList response) {
    }

    private SharedPreferences bookmarks() {
        return requireActivity().getSharedPreferences("bookmarks", 0);
    }

    /** Stores or removes the bookmark and calls back with its new state. */
    public void onBookmarkClicked(String postId, boolean bookmarked, Function1<Boolean, Unit> callback) {
        // Copied because the set from getStringSet must not be changed in place. Putting back an
        // edited copy is what stores the change.
        Set<String> ids = new HashSet<>(bookmarks().getStringSet("ids", new HashSet<>()));
        // bookmarked is the state before the click. Removing an absent id or adding a present one
        // changes nothing.
        if (bookmarked) {
            ids.remove(postId);
        } else {
            ids.add(postId);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        bookmarks().edit().putStringSet("ids", ids).apply();
        getViewModel().bookmarks = ids;
        // The callback gets the new state, so a bookmarked post (true) reports false after
        // removal.
        callback.invoke(!bookmarked);
    }
}
