/*
 * Runs one of three list actions, chosen by which constructor built it. Kind 0 opens a post list
 * filtered by category or tag ids. Kinds 1 and 2 forward a bookmark tap to a post fragment or a
 * post list fragment. The fields extra and owner swap roles between constructors, so each branch
 * casts them in the order its constructor stored them. During a bookmark call, the host's
 * bookmarkBusy flag is raised and then lowered afterwards, even if the call throws.
 */
package q;

import android.os.Bundle;

import app.greencart.android.network.API;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListActionTask implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int kind;

    /**
     * Holds the id list for kind 0, the callback for kind 1, or the post list fragment for kind 2.
     */
    public final Object extra;

    public final String text;

    /**
     * For kinds 1 and 2 this is the bookmarked state; for kind 0, true means the ids are category
     * ids and false means tag ids.
     */
    public final boolean flag;

    /**
     * Holds the post fragment for kinds 0 and 1, or the callback for kind 2.
     */
    public final Object owner;

    public ListActionTask(PostFragment postFragment, String postId, boolean bookmarked, Function1 callback) {
        this.kind = 1;
        this.owner = postFragment;
        this.text = postId;
        this.flag = bookmarked;
        this.extra = callback;
    }

    public ListActionTask(PostListFragment postListFragment, String postId, boolean bookmarked, Function1 callback) {
        this.kind = 2;
        this.extra = postListFragment;
        this.text = postId;
        this.flag = bookmarked;
        this.owner = callback;
    }

    public ListActionTask(boolean isCategory, ArrayList ids, String title, PostFragment postFragment) {
        this.kind = 0;
        this.flag = isCategory;
        this.extra = ids;
        this.text = title;
        this.owner = postFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PostListFragment postListFragment = new PostListFragment();
                Bundle bundle = new Bundle();
                boolean isCategory = this.flag;
                ArrayList ids = (ArrayList) this.extra;
                // The id list goes under either the category key or the tag key, never both; for
                // example, isCategory false with ids ["5"] stores it under the tag key.
                if (isCategory) {
                    bundle.putStringArrayList(API.INSTANCE.getCATEGORY_ID(), ids);
                } else {
                    bundle.putStringArrayList(API.INSTANCE.getTAG_ID(), ids);
                }
                bundle.putString(API.INSTANCE.getPOST_TITLE(), this.text);
                postListFragment.setArguments(bundle);
                ((PostFragment) this.owner).openFragment(postListFragment);
                return Unit.INSTANCE;
            case 1:
                String postId = this.text;
                boolean bookmarked = this.flag;
                Function1<Boolean, Unit> callback = (Function1) this.extra;
                PostFragment postFragment = (PostFragment) this.owner;
                postFragment.bookmarkBusy = true;
                try {
                    postFragment.onBookmarkClicked(postId, bookmarked, callback);
                } finally {
                    postFragment.bookmarkBusy = false;
                }
                return Unit.INSTANCE;
            default:
                String postId2 = this.text;
                boolean bookmarked2 = this.flag;
                Function1<Boolean, Unit> callback2 = (Function1) this.owner;
                PostListFragment listFragment = (PostListFragment) this.extra;
                listFragment.bookmarkBusy = true;
                try {
                    listFragment.onBookmarkClicked(postId2, bookmarked2, callback2);
                } finally {
                    listFragment.bookmarkBusy = false;
                }
                return Unit.INSTANCE;
        }
    }
}
