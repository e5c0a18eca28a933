package app.comments2;

import com.elmerio.features.store.allComments.AllCommentsFragment;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import scopes.CoroutineScope;

/**
 * Coroutine body taking two arguments, a scope and a continuation; it finishes without suspending.
 */
public final class AllCommentsRefreshJob extends SuspendLambda implements Function2 {
    public final AllCommentsFragment fragment;
    public AllCommentsRefreshJob(AllCommentsFragment fragment,Continuation completion) {
        super(2,completion);
        this.fragment = fragment;
    }
    @Override
    public final Continuation create(Object value,Continuation completion) {
        return new AllCommentsRefreshJob(this.fragment,completion);
    }
    @Override
    public final Object invoke(Object p1,Object p2) {
        // Each call builds a fresh instance through create, so one object is never resumed twice.
        return ((AllCommentsRefreshJob)(this.create((CoroutineScope)p1,(Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure, this rethrows it before any action runs.
        ResultKt.throwOnFailure($result);
        AllCommentsFragment fragment = this.fragment;
        fragment.actionRunner.execute(new CommentsAction(fragment,1));
        return Unit.INSTANCE;
    }
}
