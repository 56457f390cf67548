// Stand-in for Media3's Player.Listener (not served here), under the names the code uses: e = onPlaybackStateChanged.
package W1;

public interface T_2 {
    void e(int playbackState);
}
