// Stand-in for Compose ui-text's FontFamilyResolverImpl (internal there, not reachable here): only the members this app calls, under the names it uses.
package Q0;

import androidx.compose.ui.text.font.AndroidFontLoader;
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor;

public class f_2 {
    public f_2(AndroidFontLoader loader, AndroidFontResolveInterceptor interceptor) {
    }
}
