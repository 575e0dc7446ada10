package braverix.presents.locationalert;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Acts on the place of row sira with the action id QuickAction hands on: 1 Activate, 2 Edit,
 * 3 Delete, 4 Deactivate. Edit opens the alarm_window dialog filled with the place, and its OK
 * button (onClick) stores it. The list is rebuilt after every change.
 */
final class ActionItemClickListener implements OnSelectListener, View.OnClickListener {
	private QuickActionActivity activity;
	private Dialog editDialog;
	private String editId;

	ActionItemClickListener(QuickActionActivity activity) {
		this.activity = activity;
	}

	public final void onSelect(int pos) {
		String id = (String) activity.placeIds.get(activity.sira);
		// refreshPlaces leaves db closed, so it is opened again here.
		SQLiteDatabase db = activity.openOrCreateDatabase("placedb", Context.MODE_PRIVATE, null);
		ContentValues values = new ContentValues();
		switch (pos) {
		case 1:
			values.put("state", "true");
			db.update("placetable", values, "id=?", new String[] {id});
			activity.startService(new Intent(activity, MyAlarmService.class));
			break;
		case 2:
			Cursor c = db.rawQuery("SELECT * FROM placetable where id=?", new String[] {id});
			if (c.moveToFirst()) {
				editId = id;
				editDialog = new Dialog(activity);
				editDialog.setContentView(R.layout.alarm_window);
				editDialog.setTitle("Edit");
				// The same fields as the Track dialog: kmtext holds the name, placetext the km.
				((TextView) editDialog.findViewById(R.id.kmtext)).setText(c.getString(1));
				((TextView) editDialog.findViewById(R.id.descriptiontext)).setText(c.getString(2));
				((TextView) editDialog.findViewById(R.id.placetext)).setText(c.getString(6));
				((CheckBox) editDialog.findViewById(R.id.activecheckbox)).setChecked(c.getString(5).equals("true"));
				editDialog.findViewById(R.id.okbutton).setOnClickListener(this);
				editDialog.show();
			}
			c.close();
			break;
		case 3:
			db.delete("placetable", "id=?", new String[] {id});
			break;
		case 4:
			values.put("state", "false");
			db.update("placetable", values, "id=?", new String[] {id});
			break;
		}
		db.close();
		activity.refreshPlaces();
	}

	/**
	 * OK of the Edit dialog. As when a place is saved, an empty km is stored as "1".
	 */
	public final void onClick(View v) {
		String km = ((TextView) editDialog.findViewById(R.id.placetext)).getText().toString();
		ContentValues values = new ContentValues();
		values.put("place", ((TextView) editDialog.findViewById(R.id.kmtext)).getText().toString());
		values.put("description", ((TextView) editDialog.findViewById(R.id.descriptiontext)).getText().toString());
		values.put("kilometer", km.length() <= 0 ? "1" : km);
		values.put("state", String.valueOf(((CheckBox) editDialog.findViewById(R.id.activecheckbox)).isChecked()));
		SQLiteDatabase db = activity.openOrCreateDatabase("placedb", Context.MODE_PRIVATE, null);
		db.update("placetable", values, "id=?", new String[] {editId});
		db.close();
		editDialog.dismiss();
		// Started after every edit, as after a save; it stops itself when no place is active.
		activity.startService(new Intent(activity, MyAlarmService.class));
		activity.refreshPlaces();
	}
}
