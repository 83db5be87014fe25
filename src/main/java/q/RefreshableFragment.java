package q;

import android.os.Bundle;
import android.view.View;

import app.greencart.android.network.APIData;
import app.greencart.android.network.response.GetAllPagesResponseList;

import kotlin.Unit;

/**
 * Shown where content could not be loaded: refreshes on its button, and when the backend answers
 * again (at once while shown, else when it is shown again).
 */
public class RefreshableFragment extends PagesHostFragment<Object> {

    /**
     * Marks a refresh that came while the screen was not resumed. onResume consumes it once.
     */
    public boolean refreshPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APIData.getInstance().getOnline().observe(online -> {
            // Ignored when detached. A resumed screen passes mode 0 (refresh now); otherwise mode
            // 1 (defer).
            if (isAdded()) {
                new RefreshHandler(this, isResumed() ? 0 : 1).invoke(online);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addText("This content could not be loaded.");
        addButton("Refresh", () -> new RefreshHandler(this, 2).invoke(Unit.INSTANCE));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshPending) {
            // Cleared before loading so a later resume does not load again.
            refreshPending = false;
            onRefreshButtonClick();
        }
    }

    /** Loads again; once the backend answers, the content that failed shows again. */
    public void onRefreshButtonClick() {
        // Always loads "posts", whatever content failed. Any answer counts as the backend being
        // back.
        load("posts");
    }

    @Override
    protected void onLoaded(GetAllPagesResponseList response) {
        if (response != null) {
            // Any non-null answer pops this screen, so the screen beneath shows again; a null
            // answer keeps it.
            getFragmentManager().popBackStack();
        }
    }
}
