/*
 * Dialog button handler for the mediaplayer activity: it marks the alerted place inactive, stops
 * playback and starts MainActivity.
 */
package braverix.presents.locationalert;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

final class DeactivateClickListener implements DialogInterface.OnClickListener 
{
	private mediaplayer player;
	DeactivateClickListener(mediaplayer player){
		this.player=player;
		
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		 ContentValues values = new ContentValues();
		 values.put("state", "false");  
		 
		 // Writes the string "false", the form state is compared in. Only the row whose id equals
		 // player.placeId changes, and no row changes if none matches.
		 player.database.update("placetable", values, "id=?", new String[]{player.placeId});
		 player.mediaPlayer.stop();
		 Intent intent = new Intent(player,MainActivity.class);        
		    player.startActivity(intent);
	}
}
