/*
 * Coroutine body started with a RefreshableFragment. It runs as a single step with no suspension,
 * uses the fragment only to reach its activity, and then refreshes the shared APIData.
 */
package q;

import android.app.Activity;

import app.greencart.android.network.APIData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the settings anew and drops the cached posts, then tells the screens that the fonts may
 * have changed. Runs on the IO dispatcher.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RefreshableFragment fragment;

    public RefreshCoroutine(RefreshableFragment refreshableFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = refreshableFragment;
    }

    /**
     * Each start builds a fresh instance with the same fragment; the scope argument is not kept.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.fragment, continuation);
    }

    /**
     * Runs the body at once; with no suspension point it finishes within this call.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        Activity activity = this.fragment.getActivity();
        // A fragment with no activity leaves everything unchanged.
        if (activity != null) {
            APIData data = APIData.getInstance();
            // Clearing the settings first makes getSettingsData read them anew instead of
            // returning the kept ones.
            data.setSettings(null);
            data.getSettingsData(activity);
            data.getPostListHash().clear();
            // Uses postValue because setValue may only be called on the main thread.
            data.getFontUpdates().postValue(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
