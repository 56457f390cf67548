package app.webview2;

import app.webview.WebAppScreen;
import android.content.Context;

/**
 * Coroutine body that turns the current scroll value into an offset, shifted by 1.8 toolbar
 * heights.
 */
public final class ScrollOffsetCoroutine extends p7.SuspendLambda implements y7.Function2 {
    public final WebAppScreen host;
    public final R.W_2 scrollState;
    public final R.W_2 offsetState;

    public ScrollOffsetCoroutine(WebAppScreen host, R.W_2 scrollState, R.W_2 offsetState, n7.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.scrollState = scrollState;
        this.offsetState = offsetState;
    }

    @Override
    public final n7.Continuation create(Object value, n7.Continuation completion) {
        return new ScrollOffsetCoroutine(
                this.host,
                this.scrollState,
                this.offsetState,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScrollOffsetCoroutine instance = (ScrollOffsetCoroutine) create((J7.CoroutineScope) scope, (n7.Continuation) completion);
        j7.Unit unit = j7.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o7.CoroutineSingletons suspended = o7.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.ComposeHelpers.throwOnFailure(result);

        Number scroll = (Number) this.scrollState.getValue();

        WebAppScreen s = this.host;
        float offsetThreshold = s.cacheState.toolbar.getHeight();

        float current = scroll.intValue();
        // Example: scroll 300 with a 100 px toolbar gives 300 - 180 = 120 before conversion.
        float result2 = current - (offsetThreshold * 1.8f);

        Context ctx = s.context;
        // The shifted value is converted with the context, then wrapped and written to the offset
        // state.
        float computed = WebViewHelpers.computeOffset(result2, ctx);

        Y0.f_2 offsetValue = new Y0.f_2(computed);

        R.W_2 target = this.offsetState;
        target.setValue(offsetValue);

        return j7.Unit.INSTANCE;
    }
}
