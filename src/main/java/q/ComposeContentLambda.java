/*
 * Supplies composable content for two screens. One draws an order details view from a captured
 * value. The other collects a paging flow from a fragment's view model and hands the items to that
 * fragment's tag list view. Both have the same shape: skip when Compose reports nothing changed,
 * and otherwise wrap the drawing in optional trace events.
 */
package q;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import com.appmysite.baselibrary.order.AMSIapOrderDetailsComposeViewKt;
import com.appmysite.baselibrary.order.AMSIapOrderDetailsValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    // selects which of the merged lambda bodies runs
    public final int kind;

    /**
     * Holds the order details value for kind 0 and the tag fragment for any other kind; invoke
     * casts it to match, so a mismatched pairing fails with a ClassCastException.
     */
    public final Object target;

    public ComposeContentLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // The low two bits of the changed flags equal 2 when no input changed. If the
                // composer is also skipping, the whole group is reused; for example, flags 6 gives
                // 6 & 3 = 2.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events are sent only while a composition trace is recording, and every
                    // start must stay paired with the end below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1615395926, flags, -1, "app.greencart.android.ui.fragments.IapOrderDetailsFragment.onViewCreated.<anonymous>.<anonymous> (IapOrderDetailsFragment.kt:62)");
                    }
                    AMSIapOrderDetailsComposeViewKt.AMSIapOrderDetails((AMSIapOrderDetailsValue) this.target, composer, AMSIapOrderDetailsValue.$stable);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1086549449, flags2, -1, "app.greencart.android.ui.fragments.PostTagsComposeFragment.createTagListView.<anonymous> (PostTagsComposeFragment.kt:310)");
                    }
                    PostTagsFragment postTagsFragment = (PostTagsFragment) this.target;
                    // Collecting inside the composition ties the paging items to it, so the list
                    // view receives the flow's pages as they arrive.
                    LazyPagingItems pagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(postTagsFragment.getViewModel().pagingFlow, null, composer2, 0, 1);
                    // The fragment's tag listener is passed along with the items, so interactions
                    // in the tag list reach that fragment.
                    postTagsFragment.getBinding().custAllTagsView.createTagPagingListView(pagingItems, postTagsFragment.tagListener);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
