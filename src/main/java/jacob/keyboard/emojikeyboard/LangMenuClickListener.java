package jacob.keyboard.emojikeyboard;

import android.view.View;
import android.widget.ImageButton;

/**
 * Opens the menu anchored to the button passed in, not a field of the activity.
 */
class LangMenuClickListener implements View.OnClickListener{

	final LangLoadActivityblue activity;
	private final ImageButton button;
	
	LangMenuClickListener(LangLoadActivityblue activity,ImageButton button){
		this.activity = activity;
		this.button = button;
		
		
	}
	
	@Override
	public void onClick(View arg0) {
		this.activity.showMenu(this.activity.getApplicationContext(), this.button);
		
	}

}
