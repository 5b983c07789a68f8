/*
 * Handles deep-link callbacks from the Tune SDK. A failed link is only logged. A received,
 * non-empty link is opened with an ACTION_VIEW intent, started from the activity in a new task.
 */
package com.obsaRo.solitaireGooglePlay;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tune.TuneDeeplinkListener;

class MainActivity$1 implements TuneDeeplinkListener
{
    /**
     * Activity that starts the view intent. The listener keeps a reference to it.
     */
    final MainActivity activity;

    MainActivity$1( MainActivity act )
    {
        activity = act;
    }

    public void didFailDeeplink( String deeplink )
    {
        Log.d( "MAT", "DeepLink Fail:" + deeplink );
    }

    public void didReceiveDeeplink( String deeplink )
    {
        // Only the exact empty string is skipped.
        if ( "".equals( deeplink ) )
        {
            return;
        }
        else
        {
            Log.d( "MAT", "DeepLink Received:" + deeplink );
            Intent browserIntent = new Intent( Intent.ACTION_VIEW );
            browserIntent.setData( Uri.parse( deeplink ) );
            // FLAG_ACTIVITY_NEW_TASK opens the link in its own task rather than on top of the
            // game's back stack.
            browserIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            activity.startActivity( browserIntent );
        }
    }
}
