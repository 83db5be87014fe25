/*
 * Coroutine body that hands a pages response to the post list fragment's view model for fetching.
 * It does no fetching itself: it reads the view model, launches a fetch coroutine in the view
 * model's scope, and returns at once. The fetch therefore outlives this coroutine and is cancelled
 * along with the view model's scope, not with the caller.
 */
package q;

import androidx.lifecycle.ViewModelKt;

import app.greencart.android.network.response.GetAllPagesResponseList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import r.FetchPagesCoroutine;
import r.PagesViewModel;

public final class LoadPagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PostListFragment fragment;

    public final GetAllPagesResponseList response;

    public LoadPagesCoroutine(PostListFragment postListFragment, GetAllPagesResponseList getAllPagesResponseList, Continuation continuation) {
        super(2, continuation);
        this.fragment = postListFragment;
        this.response = getAllPagesResponseList;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the captured fragment and response into a new instance, which invoke then
        // runs; the scope argument is not kept.
        return new LoadPagesCoroutine(this.fragment, this.response, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PagesViewModel viewModel = this.fragment.getViewModel();
        // DEFAULT start schedules the fetch right away; the null passed in is the fetch body's own
        // continuation, since launch supplies the real one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchPagesCoroutine(viewModel, this.response, null));
        return Unit.INSTANCE;
    }
}
