// Stand-in for the Google Mobile Ads SDK's AdSize (not served here): only the members this app calls, under the names it uses.
package F4;

public final class e_2 {
    public final int width, height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
