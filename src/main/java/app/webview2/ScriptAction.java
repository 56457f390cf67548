package app.webview2;

/**
 * Composable wrapper; the script field holds a String in kind 0 and a Function2 in kind 1.
 */
public final class ScriptAction implements y7.Function2 {
    public final Object script;
    public final boolean enabled;
    public final int kind;

    public ScriptAction(String script, boolean enabled, int ignored) {
        this.kind = 0;
        this.script = script;
        this.enabled = enabled;
    }

    /**
     * This overload stores the block in the script field and selects the JSON branch.
     */
    public ScriptAction(boolean enabled, y7.Function2 block, int ignored) {
        this.kind = 1;
        this.enabled = enabled;
        this.script = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                String js = (String) this.script;
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = R.b_2.y(1);
                WebViewHelpers.renderScript(js, this.enabled, c, changed1);
                break;
            }
            // Every kind other than 0 treats the field as a Function2.
            default: {
                y7.Function2 jsonTemplate = (y7.Function2) this.script;
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = R.b_2.y(1);
                j8.JsonUtils.renderJson(this.enabled, jsonTemplate, c, changed1);
                break;
            }
        }
        return j7.Unit.INSTANCE;
    }
}
