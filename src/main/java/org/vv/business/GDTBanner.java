package org.vv.business;

import android.app.Activity;

import org.vv.brainTwister.R;

/**
 * The banner ad of a screen: an express ad in the screen's ad container (ll_ad).
 */
public class GDTBanner {

    public GDTBanner(Activity activity) {
        new GDTNativeExpress().refreshAd(activity, activity.findViewById(R.id.ll_ad));
    }
}
