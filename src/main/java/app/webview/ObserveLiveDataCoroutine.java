/*
 * Coroutine body that registers an observer on the LiveData held by the screen's lifecycle holder,
 * with the host activity as lifecycle owner. The observer is a ScreenStateObserver bound to the
 * screen and a Compose MutableState, wrapped in an ObserverFunctionWrapper. The body never
 * suspends and returns Unit.
 */
package app.webview;

import com.web2native.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Observes the screen's LiveData with a {@link ScreenStateObserver}. */
public final class ObserveLiveDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebAppScreen owner;
    public final androidx.compose.runtime.MutableState state;

    public ObserveLiveDataCoroutine(WebAppScreen owner, androidx.compose.runtime.MutableState state, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ObserveLiveDataCoroutine(owner, state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ObserveLiveDataCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
            ObserveLiveDataCoroutine coroutine = this;
            kotlin.ResultKt.throwOnFailure(result);
            Unit unit = Unit.INSTANCE;
            WebAppScreen owner = coroutine.owner;
            holders.LifecycleHolder lifecycleHolder = owner.lifecycleHolder;
            // A missing holder or LiveData skips registration without error; the coroutine still
            // returns Unit.
            if (lifecycleHolder != null) {
                androidx.lifecycle.LiveData liveData = lifecycleHolder.liveData;
                if (liveData != null) {
                    MainActivity mainActivity = owner.hostActivity;
                    // Each run builds a new observer, so running the body twice registers two
                    // observers on the same LiveData.
                    ScreenStateObserver screenStateObserver = new ScreenStateObserver(0, owner, coroutine.state);
                    liveData.observe(mainActivity, new ObserverFunctionWrapper(screenStateObserver, 1));
                }
            }
            return unit;

    }
}
