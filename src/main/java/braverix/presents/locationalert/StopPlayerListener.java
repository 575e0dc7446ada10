package braverix.presents.locationalert;

import android.view.View;

final class StopPlayerListener implements View.OnClickListener {
	private mediaplayer player ; 
	StopPlayerListener(mediaplayer player){
	this.player=player;
	
	}
	 /**
	  * Stops playback and records the stop in the player's stopped flag.
	  */
	 public final void onClick(View v) { 	
		 player.mediaPlayer.stop();
		 player.stopped=true;
	}
}
