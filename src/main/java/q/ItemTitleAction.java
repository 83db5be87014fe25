/*
 * Adds a page's title to a shared list through the page list fragment's addTitle. All three kinds
 * run the same body, so the kind value does not change the result.
 */
package q;

import com.appmysite.baselibrary.custompages.AMSPageListValue;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemTitleAction implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int kind;

    public final PageListFragment host;

    /**
     * The list reference is captured at construction, and addTitle receives this same reference on
     * every call.
     */
    public final ArrayList titles;

    /**
     * Read on each call, so the title is taken at the time the action runs, not when it was built.
     */
    public final AMSPageListValue page;

    public ItemTitleAction(PageListFragment pageListFragment, ArrayList titles, AMSPageListValue pageValue, int kind) {
        this.kind = kind;
        this.host = pageListFragment;
        this.titles = titles;
        this.page = pageValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String itemTitle = this.page.getItemTitle();
                // A missing title becomes the empty string, so addTitle never receives null; for
                // example, a page with no title adds "".
                if (itemTitle == null) {
                    itemTitle = "";
                }
                this.host.addTitle(this.titles, itemTitle);
                return Unit.INSTANCE;
            case 1:
                String itemTitle2 = this.page.getItemTitle();
                if (itemTitle2 == null) {
                    itemTitle2 = "";
                }
                this.host.addTitle(this.titles, itemTitle2);
                return Unit.INSTANCE;
            default:
                String itemTitle3 = this.page.getItemTitle();
                if (itemTitle3 == null) {
                    itemTitle3 = "";
                }
                this.host.addTitle(this.titles, itemTitle3);
                return Unit.INSTANCE;
        }
    }
}
