/*
 * Checks the saved-places list opened from the main screen's menu: its rows, the action popup of a
 * tapped row, the edit dialog and the back key. Before each test, openList seeds placetable with
 * three places, starts MainActivity, clicks the list menu item, and builds QuickActionActivity
 * from the intent that click started. Tests act on rows through the popup, then compare the whole
 * table as serialised by table(). Because the whole table is compared, an unintended change to any
 * other row also fails.
 */
package braverix.presents.locationalert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlacesListTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The list activity built in openList; each test reads its rows and popups from it.
	 */
	private QuickActionActivity list;

	@Before
	public void openList() {
		SQLiteDatabase db = app.openOrCreateDatabase("placedb", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS placetable (id INTEGER PRIMARY KEY AUTOINCREMENT,place varchar,description varchar,lon varchar,lat varchar,state varchar,kilometer varchar);");
		// Each entry holds place, description, state and kilometer, bound in that order to the
		// four placeholders. Office is the only inactive place, and all three share one lon and
		// lat.
		String[][] places = {{"Home", "house", "true", "2"}, {"Office", "work", "false", "5"}, {"Gym", "sport", "true", "3"}};
		for (String[] p : places) {
			db.execSQL("INSERT INTO placetable (place,description,lon,lat,state,kilometer) VALUES (?,?,'29000000','41000000',?,?)", p);
		}
		db.close();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The menu click only starts an intent, so the list activity is then built from that same
		// intent.
		shadowOf(main).clickMenuItem(R.id.listsceneicon);
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(QuickActionActivity.class.getName(), open.getComponent().getClassName());
		list = Robolectric.buildActivity(QuickActionActivity.class, open).setup().get();
		// Clears services started so far, so each test's getNextStartedService reflects only its
		// own actions.
		shadowOf(app).clearStartedServices();
	}

	private ViewGroup rows() {
		return (ViewGroup) list.findViewById(R.id.placelist);
	}

	private String text(int row, int id) {
		return ((TextView) rows().getChildAt(row).findViewById(id)).getText().toString();
	}

	/**
	 * Returns the resource id of a row's state icon: active for a place stored as true, bmarker
	 * for one stored as false.
	 */
	private int icon(int row) {
		return shadowOf(((ImageView) rows().getChildAt(row).findViewById(R.id.placestate)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Clicks a row to open its popup, then clicks every popup entry whose label equals action; if
	 * none matches, nothing is clicked. Returns the popup so the caller can check that it closed.
	 */
	private PopupWindow act(int row, String action) {
		rows().getChildAt(row).performClick();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		ViewGroup items = (ViewGroup) popup.getContentView();
		for (int i = 0; i < items.getChildCount(); i++) {
			if (((TextView) items.getChildAt(i)).getText().toString().equals(action)) {
				items.getChildAt(i).performClick();
			}
		}
		return popup;
	}

	/**
	 * Opens the database on its own and returns every row in id order as
	 * place,description,state,kilometer; entries. The seeded table reads
	 * Home,house,true,2;Office,work,false,5;Gym,sport,true,3;.
	 */
	private String table() {
		SQLiteDatabase db = app.openOrCreateDatabase("placedb", Context.MODE_PRIVATE, null);
		Cursor c = db.rawQuery("SELECT place,description,state,kilometer FROM placetable ORDER BY id", null);
		StringBuilder s = new StringBuilder();
		while (c.moveToNext()) {
			s.append(c.getString(0)).append(',').append(c.getString(1)).append(',').append(c.getString(2)).append(',').append(c.getString(3)).append(';');
		}
		c.close();
		db.close();
		return s.toString();
	}

	@Test
	public void listFromMenuActsOnTappedRowAndBackOpensMain() {
		assertEquals(3, rows().getChildCount());
		assertEquals("Office", text(1, R.id.placetitle));
		assertEquals("work", text(1, R.id.placedesc));
		assertEquals(R.drawable.active, icon(0));
		assertEquals(R.drawable.bmarker, icon(1));

		rows().getChildAt(1).performClick();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup items = (ViewGroup) popup.getContentView();
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < items.getChildCount(); i++) {
			titles.append(((TextView) items.getChildAt(i)).getText()).append(' ');
		}
		// The popup offers exactly these four actions in this order. Dismissing it, whether by
		// hand or after an action, shows the Dismissed toast.
		assertEquals("Activate Deactivate Edit Delete ", titles.toString());
		popup.dismiss();
		assertEquals("Dismissed", ShadowToast.getTextOfLatestToast());

		// Activating Office closes the popup and redraws the list, still with three rows, with the
		// active icon now on row 1.
		popup = act(1, "Activate");
		assertFalse(popup.isShowing());
		assertEquals("Dismissed", ShadowToast.getTextOfLatestToast());
		assertEquals(3, rows().getChildCount());
		assertEquals(R.drawable.active, icon(1));

		// The list consumes the back key and starts MainActivity.
		assertTrue(list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void activateDeactivateDeleteChangeOnlyTheTappedPlace() {
		act(1, "Activate");
		assertEquals("Home,house,true,2;Office,work,true,5;Gym,sport,true,3;", table());
		// Activating starts MyAlarmService, while deactivating starts no service.
		assertEquals(MyAlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		act(2, "Deactivate");
		assertEquals("Home,house,true,2;Office,work,true,5;Gym,sport,false,3;", table());
		assertEquals(R.drawable.bmarker, icon(2));
		assertNull(shadowOf(app).getNextStartedService());

		// Deleting Office leaves two rows, so Gym moves from row 2 to row 1.
		act(1, "Delete");
		assertEquals("Home,house,true,2;Gym,sport,false,3;", table());
		assertEquals(2, rows().getChildCount());
		assertEquals("Gym", text(1, R.id.placetitle));

		// after the delete, row 1 must map to Gym's id, not the removed one
		act(1, "Activate");
		assertEquals("Home,house,true,2;Gym,sport,true,3;", table());
	}

	@Test
	public void editShowsThePlaceAndOkStoresIt() {
		// Edit opens the dialog filled from Office's row: its name, description and distance 5,
		// with the active box unchecked because its state is false.
		act(1, "Edit");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView name = (TextView) dialog.findViewById(R.id.kmtext);
		TextView km = (TextView) dialog.findViewById(R.id.placetext);
		CheckBox active = (CheckBox) dialog.findViewById(R.id.activecheckbox);
		assertEquals("Office", name.getText().toString());
		assertEquals("work", ((TextView) dialog.findViewById(R.id.descriptiontext)).getText().toString());
		assertEquals("5", km.getText().toString());
		assertFalse(active.isChecked());

		// Clearing the distance stores the default 1, and checking the box stores true and starts
		// MyAlarmService. The row is redrawn with the new name and the active icon, while the
		// other rows keep their values.
		name.setText("Studio");
		km.setText("");
		active.setChecked(true);
		dialog.findViewById(R.id.okbutton).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("Home,house,true,2;Studio,work,true,1;Gym,sport,true,3;", table());
		assertEquals(MyAlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("Studio", text(1, R.id.placetitle));
		assertEquals(R.drawable.active, icon(1));

		// Editing Gym with only a new distance changes just its kilometer, from 3 to 7.
		act(2, "Edit");
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("Gym", ((TextView) dialog.findViewById(R.id.kmtext)).getText().toString());
		assertTrue(((CheckBox) dialog.findViewById(R.id.activecheckbox)).isChecked());
		((TextView) dialog.findViewById(R.id.placetext)).setText("7");
		dialog.findViewById(R.id.okbutton).performClick();
		assertEquals("Home,house,true,2;Studio,work,true,1;Gym,sport,true,7;", table());
	}
}
