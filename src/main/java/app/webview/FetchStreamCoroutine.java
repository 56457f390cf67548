/*
 * Coroutine body that opens a connection to a URL, adds cookie and User-Agent request headers when
 * given, and returns the connection's input stream as its result. create copies the URL and header
 * values into a fresh instance, and invoke builds one and runs invokeSuspend at once with Unit.
 * The body never suspends. Failures from opening or reading the connection leave through
 * sneakyThrow without being wrapped.
 */
package app.webview;

import java.net.URL;
import java.net.URLConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Opens a URL with optional cookie / user-agent headers; returns its input stream. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FetchStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final URL url;
    public final String cookie;
    public final String userAgent;

    public FetchStreamCoroutine(URL url, String cookie, String userAgent, Continuation completion) {
        super(2, completion);
        this.url = url;
        this.cookie = cookie;
        this.userAgent = userAgent;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchStreamCoroutine(url, cookie, userAgent, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is cast but otherwise unused; only the continuation reaches the new
        // instance.
        return ((FetchStreamCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.ResultKt.throwOnFailure(result);
            URLConnection connection = url.openConnection();
            // Headers are set only for values that are neither null nor blank; otherwise the
            // connection goes out without them.
            if (cookie != null && !kotlin.text.StringsKt.isBlank(cookie)) {
                connection.setRequestProperty("cookie", cookie);
            }
            if (userAgent != null && !kotlin.text.StringsKt.isBlank(userAgent)) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            // getInputStream sends the request, so both headers have to be set before this call.
            // The stream is returned unread, and closing it is left to the caller.
            return connection.getInputStream();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions, which invokeSuspend cannot declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
