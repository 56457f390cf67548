// Stand-in for Media3 DefaultAudioSink's shared AudioTrack release executor (not served here): only the members this app calls.
package audio;

import java.util.concurrent.ExecutorService;

public final class ExecutorPool {
    public static final Object LOCK = new Object();
    public static int refCount;
    public static ExecutorService executor;
}
