package braverix.presents.locationalert;

import android.view.View;

final class StopPlayerListener implements View.OnClickListener {
	private mediaplayer player ; 
	StopPlayerListener(mediaplayer player){
	this.player=player;
	
	}
	 /**
	  * Stops playback and records the stop in the player's alarmStopped flag.
	  */
	 public final void onClick(View v) { 	
		 player.mediaPlayer.stop();
		 player.alarmStopped=true;
	}
}
