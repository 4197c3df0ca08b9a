// Stand-in for the Google Mobile Ads SDK (not served here): an empty view that shows no ad and
// calls nothing out.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * There is only this code constructor. The SDK's AdView can also be inflated from layout XML
     * through a (Context, AttributeSet) constructor.
     */
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
