// Stand-in for androidx.transition's Transition (not served here): only the members this app calls.
package androidx.transition;

public abstract class Transition {
    public abstract void end();
}
