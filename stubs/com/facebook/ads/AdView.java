package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Audience Network's ad view, an ad service not rebuilt here: a plain solid box,
 * as wide as its container and as high as its AdSize, filled once an ad is asked for.
 */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        int height = (int) (adSize.height * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Only paints gray; Audience Network's loadAd fetches a real ad.
     */
    public void loadAd() {
        setBackgroundColor(Color.GRAY);
    }
}
