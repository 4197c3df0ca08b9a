/*
 * Shows a one-column list of FAQ entries fetched from a backend, with a banner ad below it.
 * onCreate builds the list and the ad, then calls GetFAQS. GetFAQS checks connectivity and queues
 * a Retrofit call. When the reply carries a success status, it reverses the returned entries and
 * installs them in a HelpViewAdapter; any other outcome shows a generic alert. Back press returns
 * to CustomDrawerActivity and plays that activity's shared sound when the IS_SoundOn preference is
 * true.
 */
package com.mellabex.quotes.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mellabex.quotes.Application.SpinnerRoll;
import com.mellabex.quotes.R;
import com.mellabex.quotes.adapter.HelpViewAdapter;
import com.mellabex.quotes.model.FAQ_Content;
import com.mellabex.quotes.model.FAQ_Example;
import com.mellabex.quotes.utils.ApiHandler;
import com.mellabex.quotes.utils.PreferenceHelper;
import com.mellabex.quotes.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQActivity extends AppCompatActivity {

    /**
     * Replaced by the list from the response rather than appended to, so the empty initial list is
     * only what exists before the first successful reply.
     */
    List<FAQ_Content> contentList = new ArrayList<>();
    AdView mAdView;
    LinearLayout linearLayout;
    HelpViewAdapter helpViewAdapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        recyclerView = findViewById(R.id.recycler_view);
        // A GridLayoutManager with a span count of 1 lays the entries out as a single vertical
        // column.
        recyclerViewLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        // The ad unit id is read from the "banner" preference, falling back to an empty string
        // when nothing is stored.
        mAdView.setAdUnitId(PreferenceHelper.getString("banner", ""));
        mAdView.loadAd(adRequest);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        // The request is asynchronous, so the list stays without an adapter until the response
        // callback sets one.
        GetFAQS();

    }

    private void GetFAQS() {
        // Without a connection no request is made at all, and the user sees a connectivity alert
        // instead of the generic one.
        if (Utility.isInternetAvailable(SpinnerRoll.appContext)) {
            ApiHandler.getApiService("http://app-backend.example/m4/motivational-quotes/api/v1/").GetFAQ("").enqueue(new Callback<FAQ_Example>() {
                @Override
                public void onResponse(Call<FAQ_Example> call, Response<FAQ_Example> response) {
                    Log.e("Response :", "" + response.message());
                    // The callback can arrive after the user has left, so it skips building
                    // dialogs or adapters once the activity is finishing.
                    if (isFinishing()) return;
                    int code = response.code();
                    if (code == 200) {
                        FAQ_Example faq_example = response.body();
                        // Only a 200 reply whose status string equals "success" fills the list; a
                        // 200 with any other status gets the same alert as a non-200 code.
                        if (faq_example.getStatus().equals("success")) {
                            contentList = response.body().getContent();
                            // Reverses in place, flipping the server order: entries A, B, C are
                            // shown as C, B, A.
                            Collections.reverse(contentList);
                            helpViewAdapter = new HelpViewAdapter(contentList);
                            recyclerView.setAdapter(helpViewAdapter);
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(FAQActivity.this);
                            alert.setMessage("Something went wrong");
                            alert.show();
                        }
                    } else {
                        AlertDialog.Builder alert = new AlertDialog.Builder(FAQActivity.this);
                        alert.setMessage("Something went wrong");
                        alert.show();
                    }
                }

                @Override
                public void onFailure(Call<FAQ_Example> call, Throwable t) {
                    // Network and conversion failures arrive here instead of in onResponse, under
                    // the same finishing check.
                    if (isFinishing()) return;
                    AlertDialog.Builder alert = new AlertDialog.Builder(FAQActivity.this);
                    alert.setMessage("Something went wrong");
                    alert.show();
                }
            });

        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage("Check your Internet Connectivity");
            alert.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation starts CustomDrawerActivity explicitly and finishes this screen, rather
        // than popping the back stack.
        Intent intent = new Intent(FAQActivity.this, CustomDrawerActivity.class);
        if (PreferenceHelper.getBoolean("IS_SoundOn", false)) {
            CustomDrawerActivity.mp.start();
        }
        startActivity(intent);
        finish();
    }
}
