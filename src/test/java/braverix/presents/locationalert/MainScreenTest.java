/*
 * Robolectric tests of the map screen: saved places become two overlays, the service starts once,
 * and an alert appears when offline. They also cover place search with suggestions from
 * GeocodeServer, the Show button, the options menu and the help and about screens. Searches run as
 * AsyncTasks on a real thread pool. The executor set in setUp fills the searches and running
 * counters, so a test can check how many searches began and wait for them to end with
 * awaitSearches. searchAndPickTexas is the shared path that both the search test and the Show test
 * take.
 */
package braverix.presents.locationalert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.e;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;

import geocode.GeocodeServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final AtomicInteger searches = new AtomicInteger();
	private final AtomicInteger running = new AtomicInteger();

	@Before
	public void setUp() throws Exception {
		// sayi is static and is reset before each test, so every test starts from the same value.
		Field sayi = MainActivity.class.getDeclaredField("sayi");
		sayi.setAccessible(true);
		sayi.setInt(null, 0);
		// GeocodeTask still runs on a real thread; this only counts the searches and their ends.
		ShadowPausedAsyncTask.overrideExecutor(r -> {
			// Each execution adds to both counters first; running is lowered in finally, so a
			// failing search cannot leave awaitSearches waiting.
			searches.incrementAndGet();
			running.incrementAndGet();
			AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
				try {
					r.run();
				} finally {
					running.decrementAndGet();
				}
			});
		});
	}

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void awaitSearches() throws InterruptedException {
		// Waits at most 500 × 10 ms, about 5 s, then fails if a search is still running; the idle
		// then runs the results the tasks posted to the main thread.
		for (int i = 0; i < 500 && running.get() > 0; i++) {
			Thread.sleep(10);
		}
		assertEquals(0, running.get());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int markerOf(Object overlay) throws Exception {
		// defaultMarker is private to ItemizedOverlay; the resource it was made from tells marker
		// apart from bmarker.
		Field f = ItemizedOverlay.class.getDeclaredField("defaultMarker");
		f.setAccessible(true);
		return shadowOf((Drawable) f.get(overlay)).getCreatedFromResId();
	}

	private static String texts(View v) {
		// A TextView gives its text plus a newline, a group recurses into its children, and any
		// other view adds nothing.
		if (v instanceof TextView) {
			return ((TextView) v).getText() + "\n";
		}
		StringBuilder b = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			b.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return b.toString();
	}

	@Test
	public void mainScreenPinsSavedPlacesStartsServiceOnceAndWarnsOffline() throws Exception {
		SQLiteDatabase db = app.openOrCreateDatabase("placedb", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS placetable (id INTEGER PRIMARY KEY AUTOINCREMENT,place varchar,description varchar,lon varchar,lat varchar,state varchar,kilometer varchar);");
		String insert = "INSERT INTO placetable (place,description,lon,lat,state,kilometer) VALUES (?,?,?,?,?,?)";
		db.execSQL(insert, new Object[] {"Home", "h", "28978400", "41008200", "true", "2"});
		db.execSQL(insert, new Object[] {"Work", "w", "32859700", "39933400", "false", "5"});
		// Gym's "TRUE" does not equal "true", so the test expects it among the inactive places.
		db.execSQL(insert, new Object[] {"Gym", "g", "2352200", "48856600", "TRUE", "1"});
		db.close();

		MainActivity activity = start();
		List overlays = ((MapView) activity.findViewById(R.id.mapviewa)).getOverlays();
		// Active places go to a TrackOverlay first and the rest to a PlaceOverlay, each in table
		// order.
		assertEquals(2, overlays.size());
		TrackOverlay active = (TrackOverlay) overlays.get(0);
		PlaceOverlay inactive = (PlaceOverlay) overlays.get(1);
		assertEquals(1, active.size());
		assertEquals("Home", active.createItem(0).getTitle());
		GeoPoint home = active.createItem(0).getPoint();
		// Stored microdegrees pass straight into the GeoPoint: 41008200 stands for 41.0082°.
		assertEquals(41008200, home.getLatitudeE6());
		assertEquals(28978400, home.getLongitudeE6());
		assertEquals(2, inactive.size());
		assertEquals("Work", inactive.createItem(0).getTitle());
		assertEquals("Gym", inactive.createItem(1).getTitle());
		assertEquals(R.drawable.marker, markerOf(active));
		assertEquals(R.drawable.bmarker, markerOf(inactive));
		assertTrue(((ViewGroup) activity.findViewById(R.id.adbanner)).getChildAt(0) instanceof e);

		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(MyAlarmService.class.getName(), service.getComponent().getClassName());
		// A second MainActivity in the same test records no further service start.
		start();
		assertNull(shadowOf(app).getNextStartedService());

		// With no active network the alert shows and the banner stays empty; OK closes the alert
		// and the screen stays open.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity offline = start();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Internet Connection", shadowOf(alert).getTitle().toString());
		assertEquals(0, ((ViewGroup) offline.findViewById(R.id.adbanner)).getChildCount());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
		assertFalse(offline.isFinishing());
	}

	/** Types "Pa" then "Par", waits for the suggestions and taps "Paris, Texas, USA" in the dropdown. */
	private int searchAndPickTexas(MainActivity activity) throws Exception {
		GeocodeServer.start();
		// Two letters start no search; the third letter starts exactly one.
		activity.atxtSearch.setText("Pa");
		assertEquals(0, searches.get());
		activity.atxtSearch.setText("Par");
		assertEquals(1, searches.get());
		awaitSearches();
		List<String> names = new java.util.ArrayList<>();
		for (int i = 0; i < activity.atxtSearch.getAdapter().getCount(); i++) {
			names.add((String) activity.atxtSearch.getAdapter().getItem(i));
		}
		int texas = names.indexOf("Paris, Texas, USA");
		assertTrue(texas > 0 && names.contains("Paris, France") && !names.contains("London, UK"));
		// places runs parallel to the suggestions, one "lat,lon" string per name, so the picked
		// index finds its coordinates.
		assertEquals(names.size(), activity.places.size());
		assertEquals("33.6609,-95.5555", activity.places.get(texas));

		activity.atxtSearch.showDropDown();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
		// Clicks the Texas row by its index in the dropdown list.
		list.performItemClick(list.getChildAt(texas), texas, texas);
		return texas;
	}

	@Test
	public void searchSuggestsMatchingPlacesAndPickSelectsOne() throws Exception {
		MainActivity activity = start();
		int texas = searchAndPickTexas(activity);
		assertEquals(texas, activity.secilen);
		assertEquals("Paris, Texas, USA", activity.atxtSearch.getText().toString());
		// The threshold ends one above the picked text's length, 17 + 1 = 18, and the adapter is
		// cleared.
		assertEquals("Paris, Texas, USA".length() + 1, activity.threshold);
		assertEquals(activity.threshold, activity.atxtSearch.getThreshold());
		assertNull(activity.atxtSearch.getAdapter());
	}

	@Test
	public void showCentresMapOnPickedPlaceAtZoom15OrToastsWithoutOne() throws Exception {
		MainActivity activity = start();
		MapView map = (MapView) activity.findViewById(R.id.mapviewa);
		// Before any pick, Show only shows a toast and the map centre stays at latitude 0.
		activity.findViewById(R.id.btnshow).performClick();
		assertEquals("No location available", ShadowToast.getTextOfLatestToast());
		assertEquals(0, map.getMapCenter().getLatitudeE6());

		searchAndPickTexas(activity);
		// Waits again so that any task the pick started has ended before Show is pressed.
		awaitSearches();
		activity.findViewById(R.id.btnshow).performClick();
		GeoPoint centre = map.getMapCenter();
		assertEquals(33.6609e6, centre.getLatitudeE6(), 10);
		assertEquals(-95.5555e6, centre.getLongitudeE6(), 10);
		// Measures the zoom: at zoom 15 the world is 256 << 15 = 8388608 px wide, so 1000 px right
		// of centre spans 1000 × 360e6 / 8388608 ≈ 42915 microdegrees of longitude.
		int step = map.getProjection().fromPixels(map.getWidth() / 2 + 1000, map.getHeight() / 2).getLongitudeE6() - centre.getLongitudeE6();
		assertEquals(Math.round(1000 * 360e6 / (256 << 15)), step);
	}

	@Test
	public void optionsMenuOpensMapPlacesHelpAndAbout() {
		MainActivity activity = start();
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(4, menu.size());
		String[] titles = {"Map", "Places", "Help", "About"};
		int[] ids = {R.id.mapsceneicon, R.id.listsceneicon, R.id.helpicon, R.id.about};
		// Map opens MainActivity itself again; each click must start the screen listed at the same
		// index.
		Class[] screens = {MainActivity.class, QuickActionActivity.class, helppageclass.class, aboutclass.class};
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], menu.getItem(i).getTitle().toString());
			assertEquals(ids[i], menu.getItem(i).getItemId());
			assertTrue(shadowOf(activity).clickMenuItem(ids[i]));
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/**
	 * Clicks a menu item and builds the screen it started up to resumed.
	 */
	private Activity open(MainActivity main, int item, Class<? extends Activity> type) {
		shadowOf(main).clickMenuItem(item);
		return Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void helpShowsBannerAndTextAndBackOpensMainScreenAboutShowsText() {
		MainActivity main = start();
		Activity help = open(main, R.id.helpicon, helppageclass.class);
		ViewGroup banner = help.findViewById(R.id.adbanner);
		assertEquals(1, banner.getChildCount());
		// The help screen holds a banner with one child, as the main screen does; back finishes it
		// and starts MainActivity.
		assertTrue(banner.getChildAt(0) instanceof e);
		assertTrue(texts(help.getWindow().getDecorView()).contains("Tap the map to save a place"));
		help.onBackPressed();
		assertTrue(help.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

		Activity about = open(main, R.id.about, aboutclass.class);
		assertTrue(texts(about.getWindow().getDecorView()).contains("Location Alert: save places on the map"));
	}
}
