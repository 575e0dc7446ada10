/*
 * Service that listens for network location updates while at least one saved place is active.
 * onCreate opens the shared placedb and stops itself at once if no row has state 'true'. Otherwise
 * it registers an AlertLocationListener, with updates at most every 500 ms. onDestroy removes that
 * listener and closes the database.
 */
package braverix.presents.locationalert;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.IBinder;

public class MyAlarmService extends Service {
	LocationManager locationManager;
	AlertLocationListener locationListener;
	SQLiteDatabase db;
	String lastalertplace;
	@Override
	public IBinder onBind(Intent arg0) {
		System.out.println("MyAlarmService.onBind()");
		return null;
	}

	@Override
	public void onCreate() {
		db = openOrCreateDatabase("placedb", Context.MODE_PRIVATE, null);
		String query1 = "SELECT * FROM placetable where state is 'true';";
		Cursor c = db.rawQuery(query1, null);
		// No active place: stopSelf ends the service, the cursor below is still closed, and the
		// database stays open until onDestroy.
		if (!c.moveToFirst()) 
		{
			stopSelf();
		}
		else
		{
			locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
			locationListener = new AlertLocationListener(this); 
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 0, locationListener);
		}
		c.close();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// locationManager is set only when onCreate found an active place, hence the null check.
		if (locationManager != null)
			locationManager.removeUpdates(locationListener);
		db.close();
		System.out.println("MyAlarmService.onDestroy()");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Each start (a place saved or activated) lets the last alerted place alarm again.
		lastalertplace = null;
		System.out.println("MyAlarmService.onStart()");
	}

	@Override
	public boolean onUnbind(Intent intent) {
		System.out.println("MyAlarmService.onUnbind()");
		return super.onUnbind(intent);
	}
}
