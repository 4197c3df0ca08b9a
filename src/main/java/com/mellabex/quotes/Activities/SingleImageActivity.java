/*
 * Shows a horizontal pager of sub-items for the language id stored under the "langid" preference,
 * starting at the index given by the "position" extra. onCreate shows a GIF progress view and
 * starts an asynchronous GetInfolist request. Every outcome of that request hides the progress
 * view, and success attaches an adapter built with the saved liked list. Like and unlike taps from
 * the adapter update the string list stored under "Liked". Back opens CustomDrawerActivity and
 * finishes this screen, rather than running the default back behaviour.
 */
package com.mellabex.quotes.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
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
import com.mellabex.quotes.adapter.SingleInfoImageAdapter;
import com.mellabex.quotes.model.CategogyInfoList_Example;
import com.mellabex.quotes.model.SubContent;
import com.mellabex.quotes.utils.ApiHandler;
import com.mellabex.quotes.utils.PreferenceHelper;
import com.mellabex.quotes.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleImageActivity extends AppCompatActivity implements LikedViewClickListener,UnLikedViewClickListener{
LoopRecyclerViewPager recyclerView;
String position,category_id;
    List<SubContent> subContentList = new ArrayList<>();
    SingleInfoImageAdapter singleInfoImageAdapter;
    LinearLayout linearLayout;
    AdView mAdView;
    GifImageView progressbar;
    /**
     * Working copy of liked URLs. It is replaced by the stored list whenever that list is
     * non-empty.
     */
    ArrayList<String> LikedList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image);
        // PRDownloader is initialized on every creation, before the adapter exists.
        PRDownloader.initialize(SingleImageActivity.this);
        recyclerView = findViewById(R.id.recyclerView);
        progressbar = findViewById(R.id.progressbar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        Intent intent=getIntent();
        // Only position is read from the intent. The request itself depends on the saved language
        // id.
        position=intent.getStringExtra("position");
        Getinfolist();

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView = new AdView(SingleImageActivity.this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("banner",""));
        mAdView.loadAd(adRequest);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
    }

    private void Getinfolist() {
        // Shown before the network check, so each branch below is responsible for hiding it.
        progressbar.setVisibility(View.VISIBLE);
        if (Utility.isInternetAvailable(SpinnerRoll.appContext)) {
            ApiHandler.getApiService("http://api.example/m4/motivational-quotes/api/v1/").GetInfolist(passParameter()).enqueue(new Callback<CategogyInfoList_Example>() {
                @Override
                public void onResponse(Call<CategogyInfoList_Example> call, Response<CategogyInfoList_Example> response) {
                    Log.e("Response :", response.message() + "");
                    // Hidden before the finishing check, so it is cleared even when the rest of
                    // the response is ignored.
                    progressbar.setVisibility(View.GONE);
                    if (isFinishing()) return;
                    // Other HTTP codes end here with the progress view hidden and no dialog.
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("success")) {
                            if (subContentList.size() > 0)
                                subContentList.clear();
                            // Only the first content entry's sub-content list is displayed. The
                            // old list is emptied before the field is reassigned.
                            subContentList = response.body().getContent().get(0).getSubContent();

                            // The activity is both like and unlike listener. The liked list is
                            // read from preferences once here, so the adapter starts with the
                            // likes saved at load time.
                            singleInfoImageAdapter = new SingleInfoImageAdapter(subContentList, SingleImageActivity.this,
                                    SingleImageActivity.this, SingleImageActivity.this, PreferenceHelper.getArrayList("Liked",new ArrayList<>()));
                            recyclerView.setAdapter(singleInfoImageAdapter);
                            // Example: position "0" shows the first item. Integer.parseInt throws
                            // if position is null or not numeric.
                            recyclerView.scrollToPosition(Integer.parseInt(position));
                        } else {
                            progressbar.setVisibility(View.GONE);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SingleImageActivity.this);
                            alertDialogBuilder.setMessage("Opps,Data not found.");
                            alertDialogBuilder.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CategogyInfoList_Example> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    Log.d("voucherlisterroe", t.getMessage() + "");
                    if (isFinishing()) return;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SingleImageActivity.this);
                    alertDialogBuilder.setMessage("Something went wrong");
                    alertDialogBuilder.show();
                }
            });
        } else {
            // Offline, no request is made. The progress view is hidden and a dialog asks the user
            // to check the connection.
            progressbar.setVisibility(View.GONE);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SingleImageActivity.this);
            alertDialogBuilder.setMessage("Check your Internet Connectivity");
            alertDialogBuilder.show();
        }
    }
    private Map<String, String> passParameter() {
        Map<String, String> map = new HashMap<String, String>();
        // Sends lang_id from the "langid" preference, an empty string when it has never been
        // stored.
        map.put("lang_id", PreferenceHelper.getString("langid",""));
        Log.e("Map", map.toString());
        return map;
    }

    @Override
    public void LikedViewListClicked(String url) {
        // A url is appended without a duplicate check, so repeated likes store it more than once.
        if (PreferenceHelper.getArrayList("Liked",new ArrayList<>()).size()>0)
        {
            // With a stored list, the url is appended to it and the whole list is saved back.
            LikedList = PreferenceHelper.getArrayList("Liked",new ArrayList<>());
            LikedList.add(url);
            PreferenceHelper.putArrayList("Liked",LikedList);
            Log.e("Activitylikedsize",PreferenceHelper.getArrayList("Liked",new ArrayList<>()).size()+"");
        }
        else
        {
            // With nothing stored, the in-memory working copy gets the url and is saved.
            LikedList.add(url);
            PreferenceHelper.putArrayList("Liked",LikedList);
            Log.e("Activitylikedsize",PreferenceHelper.getArrayList("Liked",new ArrayList<>()).size()+"");
        }

    }
    @Override
    public void onBackPressed() {
        // Back always goes to CustomDrawerActivity, and super.onBackPressed is not called. The mp
        // start call happens first, and only when IS_SoundOn is true.
        Intent intent=new Intent(SingleImageActivity.this,CustomDrawerActivity.class);
        if (PreferenceHelper.getBoolean("IS_SoundOn", false))
        {
            CustomDrawerActivity.mp.start();
        }
        startActivity(intent);
        finish();
    }

    /**
     * Removes every stored copy of url, and does nothing when nothing is stored.
     */
    @Override
    public void UnLikedViewListClicked(String url) {
        if (PreferenceHelper.getArrayList("Liked",new ArrayList<>()).size()>0)
        {
            LikedList= PreferenceHelper.getArrayList("Liked",new ArrayList<>());
            // The i-- after a removal re-checks the element that moved into slot i. With
            // ["x","x","y"] and url "x", both leading copies go and ["y"] remains.
            for (int i = 0; i < LikedList.size(); i++)
            {
                if (url.equals(LikedList.get(i)))
                {
                    LikedList.remove(i);
                    i--;
                }
                    // Saved after every index check, so the final save holds the filtered list.
                    PreferenceHelper.putArrayList("Liked",LikedList);
            }
        }
    }
}
