/*
 * Map screen and holder of the state that this package's listeners reach into: the placedb
 * database, the myPrefsKey preferences, location updates, the search box and the map. onCreate
 * starts MyAlarmService once per process and sets up ad views only when ConnectionDetector reports
 * a connection. It then ensures placetable exists, wires the track, show and search widgets, and
 * draws the saved places as overlays. The back key runs a preference-driven choice between a
 * rate-later dialog, interstitial.b() and the rate dialog.
 */
package braverix.presents.locationalert;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends MapActivity {
	/**
	 * Opened in onCreate and closed in onDestroy; buildOverlays reads placetable through it.
	 */
	SQLiteDatabase db;
	LocationManager lmanager;
	SharedPreferences prefs;
	/**
	 * Shared by the listeners, which commit after each put.
	 */
	SharedPreferences.Editor editor;
	LocationChangeListener locationListener;
	Boolean suggestionsPending = true;
	List overlays;
	HashMap map;
	MapView mapView;
	MapController mapControl;
	TrackOverlay activeOverlay;
	private Button  btnshowlocation;
	int secilen;
	public AutoCompleteTextView atxtSearch;
	ArrayAdapter<String> suggestionAdapter;
	Boolean gps=false,gpsaktif=false;
	ImageButton trackbutton;
	private ConnectionDetector connectionDetector ;
	ArrayList places;
	/**
	 * Assigned only in onCreate's connected branch; otherwise it stays null.
	 */
	com.google.android.gms.ads.f interstitial; 
	int threshold=3;
	/**
	 * Static, so it outlives this instance: MainActivity instances created later in the same
	 * process, such as by the map menu item, do not start the service again.
	 */
	private static int sayi=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		prefs = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
		editor = prefs.edit();

		if(sayi==0)
		{
			this.startService(new Intent(this, MyAlarmService.class));
			sayi++;
		}
		connectionDetector=new ConnectionDetector(MainActivity.this);
		// Without a connection only this alert appears and no banner or interstitial is created,
		// but onCreate still goes on to open the database and build the map.
		if(!connectionDetector.isConnected())
		{
			System.out.println();
			AlertDialog alert = new AlertDialog.Builder(
					MainActivity.this).create();
			alert.setTitle("Internet Connection");
			alert.setMessage("Application can't  work without internet");
			alert.setIcon(R.drawable.connection);
			alert.setButton("OK", new ConnectionAlertListener(this));
			alert.show();
		}
		else
		{
			b_2 adReq = new c_2().a(b_2.a).a();
			com.google.android.gms.ads.e adView=new com.google.android.gms.ads.e(this);
			adView.a("ca-app-pub-0000000000000000/0000000000");  
			adView.a(com.google.android.gms.ads.d.a);
			adView.a(adReq);
			LinearLayout layout=(LinearLayout)findViewById(R.id.adbanner);
			layout.addView(adView);


			// Uses the same request as the banner; MainAdListener's a() override opens the rate
			// dialog.
			interstitial = new com.google.android.gms.ads.f(MainActivity.this);
			interstitial.a("ca-app-pub-0000000000000000/1111111111");
			interstitial.a(adReq);
			interstitial.a(new MainAdListener(this));
		}

		// This is the same database file the service and the list screen open. CREATE IF NOT
		// EXISTS keeps an existing table and its rows.
		db = openOrCreateDatabase("placedb", Context.MODE_PRIVATE, null);
		// Column indexes: 0 id, 1 place, 2 description, 3 lon, 4 lat, 5 state, 6 kilometer; state
		// holds the strings "true" or "false".
		db.execSQL("CREATE TABLE IF NOT EXISTS placetable (id INTEGER PRIMARY KEY AUTOINCREMENT,place varchar,description varchar,lon varchar,lat varchar,state varchar,kilometer varchar);"); 

		trackbutton=(ImageButton)findViewById(R.id.trackbutton);
		trackbutton.setOnClickListener(new GpsToggleListener(this));
		btnshowlocation=(Button)findViewById(R.id.btnshow);
		btnshowlocation.setOnClickListener(new ShowLocationListener(MainActivity.this));

		lmanager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationChangeListener(this);

		map = new HashMap();
		atxtSearch = (AutoCompleteTextView) findViewById(R.id.search_edit_text);
		atxtSearch.setThreshold(threshold);


		new Placeholder();
		suggestionAdapter = new ArrayAdapter<String>(this,R.layout.item_list);
		places=new ArrayList();


		atxtSearch.addTextChangedListener(new SearchTextWatcher(this));
		atxtSearch.setOnItemClickListener(new AutoCompleteClickListener(this));


		suggestionAdapter.setNotifyOnChange(true);
		atxtSearch.setAdapter(null);

		// Must run after the table is created above, since buildOverlays queries placetable.
		buildOverlays();
	} 

	/**
	 * Title-less dialog whose rate button only dismisses it and whose feedback button goes to
	 * FeedbackClickListener. The back key, the later and cancel listeners and MainAdListener all
	 * end here.
	 */
	public final void showRateDialog()
	{
		final Dialog dialog = new Dialog(MainActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_rate);
		Button btnrate = (Button) dialog.findViewById(R.id.btnrate);
		Button btnfeedback = (Button) dialog.findViewById(R.id.btnfeedback);
		btnfeedback .setOnClickListener(new FeedbackClickListener(this));
		btnrate.setOnClickListener(new DismissDialogListener(MainActivity.this,dialog));
		dialog.show();
	}

	/**
	 * Each placetable row becomes an OverlayItem titled with place and described with description.
	 * It goes on the marker TrackOverlay when state is "true" and on the bmarker PlaceOverlay
	 * otherwise.
	 */
	private void buildOverlays() {
		mapView = (MapView) findViewById(R.id.mapviewa);

		mapControl = mapView.getController();
		mapView.setBuiltInZoomControls(true);
		overlays = mapView.getOverlays();

		Drawable pinkdrawable = this.getResources().getDrawable(R.drawable.marker);
		activeOverlay = new TrackOverlay(this, pinkdrawable);

		Drawable bluedrawable = this.getResources().getDrawable(R.drawable.bmarker);
		PlaceOverlay inactiveOverlay	 = new PlaceOverlay(this, bluedrawable);

		String query = "SELECT * FROM placetable;";
		Cursor c = db.rawQuery(query, null);
		if (c.moveToFirst()) {
			do {
				// GeoPoint takes latitude then longitude in microdegrees, so column 4 comes first
				// and both are read as ints; a stored 41500000 is 41.5 degrees.
				GeoPoint point = new GeoPoint(c.getInt(4), c.getInt(3));
				OverlayItem overlayitem = new OverlayItem(point, c.getString(1).toString(), c.getString(2).toString());
				String sign = c.getString(c.getColumnIndex("state"));
				if(sign.equals("true"))
					activeOverlay.addItem(overlayitem);
				else
					inactiveOverlay.addItem(overlayitem);
			} while (c.moveToNext());
		}
		c.close();
		// Only activeOverlay is kept in a field; both overlays are added after all rows have been
		// read.
		overlays.add(activeOverlay);
		overlays.add(inactiveOverlay);
	}




	/**
	 * MapActivity requires this override; false reports that no route is shown.
	 */
	protected boolean isRouteDisplayed() { 
		return false;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);

		return true;
	} 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// back key: ask for a rating now and then, otherwise show the interstitial or the rate dialog
			try{
				// Example with no keys set: start and rate are 0, so the test passes. The inner
				// test fails because start is 0, and enter 0 passes the %3 check, so the dialog
				// with RepeatLaterClickListener opens and start and dialogshow become 1. On the
				// next press both clauses fail and the final else branch runs.
				if( 
						(prefs.getInt("start", 0)==0 && prefs.getInt("rate", 0)==0 ) ||
						(prefs.getInt("dialogshow", 0)==0 && prefs.getInt("rate", 0)==0 && prefs.getInt("later", 0)<2) )
				{
					if(prefs.getInt("laterclick", 0)!=1 && prefs.getInt("start", 0)!=0 )
					{
						// backclick 1 means the last rate-later dialog was cancelled; a new one
						// opens only when enter is a multiple of 7, such as 0, 7 or 14.
						if(prefs.getInt("backclick", 0)!=1 && prefs.getInt("start", 0)!=0 )
						{
							if(interstitial.a())
							{
								interstitial.b();
							}
							else
								showRateDialog();
						}
						else if(prefs.getInt("enter", 0)%7==0)
						{
							// This method only ever resets enter. Once dialogshow and start are 1,
							// both outer clauses fail on later presses unless those keys are
							// rewritten.
							editor.putInt("enter", 0).commit();
							editor.putInt("dialogshow", 1).commit();
							editor.putInt("start", 1).commit();
							final Dialog dialog = new Dialog(MainActivity.this);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.ratelater);
							Button later = (Button) dialog.findViewById(R.id.later);
							Button yes = (Button) dialog.findViewById(R.id.yes);
							yes.setOnClickListener(new RateClickListener(this,dialog));
							later.setOnClickListener(new LaterClickListener(this,dialog));
							dialog.setOnCancelListener(new CancelLaterListener(this));
							dialog.show();
						}
						else
						{
							if(interstitial.a())
							{
								interstitial.b();
							}
							else
								showRateDialog();
						}
					}
					else if(prefs.getInt("enter", 0)%3==0)
					{
						// Reached when Later was the last choice or no prompt has run yet; enter
						// of 0, 3 or 6 shows the dialog.
						editor.putInt("enter", 0).commit();
						editor.putInt("dialogshow", 1).commit();
						editor.putInt("start", 1).commit();
						final Dialog dialog = new Dialog(MainActivity.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.ratelater);
						Button later = (Button) dialog.findViewById(R.id.later);
						Button yes = (Button) dialog.findViewById(R.id.yes);
						yes.setOnClickListener(new RateClickListener(this,dialog));
						// This variant uses RepeatLaterClickListener and BackCancelListener in
						// place of the later and cancel listeners above.
						later.setOnClickListener(new RepeatLaterClickListener(this,dialog));
						dialog.setOnCancelListener(new BackCancelListener(this));
						dialog.show();
					}else {
						if(interstitial.a())
						{
							interstitial.b();
						}
						else
							showRateDialog();
					}
				}
				else
				{
					if(interstitial.a())
					{
						interstitial.b();
					}
					else
						showRateDialog();
				}
			}
			catch(Exception e)
			{
				// Any exception above, for example from interstitial being null after an offline
				// start, falls back to the rate dialog.
				showRateDialog();
			}
			// Back is consumed on every path, so the key never finishes this activity.
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection  
		switch (item.getItemId()) {  
		// Opens a new MainActivity on top of this one.
		case R.id.mapsceneicon: 
			Intent maps = new Intent(MainActivity.this, MainActivity.class);  
			startActivity(maps); 
			return true;  
		case R.id.listsceneicon:  
			Intent intent = new Intent(MainActivity.this, QuickActionActivity.class);  
			startActivity(intent); 
			return true;

		case R.id.helpicon: 
			Intent intent1 = new Intent(MainActivity.this, helppageclass.class);  
			startActivity(intent1); 
			return true;
		case  R.id.about:
			Intent intentt = new Intent(MainActivity.this, aboutclass.class);  
			startActivity(intentt);
			return true;
		default:

			return super.onOptionsItemSelected(item);  
		}
	}

	@Override
	protected void onStart() 
	{
		super.onStart(); 
		com.google.b.a.a.o.a((Context) this).a(this);
	}
	@Override  
	protected void onStop() 
	{
		super.onStop();
		// Any exception from this stop-time call is caught and ignored.
		try{
			com.google.b.a.a.o.a((Context) this).a();
		}
		catch(Exception ex)
		{
		}
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		db.close();
	}

}
