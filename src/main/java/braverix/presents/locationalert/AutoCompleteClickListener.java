/*
 * Records which suggestion was picked, removes the search box's adapter and sets its threshold to
 * one more than the current text length.
 */
package braverix.presents.locationalert;

import android.view.View;
import android.widget.AdapterView;

final class AutoCompleteClickListener implements AdapterView.OnItemClickListener {

	private MainActivity activity;

	AutoCompleteClickListener(MainActivity activity) {
		this.activity = activity;
	}

        public final void onItemClick(AdapterView parent, View v, int position, long id) {
        	activity.secilen = position;
    		activity.atxtSearch.setAdapter(null);
    		String current = activity.atxtSearch.getText().toString();
    		// For example, 13 characters in the box give a threshold of 14.
    		activity.threshold = current.length();
    		++activity.threshold; 
    		activity.atxtSearch.setThreshold(activity.threshold);
    		System.out.println(current);
        }
}
