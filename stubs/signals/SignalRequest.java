// Stand-in for a Google Mobile Ads SDK internal signals request (not served here): only the members this app calls, under the names it uses.
package signals;

import android.content.Context;
import android.webkit.WebView;

public class SignalRequest {
    public Context context;
    public WebView webView;
}
