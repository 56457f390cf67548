// Stand-in for Media3's ExoPlayer (not served here), under the name the code uses: only the members this app calls;
// the media item is given by its URI.
package d2;

public interface n_2 {
    void setMediaItem(String uri);

    void setRepeatMode(int repeatMode);

    void prepare();

    void addListener(W1.T_2 listener);

    void release();
}
