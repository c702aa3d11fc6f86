/*
 * Creates a Facebook rectangle ad 250 dp tall from the placement id in string resources, attaches
 * it to the given container, then starts loading it.
 */
package calbera.bpsc.preparation;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Utils {


    public static void loadAdsRect(Context context, LinearLayout banner_container) {
        AdView adViewFb = new AdView(context, context.getResources().getString(R.string.fb_ads_id_rect), AdSize.RECTANGLE_HEIGHT_250);
        banner_container.addView(adViewFb);
        adViewFb.loadAd();

    }
}
