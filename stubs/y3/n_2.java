// Stand-in for androidx.transition's Transition (not served here): only the members this app calls, under the names it uses.
package y3;

public abstract class n_2 {
    /** end(). */
    public abstract void m();
}
