// Stand-in for media3's Util (not served here): only the members this app calls.
package Z1;

public class y_2 {
    /** SDK_INT. */
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
