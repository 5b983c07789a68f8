/*
 * Handles a MoPub native ad request for an Amazon banner, using the same gate and size screening
 * as the AdMob adapter. The request is dropped with no callback if the host MainActivity reports
 * an ad already requested or loaded. The AD_UNIT extra is registered as the Amazon app key.
 * Requested dp sizes are then converted to pixels only for the fit test, and a passing request is
 * handed to b_2 in dp.
 */
package com.mopub.nativeads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.amazon.device.ads.AdRegistration;
import com.obsaRo.solitaireGooglePlay.MainActivity;

import java.util.Map;

public class AmazonNativeBanners extends CustomEventNative {

    /**
     * Only AD_UNIT is checked; the size keys are read after this passes.
     */
    private boolean extrasAreValid(Map<String, String> paramsString) {
        String adUnit = paramsString.get("AD_UNIT");
        return adUnit != null && adUnit.length() > 0;
    }


    @Override
    protected void loadNativeAd(Activity activity, CustomEventNativeListener customEventNativeListener, Map<String, Object> paramsObj, Map<String, String> paramsString) {
        Log.d("Native", "Amazon Native Banners REQ");

        try {
            // A non-MainActivity host makes the cast throw; the catch below logs it and loading
            // continues.
            if(((MainActivity) activity).adRequested || ((MainActivity) activity).adLoaded) {
                Log.d("Native", "Amazon Native  Already Loaded");
                return;
            }
        }catch(Exception e){
            e.printStackTrace();
        }


        if (extrasAreValid(paramsString)) {
            String adUnit = paramsString.get("AD_UNIT");
            int height = Integer.parseInt(paramsString.get("AD_HEIGHT"));
            int width = Integer.parseInt(paramsString.get("AD_WIDTH"));

            // The app key is set before the size check, so it is set even when the request is then
            // rejected as too tall.
            AdRegistration.setAppKey(adUnit);

            // Density scaling: 250 dp at density 2.0 becomes 500 px.
            final int px_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());
            final int px_width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, activity.getResources().getDisplayMetrics());


            Log.d("AmazonREQ_S", String.valueOf(width)+","+String.valueOf(height));
            Log.d("AmazonREQDP", String.valueOf(px_width)+","+String.valueOf(px_height));

            DisplayMetrics display = activity.getResources().getDisplayMetrics();

            int heightPixels = display.heightPixels;

            // Screen height in dp, rounded: 1280 px at density 2.0 gives 640.
            int heightInDP = Math.round(heightPixels / display.density);

            float ratio = 1;

            // With ratio 1 this is 135 dp in pixels, 270 at density 2.0.
            int static_marginTop =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135*ratio, activity.getResources().getDisplayMetrics());

            // Nine tenths of the screen height, less the requested height
            int ad_height =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightInDP-(heightInDP/10), activity.getResources().getDisplayMetrics());
            // Removing the ad height here means the check below in effect requires twice the ad
            // height plus the margin to fit in nine tenths of the screen.
            ad_height = ad_height - px_height;


            Log.d("Native","Max size: "+ad_height);
            Log.d("Native","Req size: "+(px_height+static_marginTop));
            // Fails when the ad's pixel height plus the 135 dp top margin exceeds the limit. With
            // 640 dp screen height at density 2.0, the limit is (640 - 64) * 2 - 500 = 652,
            // against 500 + 270 = 770 needed.
            if((px_height+static_marginTop)>ad_height){

                customEventNativeListener.onNativeAdFailed(NativeErrorCode.NETWORK_INVALID_REQUEST);


            }else{

                // Unlike the AdMob path, b_2 receives only the dp width and height, not the pixel
                // values.
                b_2 amazonLoader = new b_2(activity,customEventNativeListener,width, height);
                amazonLoader.loadAd();


            }
        }else{
            // Reached when AD_UNIT is missing or empty.
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
        }
    }
}
