// Stand-in for androidx.activity's SystemBarStyle (not served here): only the members this app calls, under the names it uses.
package d;

public class A_2 {
}
