// Stand-in for the Google Mobile Ads SDK's client singleton (not served here): only the members this app calls, under the names it uses. Its flag reader `c` gives each flag's value.
package L4;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        /** The value of the flag. */
        public Object a(Object flag) {
            return flag;
        }
    }
}
