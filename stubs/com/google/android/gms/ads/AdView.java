// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the banner is a plain word.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // No ad to fetch: the banner's place shows a plain word instead.
        removeAllViews();
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        addView(banner);
    }
}
