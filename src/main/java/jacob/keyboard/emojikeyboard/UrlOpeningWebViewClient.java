/*
 * WebView client that loads each requested URL in the same WebView through loadUrl and returns
 * true, which tells WebView the request was handled.
 */
package jacob.keyboard.emojikeyboard;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class UrlOpeningWebViewClient extends WebViewClient {
	 
	Context context;
	 
    public UrlOpeningWebViewClient(Context context) {
		super();
		this.context = context;
	}

	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
 
            view.loadUrl(url);
            return true;
        }        
    }
