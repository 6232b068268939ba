package jacob.keyboard.emojikeyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens for the theme-changed broadcast and has the keypad rebuild its keys.
 */
class KeypadThemeReceiver extends BroadcastReceiver {
    final SimpleGreenIME owner;

    KeypadThemeReceiver(SimpleGreenIME owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No keypad yet: it takes the current colours when it is created.
        if (owner.keypadView != null) {
            owner.handler.post(new KeypadRefreshRunnable(owner.keypadView));
        }
    }
}
