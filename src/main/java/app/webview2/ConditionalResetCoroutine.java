package app.webview2;

import app.webview.WebAppScreen;

/**
 * Coroutine body that resets page state only while the flag is true.
 */
public final class ConditionalResetCoroutine extends p7.SuspendLambda implements y7.Function2 {
    public final WebAppScreen host;
    public final R.W_2 flagState;

    public ConditionalResetCoroutine(WebAppScreen host, R.W_2 flagState, n7.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.flagState = flagState;
    }

    @Override
    public final n7.Continuation create(Object value, n7.Continuation completion) {
        return new ConditionalResetCoroutine(
                this.host,
                this.flagState,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ConditionalResetCoroutine instance =
                (ConditionalResetCoroutine) create((J7.CoroutineScope) scope, (n7.Continuation) completion);
        j7.Unit unit = j7.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o7.CoroutineSingletons suspended = o7.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.ComposeHelpers.throwOnFailure(result);

        Boolean v = (Boolean) this.flagState.getValue();
        // A false flag leaves the page state untouched; the flag itself is not changed here.
        if (v) {
            WebAppScreen s = this.host;
            WebViewHelpers.resetPageState(s);
        }

        return j7.Unit.INSTANCE;
    }
}
