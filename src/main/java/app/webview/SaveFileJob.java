/*
 * Coroutine body that writes a byte array to a file of the given name in the activity's cache
 * directory and returns that File, or null if writing fails. create copies the activity, name and
 * bytes into a fresh instance, and invoke runs it at once with Unit.
 */
package app.webview;

import com.web2native.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SaveFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final byte[] bytes;
    public final String fileName;

    public SaveFileJob(MainActivity activity, String fileName, byte[] bytes, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.fileName = fileName;
        this.bytes = bytes;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveFileJob(this.activity, this.fileName, this.bytes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFileJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // An existing file of that name is overwritten, since FileOutputStream opens in
            // truncate mode by default.
            File file = new File(this.activity.getCacheDir(), this.fileName);
            // The stream is closed also when write throws.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(this.bytes);
            }
            return file;
        } catch (IOException e) {
            // IO errors are only printed, so callers must treat a null result as failure.
            e.printStackTrace();
            return null;
        }
    }
}
