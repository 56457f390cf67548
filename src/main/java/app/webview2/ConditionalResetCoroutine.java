/*
 * A suspend lambda that reads a Boolean Compose state once when run. If the value is true it calls
 * resetState on the host screen; otherwise it does nothing.
 */
package app.webview2;

import app.webview.WebAppScreen;

public final class ConditionalResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WebAppScreen host;
    public final androidx.compose.runtime.State flagState;

    public ConditionalResetCoroutine(WebAppScreen host, androidx.compose.runtime.State flagState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.flagState = flagState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Carries host and flagState into the new instance; only the completion differs.
        return new ConditionalResetCoroutine(
                this.host,
                this.flagState,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body inline and returns Unit, because the body never suspends.
        ConditionalResetCoroutine instance =
                (ConditionalResetCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        // The state must hold a non-null Boolean; unboxing null in the if would throw
        // NullPointerException.
        Boolean v = (Boolean) this.flagState.getValue();
        if (v) {
            WebAppScreen s = this.host;
            s.resetState();
        }

        return kotlin.Unit.INSTANCE;
    }
}
