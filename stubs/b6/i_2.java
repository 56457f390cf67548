// Stand-in for Material Components' MaterialShapeDrawable (not served here): only the members this app calls, under the names it uses.
package b6;

public class i_2 {
    /** The drawable state. */
    public final State o = new State();

    /** Updates the shadow's z from the elevation. */
    public void s() {
    }

    public static class State {
        /** The elevation overlay provider, or null. */
        public Overlay c;
        /** The elevation of the parents. */
        public float m;
    }

    public static class Overlay {
        /** The theme's elevation overlay is enabled. */
        public boolean a;
    }
}
