/*
 * Declares one callback method with no arguments and no result.
 */
package jacob.keyboard.emojikeyboard;

public interface OnCompleteListener {

    void onComplete();
}
