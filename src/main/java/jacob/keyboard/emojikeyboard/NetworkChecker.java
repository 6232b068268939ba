/*
 * Shared connectivity checker: getInstance stores the given context statically and returns the
 * single instance, while isOnline queries the context passed to it.
 */
package jacob.keyboard.emojikeyboard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChecker 
{
	private static NetworkChecker instance = new NetworkChecker();
	static Context appContext;
	
	ConnectivityManager connectivityManager;
boolean connected = false;




public static NetworkChecker getInstance(Context ctx) {
	
	appContext = ctx;
   return instance;
   
}

public boolean isOnline(Context con) {
	try
	{
		connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// Online means an active network exists that is both available and connected.
		this.connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
	return connected;


	} catch (Exception e) {
	System.out.println("CheckConnectivity Exception: " + e.getMessage());
	Log.v("connectivity", e.toString());
	}
	// On an exception, the last stored result is returned, which is false until a check succeeds.
	return connected;
}

}
