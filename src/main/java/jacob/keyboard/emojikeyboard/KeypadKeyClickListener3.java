/*
 * On a tap, commits this keypad button's text to the view's input connection. It forwards
 * key.codes[0] to SimpleGreenIME.handleKey when soundEnabled and isActive are both true, then
 * calls updateState.
 */
package jacob.keyboard.emojikeyboard;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.Button;

class KeypadKeyClickListener3 implements View.OnClickListener { 
	final MyKeypadKeyboardViewblue keypadView;
	private final Button keyButton;
	private final Keyboard.Key key;
	
	KeypadKeyClickListener3(MyKeypadKeyboardViewblue keypadView, Button keyButton, Keyboard.Key key){
		
		this.keypadView = keypadView;
		this.keyButton = keyButton;
		this.key = key;
	}
	
 @Override
 
 
 public void onClick(View arg0) {
	 
	 // The empty-string append turns the CharSequence into a String; position 1 leaves the cursor
	 // after it.
	 keypadView.inputConnection.commitText(this.keyButton.getText()+"", 1);

	  if(AppSettings.soundEnabled&&SimpleGreenIME.isActive)
	   SimpleGreenIME.instance.handleKey(key.codes[0], this.keypadView.inputConnection);
	  
     keypadView.updateState();
 }  
}
