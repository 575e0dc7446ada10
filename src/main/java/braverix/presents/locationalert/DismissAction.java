/*
 * Holds the QuickActionActivity that registers it as its quick action's dismiss listener, and
 * shows a short "Dismissed" toast.
 */
package braverix.presents.locationalert;

import android.widget.Toast;

public class DismissAction {
	 final QuickActionActivity activity;
	 
	 DismissAction(QuickActionActivity activity){
		 this.activity=activity;
	 }
	 
	 public void showDismissed() {
	        Toast.makeText(activity
	                .getApplicationContext(), "Dismissed", Toast.LENGTH_SHORT).show();
	    }
}
