// Ads SDK stand-in (Google's repository only): a banner is a grey box.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFCCCCCC);
    }

    /**
     * The real banner fetches an ad; this does nothing.
     */
    public void loadAd(AdRequest request) {
    }
}
