package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

// Forwards checked changes to the listener stored on the chip, if one is set.
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The listener is read on every call, so one set or cleared on the chip later takes effect
        // without registering this again.
        if (chip.v != null) {
            chip.v.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
