/*
 * A suspend lambda that turns a scroll position into a dp offset. It subtracts 1.8 toolbar heights
 * from the current scroll value, passes the result with the host context to computeOffset, wraps
 * that with dp and writes it to offsetState.
 */
package app.webview2;

import app.webview.WebAppScreen;
import android.content.Context;

public final class ScrollOffsetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WebAppScreen host;
    public final androidx.compose.runtime.MutableState scrollState;
    public final androidx.compose.runtime.MutableState offsetState;

    public ScrollOffsetCoroutine(WebAppScreen host, androidx.compose.runtime.MutableState scrollState, androidx.compose.runtime.MutableState offsetState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.scrollState = scrollState;
        this.offsetState = offsetState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ScrollOffsetCoroutine(
                this.host,
                this.scrollState,
                this.offsetState,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScrollOffsetCoroutine instance = (ScrollOffsetCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        Number scroll = (Number) this.scrollState.getValue();

        WebAppScreen s = this.host;
        // Read on each run, so the offset follows the toolbar's height at the moment the coroutine
        // runs.
        float toolbarHeight = s.cacheState.toolbar.getHeight();

        // Truncates the stored Number to an int before widening to float, so any fractional scroll
        // value is dropped.
        float current = scroll.intValue();
        // Example: scroll 500 with toolbar height 100 gives 500 - 180 = 320. A scroll below 1.8
        // toolbar heights gives a negative value, which is passed on unchanged.
        float shiftedOffset = current - (toolbarHeight * 1.8f);

        Context ctx = s.getContext();
        float computed = WebViewHelpers.computeOffset(shiftedOffset, ctx);

        // offsetState receives the object that dp returns, not the raw float.
        Object offsetValue = WebViewHelpers.dp(computed);

        androidx.compose.runtime.MutableState target = this.offsetState;
        target.setValue(offsetValue);

        return kotlin.Unit.INSTANCE;
    }
}
