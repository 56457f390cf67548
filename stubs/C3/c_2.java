// Stand-in for androidx.webkit's ApiFeature (not served here): only the members this app calls, under the names it uses. No feature is known here.
package C3;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    /** Every feature. */
    public static final Set<Object> c = new HashSet<>();

    /** The feature's name. */
    public String mPublicFeatureValue;

    /** Supported by the framework. */
    public boolean isSupportedByFramework() {
        // Always false in this stub. androidx.webkit checks the device's API level.
        return false;
    }

    /** Supported by the WebView. */
    public boolean isSupportedByWebView() {
        return false;
    }
}
