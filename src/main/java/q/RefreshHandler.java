/*
 * Boolean callbacks for a refreshable fragment. On true, kind 0 launches a refresh coroutine on
 * the IO dispatcher and then calls onRefreshButtonClick. On true, kind 1 marks a refresh as
 * pending. Any other kind calls onRefreshButtonClick without reading its argument.
 */
package q;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RefreshHandler implements Function1 {

    // selects which of the merged lambda bodies runs
    public final int kind;

    public final RefreshableFragment fragment;

    public RefreshHandler(RefreshableFragment refreshableFragment, int kind) {
        this.kind = kind;
        this.fragment = refreshableFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                if (((Boolean) p1).booleanValue()) {
                    // A new scope is built for this launch, so the coroutine is not cancelled with
                    // the fragment and runs alongside the click handler that follows.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(this.fragment, null));
                    this.fragment.onRefreshButtonClick();
                }
                return Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) p1;
                // A null argument is treated as false here.
                if (bool != null && bool.booleanValue()) {
                    this.fragment.refreshPending = true;
                }
                return Unit.INSTANCE;
            default:
                this.fragment.onRefreshButtonClick();
                return Unit.INSTANCE;
        }
    }
}
