/*
 * Shows a two-column grid of the sub-items of one info entry, whose id arrives as the "id" intent
 * extra. onCreate sets up the grid, starts an asynchronous Retrofit request with that id, and adds
 * a banner ad. The response callback fills the grid. Tapping an item opens
 * OtherListFullImageActivity with the tapped position and the same info id, so that screen can
 * fetch the same list and scroll to the item. Leaving by the back image or the back key calls
 * start() on CustomDrawerActivity.mp only when the IS_SoundOn preference is true.
 */
package com.mellabex.quotes.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mellabex.quotes.Application.SpinnerRoll;
import com.mellabex.quotes.ItemClickSupport.InfolistViewClickListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.adapter.OtherCategory;
import com.mellabex.quotes.model.CategogyInfoList_Example;
import com.mellabex.quotes.model.SubContent;
import com.mellabex.quotes.utils.ApiHandler;
import com.mellabex.quotes.utils.PreferenceHelper;
import com.mellabex.quotes.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherCategoryListActivity extends AppCompatActivity implements InfolistViewClickListener {
    RecyclerView recyclerView;
    List<SubContent> subContentList = new ArrayList<>();
    OtherCategory otherCategoryAdapter;
    String id;
    LinearLayout linearLayout;
    AdView mAdView;
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_category_list);
        recyclerView = findViewById(R.id.recycler_view);
        // Two vertical columns whose items may differ in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        Intent intent = getIntent();
        // A missing extra leaves id null, and passParameter then sends a null info_id value.
        id = intent.getStringExtra("id");
        GetSingleInfo();
        imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Sound stays off unless IS_SoundOn has been stored as true, since the default is
                // false.
                if (PreferenceHelper.getBoolean("IS_SoundOn", false))
                {
                    CustomDrawerActivity.mp.start();
                }
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        // The ad unit id comes from the "banner" preference and is empty when unset. The view is
        // built in code and placed inside the adView container.
        mAdView.setAdUnitId(PreferenceHelper.getString("banner",""));
        mAdView.loadAd(adRequest);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
    }

    private void GetSingleInfo() {
        if (Utility.isInternetAvailable(SpinnerRoll.appContext)) {
            ApiHandler.getApiService("http://api.example/m4/motivational-quotes/api/v1/").GetSingleInfo(passParameter()).enqueue(new Callback<CategogyInfoList_Example>() {
                @Override
                public void onResponse(Call<CategogyInfoList_Example> call, Response<CategogyInfoList_Example> response) {
                    Log.e("Response :", response.message() + "");
                    // Stops once the activity is finishing, so no adapter is attached and no
                    // dialog is shown on a closing window.
                    if (isFinishing()) return;
                    // Any other HTTP code ends here silently, with no dialog.
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {
                            if (subContentList.size() > 0)
                                subContentList.clear();
                            // Only the first content entry is used. The old list is emptied first,
                            // and then the field points at the response's list.
                            subContentList = response.body().getContent().get(0).getSubContent();
                            // The activity is passed both as context and as the
                            // InfolistViewClickListener that receives item taps.
                            otherCategoryAdapter = new OtherCategory(subContentList, OtherCategoryListActivity.this, OtherCategoryListActivity.this);
                            recyclerView.setAdapter(otherCategoryAdapter);
                        } else {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OtherCategoryListActivity.this);
                            alertDialogBuilder.setMessage("Opps,Data not found.");
                            alertDialogBuilder.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CategogyInfoList_Example> call, Throwable t) {
                    Log.d("voucherlisterroe", t.getMessage() + "");
                    if (isFinishing()) return;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OtherCategoryListActivity.this);
                    alertDialogBuilder.setMessage("Something went wrong");
                    alertDialogBuilder.show();
                }
            });
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OtherCategoryListActivity.this);
            alertDialogBuilder.setMessage("Check your Internet Connectivity");
            alertDialogBuilder.show();
        }
    }

    /**
     * Builds the request map with the single key info_id, taken from the intent extra.
     */
    private Map<String, String> passParameter() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("info_id", id);
        Log.e("Map", map.toString());
        return map;
    }

    @Override
    public void ImageViewListClicked(String posClicked) {
        Intent intent = new Intent(OtherCategoryListActivity.this, OtherListFullImageActivity.class);
            intent.putExtra("position", posClicked);
            intent.putExtra("info_id", id);
        if (PreferenceHelper.getBoolean("IS_SoundOn", false))
        {
            CustomDrawerActivity.mp.start();
        }
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        // Sound is started before the activity is left.
        if (PreferenceHelper.getBoolean("IS_SoundOn", false))
        {
            CustomDrawerActivity.mp.start();
        }
        super.onBackPressed();
        finish();
    }
}
