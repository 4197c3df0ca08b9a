/*
 * Shows a list of SubContent items as full images, each row with a heart toggle and buttons to
 * share or save the picture. Each item's description string serves as the image URL: Glide loads
 * it for display, and saveQuotes and shareQuotes pass it to PRDownloader. Which hearts start
 * filled depends on LikedList, a list of description strings from the caller. Toggling a heart
 * only reports the description to the liked or unliked listener. A finished download shows a
 * toast, or for sharing opens the Utility share dialog on the saved file.
 */
package com.mellabex.quotes.adapter;

import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.mellabex.quotes.ItemClickSupport.LikedViewClickListener;
import com.mellabex.quotes.ItemClickSupport.UnLikedViewClickListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.model.SubContent;
import com.mellabex.quotes.utils.Utility;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OtherFullImageAdapter extends RecyclerView.Adapter<OtherFullImageAdapter.ProjectViewHolder> {
    /**
     * Kept by reference, and read directly by onBindViewHolder and getItemCount, so the owner must
     * call a notify method after changing it.
     */
    List<SubContent> stringList;
    FragmentActivity activity;
    /**
     * Gets the description when a heart is turned on. The adapter never adds to LikedList, so
     * whether the heart stays filled after a rebind depends on what the listener's owner does with
     * that list.
     */
    LikedViewClickListener likedViewClickListener;
    UnLikedViewClickListener unlikedViewClickListener;
    /**
     * Reassigned on every onCreateViewHolder call, so it holds the last inflated row; the download
     * toasts take their context from it.
     */
    View view;
    /**
     * The constructor replaces this empty list with the caller's own list object, so the caller's
     * later edits show up on the next bind.
     */
    ArrayList<String> LikedList = new ArrayList<String>();
    String filename_sortdesc;

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        ImageView description, share_image, download_image;
        LikeButton fav_btn;

        public ProjectViewHolder(View view) {
            super(view);
            description = view.findViewById(R.id.description);
            share_image = view.findViewById(R.id.share_image);
            download_image = view.findViewById(R.id.download_image);
            fav_btn = view.findViewById(R.id.fav_btn);
        }
    }

    public OtherFullImageAdapter(List<SubContent> stringList, FragmentActivity activity, LikedViewClickListener likedViewClickListener, UnLikedViewClickListener unlikedViewClickListener, ArrayList<String> list) {
        this.stringList = stringList;
        this.activity = activity;
        this.likedViewClickListener = likedViewClickListener;
        this.unlikedViewClickListener = unlikedViewClickListener;
        this.LikedList = list;

    }

    @Override
    public OtherFullImageAdapter.ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_singleinfo, parent, false);

        return new OtherFullImageAdapter.ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OtherFullImageAdapter.ProjectViewHolder holder, int position) {
        final SubContent content = stringList.get(position);
        filename_sortdesc = "MotivationalQuotes" + content.getSort_image_desc() + ".png";


        // A row is marked liked when its description equals any entry in LikedList. The heart is
        // cleared first, as the holder may come from a liked row.
        holder.fav_btn.setLiked(false);
        if (LikedList.size() > 0) {

            for (int i = 0; i < LikedList.size(); i++) {

                if (content.getDescription().equals(LikedList.get(i))) {
                    holder.fav_btn.setLiked(true);

                }
            }

        }

        // Glide loads the description string as an image URL, asynchronously, into the row's image
        // view.
        Glide.with(activity).load(content.getDescription()).into(holder.description);
        // Click listeners are set again on every bind and replace those left on a recycled holder,
        // so share and save act on the content captured for this position.
        holder.share_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQuotes(content.getDescription());
            }
        });
        holder.download_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveQuotes(content.getDescription());
            }
        });
        // The LikeButton flips its own state; these callbacks only forward the description, and
        // the log records the list size just after the liked listener returns.
        holder.fav_btn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                likedViewClickListener.LikedViewListClicked(content.getDescription());
                Log.e("likedsize", "" + LikedList.size());
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                unlikedViewClickListener.UnLikedViewListClicked(content.getDescription());
            }
        });
    }

    /**
     * Downloads the image at url into MotivationalQuotes/DownloadQuotes under the external storage
     * root, naming it from the current time. It shows a toast when the download ends or fails.
     * mkdirs also creates the missing parent folder.
     */
    public void saveQuotes(String url) {
        File root = new File(Environment.getExternalStorageDirectory(), "/MotivationalQuotes/DownloadQuotes");
        if (!root.exists()) {
            root.mkdirs();
        }

        // Names have millisecond precision: seventeen digits from yyyyMMddHHmmssSSS plus ".png",
        // so two saves in the same minute keep both files.
        String filename = new SimpleDateFormat("yyyyMMddHHmmssSSS'.png'").format(new Date());
        // download takes the URL, target folder and file name, build turns them into a request,
        // and start begins the transfer with the completion listener.
        PRDownloader.download(url, root.getAbsolutePath(), filename)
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
                        // Whole-number percentage: 512 of 2048 bytes gives 51200 / 2048 = 25;
                        // multiplying first keeps small ratios from truncating to zero.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Toast.makeText(view.getContext(), "done", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Toast.makeText(view.getContext(), "error", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Downloads the image into a temp folder under the external storage root, then opens the share
     * dialog on the saved file; on failure it only shows a toast. Each share leaves a new
     * timestamped file there.
     */
    public void shareQuotes(String url) {
        // final so the anonymous completion listener can read f and filename.
        final File f = new File(Environment.getExternalStorageDirectory(), "temp");
        if (!f.exists()) {
            f.mkdirs();
        }
        final String filename = new SimpleDateFormat("yyyyMMddHHmmssSSS'.png'").format(new Date());
        PRDownloader.download(url, f.getAbsolutePath(), filename)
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

                        // Rebuilds the path from the same folder and name given to the downloader,
                        // so it points at the file just written; the last two arguments go to
                        // Utility unchanged.
                        File newFile = new File(f.getAbsoluteFile() + File.separator + filename);
                        Utility.shareImageDialog(activity, String.valueOf(newFile), "", "all");
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Toast.makeText(view.getContext(), "error", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

}
