package app.webview;

/** Empty composable that registers itself to be restarted on recomposition. */
public final class ComposeRestartHelper {

    public ComposeRestartHelper() {
    }

    public final void Content(int flags, R.o_2 composer) {
        composer.U(-1721920376);
        int changed = flags & 1;
        // When K reports nothing changed, the group skips via N.
        if (!composer.K(changed, changed != 0)) {
            composer.N();
        }
        R.n0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // Registering the restart block lets the composer rerun Content with the same flags.
            endRestartGroup.d = new G7.v_2(flags, 4, this);
        }
    }
}
