/*
 * Robolectric tests of the whole alarm path: rows are put straight into placetable, MainActivity
 * is started so it records a MyAlarmService start, the service is built from that intent, and then
 * simulated network fixes are fed to the location manager. The result of each fix is read back as
 * the next started activity, which a test may then build to check the alarm screen, its back
 * dialog or the GPS prompt. The helpers share db, lm and main, which setUp and startService fill.
 * place() comes before startService, because a service that finds no active place stops itself.
 */
package braverix.presents.locationalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	private Application app;
	private SQLiteDatabase db;
	private LocationManager lm;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		// sayi is static, so it is reset by reflection before each test to give every test the
		// same starting value.
		Field sayi = MainActivity.class.getDeclaredField("sayi");
		sayi.setAccessible(true);
		sayi.setInt(null, 0);
		// Lets the alarm screen's player take any source: each one reports 2000 ms length and no
		// preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		app = RuntimeEnvironment.getApplication();
		db = app.openOrCreateDatabase("placedb", Context.MODE_PRIVATE, null);
		// Column order matters: the listener reads lon as column 3, lat as 4, state as 5 and
		// kilometer as 6.
		db.execSQL("CREATE TABLE IF NOT EXISTS placetable (id INTEGER PRIMARY KEY AUTOINCREMENT,place varchar,description varchar,lon varchar,lat varchar,state varchar,kilometer varchar);");
		lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// Robolectric starts with the network provider, which the service listens to, disabled.
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
	}

	/**
	 * Adds a place at 41° N, 29° E, stored as microdegrees, and returns its id; AUTOINCREMENT
	 * makes the newest row the one with max(id).
	 */
	private String place(String name, String state, String km) {
		db.execSQL("insert into placetable (place,description,lon,lat,state,kilometer) values(?,?,?,?,?,?);",
				new Object[] {name, "desc", "29000000", "41000000", state, km});
		Cursor c = db.rawQuery("SELECT max(id) FROM placetable", null);
		c.moveToFirst();
		String id = c.getString(0);
		c.close();
		return id;
	}

	private String state(String id) {
		Cursor c = db.rawQuery("SELECT state FROM placetable where id=?", new String[] {id});
		c.moveToFirst();
		String s = c.getString(0);
		c.close();
		return s;
	}

	// The app's start records the service; building it does what Android does with a started service.
	private MyAlarmService startService() {
		// setup() runs create, start and resume, which is where MainActivity asks for the service.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return create(shadowOf(app).getNextStartedService());
	}

	private MyAlarmService create(Intent started) {
		assertEquals(MyAlarmService.class.getName(), started.getComponent().getClassName());
		// create() then startCommand(0, 1) gives the service one start with startId 1, as on a
		// first start.
		return Robolectric.buildService(MyAlarmService.class, started).create().startCommand(0, 1).get();
	}

	/**
	 * Sends one fix at the given latitude on longitude 29, so the distance to a place from place()
	 * runs along the meridian only, and returns the activity the fix started, or null.
	 */
	private Intent fix(double lat) {
		Location loc = new Location(LocationManager.NETWORK_PROVIDER);
		loc.setLatitude(lat);
		loc.setLongitude(29);
		// Updates were requested at most every 500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(lm).simulateLocation(loc);
		shadowOf(Looper.getMainLooper()).idle();
		// Null here means the listener started nothing for this fix.
		return shadowOf(app).getNextStartedActivity();
	}

	private Intent alarm(double lat, String id) {
		Intent alarm = fix(lat);
		assertEquals(mediaplayer.class.getName(), alarm.getComponent().getClassName());
		assertEquals(id, alarm.getStringExtra("id"));
		// NEW_TASK has to be set because the screen is started from the service, not from an
		// activity.
		assertTrue((alarm.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		return alarm;
	}

	private void back(mediaplayer screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertReturnsToMap() {
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void serviceFromStartAlarmsOnceForPlaceWithinItsKm() {
		String id = place("Home", "true", "1");
		MyAlarmService service = startService();
		assertFalse(shadowOf(service).isStoppedBySelf());
		// 41.05 is 0.05° north, about 5.6 km away and beyond the 1 km limit. 41.001 is about 111 m
		// away and alarms. 41.0005 is closer still but stays silent, because this place has
		// already alarmed.
		assertNull(fix(41.05));
		alarm(41.001, id);
		assertNull(fix(41.0005));
		// A place activated again starts the service again, and it may alarm once more.
		service.onStartCommand(new Intent(app, MyAlarmService.class), 0, 2);
		alarm(41.0005, id);
		// A destroyed service hears no more fixes.
		service.onStartCommand(new Intent(app, MyAlarmService.class), 0, 3);
		service.onDestroy();
		assertNull(fix(41.0005));
	}

	@Test
	public void serviceStopsItselfWithoutActivePlaceAndRunsAfterActivation() {
		place("Work", "false", "5");
		// The only place is inactive, so the service stops itself at once.
		assertTrue(shadowOf(startService()).isStoppedBySelf());
		shadowOf(main).clickMenuItem(R.id.listsceneicon);
		QuickActionActivity list = Robolectric.buildActivity(QuickActionActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		((ViewGroup) list.findViewById(R.id.placelist)).getChildAt(0).performClick();
		// Tapping the first row shows the popup; its item with view id 1 is Activate, which sets
		// the state to true and starts the service again.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(1).performClick();
		// This new start finds an active place and keeps running.
		assertFalse(shadowOf(create(shadowOf(app).getNextStartedService())).isStoppedBySelf());
	}

	@Test
	public void alarmsOnlyInsideTheKmEdge() {
		String id = place("Edge", "true", "1");
		startService();
		// 1 km is about 0.008993 degrees of latitude along a meridian.
		assertNull(fix(41 + 0.008993 * 1.01));
		alarm(41 + 0.008993 * 0.99, id);
	}

	@Test
	public void alarmScreenShowsPlaceMarksItInactiveAndLoops() {
		String id = place("Home", "true", "1");
		startService();
		Intent alarm = alarm(41.001, id);
		// Opening the screen marks its place inactive, and the sound loops until Stop is pressed.
		mediaplayer screen = Robolectric.buildActivity(mediaplayer.class, alarm).setup().get();
		assertEquals("You are 1 Km away from",
				((TextView) screen.findViewById(R.id.alarmpopup_distancetext)).getText().toString());
		assertEquals("Home", ((TextView) screen.findViewById(R.id.alarmpopup_placetext)).getText().toString());
		assertEquals("false", state(id));
		assertTrue(screen.mediaPlayer.isPlaying());
		assertTrue(screen.mediaPlayer.isLooping());
		// performClick returns true only when a click listener is set.
		assertTrue(screen.findViewById(R.id.alarmpopup_stopbutton).performClick());
		assertFalse(screen.mediaPlayer.isPlaying());
		// Back after Stop asks nothing and goes straight to MainActivity.
		back(screen);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertReturnsToMap();
		// An alarm for a place deleted meanwhile opens with no place shown.
		db.delete("placetable", "id=?", new String[] {id});
		screen = Robolectric.buildActivity(mediaplayer.class, alarm).setup().get();
		assertEquals("", ((TextView) screen.findViewById(R.id.alarmpopup_placetext)).getText().toString());
	}

	@Test
	public void backBeforeStopAsksYesDeactivatesNoKeepsState() {
		String id = place("Home", "true", "1");
		startService();
		Intent alarm = alarm(41.001, id);
		// The same alarm intent is opened twice, once for each dialog button.
		for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
			mediaplayer screen = Robolectric.buildActivity(mediaplayer.class, alarm).setup().get();
			// The state is reset to true after opening, since the screen itself writes false; this
			// way the Yes case proves that the answer writes false.
			db.execSQL("update placetable set state='true' where id=?", new Object[] {id});
			back(screen);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("Do you want to stop alarm on this place ?", shadowOf(dialog).getMessage().toString());
			// While the question is open, no screen has been started yet.
			assertNull(shadowOf(app).getNextStartedActivity());
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(screen.mediaPlayer.isPlaying());
			assertEquals(button == AlertDialog.BUTTON_POSITIVE ? "false" : "true", state(id));
			assertReturnsToMap();
		}
	}

	@Test
	public void gpsPromptFromServiceSettingsAndCancel() {
		place("Home", "true", "1");
		startService();
		// Turning the provider off reaches the service's listener, which opens the GPS prompt.
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(Looper.getMainLooper()).idle();
		Intent prompt = shadowOf(app).getNextStartedActivity();
		assertEquals(dialogactivity.class.getName(), prompt.getComponent().getClassName());
		assertTrue((prompt.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		dialogactivity activity = Robolectric.buildActivity(dialogactivity.class, prompt).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("GPS", shadowOf(dialog).getTitle().toString());
		// Yes opens the location settings and leaves the prompt's activity open.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
		assertFalse(activity.isFinishing());

		// A second prompt checks the No button, which closes the dialog and finishes the activity.
		activity = Robolectric.buildActivity(dialogactivity.class, prompt).setup().get();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}
}
