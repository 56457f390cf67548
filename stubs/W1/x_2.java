// Stand-in for androidx.savedstate's registry internals (not served under these names): only the members this app calls, under the names it uses.
package W1;

public class x_2 {
    /** Whether the registry is started. */
    public boolean c;
}
