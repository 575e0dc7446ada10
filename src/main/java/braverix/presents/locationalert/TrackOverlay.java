/*
 * Map overlay that lets the user mark places and shows info bubbles for its markers. A touch
 * counts as a tap when the map centre is the same on press and on release. On a tap, the touched
 * pixel is converted into selectedPoint and a track dialog opens, whose OK button is handled by
 * SavePlaceListener. Tapping one of this overlay's markers cancels trackDialog and shows a bubble
 * with the marker's title, which BubbleCloseListener closes. The bubbleView, trackDialog and
 * selectedPoint fields are shared with those listeners.
 */
package braverix.presents.locationalert;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public final class TrackOverlay extends ItemizedOverlay {

        private ArrayList items = new ArrayList();
        MainActivity activity;
        private ViewGroup parentView;
        /**
         * The bubble currently on the map, or null; BubbleCloseListener clears it.
         */
        View bubbleView;
        Dialog trackDialog;
        private GeoPoint bubblePoint;
        /**
         * Map centre recorded on ACTION_DOWN and compared on ACTION_UP to tell a tap from a pan.
         */
        private GeoPoint lastCenter;
        GeoPoint selectedPoint;
       

        public TrackOverlay(MainActivity activity, Drawable defaultMarker) {
                super(boundCenterBottom(defaultMarker));
                this.activity = activity;
                populate();
        }
        
        private void showBubble(GeoPoint point, String title) {
           // Any bubble already shown is removed first, so at most one is on the map.
           while(bubbleView != null) {
              activity.mapView.removeView(bubbleView);
              bubbleView = null;
           }
           parentView = (ViewGroup)activity.mapView.getParent();
           bubbleView = activity.getLayoutInflater().inflate(R.layout.track_dialog, parentView, false);
           // Anchored at the bubblePoint field rather than the point argument, though onTap sets
           // both to the same value. It is shifted 90 pixels left and 100 up, with LEFT alignment.
           MapView.LayoutParams params = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
        		   MapView.LayoutParams.WRAP_CONTENT,
        		   bubblePoint, -90, -100, MapView.LayoutParams.LEFT);
           TextView text = (TextView) bubbleView.findViewById(R.id.bubbleText);
           text.setText(title);
              bubbleView.setOnClickListener(new BubbleCloseListener(this));

           activity.mapView.addView(bubbleView, params);
           activity.mapControl.animateTo(point);

        }

        public final void addItem(OverlayItem item) {
                items.add(item);
                populate();
        }

        protected final OverlayItem createItem(int i) {
                return (OverlayItem) items.get(i);
        }
        


        protected final boolean onTap(int i) {
               trackDialog.cancel();
           OverlayItem item = (OverlayItem) items.get(i);
               bubblePoint = item.getPoint();
           showBubble(bubblePoint, item.getTitle());
           // Returning false reports the tap as not handled, so it can still reach other overlays.
           return false;
        }
        
        public final boolean onTouchEvent(MotionEvent event, MapView mapView) 
        {   
        	if (event.getAction() == MotionEvent.ACTION_DOWN) {  
        		lastCenter = mapView.getMapCenter();  
        	}
            if (event.getAction() == MotionEvent.ACTION_UP) 
            {   
            GeoPoint tapPoint = mapView.getMapCenter(); 
            // only a tap that did not pan the map opens the dialog
            if (lastCenter != null && (lastCenter.getLatitudeE6() == tapPoint.getLatitudeE6()) && 
            		(lastCenter.getLongitudeE6() == tapPoint.getLongitudeE6())) {
            	// The release position in screen pixels is projected to map coordinates, and
            	// selectedPoint keeps them for SavePlaceListener.
            	int x = (int)event.getX();   
            	int y = (int)event.getY();    
            	selectedPoint = mapView.getProjection().fromPixels(x, y);
            	trackDialog = new Dialog(activity);
            	trackDialog.setContentView(R.layout.alarm_window);
            	trackDialog.setTitle("Track");
            	TextView kmText=(TextView)trackDialog.findViewById(R.id.kmtext);		
            	TextView desctext = (TextView)trackDialog.findViewById(R.id.descriptiontext);
            	TextView placetext = (TextView)trackDialog.findViewById(R.id.placetext);
            	CheckBox checkBox = (CheckBox)trackDialog.findViewById(R.id.activecheckbox);
            	Button okButton = (Button)trackDialog.findViewById(R.id.okbutton);	
            	okButton.setOnClickListener(new SavePlaceListener(this, placetext, kmText, desctext,
            			checkBox, mapView));

            	trackDialog.show();
            }
            }   
            // Returning false lets the map keep processing the touch, so panning and zooming still
            // work.
            return false;   
        } 


        public final int size() {
                return items.size();
        }
}
