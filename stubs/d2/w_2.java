// Stand-in for media3 ExoPlayer's skip-silence-changed event lambda (not served here): only the members this app calls.
package d2;

public class w_2 {
    public final boolean enabled;

    public w_2(boolean enabled) {
        this.enabled = enabled;
    }
}
