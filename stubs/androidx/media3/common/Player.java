// Stand-in for Media3's Player (not served here): only its Listener, with the one event this app handles.
package androidx.media3.common;

public interface Player {
    interface Listener {
        void onPlaybackStateChanged(int playbackState);
    }
}
