// Stand-in for a Google Mobile Ads SDK internal WebView helper (not served here): only the members this app calls, under the names it uses.
package common;

import android.webkit.CookieManager;

public class WebViewHelper {
    public static CookieManager getCookieManager() {
        return CookieManager.getInstance();
    }
}
