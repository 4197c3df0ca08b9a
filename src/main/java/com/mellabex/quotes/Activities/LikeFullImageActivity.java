/*
 * Displays one liked image full screen, taken from the shared Utility.shareFile_url set by the
 * caller, and lets the user save, share or unlike it. Save and share both download that URL with
 * PRDownloader under a timestamped .png name. Save keeps the file in the DownloadQuotes folder and
 * reports the result in a toast. Share writes to a temp folder and then opens
 * Utility.shareImageDialog on the file. Unliking removes every copy of the URL from the "Liked"
 * preference list and leaves through onBackPressed, which reopens LikedListActivity.
 */
package com.mellabex.quotes.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.utils.PreferenceHelper;
import com.mellabex.quotes.utils.Utility;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LikeFullImageActivity extends AppCompatActivity implements View.OnClickListener{

    ImageView imgBack;
    LinearLayout linearLayout;
    LinearLayout shareimage_li;
    LikeButton fav_btn;
    AdView mAdView;
    LinearLayout quotes_like,quotes_download,quotes_share;
    ImageView img_share;
    /**
     * Working copy of the "Liked" preference list, filled only while an unlike is being processed.
     */
    ArrayList<String> LikedList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liked_imagelist);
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
        imgBack=findViewById(R.id.imgBack);
        fav_btn=findViewById(R.id.fav_btn);
        shareimage_li=findViewById(R.id.shareimage_li);
        // The toolbar arrow only finishes, so the caller's onActivityResult does the refreshing;
        // the system back instead starts LikedListActivity anew.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (PreferenceHelper.getBoolean("IS_SoundOn",false)){
                    CustomDrawerActivity.mp.start();
                }
            }
        });
        img_share=findViewById(R.id.img_share);
        quotes_like=findViewById(R.id.quotes_like);
        quotes_download=findViewById(R.id.quotes_download);
        quotes_share=findViewById(R.id.quotes_share);
        // Glide is given the application context, so the image request is tied to the app rather
        // than to this activity's lifecycle.
        Glide.with(getApplicationContext()).load(Utility.shareFile_url).into(img_share);
        quotes_share.setOnClickListener(this);
        quotes_download.setOnClickListener(this);
        quotes_like.setOnClickListener(this);
        fav_btn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // When no list is stored, the rewrite is skipped and the screen is simply left.
                if (PreferenceHelper.getArrayList("Liked", new ArrayList<String>()).size()>0){
                    LikedList= PreferenceHelper.getArrayList("Liked", new ArrayList<String>());
                    // Stepping i back after each removal re-checks the element that slid into that
                    // slot. With [u, u, v] and u as the URL, index 0 is removed twice and [v]
                    // remains.
                    for (int i = 0; i <LikedList.size() ; i++) {
                        if (Utility.shareFile_url.equals(LikedList.get(i))){
                            LikedList.remove(i);
                            i--;
                        }
                        // The current list is written back under "Liked" on every pass, including
                        // the pass that made the last removal, so the stored list ends with no
                        // copy of the URL.
                        PreferenceHelper.putArrayList("Liked",LikedList);
                    }
                }
                // Leaving through onBackPressed rather than finish means LikedListActivity is
                // started fresh and reads the updated list.
                onBackPressed();
            }
        });
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the download and share ids are acted on; clicks on any other registered view fall
        // through.
        if (id == R.id.quotes_download) {
            saveQuotes(Utility.shareFile_url);
        } else if (id == R.id.quotes_share) {
            shareQuotes(Utility.shareFile_url);
        }
    }

    public void saveQuotes(String url){
        // mkdirs also creates the missing parent MotivationalQuotes folder. This folder is the one
        // ListDownloadedQuoteActivity scans.
        File file = new File(Environment.getExternalStorageDirectory(), "/MotivationalQuotes/DownloadQuotes");
        if (!file.exists()){
            file.mkdirs();
        }
        // The quotes around .png make it literal text, so names are yyyyMMddHHmmssSSS followed by
        // .png. Two saves in the same minute get different file names.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmssSSS'.png'").format(new Date());
        // The download runs asynchronously; only the final outcome is reported, as a "done" or
        // "error" toast.
        PRDownloader.download(url, file.getAbsolutePath(), fileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Scales bytes to a percentage: 512 of 2048 bytes gives 512 * 100 / 2048 =
                        // 25.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Toast.makeText(LikeFullImageActivity.this,"done",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Toast.makeText(LikeFullImageActivity.this,"error",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void shareQuotes(String url){
        // Shared copies go to a separate "temp" folder, so they don't appear in the
        // downloaded-quotes list, which scans only DownloadQuotes.
        final File f = new File(Environment.getExternalStorageDirectory() , "temp");
        if (!f.exists()){
            f.mkdirs();
        }
        // Declared final because the completion callback rebuilds the file path from it.
        final String fileName = new SimpleDateFormat("yyyyMMddHHmmssSSS'.png'").format(new Date());
        PRDownloader.download(url, f.getAbsolutePath(), fileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Joins the folder and the same fileName given to the downloader, so the
                        // path points at the file just written.
                        File file = new File(f.getAbsoluteFile() + File.separator+fileName);
                        Utility.shareImageDialog(LikeFullImageActivity.this, String.valueOf(file), "", "all");
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // On failure no share dialog opens; the user only sees the toast.
                        Toast.makeText(LikeFullImageActivity.this,"error",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back opens LikedListActivity as a new screen and finishes this one.
        Intent intent = new Intent(this, LikedListActivity.class);
        if (PreferenceHelper.getBoolean("IS_SoundOn", false)) {
            CustomDrawerActivity.mp.start();
        }
        startActivity(intent);
        finish();
    }
}
