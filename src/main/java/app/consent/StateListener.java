/*
 * Receives two kinds of change notification: a boolean state and an integer flag.
 */
package app.consent;

public interface StateListener {
    void onStateChanged(boolean value);

    void onFlagChanged(int value);
}
