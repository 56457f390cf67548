// Stand-in for a library string helper (not served here): only the members this app calls, under the names it uses.
package text;

public final class Strings {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
