/*
 * Looks up an address with the Google geocoding web service on a background thread and feeds the
 * matches into the search box's suggestions. doInBackground downloads the JSON reply and collects
 * each result's formatted address. For each result it also writes the "lat,lng" pair into the
 * activity's map, keyed by that address, and into the activity's places list. onPostExecute then
 * builds a fresh adapter, attaches it to the search box and adds every returned address. The
 * download only happens while the activity's suggestionsPending flag is set.
 */
package braverix.presents.locationalert;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GeocodeTask extends AsyncTask {

	private String address;
	private MainActivity activity;
	
	GeocodeTask(MainActivity activity, String address) {
		this.activity = activity;
		this.address = address;
	}

	protected final Object doInBackground(Object... arg0) {
		return geocode();

	}
	
	private ArrayList geocode() {
		ArrayList<String> places;
		// When suggestionsPending is false, no request is made and null is returned.
		if(activity.suggestionsPending){
			places = new ArrayList<String>();
			try {
				URL url = new URL("http://maps.googleapis.com/maps/api/geocode/json?sensor=true&address=" +
			    		URLEncoder.encode(address,"UTF-8"));
				URLConnection conn = url.openConnection();
				BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				StringBuffer sb = new StringBuffer();
				String line = "";
				while((line = br.readLine()) != null) {
					sb.append(line);
				}
				br.close();

				JSONObject jsonObj = new JSONObject(sb.toString());
				JSONArray results = new JSONArray(jsonObj.getString("results"));
				// The activity's coordinate list is cleared only once the reply has parsed, so it
				// then holds only this reply's entries.
				activity.places.clear();
				for (int n=0; n < results.length(); n++) {
					JSONObject c = (JSONObject) results.get(n);
					places.add(c.getString("formatted_address"));
					JSONObject geometry = new JSONObject(c.getString("geometry"));
					JSONObject loc = new JSONObject(geometry.getString("location"));
					// A failure storing one address in the map is only printed, so the loop still
					// fills the coordinate list and goes on to later results.
					try {
						activity.map.put(c.getString("formatted_address"), loc.getString("lat") + 
								"," + loc.getString("lng"));
					} catch(Exception e) {
						e.printStackTrace();
					}
					activity.places.add(loc.getString("lat") + "," + loc.getString("lng"));

				}
			} catch (IOException e1) {
				Log.e("YourApp", "GetPlaces : doInBackground", e1);
			} catch (JSONException e) {
				Log.e("YourApp", "GetPlaces : doInBackground", e);
			}
		} else {
			places = null;
		}
		return places;
	}

	protected final void onPostExecute(Object local) {
		ArrayList<String> ret = (ArrayList<String>) local;
		try {
			activity.suggestionAdapter = new ArrayAdapter<String>(activity.getBaseContext(), R.layout.suggestion_line);
			activity.suggestionAdapter.setNotifyOnChange(true);
			activity.atxtSearch.setAdapter(activity.suggestionAdapter);
			for(final String suggest : ret) {
				activity.suggestionAdapter.add(suggest);
				activity.suggestionAdapter.notifyDataSetChanged();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
