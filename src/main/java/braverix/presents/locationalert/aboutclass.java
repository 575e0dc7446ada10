/*
 * About screen that shows the activity_about layout. onStart and onStop each pass this activity to
 * com.google.b.a.a.o.a(...).
 */
package braverix.presents.locationalert;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class aboutclass extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about);
	}
	@Override 
	protected void onStart() 
	{
		super.onStart(); 
		com.google.b.a.a.o.a((Context) this).a(this);
	}
	@Override  
	protected void onStop() 
	{
		super.onStop();
		// Any exception from the stop-time call is caught and ignored.
		try{
			com.google.b.a.a.o.a((Context) this).a();
		}
		catch(Exception ex)
		{
			
		}
	}
}
