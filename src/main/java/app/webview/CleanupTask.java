/*
 * Runs one of three jobs, chosen by the kind each constructor fixes. Kind 0 forwards an action and
 * its strings to ActionSlot.handle, kind 1 hands a tracer, label, block, state and logger to
 * OperationKt.runOperation, and kind 2 tears down audio playback. The five Object fields are
 * shared by all kinds, so each constructor fills them in its own slot order and run casts them
 * back in that same order.
 */
package app.webview;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import com.web2native.MainActivity;

import audio.Callbacks;
import audio.ExecutorPool;
import kotlin.jvm.functions.Function0;
import releasables.Releasable;
import sink.DataSink;
import tasks.TaskLogger;

/**
 * Runnable whose work is chosen by kind: an ActionSlot call, an operation run,
 * or releasing an AudioTrack.
 */
public final class CleanupTask implements Runnable {

    /**
     * Set only by the constructors to 0, 1 or 2; run treats any value other than 1 and 2 as kind
     * 0.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public final Object fourth;

    public final Object fifth;


    /**
     * Kind 2: the slot order track, sink, handler, callbacks, releasable matches the casts in run.
     */
    public CleanupTask(AudioTrack track, DataSink dataSink, Handler handler, Callbacks callbacks, Releasable releasable) {

        kind = 2;
        this.first = track;
        this.second = dataSink;
        this.third = handler;
        this.fourth = callbacks;
        this.fifth = releasable;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                // Passes fourth as the activity and fifth as the screen, matching the kind 0
                // constructor, with null as the last argument.
                ActionSlot.handle((String) this.first, (MainActivity) this.fourth, (String) this.second, (String) this.third, (WebAppScreen) this.fifth, null);

                return;
            }
            case 1: {
                Tracer tracer;
                String label;
                Function0 block;
                MutableLiveData state;
                TaskLogger logger;

                tracer = (Tracer) this.second;
                label = (String) this.first;
                block = (Function0) this.third;
                state = (MutableLiveData) this.fourth;
                logger = (TaskLogger) this.fifth;
                OperationKt.runOperation(tracer, label, block, state, logger);
                return;
            }
            case 2: {
                AudioTrack track;
                DataSink dataSink;
                Handler handler;
                Callbacks controller;
                Releasable sink;
                track = (AudioTrack) this.first ;
                dataSink = (DataSink) this.second;
                handler= (Handler) this.third ;
                controller = (Callbacks) this.fourth;
                sink = (Releasable) this.fifth;

                // If flush or release throws, the finally block still posts the sink notice,
                // releases the releasable and drops the pool reference.
                try {
                    track.flush();
                    track.release();

                } finally {

                    // A null sink skips the handler post. The post is also skipped when the
                    // handler's looper thread is no longer alive.
                    boolean hasSink = dataSink != null;
                    if (hasSink) {

                        Looper looper = handler.getLooper();
                        if (looper.getThread().isAlive()) {
                            handler.post(new UiRunnable(14, dataSink, controller));
                        }

                    }

                    // Runs whatever happened above, so the releasable must be non-null for kind 2.
                    sink.release();
                    // The count is decremented and tested under ExecutorPool.LOCK, so the holder
                    // that brings it from 1 to 0 is the one that shuts the executor down and
                    // clears it.
                    synchronized(ExecutorPool.LOCK) {
                        ExecutorPool.refCount = ExecutorPool.refCount - 1;
                        if (ExecutorPool.refCount == 0) {
                            ExecutorPool.executor.shutdown();
                            ExecutorPool.executor = null;
                        }
                    }
                }
                return;
            }
        }
    }
    /**
     * Kind 1: label goes to first and tracer to second, the reverse of the parameter order,
     * matching the casts in run.
     */
    public CleanupTask (Tracer tracer, String label, Function0 block, MutableLiveData state, TaskLogger logger) {

        kind = 1;
        this.second = tracer;
        this.first = label;
        this.third = block;
        this.fourth = state;
        this.fifth = logger;
    }

    /**
     * Kind 0: activity is stored in fourth and screen in fifth, where run reads them.
     */
    public CleanupTask(String action, MainActivity activity, String value, String extra, WebAppScreen screen) {
        kind = 0;

        this.first = action;
        this.fourth = activity;
        this.second = value;
        this.third = extra;
        this.fifth = screen;
    }

}
