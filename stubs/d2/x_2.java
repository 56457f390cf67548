// Stand-in for media3 ExoPlayer's ExoPlayerImpl.ComponentListener (not served here): only the members this app calls.
package d2;

public class x_2 {
    public androidx.media3.exoplayer.ExoPlayerImpl n;
}
