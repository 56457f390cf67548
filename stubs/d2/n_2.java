// Stand-in for Media3's ExoPlayer (not served here), under the name the code uses: only the members this app calls;
// the media item is given by its URI.
package d2;

import androidx.media3.common.Player;

public interface n_2 {
    void setMediaItem(String uri);

    void setRepeatMode(int repeatMode);

    void prepare();

    void addListener(Player.Listener listener);

    void release();
}
