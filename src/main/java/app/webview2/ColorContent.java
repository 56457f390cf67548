package app.webview2;

import android.graphics.Color;

/**
 * Compose lambda holding one color string; kind picks which of three bodies invoke runs.
 */
public final class ColorContent implements y7.e_2 {
    public final int kind;
    public final String colorHex;

    /**
     * Always builds kind 0; the int argument is ignored.
     */
    public ColorContent(String str, int i) {
        this.kind = 0;
        this.colorHex = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                R.o_2 composer = (R.o_2) obj;
                // Kind 0 passes a fixed 1 in place of the second argument, which it never reads.
                LifecycleHelper.render(this.colorHex, composer, R.b_2.y(1));
                return j7.z_2.a;
            case 1:
                R.o_2 composer2 = (R.o_2) obj;
                int intValue = (Integer) obj2;
                // Low bits of the int argument decide whether to draw or skip this group.
                if (composer2.K(intValue & 1, (intValue & 3) != 2)) {
                    // Full-size background image tinted with the given color
                    m3.a_2.a(android.support.v4.media.session.b_2.J(2131230859, 0, composer2), (String) null, androidx.compose.foundation.layout.c_2.c, null, null, 0.0f, new l0.j_2(l0.F_2.b(Color.parseColor(this.colorHex)), 5), composer2, 432, 56);
                } else {
                    composer2.N();
                }
                return j7.z_2.a;
            default:
                R.o_2 composer3 = (R.o_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer3.K(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Icon drawn in the given color
                    O.E_2.a(android.support.v4.media.session.b_2.J(2131230847, 6, composer3), (String) null, androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.d(e0.j_2.n, 30), 4), l0.F_2.b(Color.parseColor(this.colorHex)), composer3, 432);
                } else {
                    composer3.N();
                }
                return j7.z_2.a;
        }
    }

    /**
     * Extra byte only separates this overload; here the int does set kind.
     */
    public ColorContent(String str, int i, byte b) {
        this.kind = i;
        this.colorHex = str;
    }
}
