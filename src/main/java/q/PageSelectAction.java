/*
 * Selects the captured page on the page list fragment when invoked. Every kind runs the same
 * selectPage call, so instances built with different kind values behave the same.
 */
package q;

import com.appmysite.baselibrary.custompages.AMSPageListValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageSelectAction implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int kind;

    public final PageListFragment host;

    /**
     * The page captured at construction; selectPage receives this same value each time the action
     * runs.
     */
    public final AMSPageListValue page;

    public PageSelectAction(PageListFragment pageListFragment, AMSPageListValue pageValue, int kind) {
        this.kind = kind;
        this.host = pageListFragment;
        this.page = pageValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.host.selectPage(this.page);
                return Unit.INSTANCE;
            case 1:
                this.host.selectPage(this.page);
                return Unit.INSTANCE;
            default:
                this.host.selectPage(this.page);
                return Unit.INSTANCE;
        }
    }
}
