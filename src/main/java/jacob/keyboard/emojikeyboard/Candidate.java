package jacob.keyboard.emojikeyboard;

/**
 * A partial word of a swipe path: its letters so far and the index of its last letter in the path.
 */
class Candidate {
    final String text;
    final int index;

    Candidate(String text, int index) {
        this.text = text;
        this.index = index;
    }
}
