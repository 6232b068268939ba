package jacob.keyboard.emojikeyboard;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the privacy policy shipped in the app's assets; links open inside the same view.
 */
public class AnimalPrivacyPolicyActivity extends Activity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.setWebViewClient(new UrlOpeningWebViewClient(this));
		setContentView(webView);
		webView.loadUrl("file:///android_asset/privacy_policy.html");
	}
}
