/*
 * Robolectric tests for the dictionary download screen that drive its list rows and read the files
 * it writes under the app data folder. setUp empties the saved preferences, reloads AppSettings
 * from them and makes AsyncTasks run inline. Because of that, a tap's download has finished once
 * tap() has idled the main looper. The first test serves a temporary folder over HTTPS through a
 * local proxy; the second moves the network from absent to connected. dict, status and tap read
 * the file on disk, read a row's status text and click a row.
 */
package jacob.keyboard.emojikeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import dictionaryserver.DictionaryServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DictionaryLoadActivityblueTest {
    /**
     * Folder whose files the DictionaryServer hands out. A dictionary can be downloaded only if a
     * file of that name sits here, which is why German, never written here, fails.
     */
    @Rule public TemporaryFolder served = new TemporaryFolder();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Mode 0 is MODE_PRIVATE. Clearing first keeps a value left by an earlier test from
        // changing what loadSettings sees.
        ctx.getSharedPreferences(AppSettings.PREFS_NAME, 0).edit().clear().commit();
        AppSettings.loadSettings(ctx);
        // Runs each AsyncTask's work directly on the calling thread, so no test has to wait on
        // another thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static File dict(String name) {
        // Where the activity keeps a downloaded dictionary: for example, "English" gives
        // appDataPath/dictionaries/English.txt.
        return new File(AppSettings.appDataPath + "/dictionaries/" + name + ".txt");
    }

    static String status(DictionaryLoadActivityblue a, int position) {
        ListView list = (ListView) a.findViewById(R.id.dict_list);
        // Asks the adapter for a fresh row view instead of reading a laid-out child, so the text
        // follows the adapter's current data even before the list redraws.
        return ((TextView) a.adapter.getView(position, null, list).findViewById(R.id.dict_status)).getText().toString();
    }

    static void tap(DictionaryLoadActivityblue a, int position) {
        ((ListView) a.findViewById(R.id.dict_list)).performItemClick(null, position, 0);
        // Idling the main looper delivers whatever the click posted, such as the finished
        // download's result and the row refresh.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void tapDownloadsThenUpdatesThroughServerAndMissingFileLeavesRow() throws Exception {
        File english = served.newFile("English.txt");
        Files.write(english.toPath(), "hello\nworld\n".getBytes());
        DictionaryServer server = DictionaryServer.start(served.getRoot(), 0);
        SSLSocketFactory systemTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Every HttpsURLConnection made after this uses the server's SSL context for its
        // handshake. The system factory saved on the line above is put back in finally.
        HttpsURLConnection.setDefaultSSLSocketFactory(DictionaryServer.sslContext().getSocketFactory());
        // Routes HttpsURLConnection traffic through the server's proxy port on this machine. Both
        // properties are cleared in finally so later tests do not inherit them.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "" + server.proxy.getLocalPort());
        try {
            DictionaryLoadActivityblue a = Robolectric.buildActivity(DictionaryLoadActivityblue.class).setup().get();
            assertEquals("English", a.dictionaries.get(0).name);
            // The dictionaries folder holds nothing yet, so row 0 offers a download.
            assertEquals("Tap to download", status(a, 0));

            tap(a, 0);
            // The progress dialog was built with the circle view and is already dismissed, since
            // the task ran inline.
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.circle_progress));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("hello\nworld\n", new String(Files.readAllBytes(dict("English").toPath())));
            assertEquals("Downloaded - tap to update", status(a, 0));

            // Changing the served file and tapping again checks that a downloaded row fetches
            // again and overwrites the file rather than skipping.
            Files.write(english.toPath(), "hello\nworld\nkeyboard\n".getBytes());
            tap(a, 0);
            assertEquals("hello\nworld\nkeyboard\n", new String(Files.readAllBytes(dict("English").toPath())));
            // An update that breaks off partway keeps the dictionary as it was.
            server.https.createContext("/admin/apps/jacob.keyboard.emojikeyboard/Dictionary/English.txt", exchange -> {
                // A length of 0 makes HttpServer send a chunked reply of unknown length, so no
                // header tells the client that only "hel" arrived. The thrown IOException then
                // ends the exchange partway through the body.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write("hel".getBytes());
                exchange.getResponseBody().flush();
                throw new IOException("connection lost");
            });
            tap(a, 0);
            assertEquals("hello\nworld\nkeyboard\n", new String(Files.readAllBytes(dict("English").toPath())));
            // Only English.txt is left in the folder, so the broken update leaves no partial or
            // temporary file behind.
            assertEquals(1, dict("English").getParentFile().list().length);

            assertEquals("German", a.dictionaries.get(2).name);
            // German has no file in the served folder, so its download fails, and the row must
            // stay undownloaded with no file on disk.
            tap(a, 2);
            assertFalse(a.dictionaries.get(2).downloaded);
            assertFalse(dict("German").exists());
            assertEquals("Tap to download", status(a, 2));
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            HttpsURLConnection.setDefaultSSLSocketFactory(systemTls);
            server.stop();
        }
    }

    @Test
    public void offlineShowsRetryWhichListsOnceOnlineMarkingDownloaded() throws Exception {
        // An empty file is enough: the second row is expected to count as downloaded because its
        // file exists, whatever the content.
        dict("French").getParentFile().mkdirs();
        dict("French").createNewFile();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes this screen see itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        DictionaryLoadActivityblue a = Robolectric.buildActivity(DictionaryLoadActivityblue.class).setup().get();
        View retry = a.findViewById(R.id.dict_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // Offline, the screen shows Retry and builds no rows at all.
        assertEquals(0, a.adapter.getCount());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Retry checks the network again. Now online, it hides itself and lists every name in the
        // dictionary_names array.
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(ctx.getResources().getStringArray(R.array.dictionary_names).length, a.adapter.getCount());
        assertFalse(a.dictionaries.get(0).downloaded);
        // Row 1 is French, whose file was created above; row 0 has no file.
        assertTrue(a.dictionaries.get(1).downloaded);
    }
}
