/*
 * Applies a page list to a post fragment after a result. The reset flag goes first to the caller's
 * callback. Then the captured pages replace the view model's list, the filter state is applied,
 * and its updates value is set to Unit. Both kinds run identical steps.
 */
package q;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagesResultPublisher implements Function1 {

    // selects which of the merged lambda bodies runs
    public final int kind;

    public final Function1 callback;

    public final PostFragment host;

    public final ArrayList pages;

    public PagesResultPublisher(Function1 callback, PostFragment postFragment, ArrayList pages, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.host = postFragment;
        this.pages = pages;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                Boolean isReset = (Boolean) p1;
                this.callback.invoke(isReset);
                // The reference itself is assigned, so later changes to this list are visible
                // through the view model.
                this.host.getViewModel().pagesList = this.pages;
                this.host.getFilterState().apply();
                this.host.getFilterState().updates.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                Boolean isReset2 = (Boolean) p1;
                this.callback.invoke(isReset2);
                this.host.getViewModel().pagesList = this.pages;
                this.host.getFilterState().apply();
                this.host.getFilterState().updates.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
