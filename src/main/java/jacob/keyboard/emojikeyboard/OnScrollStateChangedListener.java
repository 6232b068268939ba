/*
 * Declares one callback that receives a ScrollState value when invoked.
 */
package jacob.keyboard.emojikeyboard;

public interface OnScrollStateChangedListener {

	public void onScrollStateChanged(ScrollState scrollState);
}
