/*
 * Runnable that rebuilds the keypad view's keys, then invalidates the view so it is redrawn with
 * them.
 */
package jacob.keyboard.emojikeyboard;

class KeypadRefreshRunnable implements Runnable{
	
	final MyKeypadKeyboardViewblue keypadView;

	KeypadRefreshRunnable( MyKeypadKeyboardViewblue keypadView){
		
		this.keypadView = keypadView;
		
	}

	@Override
	public void run() {
		this.keypadView.rebuildKeys();

		keypadView.invalidate();
		
	}

}
