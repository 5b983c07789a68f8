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
     * Only AD_UNIT is checked here: it must be present and non-empty.
     */
    private boolean extrasAreValid(Map<String, String> paramsString) {
        String adUnit = paramsString.get("AD_UNIT");
        return adUnit != null && adUnit.length() > 0;
    }


    @Override
    protected void loadNativeAd(Activity activity, CustomEventNativeListener customEventNativeListener, Map<String, Object> paramsObj, Map<String, String> paramsString) {
        Log.d("AdMobNativeExpress", "REQ");

        try {
            // Skips the request if the activity already has an ad requested or loaded. A
            // non-MainActivity activity throws ClassCastException, which is caught, and the
            // request goes on.
            if(((MainActivity) activity).adRequested || ((MainActivity) activity).adLoaded) {
                Log.d("Native", "Admob Already Loaded");
                return;
            }
        }catch(Exception e){
            e.printStackTrace();
        }


        if (extrasAreValid(paramsString)) {
            String adUnit = paramsString.get("AD_UNIT");
            // A missing or non-numeric AD_HEIGHT or AD_WIDTH throws NumberFormatException out of
            // this method.
            int height = Integer.parseInt(paramsString.get("AD_HEIGHT"));
            int width = Integer.parseInt(paramsString.get("AD_WIDTH"));

            // Converts the requested size from dp to whole pixels, e.g. 250 dp at density 2.0
            // gives 500 px.
            final int dp_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)height, activity.getResources().getDisplayMetrics());
            final int dp_width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)width, activity.getResources().getDisplayMetrics());


            Log.d("AdMobNativeExpressREQ_S", String.valueOf(width)+","+String.valueOf(height));
            Log.d("AdMobNativeExpressREQDP", String.valueOf(dp_width)+","+String.valueOf(dp_height));

            String dataString = new String();
            Boolean isConnected = false;
            Boolean isWifi = false;
            Boolean isMobile = false;



            DisplayMetrics display = activity.getResources().getDisplayMetrics();

            int widthPixels = display.widthPixels;
            int heightPixels = display.heightPixels;

            activity.getResources();
            DisplayMetrics totl = activity.getResources().getDisplayMetrics();


            int widthInDP = Math.round(widthPixels/ totl.density);
            int heightInDP = Math.round(heightPixels / totl.density);

            float ratio = 1;

            int static_marginTop =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135*ratio, activity.getResources().getDisplayMetrics());

            int dummy_dp_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)(height), activity.getResources().getDisplayMetrics());
            int static_marginBottom =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 132*ratio, activity.getResources().getDisplayMetrics());

            // Nine tenths of the screen height, less the requested height
            int ad_height =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)(heightInDP-(heightInDP/10)), activity.getResources().getDisplayMetrics());
            ad_height = ad_height - dp_height;


            int marginsHeightAll = static_marginTop;
            Log.d("Native","Max size: "+ad_height);
            Log.d("Native","Req size: "+(dummy_dp_height+marginsHeightAll));
            // Fails when the ad's pixel height plus the 135 dp top margin exceeds the limit. For
            // example, on a 640 dp tall screen at density 2.0, the limit is (640 - 64) * 2 - 500 =
            // 652. A 250 dp ad needs 500 + 270 = 770 px, so it fails.
            if((dummy_dp_height+marginsHeightAll)>ad_height){

                customEventNativeListener.onNativeAdFailed(NativeErrorCode.NETWORK_INVALID_REQUEST);


            }else{

                // The loader gets a new AdView on every call, with both pixel and dp sizes.
                a_2 adMobNativeLoader = new a_2(activity,customEventNativeListener, new AdView(activity), adUnit,dp_width,dp_height,width,height);
                adMobNativeLoader.loadAd();


            }
        }else{
            // A missing or empty AD_UNIT is reported as a configuration error.
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
        }
    }
}
