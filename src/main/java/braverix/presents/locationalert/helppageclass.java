/*
 * Help screen with the activity_helppageclass layout and a banner view added to its adbanner
 * container.
 */
package braverix.presents.locationalert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;

public class helppageclass extends Activity
{
	@Override
	public void onBackPressed()
	{
		// The normal back handling runs first and then a new MainActivity is started, so going
		// back always lands on a fresh map screen.
		super.onBackPressed();
		Intent intentt = new Intent(helppageclass.this, MainActivity.class);
		startActivity(intentt);
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_helppageclass);
		// Same banner setup as MainActivity and QuickActionActivity: a request, an ad view set up
		// by three a(...) calls, then added to adbanner, in onCreate only.
		b_2 adReq = new c_2().a(b_2.a).a();
		com.google.android.gms.ads.e adView=new com.google.android.gms.ads.e(this);
		adView.a("ca-app-pub-0000000000000000/0000000000");
		adView.a(com.google.android.gms.ads.d.a);
		adView.a(adReq);
		LinearLayout layout=(LinearLayout)findViewById(R.id.adbanner);
		layout.addView(adView);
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
		// Stop-time exceptions are caught and ignored.
		try{
			com.google.b.a.a.o.a((Context) this).a();
		}
		catch(Exception ex)
		{
			
		}
	}
}
