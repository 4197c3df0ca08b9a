/*
 * Shows the images in the CreatedQuotes folder on external storage as a two-column grid, with a
 * banner ad. fetchImage turns the folder's entry names into full paths in arrayList, and
 * loadAdapter wraps that list in a new AlbumAdapter. A tap stores the chosen file in
 * Utility.shareFile and opens ShareImageActivity for a result. On return, the folder is scanned
 * again and the adapter replaced.
 */
package com.mellabex.quotes.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mellabex.quotes.ItemClickSupport.ItemClickSupport;
import com.mellabex.quotes.R;
import com.mellabex.quotes.adapter.AlbumAdapter;
import com.mellabex.quotes.utils.PreferenceHelper;
import com.mellabex.quotes.utils.Utility;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivity extends AppCompatActivity {
    /**
     * Scanned without any filter on names, so every entry in this folder becomes a grid item.
     */
    String imageSavePath=Environment.getExternalStorageDirectory().getPath()+"/MotivationalQuotes/CreatedQuotes";
    /**
     * Full paths, cleared and refilled in place by fetchImage; tap positions index into this same
     * list.
     */
    ArrayList<String> arrayList=new ArrayList<>();
    ImageView img_back;
    AdView mAdView;
    LinearLayout linearLayout;
    RecyclerView recy_album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // initView both scans the folder and installs the adapter, so the grid is filled before
        // the ad is attached.
        initView();
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("banner", ""));
        mAdView.loadAd(adRequest);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
    }

    private void initView() {
        img_back=findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow finishes first and then plays the click sound when IS_SoundOn is set;
                // it does not start CustomDrawerActivity as the system back does.
                finish();
                if (PreferenceHelper.getBoolean("IS_SoundOn",false)){
                    CustomDrawerActivity.mp.start();
                }
            }
        });
        recy_album=findViewById(R.id.recy_album);
        // The scan has to run before loadAdapter, which hands the adapter the current arrayList.
        fetchImage();
        loadAdapter();
    }

    private void loadAdapter() {
        // A new adapter is built on every reload, wrapping the same list object that fetchImage
        // refills.
        AlbumAdapter albumAdapter=new AlbumAdapter(getApplicationContext(), arrayList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),2,GridLayoutManager.VERTICAL,false);
        recy_album.setLayoutManager(mLayoutManager);
        recy_album.setItemAnimator(new DefaultItemAnimator());
        recy_album.setAdapter(albumAdapter);
        ItemClickSupport.addTo(recy_album).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The tapped path is handed over through the static Utility.shareFile, not through
                // intent extras.
                Utility.shareFile=new File(arrayList.get(position));
                // The 101 request code is not compared on return; any result leads to a rescan.
                startActivityForResult(new Intent(getApplicationContext(),
                        ShareImageActivity.class),101);
            }
        });
    }
    private void fetchImage() {
        // Starting from an empty list prevents entries from piling up across rescans.
        arrayList.clear();
        File directory=new File(imageSavePath);
        String [] totalFiles=directory.list();
        // A missing folder makes File.list return null, and an empty one returns a zero-length
        // array; both leave the grid empty.
        if (totalFiles != null && totalFiles.length>0){
            for (int i=0; i<totalFiles.length;i++){
                // Joins the folder path and the entry name with "/", e.g. .../CreatedQuotes plus
                // q.png gives .../CreatedQuotes/q.png.
                String filePath=directory+"/"+totalFiles[i];
                arrayList.add(filePath);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any returning result, so the grid matches the folder's contents after
        // ShareImageActivity closes.
        fetchImage();
        loadAdapter();
    }
    @Override
    public void onBackPressed() {
        // Back opens CustomDrawerActivity explicitly and finishes this screen.
        Intent intent = new Intent(this, CustomDrawerActivity.class);
        if (PreferenceHelper.getBoolean("IS_SoundOn", false)) {
            CustomDrawerActivity.mp.start();
        }
        startActivity(intent);
        finish();
    }
}
