/*
 * List screen for the saved places. onCreate opens placedb and builds one QuickAction with
 * Activate, Deactivate, Edit and Delete items. It then calls refreshPlaces, which rebuilds one row
 * view per placetable row, marks active places with an icon and attaches a banner view.
 */
package braverix.presents.locationalert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;

import java.util.ArrayList;

public class QuickActionActivity extends Activity  {
	
	 ArrayList placeIds;
	 private LinearLayout placelist;
	 SQLiteDatabase db;
	 QuickAction quickAction;
	 int sira;
	 
	 public final void refreshPlaces() {	 
		 // The method may run after an earlier call closed the database; it reopens it here when
		 // needed and closes it again at the end.
		 if (!db.isOpen())
			 db = openOrCreateDatabase("placedb", Context.MODE_PRIVATE, null);
		 placelist =(LinearLayout) this.findViewById(R.id.placelist);
		 // Views and placeIds are cleared together so that both are rebuilt in the same order and
		 // stay the same length.
		 placelist.removeAllViews();
		 placeIds.clear();
		 String query1 = "SELECT * FROM placetable;";
	 	 Cursor c = db.rawQuery(query1, null);
	 	 if (c.moveToFirst()) {
	 		 // row counts from 0 and becomes each view's id; the third place gets id 2, and
	 		 // placeIds.get(2) holds its database id.
	 		 int row = 0;
	 		do {
	 			placeIds.add(c.getString(c.getColumnIndex("id")));
	 			LinearLayout placerow = (LinearLayout) getLayoutInflater().inflate(R.layout.placelist_row, null);
				placerow.setId(row);
				TextView placetitle = (TextView) placerow.findViewById(R.id.placetitle);
				placetitle.setText(c.getString(c.getColumnIndex("place")));
				TextView placedesc = (TextView) placerow.findViewById(R.id.placedesc);
				placedesc.setText(c.getString(c.getColumnIndex("description")));
				ImageView placestate = (ImageView) placerow.findViewById(R.id.placestate);
				String state=c.getString(c.getColumnIndex("state"));
				// Only a state of exactly "true" sets the active image; other rows keep the
				// layout's default.
				if(state.equals("true"))
					placestate.setImageResource(R.drawable.active);
				placerow.setOnClickListener(new PlaceRowClickListener(this));
				placelist.addView(placerow);
				row++;
	 		} while (c.moveToNext());
	 	 }
	 	 c.close();
	 	 // After this close, any later use of db first needs the isOpen check above.
	 	 db.close();
	 	 // The banner is built and added on each call, from the same request setup used by
	 	 // MainActivity and helppageclass.
	 	 b_2 adReq = new c_2().a(b_2.a).a();
		com.google.android.gms.ads.e adView=new com.google.android.gms.ads.e(this);
		adView.a("ca-app-pub-0000000000000000/0000000000");   
		adView.a(com.google.android.gms.ads.d.a);
		adView.a(adReq);
		LinearLayout layout=(LinearLayout)findViewById(R.id.adbanner);
		layout.addView(adView);
	 	 
	 }
	 @Override
	 public void onCreate(Bundle savedInstanceState)
	 {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_quick_action);
		 db = openOrCreateDatabase("placedb", Context.MODE_PRIVATE, null);
		 placeIds=new ArrayList();
		 final Drawable activate = this.getResources().getDrawable(R.drawable.active);
		 final Drawable deactivate = this.getResources().getDrawable(R.drawable.gsound);
		 final Drawable edit = this.getResources().getDrawable(R.drawable.edit);
		 final Drawable delete = this.getResources().getDrawable(R.drawable.delete);
		 // The first argument of each ActionItem is its id, and the items are added in the order
		 // 1, 4, 2, 3.
		 final ActionItem activateitem=new ActionItem(1, "Activate", activate);
		 final ActionItem deactivateitem=new ActionItem(4, "Deactivate", deactivate);		
		 final ActionItem edititem     = new  ActionItem(2, "Edit",     edit);		
		 final ActionItem deleteitem      = new  ActionItem(3, "Delete",    delete);
		 quickAction = new QuickAction(this, LinearLayout.HORIZONTAL);
		 quickAction.addActionItem(activateitem);
		 quickAction.addActionItem(deactivateitem);
		 quickAction.addActionItem(edititem);
		 quickAction.addActionItem(deleteitem);
		 quickAction.setOnActionItemClickListener(new ActionItemClickListener(QuickActionActivity.this));
		 quickAction.setOnDismissListener(new DismissAction(QuickActionActivity.this));
		refreshPlaces();
	 }
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back starts a new MainActivity and returns true, so the key does not finish this
	        // activity.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	Intent intent = new Intent(QuickActionActivity.this, MainActivity.class);  
	        	startActivity(intent); 
	        	return true;
	        }
	         else {
	             return super.onKeyDown(keyCode, event);
	        }
	    }
}
