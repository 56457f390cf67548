// Stand-in for Material Components' CornerTreatment (not served here): only the members this app calls, under the names it uses.
package j8;

public class l {
}
