// Stand-in for the User Messaging Platform's consent form flow (not served here): only the members this app calls, under the names it uses.
// No form is shown: asking records that consent was asked and answers at once that ads may be requested.
package consent;

import android.app.Activity;

public final class ConsentForm {
    public final int kind;
    /** Whether consent was asked. */
    public boolean asked;

    public ConsentForm(int kind) {
        this.kind = kind;
    }

    /** Asks for consent when required, then runs onDone. */
    public void loadAndShowIfRequired(Activity activity, Runnable onDone) {
        asked = true;
        onDone.run();
    }
}
