// Stand-in for Compose ui-text's FontFamilyResolverImpl (internal there, not reachable here): only the members this app calls, under the names it uses.
package Q0;

public class f_2 {
    public f_2(a_2 loader, b_2 interceptor) {
    }
}
