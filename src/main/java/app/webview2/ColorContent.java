/*
 * Composable content that draws something for a hex color string, with kind choosing what to draw
 * when the object is built. The Compose runtime calls invoke with a Composer and a changed-flags
 * mask. Kind 0 forwards to render on every call, while other kinds let the composer skip the
 * group.
 */
package app.webview2;

import android.graphics.Color;

public final class ColorContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String colorHex;

    /**
     * Fixes kind to 0, so this instance always goes through WebViewHelpers.render; the int
     * argument is not stored.
     */
    public ColorContent(String colorHex, int ignored) {
        this.kind = 0;
        this.colorHex = colorHex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Ignores changedArg and passes updateChangedFlags(1) as the changed mask, so
                // render runs on every invocation.
                WebViewHelpers.render(this.colorHex, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                // The first argument is false only when the low two bits of the flags equal 2:
                // flags 2 gives false, flags 1 or 3 give true. When shouldExecute returns false,
                // the group is skipped instead of redrawn.
                if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Full-size background image tinted with the given color
                    WebViewHelpers.tintedImage(this.colorHex, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                int changedFlags2 = (Integer) changedArg;
                if (composer3.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    // Icon drawn in the given color
                    WebViewHelpers.tintedIcon(this.colorHex, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Kind is stored as given; the byte argument only tells this overload apart from the
     * two-argument one.
     */
    public ColorContent(String colorHex, int kind, byte ignored) {
        this.kind = kind;
        this.colorHex = colorHex;
    }
}
