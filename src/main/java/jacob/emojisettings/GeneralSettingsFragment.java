/*
 * Builds the general settings tab. It inflates the layout, sets four checkboxes from the current
 * AppSettings flags, then attaches listeners that write later toggles to the preferences editor
 * and back into AppSettings. Checkbox states are restored before any listener is attached, so
 * showing the saved state never triggers a write. Five labels get the font loaded from the
 * book.otf asset.
 */
package jacob.emojisettings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.R;

public class GeneralSettingsFragment extends android.support.v4.app.Fragment {
    /**
     * Assigned by bindCheckBoxes; null until onCreateView has run.
     */
    CheckBox capsCheckBox;
    CheckBox prevCheckBox;
    CheckBox checkBox3;
    CheckBox suggestionCheckBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.general_tab, container, false);
        // Must run before the listener calls below: it assigns the fields they dereference, and
        // restoring states while no listener is set keeps setChecked from writing back.
        bindCheckBoxes(v);
        capsCheckBox.setOnCheckedChangeListener(new CapsEnableListener(this));
        prevCheckBox.setOnCheckedChangeListener(new PrevEnableListener(this));
        // Replaces the caps listener set above
        capsCheckBox.setOnCheckedChangeListener(new CapsEnableAltListener(this));
        suggestionCheckBox.setOnCheckedChangeListener(new SuggestionEnableListener(this));
        setupTypeface(v);
        return v;
    }

    private void setupTypeface(View v) {
        // Needs the fragment attached to an activity to reach its assets; one Typeface object is
        // shared by all five labels.
        Typeface normal = Typeface.createFromAsset(getActivity().getAssets(), "book.otf");
    
        ((TextView) v.findViewById(R.id.simpletext3)).setTypeface(normal);
        ((TextView) v.findViewById(R.id.simpletext4)).setTypeface(normal);
        ((TextView) v.findViewById(R.id.simpletext5)).setTypeface(normal);
        ((TextView) v.findViewById(R.id.simpletext6)).setTypeface(normal);
        ((TextView) v.findViewById(R.id.simpletext7)).setTypeface(normal);
    }
    

    /**
     * Looks up the four checkboxes and copies each stored flag onto its box, so the tab opens
     * showing the saved values.
     */
    private void bindCheckBoxes(View v) {
        capsCheckBox = (CheckBox) v.findViewById(R.id.checkBox1);
        prevCheckBox = (CheckBox) v.findViewById(R.id.checkBox2);
        checkBox3 = (CheckBox) v.findViewById(R.id.checkBox3);
        // The suggestion box uses the checkBox5 id, not checkBox4.
        suggestionCheckBox = (CheckBox) v.findViewById(R.id.checkBox5);

        // Update UI based on stored preferences
        if (AppSettings.checkBox3Enabled) {
            checkBox3.setChecked(true);
        } else {
            checkBox3.setChecked(false);
        }
        if (AppSettings.prevEnabled) {
            prevCheckBox.setChecked(true);
        } else {
            prevCheckBox.setChecked(false);
        }

        if (AppSettings.capsEnabled) {
            capsCheckBox.setChecked(true);
        } else {
            capsCheckBox.setChecked(false);
        }

        if (AppSettings.suggestionEnabled) {
            suggestionCheckBox.setChecked(true);
        } else {
            suggestionCheckBox.setChecked(false);
        }
    }

}
