package jacob.adapter;

/**
 * One row of the dictionaries screen: a dictionary's name and whether its file is on the device.
 */
public class DictionaryEntry {
    public String name;
    public boolean downloaded;

    public DictionaryEntry(String name, boolean downloaded) {
        this.name = name;
        this.downloaded = downloaded;
    }
}
