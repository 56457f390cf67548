// Stand-in for androidx.coordinatorlayout's CoordinatorLayout (not served here): only its Behavior base class, which the
// Material behaviors extend.
package androidx.coordinatorlayout.widget;

public class CoordinatorLayout {
    public abstract static class Behavior {}
}
