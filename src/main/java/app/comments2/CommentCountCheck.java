/*
 * Acts as a two-argument suspend lambda that checks whether a count is above the captured limit.
 * invoke makes a fresh copy through create, stores the count in I$0 and runs invokeSuspend.
 * invokeSuspend returns a Boolean without suspending.
 */
package app.comments2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CommentCountCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public int I$0;
    public final int $id;
    public final int $limit;

    public CommentCountCheck(int limit, int id, Continuation continuation) {
        // The arity 2 passed to super matches the two-argument invoke below.
        super(2, continuation);
        this.$id = id;
        this.$limit = limit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CommentCountCheck commentCountCheck = new CommentCountCheck(this.$limit, this.$id, continuation);
        // The count arrives as any Number and is narrowed with intValue, so a Long outside the int
        // range wraps before the comparison.
        commentCountCheck.I$0 = ((Number) value).intValue();
        return commentCountCheck;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object count, Object continuation) {
        // Every call builds a new instance, so concurrent calls never share I$0.
        return ((CommentCountCheck) create(Integer.valueOf(((Number) count).intValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The comparison is strict. With $limit 5, a count of 6 gives true, while counts of 5 or 0
     * give false.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        uc.e0_2.v(result);
        // True when the received count exceeds the limit.
        return Boolean.valueOf(I$0 > $limit);
    }
}
