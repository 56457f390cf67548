/*
 * Routes font-load events by kind to one of two targets. For kind 0 the target is a Chip: a
 * retrieved font makes it set its text again, relayout and redraw, and updates are ignored. For
 * every other kind the target is a TextLayoutHelper, which is marked dirty; if its delegate is
 * still returned by delegateRef, that delegate recomputes its text size and invalidates itself.
 */
package app.chip;

import app.font.FontLoadCallback;
import app.text.TextDelegate;
import app.text.TextLayoutHelper;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

// Font callback shared by two owners:
// kind 0 re-applies the text of a Chip once its font is loaded;
// any other kind marks a text helper dirty and refreshes the drawable it reports to.
public final class FontCallback extends FontLoadCallback {

    public final int kind;
    /**
     * Cast to Chip when kind is 0 and to TextLayoutHelper otherwise, so a mismatched pair throws
     * ClassCastException on the first callback.
     */
    public final Object target;

    public FontCallback(int kind, Object target) {
        super(18);
        this.kind = kind;
        this.target = target;
    }

    private final void noOp(int value) {}

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        switch (kind) {
            case 0: {
                Chip chip = (Chip) target;
                ChipContentDrawable drawable = chip.r;
                // Uses the drawable's own text when shouldDrawText is set and the chip's current
                // text otherwise, so the text is set again once the font arrives.
                chip.setText(drawable.shouldDrawText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            }
            default: {
                // Synchronous retrievals are skipped; only an asynchronous arrival marks the
                // helper dirty.
                if (!synchronous) {
                    TextLayoutHelper helper = (TextLayoutHelper) target;
                    helper.dirty = true;
                    // When get() returns null, the refresh is skipped and only the dirty flag
                    // changes.
                    TextDelegate delegate = (TextDelegate) helper.delegateRef.get();
                    if (delegate != null) {
                        // The delegate must be a ChipContentDrawable; any other TextDelegate
                        // throws ClassCastException here.
                        ChipContentDrawable drawable = (ChipContentDrawable) delegate;
                        drawable.onTextSizeChange();
                        drawable.invalidateSelf();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onFontUpdate(int reason) {
        switch (kind) {
            case 0: {
                // Kind 0 does nothing on a font update.
                break;
            }
            default: {
                // Unlike onFontRetrieved, an update always marks the helper dirty and refreshes,
                // with no synchronous check.
                TextLayoutHelper helper = (TextLayoutHelper) target;
                helper.dirty = true;
                TextDelegate delegate = (TextDelegate) helper.delegateRef.get();
                if (delegate != null) {
                    ChipContentDrawable drawable = (ChipContentDrawable) delegate;
                    drawable.onTextSizeChange();
                    drawable.invalidateSelf();
                }
                break;
            }
        }
    }
}
