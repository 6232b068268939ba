/*
 * Three scroll states: resting, dragged by the finger, or moving freely after a fling.
 */
package jacob.keyboard.emojikeyboard;

public enum ScrollState {

	SCROLL_STATE_IDLE,
	SCROLL_STATE_TOUCH_SCROLL,
	SCROLL_STATE_FLING
}
