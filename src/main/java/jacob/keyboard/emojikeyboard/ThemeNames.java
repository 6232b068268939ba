package jacob.keyboard.emojikeyboard;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds eight theme names, with themeList an ArrayList copy made once from the array at class
 * load.
 */
public class ThemeNames {
    public static String[] themeNames = {"couple", "dreamer", "frozen_river", "love_art", "militry", "moon_night", "soul_of_king", "spider_web"};
    public static ArrayList themeList = new ArrayList<String>(Arrays.asList(themeNames));
}
