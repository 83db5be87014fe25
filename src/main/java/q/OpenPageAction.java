/*
 * Opens a new post fragment for a custom page's target, starting from a post fragment. Kind 0
 * treats the target as a post id and sets the from-post flag. Any other kind treats the target as
 * a page id and sets no flag.
 */
package q;

import android.os.Bundle;

import app.greencart.android.network.API;

import com.appmysite.baselibrary.custompages.AMSCustomPagesValue;

import k.AppLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenPageAction implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int kind;

    public final AMSCustomPagesValue page;

    public final PostFragment host;

    public OpenPageAction(AMSCustomPagesValue value, PostFragment postFragment, int kind) {
        this.kind = kind;
        this.page = value;
        this.host = postFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppLog.log("post button clicked");
                PostFragment postFragment = new PostFragment();
                Bundle bundle = new Bundle();
                // The target string is stored as the post id; if the target is null, the stored
                // value is null.
                bundle.putString(API.INSTANCE.getPOST_ID(), this.page.getTarget());
                bundle.putBoolean(API.INSTANCE.getFROM_POST(), true);
                postFragment.setArguments(bundle);
                this.host.openFragment(postFragment);
                return Unit.INSTANCE;
            default:
                AppLog.log("button clicked");
                PostFragment postFragment2 = new PostFragment();
                Bundle bundle2 = new Bundle();
                // The same target value goes under the page id key instead, so the new fragment
                // receives a page id rather than a post id.
                bundle2.putString(API.INSTANCE.getPAGE_ID(), this.page.getTarget());
                postFragment2.setArguments(bundle2);
                this.host.openFragment(postFragment2);
                return Unit.INSTANCE;
        }
    }
}
