package braverix.presents.locationalert;

import android.view.View;
import android.widget.AdapterView;

final class AutoCompleteClickListener implements AdapterView.OnItemClickListener {

	private MainActivity activity;

	AutoCompleteClickListener(MainActivity activity) {
		this.activity = activity;
	}

        /**
         * Drops the adapter and sets the threshold one above the text length, e.g. "Paris" gives
         * 6, so the dropdown stays closed until another character is typed.
         */
        public final void onItemClick(AdapterView parent, View v, int position, long id) {
        	activity.secilen = position;
    		activity.atxtSearch.setAdapter(null);
    		String current = activity.atxtSearch.getText().toString();
    		activity.ee = current.length();
    		++activity.ee; 
    		activity.atxtSearch.setThreshold(activity.ee);
    		System.out.println(current);
        }
}
