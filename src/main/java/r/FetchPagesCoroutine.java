/*
 * Runs as one step without suspending. It replaces the view model's list with a copy of the
 * response's items, then publishes that list as a single PagingData, so the list and the paging
 * flow change together.
 */
package r;

import androidx.paging.PagingData;

import app.greencart.android.network.response.GetAllPagesResponseList;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that takes the entries of a backend response into the view model: its list and
 * the paging flow that the list view collects.
 */
public final class FetchPagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PagesViewModel viewModel;

    public final GetAllPagesResponseList response;

    public FetchPagesCoroutine(PagesViewModel pagesViewModel, GetAllPagesResponseList getAllPagesResponseList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = pagesViewModel;
        this.response = getAllPagesResponseList;
    }

    /**
     * Builds a fresh instance with the same view model and response for each start.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchPagesCoroutine(this.viewModel, this.response, continuation);
    }

    /**
     * Runs the body at once and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchPagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PagesViewModel viewModel = this.viewModel;
        // A new ArrayList, so later changes to the response's item list do not reach pagesList.
        viewModel.pagesList = new ArrayList<>(this.response.getItems());
        // Built from pagesList after it is set, with bookmarked flags taken from the bookmark set
        // at this moment.
        viewModel.pagingFlow.setValue(PagingData.from(viewModel.toValues(viewModel.pagesList)));
        return Unit.INSTANCE;
    }
}
