// Stand-in for Media3's ExoPlayer (not served here): only the members this app calls;
// the media item is given by its URI.
package androidx.media3.exoplayer;

import androidx.media3.common.Player;

public interface ExoPlayer {
    void setMediaItem(String uri);

    void setRepeatMode(int repeatMode);

    void prepare();

    void addListener(Player.Listener listener);

    void release();
}
