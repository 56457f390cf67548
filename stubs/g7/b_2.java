// Stand-in for a library controller that the file-picker sheet calls when a choice is made or the sheet is dismissed
// (the library class is not identified and not served here): only the members this app calls, doing nothing.
package g7;

public class b_2 {
    public void f() {
    }

    public void h() {
    }

    public void i() {
    }
}
