// Stand-in for Material Components' TextDrawableHelper.TextDrawableDelegate (not served here): only the members this app calls, under the names it uses.
package app.text;

public interface TextDelegate {
    void onTextSizeChange();
}
