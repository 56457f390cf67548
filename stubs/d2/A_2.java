// Stand-in for media3 ExoPlayer's ExoPlayerImpl (not served here): only the members this app calls.
package d2;

public class A_2 {
    /** skipSilenceEnabled. */
    public boolean i0;
    /** The player's listener set. */
    public Listeners y = new Listeners();

    public static class Listeners {
        /** sendEvent. */
        public void e(int eventFlag, Object event) {}
    }
}
