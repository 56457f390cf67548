// Stand-in for Compose ui-text's AndroidFontResolveInterceptor (Android only, not served here): only the members this app calls, under the names it uses.
package Q0;

public class b_2 {
    public b_2(int fontWeightAdjustment) {
    }
}
