/*
 * Drives MainActivity under Robolectric to check the map screen: the tracking button, GPS fixes,
 * provider on/off events, tapping the map to save a place, and tapping a saved pin. Each test
 * starts a fresh activity through start(), then feeds it clicks, shadow location updates or raw
 * touch events. It then reads back overlays, dialogs, toasts, started intents and placetable rows.
 * Where a result may arrive through the main looper, idle() drains it before the checks run.
 */
package braverix.presents.locationalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

	private MainActivity start() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Setup may start services, so clearing them here means a later getNextStartedService sees
		// only services started by the step under test.
		shadowOf(app).clearStartedServices();
		return a;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds a one-pointer event with down and event times of 0 and no meta state, and sends it
	 * through the MapView's full touch dispatch, as a finger would.
	 */
	private static void touch(MapView mv, int action, int x, int y) {
		mv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * A down and an up at the same pixel with no move between them, which the map handles as a tap
	 * rather than a pan.
	 */
	private static void tap(MapView mv, int x, int y) {
		touch(mv, MotionEvent.ACTION_DOWN, x, y);
		touch(mv, MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Returns the resource id the track button's background was loaded from, which tells the
	 * tracking icon apart from the idle one.
	 */
	private static int background(MainActivity a) {
		return shadowOf(a.trackbutton.getBackground()).getCreatedFromResId();
	}

	/**
	 * Drains the looper first because the settings intent may be started from a posted callback.
	 * It then checks that the next started activity is the location source settings screen.
	 */
	private void assertSettingsStarted() {
		idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}

	/**
	 * Compares the microdegree fields one by one; GeoPoint defines no equals, so assertEquals on
	 * two points would compare identity.
	 */
	private static void assertPoint(GeoPoint expected, GeoPoint actual) {
		assertEquals(expected.getLatitudeE6(), actual.getLatitudeE6());
		assertEquals(expected.getLongitudeE6(), actual.getLongitudeE6());
	}

	@Test
	public void gpsButtonTogglesTrackingOrOffersSettings() {
		MainActivity a = start();
		a.trackbutton.performClick();
		// With GPS on, the first click registers the activity's listener for GPS updates and shows
		// the tracking icon. The second click removes every listener and restores the location
		// icon.
		assertTrue(shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(a.locationListener));
		assertEquals(R.drawable.tracking, background(a));
		a.trackbutton.performClick();
		assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
		assertEquals(R.drawable.location, background(a));

		// With GPS off, a click shows the not-enabled alert instead of tracking. Its positive
		// button opens location settings and registers no listener, while its negative button only
		// closes it.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		a.trackbutton.performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(alert).getMessage().toString().startsWith("GPS is not enabled"));
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertSettingsStarted();
		assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
		a.trackbutton.performClick();
		alert = ShadowAlertDialog.getLatestAlertDialog();
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(alert.isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(R.drawable.location, background(a));
	}

	@Test
	public void fixesMoveCurrentMarkerAndOnlyFirstCentresAtZoom11() {
		MainActivity a = start();
		MapView mv = a.mapView;
		// Copies the overlays before tracking, so later checks can tell that the first two overlay
		// objects survive a fix while the third is replaced.
		List<Overlay> places = new ArrayList<>(mv.getOverlays());
		a.trackbutton.performClick();
		Location loc = new Location(LocationManager.GPS_PROVIDER);
		loc.setLatitude(41.25);
		loc.setLongitude(28.5);
		shadowOf(lm).simulateLocation(loc);
		idle();
		GeoPoint first = new GeoPoint(41250000, 28500000);
		List<Overlay> overlays = mv.getOverlays();
		// The first fix adds a third overlay holding one marker at 41.25, 28.5 degrees (41250000,
		// 28500000 microdegrees) and centres the map there.
		assertEquals(3, overlays.size());
		PlaceOverlay current = (PlaceOverlay) overlays.get(2);
		assertEquals(1, current.size());
		assertPoint(first, current.createItem(0).getPoint());
		assertPoint(first, mv.getMapCenter());
		// At zoom 11 the world is 256 << 11 = 524288 pixels wide for 360e6 microdegrees. So 1000
		// pixels right of centre is 360e9 / 524288 = 686645.5 microdegrees, rounded to 686646;
		// matching that figure proves the zoom level.
		int dx = mv.getWidth() / 2 + 1000;
		assertEquals(Math.round(1000 * 360e6 / (256 << 11)),
				mv.getProjection().fromPixels(dx, mv.getHeight() / 2).getLongitudeE6() - first.getLongitudeE6());

		// The second fix is stamped 6 s of elapsed time after the first fix's default of 0, so the
		// shadow delivers it instead of holding it back as too soon.
		loc = new Location(LocationManager.GPS_PROVIDER);
		// Updates were requested at most every 5000 ms.
		loc.setElapsedRealtimeNanos(6_000_000_000L);
		loc.setLatitude(39.75);
		loc.setLongitude(32.125);
		shadowOf(lm).simulateLocation(loc);
		idle();
		// A later fix keeps the count at three, swaps in a new current-position overlay at 39.75,
		// 32.125, and leaves the map centred on the first fix.
		assertEquals(3, overlays.size());
		assertSame(places.get(0), overlays.get(0));
		assertSame(places.get(1), overlays.get(1));
		assertNotSame(current, overlays.get(2));
		assertPoint(new GeoPoint(39750000, 32125000), ((PlaceOverlay) overlays.get(2)).createItem(0).getPoint());
		assertPoint(first, mv.getMapCenter());
	}

	@Test
	public void providerEventsShowDialogOrToast() {
		// While tracking, turning GPS off shows the alert saying the app can't work without GPS.
		// Turning GPS on shows the Gps Enabled toast. A second disable builds a fresh alert, whose
		// negative button closes it without opening settings.
		MainActivity a = start();
		a.trackbutton.performClick();
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		idle();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(alert).getMessage().toString().startsWith("Location alert can't work without GPS"));
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertSettingsStarted();

		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		idle();
		assertEquals("Gps Enabled", ShadowToast.getTextOfLatestToast());
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		idle();
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(alert, second);
		second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(second.isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/**
	 * Taps the map, expects the add-place dialog, fills it and presses OK. The name goes into
	 * kmtext and the distance into placetext, which the stored place and kilometer columns
	 * confirm.
	 */
	private Dialog fill(MapView mv, int x, int y, String name, String description, String km) {
		tap(mv, x, y);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		((TextView) d.findViewById(R.id.kmtext)).setText(name);
		((TextView) d.findViewById(R.id.descriptiontext)).setText(description);
		((TextView) d.findViewById(R.id.placetext)).setText(km);
		d.findViewById(R.id.okbutton).performClick();
		return d;
	}

	@Test
	public void tapWithoutPanSavesPlaceDragDoesNot() {
		MainActivity a = start();
		MapView mv = a.mapView;
		int x = mv.getWidth() / 3, y = mv.getHeight() / 3;
		// Reads the projection before the tap, so the stored lat and lon can be compared against
		// the exact point under the finger.
		GeoPoint p = mv.getProjection().fromPixels(x, y);
		Dialog d = fill(mv, x, y, "Home", "my house", "2.5");
		assertFalse(d.isShowing());
		Cursor c = a.db.rawQuery("SELECT place,description,kilometer,state,lat,lon FROM placetable", null);
		assertTrue(c.moveToFirst());
		assertEquals("Home", c.getString(0));
		assertEquals("my house", c.getString(1));
		assertEquals("2.5", c.getString(2));
		// A new place is stored active, as the string true, with its point as integer
		// microdegrees. It is added to the active overlay, and the save starts MyAlarmService.
		assertEquals("true", c.getString(3));
		assertEquals(p.getLatitudeE6(), c.getInt(4));
		assertEquals(p.getLongitudeE6(), c.getInt(5));
		c.close();
		assertEquals(1, a.activeOverlay.size());
		assertPoint(p, a.activeOverlay.createItem(0).getPoint());
		assertEquals(MyAlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// An empty distance is stored as the default 1.
		fill(mv, x + 40, y, "Work", "", "");
		c = a.db.rawQuery("SELECT kilometer FROM placetable WHERE place='Work'", null);
		assertTrue(c.moveToFirst());
		assertEquals("1", c.getString(0));
		c.close();

		// A down, move and up 30 and 20 pixels apart pans the map, shifting its centre, and opens
		// no dialog; so the latest dialog is still the one from the last tap.
		Dialog last = ShadowDialog.getLatestDialog();
		GeoPoint centre = mv.getMapCenter();
		touch(mv, MotionEvent.ACTION_DOWN, x, y);
		touch(mv, MotionEvent.ACTION_MOVE, x + 30, y + 20);
		touch(mv, MotionEvent.ACTION_UP, x + 30, y + 20);
		assertTrue(centre.getLongitudeE6() != mv.getMapCenter().getLongitudeE6());
		assertSame(last, ShadowDialog.getLatestDialog());
	}

	@Test
	public void tapOnPinShowsBubbleAndTapOnBubbleClosesIt() {
		// Creates placedb and its table before the activity starts, with one active place at 10
		// degrees north and 20 degrees east stored as microdegree strings. The activity then loads
		// it into the active overlay on start.
		SQLiteDatabase db = app.openOrCreateDatabase("placedb", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE placetable (id INTEGER PRIMARY KEY AUTOINCREMENT,place varchar,description varchar,lon varchar,lat varchar,state varchar,kilometer varchar);");
		db.execSQL("INSERT INTO placetable (place,description,lon,lat,state,kilometer) VALUES ('Bridge','river','20000000','10000000','true','3')");
		db.close();
		MainActivity a = start();
		MapView mv = a.mapView;
		assertEquals(1, a.activeOverlay.size());
		int cx = mv.getWidth() / 2, cy = mv.getHeight() / 2;
		// Centre is 0,0, so microdegrees per pixel is the longitude 1000 pixels right over 1000.
		double m = mv.getProjection().fromPixels(cx + 1000, cy).getLongitudeE6() / 1000.0;
		// Converts the pin's microdegrees to pixel offsets from the centre. Latitude grows
		// northward, so the y offset is subtracted, and 5 more pixels up keep the tap inside a
		// marker whose bottom sits on the point.
		tap(mv, cx + (int) Math.round(20000000 / m), cy - (int) Math.round(10000000 / m) - 5);
		// Tapping a pin opens no add-place dialog. Instead it adds one bubble view to the map
		// showing the place name, and clicking that bubble removes it.
		assertFalse(a.activeOverlay.trackDialog.isShowing());
		assertEquals(1, mv.getChildCount());
		View bubble = mv.getChildAt(0);
		assertEquals("Bridge", ((TextView) bubble.findViewById(R.id.bubbleText)).getText().toString());
		bubble.performClick();
		assertEquals(0, mv.getChildCount());
	}
}
