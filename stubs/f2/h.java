// Stand-in for media3 ExoPlayer's AudioRendererEventListener.EventDispatcher (not served here): only the members this app calls.
package f2;

public class h {
    public d2.x_2 b;
}
