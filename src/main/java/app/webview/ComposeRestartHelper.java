package app.webview;

/** Empty composable that registers itself to be restarted on recomposition. */
public final class ComposeRestartHelper {

    public ComposeRestartHelper() {
    }

    public final void Content(int flags, androidx.compose.runtime.Composer composer) {
        composer = composer.startRestartGroup(-1721920376);
        int changed = flags & 1;
        // When shouldExecute reports nothing changed, the group is skipped.
        if (!composer.shouldExecute(changed != 0, changed)) {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registering the restart block lets the composer rerun Content with the same flags.
            endRestartGroup.updateScope((c, i) -> { Content(flags | 1, c); return kotlin.Unit.INSTANCE; });
        }
    }
}
