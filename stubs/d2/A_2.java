// Stand-in for Media3's ExoPlayerImpl (not served here), under the names the code uses: I = setVideoSurfaceHolder,
// N = verifyApplicationThread, L = audioFocusManager, m0.e = playbackInfo.playbackState, K = updatePlayWhenReady,
// b0 = surfaceHolder, F = removeSurfaceCallbacks, H = setVideoOutputInternal, D = maybeNotifySurfaceSizeChanged.
// i0 = skipSilenceEnabled, y = the listener set. Nothing is decoded: once told to play without repeating, it reports the end (state 4) a second later.
package d2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.List;

public class A_2 implements n_2 {
    /** skipSilenceEnabled. */
    public boolean i0;
    /** The player's listener set. */
    public Listeners y = new Listeners();

    public static class Listeners {
        /** sendEvent. */
        public void e(int eventFlag, Object event) {}
    }

    public final com.google.android.gms.internal.ads.LC L = new com.google.android.gms.internal.ads.LC();
    public final PlaybackInfo m0 = new PlaybackInfo();
    public SurfaceHolder b0;
    private final List<Player.Listener> listeners = new ArrayList<>();
    private int repeatMode;

    public A_2(Context context) {}

    public static class PlaybackInfo {
        public int e = 1;
    }

    public void setMediaItem(String uri) {}

    public void setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; }

    public void prepare() { m0.e = 3; }

    public void addListener(Player.Listener listener) { listeners.add(listener); }

    public void release() { listeners.clear(); }

    public void I(SurfaceHolder holder) { b0 = holder; }

    public void N() {}

    public void K(int command, int reason, boolean playWhenReady) {
        if (!playWhenReady || command != 1 || repeatMode != 0) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            m0.e = 4;
            for (Player.Listener listener : new ArrayList<>(listeners)) listener.onPlaybackStateChanged(4);
        }, 1000);
    }

    public void F() {}

    public void H(Object output) { if (output == null) b0 = null; }

    public void D(int width, int height) {}
}
