/*
 * Downloads one dictionary text file on a background thread while a non-cancelable full-screen
 * dialog shows a circular percentage. The UI-thread callbacks pass values to the typed methods
 * below. onPreExecute builds the dialog and progress view, download streams the response into a
 * side file and renames it into place, updateProgress moves the progress view, and
 * onDownloadFinished closes the dialog. On success, onDownloadFinished also flags the row at the
 * stored position and refreshes the list.
 */
package jacob.keyboard.emojikeyboard;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import jacob.adapter.DictionaryEntry;
import jacob.progress.CircleProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DictionaryDownloadTask extends AsyncTask {
   Dialog dialog;
   CircleProgress progressView;
   final DictionaryLoadActivityblue activity;
   private final DictionaryEntry entry;
   /**
    * Index into the activity's dictionaries list, set from the first execute argument and read
    * back on success to flag that row.
    */
   int position = 0;

   DictionaryDownloadTask(DictionaryLoadActivityblue activity, DictionaryEntry entry) {
      this.activity = activity;
      this.entry = entry;
   }

   protected Boolean download(Integer ... params) {
      this.position = params[0];
      InputStream input = null;
      OutputStream output = null;
      HttpURLConnection connection = null;
      File part = null;
      try {
         File dictionaryDir = new File(AppSettings.appDataPath + "/dictionaries");
         File target = new File(AppSettings.appDataPath + "/dictionaries/" + this.entry.name + ".txt");
         // Canonical paths resolve any ".." or links in the entry name, so a name that would land
         // outside the dictionaries folder stops the download before any request is made.
         if(!isInside(dictionaryDir, target)) {
            return false;
         }
         // written beside the dictionary and put in its place only once complete
         part = new File(target.getPath() + ".part");
         connection = (HttpURLConnection) new URL("https://apps.vendor.example/admin/apps/jacob.keyboard.emojikeyboard/dictionary/"
               + this.entry.name + ".txt").openConnection();
         // An uncompressed body keeps the reported content length equal to the bytes actually
         // read, which the percentage depends on.
         connection.setRequestProperty("Accept-Encoding", "identity");
         connection.connect();
         if(connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return false;
         }
         // This is -1 when the server sends no length; no progress is then published, but the file
         // is still written.
         int contentLength = connection.getContentLength();
         input = connection.getInputStream();
         output = new FileOutputStream(part, false);
         byte[] buffer = new byte[4096];
         long total = 0L;
         int read;
         while((read = input.read(buffer)) != -1) {
            // Cancellation is only checked between 4096-byte chunks, so a cancel takes effect at
            // the next read.
            if(isCancelled()) {
               Log.i("DownloadTask", "Cancelled");
               input.close();
               return false;
            }
            total += read;
            if(contentLength > 0) {
               // The multiplication is done in long to avoid int overflow on large files: 4096 of
               // 8000 bytes gives 409600 / 8000 = 51 percent.
               publishProgress(new Integer[]{(int) (100L * total / contentLength)});
            }
            output.write(buffer, 0, read);
         }
         // Closed before the rename so the finished file is complete; a failed rename reports the
         // download as failed.
         output.close();
         return part.renameTo(target);
      } catch (IOException e) {
         e.printStackTrace();
         return false;
      } finally {
         // a failure while closing the streams reports the download as failed
         try {
            if(output != null) {
               output.close();
            }
            if(input != null) {
               input.close();
            }
         } catch (IOException e) {
            return false;
         }
         // a download that failed or was cancelled leaves no partly written file behind
         if(part != null) {
            part.delete();
         }
         if(connection != null) {
            connection.disconnect();
         }
      }
   }

   private static boolean isInside(File base, File target) throws IOException {
      String basePath = base.getCanonicalPath();
      String targetPath = target.getCanonicalPath();
      // The trailing separator stops a sibling folder such as "dictionaries2" from counting as
      // inside.
      return targetPath.startsWith(basePath + File.separator);
   }

   protected void onDownloadFinished(Boolean result) {
      this.dialog.dismiss();
      if(result) {
         this.activity.dictionaries.get(this.position).downloaded = true;
         this.activity.adapter.notifyDataSetChanged();
      }

      super.onPostExecute(result);
   }

   protected void updateProgress(Integer ... values) {
      this.progressView.setProgress(values[0]);
      super.onProgressUpdate(values);
   }

   /**
    * Execute must be given the list position as its first argument, since download reads
    * params[0].
    */
   protected Object doInBackground(Object[] params) {
      return this.download((Integer[])params);
   }

   protected void onPostExecute(Object result) {
      this.onDownloadFinished((Boolean)result);
   }

   protected void onPreExecute() {
      this.dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
      this.dialog.setCancelable(false);
      View view = this.activity.getLayoutInflater().inflate(R.layout.dict_loading_dialog, null);
      this.progressView = (CircleProgress)view.findViewById(R.id.circle_progress);
      this.dialog.setContentView(view);
      this.dialog.show();
      super.onPreExecute();
   }

   protected void onProgressUpdate(Object[] values) {
      this.updateProgress((Integer[])values);
   }
}
