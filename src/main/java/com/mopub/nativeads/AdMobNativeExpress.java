/*
 * Handles a MoPub native ad request by loading an AdMob AdView sized from the server extras. It
 * returns with no callback when the host MainActivity already has an ad requested or loaded. It
 * reports a configuration error when AD_UNIT is absent or empty, and an invalid request when the
 * ad would not fit on screen. Otherwise it converts the dp sizes to pixels and passes both sets to
 * a_2, whose loadAd starts the request.
 */
package com.mopub.nativeads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.ads.AdView;
import com.obsaRo.solitaireGooglePlay.MainActivity;

import java.util.Map;

public class AdMobNativeExpress extends CustomEventNative {

    /**
     * Only AD_UNIT is checked; the size keys are read after this passes.
     */
    private boolean extrasAreValid(Map<String, String> paramsString) {
        String adUnit = paramsString.get("AD_UNIT");
        return adUnit != null && adUnit.length() > 0;
    }


    @Override
    protected void loadNativeAd(Activity activity, CustomEventNativeListener customEventNativeListener, Map<String, Object> paramsObj, Map<String, String> paramsString) {
        Log.d("AdMobNativeExpress", "REQ");

        try {
            // If the activity is not a MainActivity the cast throws, the exception is caught
            // below, and the request goes on.
            if(((MainActivity) activity).adRequested || ((MainActivity) activity).adLoaded) {
                Log.d("Native", "Admob Already Loaded");
                return;
            }
        }catch(Exception e){
            e.printStackTrace();
        }


        if (extrasAreValid(paramsString)) {
            String adUnit = paramsString.get("AD_UNIT");
            int height = Integer.parseInt(paramsString.get("AD_HEIGHT"));
            int width = Integer.parseInt(paramsString.get("AD_WIDTH"));

            // Scales dp by screen density: 250 dp at density 2.0 gives 500 px.
            final int px_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());
            final int px_width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, activity.getResources().getDisplayMetrics());


            Log.d("AdMobNativeExpressREQ_S", String.valueOf(width)+","+String.valueOf(height));
            Log.d("AdMobNativeExpressREQDP", String.valueOf(px_width)+","+String.valueOf(px_height));

            DisplayMetrics display = activity.getResources().getDisplayMetrics();

            int heightPixels = display.heightPixels;

            // Screen height in dp, rounded: 1280 px at density 2.0 gives 640.
            int heightInDP = Math.round(heightPixels / display.density);

            float ratio = 1;

            // With ratio 1 this is 135 dp in pixels, 270 at density 2.0.
            int static_marginTop =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135*ratio, activity.getResources().getDisplayMetrics());

            // Nine tenths of the screen height, less the requested height
            int ad_height =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightInDP-(heightInDP/10), activity.getResources().getDisplayMetrics());
            // Because the height is subtracted here, the check below in effect needs twice the ad
            // height plus the margin to fit within nine tenths of the screen.
            ad_height = ad_height - px_height;


            Log.d("Native","Max size: "+ad_height);
            Log.d("Native","Req size: "+(px_height+static_marginTop));
            // Fails when the ad's pixel height plus the 135 dp top margin exceeds the limit. For
            // example, on a 640 dp tall screen at density 2.0, the limit is (640 - 64) * 2 - 500 =
            // 652. A 250 dp ad needs 500 + 270 = 770 px, so it fails.
            if((px_height+static_marginTop)>ad_height){

                customEventNativeListener.onNativeAdFailed(NativeErrorCode.NETWORK_INVALID_REQUEST);


            }else{

                // a_2 receives the pixel and the dp sizes together with a new AdView for this
                // activity.
                a_2 adMobNativeLoader = new a_2(activity,customEventNativeListener, new AdView(activity), adUnit,px_width,px_height,width,height);
                adMobNativeLoader.loadAd();


            }
        }else{
            // Reached when AD_UNIT is missing or empty.
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
        }
    }
}
