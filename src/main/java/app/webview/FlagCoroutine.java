/*
 * Coroutine body that returns the Boolean it was created with. invoke unboxes the first argument,
 * create copies it into a new instance's flag, and invokeSuspend returns it boxed without
 * suspending.
 */
package app.webview;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Captures a single boolean flag argument and echoes it back in the result. */
public final class FlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean flag;

    public FlagCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FlagCoroutine copy = new FlagCoroutine(2, completion);
        // Copies are always built with arity 2, whatever this instance received. A null or
        // non-Boolean value throws at the cast or at unboxing.
        copy.flag = ((Boolean) value).booleanValue();
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Boolean value = (Boolean) p1;
        value.booleanValue();
        return ((FlagCoroutine) create(value, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
            boolean flag = this.flag;
            kotlin.ResultKt.throwOnFailure(result);
            return Boolean.valueOf(flag);

    }
}
