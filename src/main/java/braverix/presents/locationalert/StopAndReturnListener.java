/*
 * Dialog button handler that stops the mediaplayer activity's playback and starts MainActivity.
 * Unlike DeactivateClickListener, it leaves the place's state in placetable unchanged.
 */
package braverix.presents.locationalert;

import android.content.DialogInterface;
import android.content.Intent;

final class StopAndReturnListener implements DialogInterface.OnClickListener 
{
	private mediaplayer player;
	StopAndReturnListener(mediaplayer player){
		this.player=player;
	}
	
	
	public final void onClick(DialogInterface dialog, int which) {
		player.mediaPlayer.stop();
		Intent intent = new Intent(player,MainActivity.class);        
		player.startActivity(intent);
	}
}
