/*
 * A two-argument suspend lambda that, when run in a coroutine scope, has the fragment's
 * actionRunner execute a CommentsAction built from the same fragment and the constant 1. invoke
 * first calls create to build a fresh copy bound to the given continuation. It then runs that
 * copy's body once with Unit, and the body returns Unit without suspending.
 */
package app.comments2;

import com.elmerio.features.store.allComments.AllCommentsFragment;

import common.ResultUtils;

import continuations.Continuation2;

import app.coroutines.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendLambdaBase;

import scopes.CoroutineScope;

public final class AllCommentsRefreshJob extends SuspendLambdaBase implements Function2 {
    public final AllCommentsFragment fragment;
    public AllCommentsRefreshJob(AllCommentsFragment fragment,Continuation2 completion) {
        super(2,completion);
        this.fragment = fragment;
    }
    @Override
    public final Continuation2 create(Object value,Continuation2 completion) {
        // Each copy keeps the same fragment, so every run acts on the fragment captured at
        // construction.
        return new AllCommentsRefreshJob(this.fragment,completion);
    }
    @Override
    public final Object invoke(Object p1,Object p2) {
        return ((AllCommentsRefreshJob)(this.create((CoroutineScope)p1,(Continuation2)p2))).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure it is rethrown here, so an earlier exception
        // surfaces before any action is queued.
        ResultUtils.throwOnFailure($result);
        AllCommentsFragment fragment = this.fragment;
        fragment.actionRunner.execute(new CommentsAction(fragment,1));
        return Unit.INSTANCE;
    }
}
