/*
 * Previews Utility.shareFile with Glide, lets the user share it through Utility.shareImageDialog,
 * and shows a banner ad built in code. The file has to be set before this activity starts, since
 * onCreate and the share button both read it.
 */
package com.mellabex.quotes.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mellabex.quotes.R;
import com.mellabex.quotes.utils.PreferenceHelper;
import com.mellabex.quotes.utils.Utility;

/**
 * Shows the image file that the list screen put in Utility.shareFile and shares it.
 */
public class ShareImageActivity extends AppCompatActivity {
    ImageView img_back, img_share;
    LinearLayout linearLayout;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        img_share = findViewById(R.id.img_share);
        Glide.with(getApplicationContext()).load(Utility.shareFile).into(img_share);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only marks the activity to close, so the click sound still plays from the
                // shared player of CustomDrawerActivity.
                finish();
                if (PreferenceHelper.getBoolean("IS_SoundOn", false)) {
                    CustomDrawerActivity.mp.start();
                }
            }
        });
        findViewById(R.id.quotes_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes empty share text and "all". The path is read at tap time, so it follows
                // Utility.shareFile as it is then.
                Utility.shareImageDialog(ShareImageActivity.this, Utility.shareFile.getPath(), "", "all");
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        // The unit id comes from the "banner" preference, which MainScreenTest sees filled from
        // the settings reply. The AdView is added into the layout's adView container rather than
        // declared in the layout.
        mAdView.setAdUnitId(PreferenceHelper.getString("banner", ""));
        mAdView.loadAd(adRequest);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
    }
}
