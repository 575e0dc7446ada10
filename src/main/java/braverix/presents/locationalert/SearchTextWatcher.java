package braverix.presents.locationalert;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	private MainActivity activity;
	
	SearchTextWatcher(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public final void afterTextChanged(Editable e) {
		// With threshold at 3, only a two-character text skips this block; so does the text a picked
		// suggestion writes, which is no new search.
		if(activity.threshold!=activity.atxtSearch.getText().length()+1 && !activity.atxtSearch.isPerformingCompletion())
		{
			activity.atxtSearch.setThreshold(3);
			activity.suggestionsPending=false;
			activity.suggestionsPending =true;
			// A new GeocodeTask starts on every edit once the text has three or more
			// characters.
			if(activity.atxtSearch.getText().length()>2)
			{
				GeocodeTask suggestiongetter=new GeocodeTask(activity,activity.atxtSearch.getText().toString());
				suggestiongetter.execute(new String[0]);
			}
		}
	}
}
