/*
 * Wraps one of two composable calls behind Function2. The script field holds a String for kind 0,
 * which is passed with enabled to renderScript, or a Function2 for kind 1, which is passed to
 * renderJson. The constructor used fixes kind, so the cast in invoke matches what was stored.
 */
package app.webview2;

public final class ScriptAction implements kotlin.jvm.functions.Function2 {
    public final Object script;
    public final boolean enabled;
    public final int kind;

    /**
     * Kind 0; the trailing int is ignored.
     */
    public ScriptAction(String script, boolean enabled, int ignored) {
        this.kind = 0;
        this.script = script;
        this.enabled = enabled;
    }

    /**
     * Kind 1; enabled comes first here, matching renderJson's argument order.
     */
    public ScriptAction(boolean enabled, kotlin.jvm.functions.Function2 block, int ignored) {
        this.kind = 1;
        this.enabled = enabled;
        this.script = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                String js = (String) this.script;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WebViewHelpers.renderScript(js, this.enabled, c, changed1);
                break;
            }
            // Covers kind 1, the only other value a constructor sets.
            default: {
                kotlin.jvm.functions.Function2 jsonTemplate = (kotlin.jvm.functions.Function2) this.script;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WebViewHelpers.renderJson(this.enabled, jsonTemplate, c, changed1);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
