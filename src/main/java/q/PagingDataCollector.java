package q;

import androidx.paging.PagingData;

import com.appmysite.baselibrary.custompost.AMSPostListComposeView;

import k.AppLog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes each emitted PagingData to the list view: kinds 0 and 2 update the grid view, and kind 1
 * updates the list view.
 */
public final class PagingDataCollector implements FlowCollector {

    // selects which of the merged lambda bodies runs
    public final int kind;

    public final PostListFragment host;

    public PagingDataCollector(PostListFragment postListFragment, int i) {
        this.kind = i;
        this.host = postListFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object t, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object obj = t;
                PagingData pagingData = (PagingData) obj;
                AppLog.log("submit Data called");
                AMSPostListComposeView listView = this.host.postListView;
                // If the list view is not created yet, the page of data is dropped and the
                // collector goes on without waiting.
                if (listView != null) {
                    Object result = listView.updateGridView(pagingData, continuation);
                    // A suspended marker is passed up unchanged so the flow waits for the update;
                    // any other result completes the emit with Unit.
                    if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        Object object = Unit.INSTANCE;
                        result = object;
                    }
                    return result;
                }
                return Unit.INSTANCE;
            case 1:
                Object obj2 = t;
                PagingData pagingData2 = (PagingData) obj2;
                AMSPostListComposeView listView2 = this.host.postListView;
                if (listView2 != null) {
                    Object result2 = listView2.updateListView(pagingData2, continuation);
                    if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        Object object2 = Unit.INSTANCE;
                        result2 = object2;
                    }
                    return result2;
                }
                return Unit.INSTANCE;
            default:
                Object obj3 = t;
                PagingData pagingData3 = (PagingData) obj3;
                AppLog.log("submit Data called refresh");
                AMSPostListComposeView listView3 = this.host.postListView;
                if (listView3 != null) {
                    Object result3 = listView3.updateGridView(pagingData3, continuation);
                    if (result3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        Object object3 = Unit.INSTANCE;
                        result3 = object3;
                    }
                    return result3;
                }
                return Unit.INSTANCE;
        }
    }
}
