/*
 * Builds the sound settings tab: the sound checkbox and volume seek bar are set from AppSettings,
 * then listeners are attached that persist later changes. The seek bar range is fixed at 0–100,
 * which SoundLevelListener relies on when dividing progress by 100. One label uses the book.otf
 * asset font.
 */
package jacob.emojisettings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.R;

public class SoundSettingsFragment extends android.support.v4.app.Fragment {

    /**
     * Read by SoundLevelListener when a drag ends.
     */
    SeekBar soundSeekBar;
    CheckBox soundCheckBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sound_tab_green, container, false);
        bindViews(v);
        setupTypeface(v);
        return v;
    }

    private void setupTypeface(View v) {
        Typeface book = Typeface.createFromAsset(getActivity().getAssets(), "book.otf");
        ((TextView) v.findViewById(R.id.simpletext13)).setTypeface(book);
    }

    private void bindViews(View v) {
        soundCheckBox = (CheckBox) v.findViewById(R.id.checkBox4);
    
        // Update UI with saved sound settings
        if (AppSettings.soundEnabled) soundCheckBox.setChecked(true);
        else soundCheckBox.setChecked(false);
    
        // Attached after the saved state is restored, so that restore does not write the value
        // back.
        soundCheckBox.setOnCheckedChangeListener(new SoundEnableListener(this));
    
        soundSeekBar = (SeekBar) v.findViewById(R.id.seekBar1);
        // Matches the divisor in SoundLevelListener: a full bar of 100 gives a level of 1.0.
        soundSeekBar.setMax(100);
        // Restores the stored 0–100 position from AppSettings.soundProgress.
        soundSeekBar.setProgress(AppSettings.soundProgress);
        soundSeekBar.setOnSeekBarChangeListener(new SoundLevelListener(this));
    }

}
