/*
 * Alarm screen for one saved place, opened with the row's id in the "id" extra. onCreate reads
 * that placetable row to show its name and kilometer value. It then sets the row's state to
 * "false" and plays alarmsong.mp3 from the assets on a loop. While alarmStopped is false, the back
 * key asks whether to stop the alarm on this place, with DeactivateClickListener and
 * StopAndReturnListener handling the answers. Once alarmStopped is true, back stops playback and
 * returns to MainActivity. onDestroy releases the player and closes the database opened in
 * onCreate.
 */
package braverix.presents.locationalert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class mediaplayer extends Activity{
	
    MediaPlayer mediaPlayer;
    SQLiteDatabase database;
    String placeId;
    ArrayList<String> list=new ArrayList<String>();
    private Button stopButton;
    private TextView distanceView;
    private TextView placeView;
    /**
     * Decides whether the back key asks first or stops the alarm straight away.
     */
    Boolean alarmStopped = false;
    
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.start_alarm);
		Bundle bu=getIntent().getExtras();
		placeId=bu.getString("id");
		System.out.println("id is " + placeId);
		
        database=openOrCreateDatabase("placedb",MODE_PRIVATE,null);
        // Column 1 is shown as the place and column 6 as the distance, so this relies on
        // placetable's column order.
        Cursor cr = database.rawQuery("SELECT * FROM placetable where id=?", new String[] {placeId});
        placeView=(TextView)findViewById(R.id.alarmpopup_placetext);
        distanceView=(TextView)findViewById(R.id.alarmpopup_distancetext);
        if (cr.moveToFirst()) {
            placeView.setText(cr.getString(1).toString());
            distanceView.setText("You are " + cr.getString(6).toString() + " Km away from");
         }
        // the alarm for this place fires only once
        ContentValues contentValues = new ContentValues(); 
        contentValues.put("state", "false"); 
        database.update("placetable", contentValues, "id=?", new String[] {placeId}); 
        
        stopButton=(Button)findViewById(R.id.alarmpopup_stopbutton);
        stopButton.setOnClickListener(new StopPlayerListener(this));
        
        cr.close();
        
		mediaPlayer=new MediaPlayer();
		try {
   	      // The asset is read through a file descriptor with its offset and length, since it sits
   	      // inside the package file.
   	      AssetFileDescriptor afd=getAssets().openFd("alarmsong.mp3");
   		  mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
   	      afd.close();
   	      mediaPlayer.prepare();
   	      mediaPlayer.setLooping(true);
	     } catch (IllegalArgumentException e) {
	           e.printStackTrace();
	     } catch (IllegalStateException e) {
	           e.printStackTrace();
	     } catch (IOException e) {
	           e.printStackTrace();
	     }
         mediaPlayer.start(); 
         
	}
	
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the back key is handled here; other keys go to the default handling, whose result
	    // is returned.
	    boolean flag=true;
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	
	    	if (!alarmStopped) {
	    		AlertDialog.Builder builder = new AlertDialog.Builder(mediaplayer.this);
	    		builder.setTitle("Alarm");
	    		// setCancelable(false) means the dialog only closes through its Yes or No button.
	    		builder.setMessage("Do you want to stop alarm on this place ?")
	    		.setCancelable(false)
	    		.setPositiveButton("Yes", new DeactivateClickListener(mediaplayer.this))
	    		.setNegativeButton("No", new StopAndReturnListener(mediaplayer.this));
	    		builder.create().show();
	    	} else {
	    		mediaPlayer.stop();
	    		startActivity(new Intent(mediaplayer.this,MainActivity.class));
	    	}
	    } else {
	    	flag=super.onKeyDown(keyCode, event);
	    }
	    return flag;
	}
	
    
    
	 @Override
	 protected void onStart() {
	    super.onStart();
	    com.google.b.a.a.o.a((Context) this).a(this);
	 }

	 @Override
	 protected void onStop() {
	    super.onStop();
	    try {
	    	com.google.b.a.a.o.a((Context) this).a();
	    } catch (Exception e) {}
	 }

	 @Override
	 protected void onDestroy() {
	    super.onDestroy();
	    mediaPlayer.release();
	    database.close();
	 }


}
