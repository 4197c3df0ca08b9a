/*
 * Shows the sub-items of one info entry as a horizontal pager, opened with "position" and
 * "info_id" extras. onCreate requests the entry's list by info_id. The callback builds the adapter
 * with the stored liked list and scrolls to the given position. The adapter reports like and
 * unlike taps through the two listener methods, which read, change and write back the string list
 * kept under the "Liked" preference key. A banner ad is added to the adView container.
 */
package com.mellabex.quotes.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.LinearLayout;

import com.downloader.PRDownloader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;
import com.mellabex.quotes.Application.SpinnerRoll;
import com.mellabex.quotes.ItemClickSupport.LikedViewClickListener;
import com.mellabex.quotes.ItemClickSupport.UnLikedViewClickListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.adapter.OtherFullImageAdapter;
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

public class OtherListFullImageActivity extends AppCompatActivity implements LikedViewClickListener,UnLikedViewClickListener {
    LoopRecyclerViewPager recyclerView;
    String position, info_id;
    List<SubContent> subContentList = new ArrayList<>();
    OtherFullImageAdapter otherFullImageAdapter;
    LinearLayout linearLayout;
    AdView mAdView;
    /**
     * Working copy of liked URLs. It is replaced by the stored list whenever that list is
     * non-empty.
     */
    ArrayList<String> LikedList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_list_full_image);
        // PRDownloader is set up each time the activity is created, before the adapter exists.
        PRDownloader.initialize(this);
        recyclerView = findViewById(R.id.recyclerView);
        // Horizontal and not reversed, so scrollToPosition indexes follow the list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        Intent intent = getIntent();
        // Both extras are strings, and position must parse as an int when the response arrives.
        position = intent.getStringExtra("position");
        info_id = intent.getStringExtra("info_id");
        GetSingleInfo();

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView = new AdView(OtherListFullImageActivity.this);
        mAdView.setAdSize(AdSize.BANNER);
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
                    // Ignores the response once the activity is finishing.
                    if (isFinishing()) return;
                    // Other HTTP codes end here without any dialog.
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {
                            if (subContentList.size() > 0)
                                subContentList.clear();
                            // Only the first content entry's sub-content list is shown. The
                            // previous list is emptied before the field is reassigned.
                            subContentList = response.body().getContent().get(0).getSubContent();
                            // The activity serves as context and as both like and unlike listener.
                            // The liked list is read from preferences once here, so the adapter
                            // starts with the likes saved at load time.
                            otherFullImageAdapter = new OtherFullImageAdapter(subContentList, OtherListFullImageActivity.this,OtherListFullImageActivity.this,OtherListFullImageActivity.this,
                                    PreferenceHelper.getArrayList("Liked",new ArrayList<>()));
                            recyclerView.setAdapter(otherFullImageAdapter);
                            // Example: position "2" scrolls the pager to the third item.
                            // Integer.parseInt throws if position is null or not a number.
                            recyclerView.scrollToPosition(Integer.parseInt(position));
                        } else {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OtherListFullImageActivity.this);
                            alertDialogBuilder.setMessage("Opps,Data not found.");
                            alertDialogBuilder.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CategogyInfoList_Example> call, Throwable t) {
                    Log.d("voucherlisterroe", t.getMessage() + "");
                    if (isFinishing()) return;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OtherListFullImageActivity.this);
                    alertDialogBuilder.setMessage("Something went wrong");
                    alertDialogBuilder.show();
                }
            });
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OtherListFullImageActivity.this);
            alertDialogBuilder.setMessage("Check your Internet Connectivity");
            alertDialogBuilder.show();
        }
    }

    private Map<String, String> passParameter() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("info_id", info_id);
        Log.e("Map", map.toString());
        return map;
    }

    @Override
    public void onBackPressed() {
        // Sound is started only when IS_SoundOn is true, before the activity closes.
        if (PreferenceHelper.getBoolean("IS_SoundOn", false))
        {
            CustomDrawerActivity.mp.start();
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void LikedViewListClicked(String url) {
        // Liking appends without a duplicate check, so the same url can be stored more than once.
        if (PreferenceHelper.getArrayList("Liked",new ArrayList<>()).size()>0)
        {
            // A non-empty stored list replaces the working copy, so the new url is appended to
            // what is already saved.
            LikedList = PreferenceHelper.getArrayList("Liked",new ArrayList<>());
            LikedList.add(url);
            PreferenceHelper.putArrayList("Liked",LikedList);
            Log.e("Activitylikedsize",PreferenceHelper.getArrayList("Liked",new ArrayList<>()).size()+"");
        }
        else
        {
            // With nothing stored, the url goes into the in-memory working copy, and that copy is
            // saved.
            LikedList.add(url);
            PreferenceHelper.putArrayList("Liked",LikedList);
            Log.e("Activitylikedsize",PreferenceHelper.getArrayList("Liked",new ArrayList<>()).size()+"");
        }
    }

    /**
     * Removes every copy of url, matching the duplicates that liking can add. Does nothing
     * when the stored list is empty.
     */
    @Override
    public void UnLikedViewListClicked(String url) {
        if (PreferenceHelper.getArrayList("Liked",new ArrayList<>()).size()>0)
        {
            LikedList= PreferenceHelper.getArrayList("Liked",new ArrayList<>());
            // Example with ["a","b","a"] and url "a": index 0 is removed and i steps back to -1.
            // Index 0 is then "b" and stays, and index 1 is "a" and goes, leaving ["b"]. The i--
            // re-checks the element that slides into the removed slot.
            for (int i = 0; i < LikedList.size(); i++)
            {
                if (url.equals(LikedList.get(i)))
                {
                    LikedList.remove(i);
                    i--;
                }
                // Saved after every index check, so the last save holds the fully filtered list.
                PreferenceHelper.putArrayList("Liked",LikedList);
            }
        }
    }
}
