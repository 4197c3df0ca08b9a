/*
 * Lists the image files in the DownloadQuotes folder on external storage as a two-column grid,
 * with a banner ad. fetchImage rebuilds arrayList from the folder's entries, and loadAdapter
 * installs a fresh AlbumAdapter over it. Tapping an item puts that file in Utility.shareFile and
 * opens ShareImageActivity for a result. When that screen returns, the folder is rescanned and the
 * adapter rebuilt, so the grid matches the folder's contents again.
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

public class ListDownloadedQuoteActivity extends AppCompatActivity {

    ImageView img_back;
    /**
     * Holds full paths. The list is cleared and refilled in place, and is shared by the adapter
     * and the click handler.
     */
    ArrayList<String> arrayList=new ArrayList<>();
    RecyclerView recy_album;
    AdView mAdView;
    LinearLayout linearLayout;
    /**
     * The same folder LikeFullImageActivity.saveQuotes writes into.
     */
    String imageSavePath=Environment.getExternalStorageDirectory().getPath()+"/MotivationalQuotes/DownloadQuotes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_downloaded_quote);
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
                if (PreferenceHelper.getBoolean("IS_SoundOn",false)){
                    CustomDrawerActivity.mp.start();
                }
                finish();
            }
        });
        recy_album=findViewById(R.id.recy_album);
        // fetchImage must run before loadAdapter, because the adapter receives arrayList as it
        // stands at that moment.
        fetchImage();
        loadAdapter();
    }

    private void loadAdapter() {
        AlbumAdapter albumAdapter=new AlbumAdapter(getApplicationContext(), arrayList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),2,GridLayoutManager.VERTICAL,false);
        recy_album.setLayoutManager(mLayoutManager);
        recy_album.setItemAnimator(new DefaultItemAnimator());
        recy_album.setAdapter(albumAdapter);
        ItemClickSupport.addTo(recy_album).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The chosen file is passed through a static field rather than the intent extras.
                Utility.shareFile=new File(arrayList.get(position));
                // Request code 101 is not checked on return; any result causes a rescan.
                startActivityForResult(new Intent(getApplicationContext(),
                        ShareImageActivity.class),101);
            }
        });
    }

    private void fetchImage() {
        // Clearing first keeps a rescan from duplicating the previous scan's entries.
        arrayList.clear();
        File directory=new File(imageSavePath);
        // File.list returns null when the folder is missing or unreadable, and an empty array when
        // it is empty; either way the list stays empty. The order of names is whatever File.list
        // returns, which Java does not specify.
        String [] totalFiles=directory.list();
        if (totalFiles != null && totalFiles.length>0){
            for (int i=0; i<totalFiles.length;i++){
                // The File converts to its path, so the folder .../DownloadQuotes and the name
                // a.png give .../DownloadQuotes/a.png. Subfolder names are added the same way,
                // since no filter is applied.
                String filePath=directory+"/"+totalFiles[i];
                arrayList.add(filePath);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rescans before rebuilding, because the adapter only sees arrayList as it stands when
        // created.
        fetchImage();
        loadAdapter();
    }

    @Override
    public void onBackPressed() {
        // Back starts CustomDrawerActivity and finishes this screen, rather than returning through
        // the back stack.
        Intent intent = new Intent(this, CustomDrawerActivity.class);
        if (PreferenceHelper.getBoolean("IS_SoundOn", false)) {
            CustomDrawerActivity.mp.start();
        }
        startActivity(intent);
        finish();
    }
}
