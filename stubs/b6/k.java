// Stand-in for Material Components' RoundedCornerTreatment (not served here): only the members this app calls, under the names it uses.
package b6;

public class k extends j8.l {
}
