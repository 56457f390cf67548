// Stand-in for Material Components' CutCornerTreatment (not served here): only the members this app calls, under the names it uses.
package b6;

public class e_2 extends j8.l {
}
