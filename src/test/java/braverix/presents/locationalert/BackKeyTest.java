/*
 * Drives MainActivity's back key through its rate prompts and checks the counters kept in shared
 * preferences (start, dialogshow, rate, later, laterclick, backclick, enter). The tests read these
 * through a.prefs and preset them through a.editor to reach each branch. A press can bring one of
 * two dialogs: the ask dialog with yes and later, or the rate dialog with btnrate and btnfeedback;
 * asks and rates tell them apart. Each back() press must leave the activity open and show a new
 * dialog.
 */
package braverix.presents.locationalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

	/**
	 * The store page that both Yes and Feedback open, built from the package name.
	 */
	private static final String MARKET = "market://details?id=braverix.presents.locationalert";

	@Test
	public void backAsksForRatingThenShowsAdThenRateDialog() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog ask = back(a);
		assertTrue(asks(ask));
		assertEquals(1, get(a, "start"));
		assertEquals(1, get(a, "dialogshow"));
		ask.findViewById(R.id.yes).performClick();
		assertEquals(1, get(a, "rate"));
		assertFalse(ask.isShowing());
		assertMarket();

		// a() reads true before this press and false after it, and the rate dialog follows.
		assertTrue(a.interstitial.a());
		Dialog rate = back(a);
		assertFalse(a.interstitial.a());
		assertTrue(rates(rate));
		rate.findViewById(R.id.btnrate).performClick();
		assertFalse(rate.isShowing());

		// Each press builds a fresh rate dialog rather than showing the old one again.
		Dialog again = back(a);
		assertNotSame(rate, again);
		assertTrue(rates(again));
		again.findViewById(R.id.btnfeedback).performClick();
		assertMarket();
		assertFalse(a.isFinishing());
	}

	@Test
	public void laterCountsUpToTwoAndShowsAdOrRateDialog() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A first Later sets laterclick to 1, backclick to 0 and later to 1, then shows the rate
		// dialog because a() is false.
		back(a).findViewById(R.id.later).performClick();
		assertEquals(1, get(a, "laterclick"));
		assertEquals(0, get(a, "backclick"));
		assertEquals(1, get(a, "later"));
		assertFalse(a.interstitial.a());
		assertTrue(rates(ShadowDialog.getLatestDialog()));

		// after Later the %3 rule offers the dialog again while dialogshow is 0
		put(a, "dialogshow", 0);
		Dialog ask = back(a);
		assertTrue(asks(ask));
		ask.findViewById(R.id.later).performClick();
		assertFalse(ask.isShowing());
		assertEquals(2, get(a, "later"));
		assertTrue(rates(ShadowDialog.getLatestDialog()));

		// With start back at 0 the ask dialog appears even though later is 2, and a third Later
		// leaves later at 2.
		put(a, "start", 0);
		back(a).findViewById(R.id.later).performClick();
		assertEquals(2, get(a, "later"));
		assertTrue(rates(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void cancelRecordsBackclickAndLeadsToTheSevenRule() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog ask = back(a);
		// Back on the dialog cancels it, which writes the reverse pair: laterclick 0 and backclick
		// 1.
		cancel(ask);
		assertFalse(ask.isShowing());
		assertEquals(0, get(a, "laterclick"));
		assertEquals(1, get(a, "backclick"));
		assertEquals(0, get(a, "later"));
		assertFalse(a.interstitial.a());
		assertTrue(rates(ShadowDialog.getLatestDialog()));

		put(a, "dialogshow", 0);
		ask = back(a);
		assertTrue(asks(ask));
		assertEquals(1, get(a, "dialogshow"));
		cancel(ask);
		assertEquals(0, get(a, "laterclick"));
		assertEquals(1, get(a, "backclick"));
		assertTrue(rates(ShadowDialog.getLatestDialog()));

		// A Later press from later 1 raises it to 2 and flips the pair back.
		put(a, "dialogshow", 0);
		put(a, "later", 1);
		back(a).findViewById(R.id.later).performClick();
		assertEquals(1, get(a, "laterclick"));
		assertEquals(0, get(a, "backclick"));
		assertEquals(2, get(a, "later"));
		assertTrue(rates(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void enterCounterRules() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// enter 4 brings only the rate dialog and leaves enter and start as they are. enter 6
		// brings the ask dialog, resets enter to 0 and sets start and dialogshow to 1.
		put(a, "enter", 4);
		assertTrue(rates(back(a)));
		assertFalse(a.interstitial.a());
		assertEquals(4, get(a, "enter"));
		assertEquals(0, get(a, "start"));
		put(a, "enter", 6);
		assertTrue(asks(back(a)));
		assertEquals(0, get(a, "enter"));
		assertEquals(1, get(a, "start"));
		assertEquals(1, get(a, "dialogshow"));

		put(a, "dialogshow", 0);
		// With laterclick 1, enter 5 is passed over and kept.
		put(a, "laterclick", 1);
		put(a, "enter", 5);
		assertTrue(rates(back(a)));
		assertEquals(5, get(a, "enter"));

		put(a, "laterclick", 0);
		// With backclick 1, enter 6 is passed over, while 14, a multiple of seven, brings the ask
		// dialog and resets enter.
		put(a, "backclick", 1);
		put(a, "enter", 6);
		assertTrue(rates(back(a)));
		assertEquals(6, get(a, "enter"));
		put(a, "enter", 14);
		assertTrue(asks(back(a)));
		assertEquals(0, get(a, "enter"));

		put(a, "dialogshow", 0);
		// With both flags at 0 and enter at 0, the rate dialog shows and dialogshow stays 0.
		put(a, "backclick", 0);
		assertTrue(rates(back(a)));
		assertEquals(0, get(a, "dialogshow"));
	}

	@Test
	public void noDialogOnceRatedOrLaterTwiceOrAlreadyShown() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// rate 1 keeps the ask dialog away and start stays 0; later 2 or dialogshow 1 keep it away
		// as well.
		put(a, "rate", 1);
		assertTrue(rates(back(a)));
		assertFalse(a.interstitial.a());
		assertEquals(0, get(a, "start"));

		put(a, "rate", 0);
		put(a, "start", 1);
		put(a, "later", 2);
		assertTrue(rates(back(a)));
		put(a, "later", 0);
		put(a, "dialogshow", 1);
		assertTrue(rates(back(a)));
	}

	@Test
	public void withoutConnectionBackFallsBackToRateDialog() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no network, interstitial stays null and back must still reach the rate dialog.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(a.interstitial);
		put(a, "start", 1);
		put(a, "dialogshow", 1);
		assertTrue(rates(back(a)));
	}

	private static Dialog back(MainActivity a) {
		Dialog before = ShadowDialog.getLatestDialog();
		// The down event must be handled (true); the up event follows as it would in a real press.
		assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.isFinishing());
		Dialog d = ShadowDialog.getLatestDialog();
		// A dialog that is not new would mean this press showed nothing.
		assertNotSame(before, d);
		assertTrue(d.isShowing());
		return d;
	}

	private static void cancel(Dialog d) {
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean asks(Dialog d) {
		return d.isShowing() && d.findViewById(R.id.yes) != null && d.findViewById(R.id.later) != null;
	}

	private static boolean rates(Dialog d) {
		return d.isShowing() && d.findViewById(R.id.btnrate) != null && d.findViewById(R.id.btnfeedback) != null;
	}

	private static int get(MainActivity a, String key) {
		// Missing keys read as 0; put commits at once, so the next read sees the new value.
		return a.prefs.getInt(key, 0);
	}

	private static void put(MainActivity a, String key, int value) {
		a.editor.putInt(key, value).commit();
	}

	private static void assertMarket() {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(MARKET, i.getDataString());
	}
}
