/*
 * Shows the liked image URLs stored under the "Liked" preference as a two-column grid, with a
 * banner ad. Tapping an item puts its URL in Utility.shareFile_url and opens LikeFullImageActivity
 * for a result. Whenever a result comes back, the list is reread from preferences and a new
 * adapter is installed, so unlikes made there show up. UnLikedViewListClicked removes a given URL
 * from the stored list in the same way LikeFullImageActivity does.
 */
package com.mellabex.quotes.Activities;

import android.content.Intent;
import android.os.Bundle;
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
import com.mellabex.quotes.ItemClickSupport.UnLikedViewClickListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.adapter.LikedQuotesAdapter;
import com.mellabex.quotes.utils.PreferenceHelper;
import com.mellabex.quotes.utils.Utility;

import java.util.ArrayList;

public class LikedListActivity extends AppCompatActivity implements UnLikedViewClickListener {

    ImageView img_back;
    RecyclerView recy_album;
    LinearLayout linearLayout;
    AdView mAdView;
    /**
     * Snapshot that both the adapter and the click handler index into, so a tapped position maps
     * to the URL on screen.
     */
    ArrayList<String> arrayList=new ArrayList<>();
    ArrayList<String> LikedList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liked_list);
        recy_album=findViewById(R.id.recy_album);
        // The preference read is synchronous, so the grid is filled before the ad is requested.
        loadAdapter();
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(PreferenceHelper.getString("banner", ""));
        mAdView.loadAd(adRequest);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        img_back=findViewById(R.id.img_back);
        // The toolbar arrow just finishes, while the system back starts CustomDrawerActivity
        // explicitly.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (PreferenceHelper.getBoolean("IS_SoundOn",false)){
                    CustomDrawerActivity.mp.start();
                }
            }
        });
    }
    private void loadAdapter() {
        // Replaced by a fresh list on every call, so a reload never keeps entries from the
        // previous one.
        arrayList = PreferenceHelper.getArrayList("Liked", new ArrayList<String>());
        LikedQuotesAdapter albumAdapter=new LikedQuotesAdapter(getApplicationContext(), arrayList);
        // Two columns, vertical, not reversed.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),2,GridLayoutManager.VERTICAL,false);
        recy_album.setLayoutManager(mLayoutManager);
        recy_album.setItemAnimator(new DefaultItemAnimator());
        recy_album.setAdapter(albumAdapter);
        ItemClickSupport.addTo(recy_album).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The URL is passed through a static field rather than the intent, so the next
                // screen reads whatever value was set last.
                Utility.shareFile_url=arrayList.get(position);
                // Request code 101 is never checked on return; any result triggers a reload.
                startActivityForResult(new Intent(getApplicationContext(),
                        LikeFullImageActivity.class),101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds the grid from preferences whatever the request or result code, picking up
        // removals made in the full-image screen.
        loadAdapter();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, CustomDrawerActivity.class);
        if (PreferenceHelper.getBoolean("IS_SoundOn", false)) {
            CustomDrawerActivity.mp.start();
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void UnLikedViewListClicked(String item) {
        // When the stored list is empty nothing happens. Otherwise every entry equal to item is
        // dropped, and the index steps back after each removal so that consecutive matches are
        // also caught.
        if (PreferenceHelper.getArrayList("Liked", new ArrayList<String>()).size() > 0) {
            LikedList = PreferenceHelper.getArrayList("Liked", new ArrayList<String>());
            for (int i = 0; i < LikedList.size(); i++) {
                if (item.equals(LikedList.get(i))) {
                    LikedList.remove(i);
                    i--;
                }
                PreferenceHelper.putArrayList("Liked", LikedList);
            }
        }
    }
}
