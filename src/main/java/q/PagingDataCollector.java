/*
 * Collects paging data from a flow and pushes each emission into the fragment's post list view.
 * Kinds 0 and 2 update the grid view, kind 1 updates the list view, and kinds 0 and 2 differ only
 * in their log text. The update is a suspending call, so emit passes the caller's continuation
 * straight through.
 */
package q;

import androidx.paging.PagingData;

import com.appmysite.baselibrary.custompost.AMSPostListComposeView;

import k.AppLog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class PagingDataCollector implements FlowCollector {

    // selects which of the merged lambda bodies runs
    public final int kind;

    /**
     * postListView is read on every emission, so a view attached later receives the pages emitted
     * after it was set.
     */
    public final PostListFragment host;

    public PagingDataCollector(PostListFragment postListFragment, int kind) {
        this.kind = kind;
        this.host = postListFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object t, Continuation continuation) {
        switch (this.kind) {
            case 0:
                PagingData pagingData = (PagingData) t;
                AppLog.log("submit Data called");
                AMSPostListComposeView listView = this.host.postListView;
                // When the list view is not set yet, the emission is dropped and emit returns Unit
                // at once.
                if (listView != null) {
                    Object result = listView.updateGridView(pagingData, continuation);
                    // COROUTINE_SUSPENDED must be returned unchanged so the collector can resume
                    // later; any other result is replaced with Unit because emit returns no value.
                    if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
                return Unit.INSTANCE;
            case 1:
                PagingData pagingData2 = (PagingData) t;
                AMSPostListComposeView listView2 = this.host.postListView;
                if (listView2 != null) {
                    Object result2 = listView2.updateListView(pagingData2, continuation);
                    if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result2 = Unit.INSTANCE;
                    }
                    return result2;
                }
                return Unit.INSTANCE;
            default:
                PagingData pagingData3 = (PagingData) t;
                AppLog.log("submit Data called refresh");
                AMSPostListComposeView listView3 = this.host.postListView;
                if (listView3 != null) {
                    Object result3 = listView3.updateGridView(pagingData3, continuation);
                    if (result3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result3 = Unit.INSTANCE;
                    }
                    return result3;
                }
                return Unit.INSTANCE;
        }
    }
}
