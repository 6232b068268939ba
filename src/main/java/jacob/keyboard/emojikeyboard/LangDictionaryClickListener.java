/*
 * Click listener that starts loading the selected dictionary's text file in the background when
 * that file exists, then leaves the activity.
 */
package jacob.keyboard.emojikeyboard;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;

import java.io.File;

import jacob.dictionary.DictionaryLoadTask;

class LangDictionaryClickListener implements View.OnClickListener{

	final LangLoadActivityblue activity;
	
	LangDictionaryClickListener(LangLoadActivityblue activity){
		this.activity = activity;
		
		
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View arg0) {
		
		try {
			
			String dicname = AppSettings.dictionaryNames.get(AppSettings.selectedDictionary);
			// The name is cut before its first "(", or else before its first "."; for example,
			// "english(large)" gives appDataPath/dictionaries/english.txt.
			if(dicname.contains("("))
				dicname = dicname.substring(0,dicname.indexOf("(",0));
			else dicname = dicname.substring(0,dicname.indexOf(".",0));
			 File dicpath = new File((AppSettings.appDataPath +"/dictionaries/")+ dicname+".txt");
			if(dicpath.exists()){			
				// useApply picks the thread-pool executor; otherwise execute uses AsyncTask's
				// default executor.
				if(AppSettings.useApply)
					new DictionaryLoadTask(this.activity.getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, dicpath);
				else
					new DictionaryLoadTask(this.activity.getApplicationContext()).execute(dicpath);
				
						
				}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Reached whether or not the file existed or a load started.
		this.activity.onBackPressed();
		
		
	}

}
