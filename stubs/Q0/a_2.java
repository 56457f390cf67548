// Stand-in for Compose ui-text's AndroidFontLoader (Android only, not served here): only the members this app calls, under the names it uses.
package Q0;

public class a_2 {
    public a_2(int kind) {
    }
}
