package jacob.dictionary;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads a dictionary file, one word a line, in the background and makes its words the keyboard's
 * current word list, {@link #words}, then tells the user how many loaded.
 */
public class DictionaryLoadTask extends AsyncTask<File, Void, ArrayList<String>> {
    /** The keyboard's current word list (what WordSuggester.suggest takes as its dictionary). */
    public static ArrayList<String> words = new ArrayList<String>();

    private final Context context;

    public DictionaryLoadTask(Context context) {
        this.context = context;
    }

    @Override
    protected ArrayList<String> doInBackground(File... files) {
        ArrayList<String> loaded = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(files[0]), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.trim().length() > 0) {
                    loaded.add(line.trim());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return loaded;
    }

    @Override
    protected void onPostExecute(ArrayList<String> loaded) {
        // A file that could not be read leaves the current list as it was.
        if (loaded != null) {
            words = loaded;
            Toast.makeText(context, loaded.size() + " words loaded", Toast.LENGTH_SHORT).show();
        }
    }
}
