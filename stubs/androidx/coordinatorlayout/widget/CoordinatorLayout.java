// Stand-in for coordinatorlayout's CoordinatorLayout (not served here): only its Behavior, which this app names.
package androidx.coordinatorlayout.widget;

public class CoordinatorLayout {
    public abstract static class Behavior {}
}
