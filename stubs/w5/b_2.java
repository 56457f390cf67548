// Stand-in for a shared library class (not served here): only the members this app calls, under the names it uses.
package w5;

public class b_2 {
    /** The text DelayedLoadRunnable checks before it starts its follow-up task. */
    public Object q;
}
