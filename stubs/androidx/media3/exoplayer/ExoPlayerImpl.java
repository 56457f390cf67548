// Stand-in for Media3's ExoPlayerImpl (not served here): only the members this app
// calls. Nothing is decoded: once told to play without repeating, it reports the end (state 4) a second later.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayerImpl implements ExoPlayer {
    public boolean skipSilenceEnabled;
    /** The player's listener set. */
    public ListenerSet listeners = new ListenerSet();

    public static class ListenerSet {
        public void sendEvent(int eventFlag, Object event) {}
    }

    public final com.google.android.gms.internal.ads.LC audioFocusManager = new com.google.android.gms.internal.ads.LC();
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    public SurfaceHolder surfaceHolder;
    private final List<Player.Listener> playerListeners = new ArrayList<>();
    private int repeatMode;

    public ExoPlayerImpl(Context context) {}

    public static class PlaybackInfo {
        public int playbackState = 1;
    }

    public void setMediaItem(String uri) {}

    public void setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; }

    /**
     * This goes straight to ready (3); Media3 goes to buffering (2) first.
     */
    public void prepare() { playbackInfo.playbackState = 3; }

    public void addListener(Player.Listener listener) { playerListeners.add(listener); }

    public void release() { playerListeners.clear(); }

    public void setVideoSurfaceHolder(SurfaceHolder holder) { surfaceHolder = holder; }

    public void verifyApplicationThread() {}

    public void updatePlayWhenReady(int command, int reason, boolean playWhenReady) {
        if (!playWhenReady || command != 1 || repeatMode != 0) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            playbackInfo.playbackState = 4;
            for (Player.Listener listener : new ArrayList<>(playerListeners)) listener.onPlaybackStateChanged(4);
        }, 1000);
    }

    public void removeSurfaceCallbacks() {}

    public void setVideoOutputInternal(Object output) { if (output == null) surfaceHolder = null; }

    public void maybeNotifySurfaceSizeChanged(int width, int height) {}
}
