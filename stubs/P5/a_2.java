// Stand-in for Material Components' MaterialCheckBox animated-icon callback (not served here): only the members this app calls, under the names it uses.
package P5;

public class a_2 {
    /** The check box it tints. */
    public c_2 b;
}
