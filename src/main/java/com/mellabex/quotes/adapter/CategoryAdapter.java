/*
 * Shows category entries as rows with an image and a title, and reports a tap on a row to the
 * listener as that entry's id turned into a string. The constructor stores the list and the
 * listener. onCreateViewHolder inflates a row, onBindViewHolder fills it from the entry at that
 * position, and getItemCount reads the size of the same list. The list is read at bind time, so
 * edits to it appear only after the RecyclerView rebinds.
 */
package com.mellabex.quotes.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mellabex.quotes.ItemClickSupport.ImageViewClickListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.model.CategoryImageContent;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    List<CategoryImageContent> contentList = new ArrayList<>();
    /**
     * Each onCreateViewHolder call overwrites this, so it holds only the row inflated last.
     */
    View view;
    ImageViewClickListener imageViewClickListener;

    public CategoryAdapter(List<CategoryImageContent> contentList, ImageViewClickListener imageViewClickListener) {
        this.contentList = contentList;
        this.imageViewClickListener = imageViewClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categoryimage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the anonymous click listener below can capture this row's entry.
        final CategoryImageContent category = contentList.get(position);
        // The logo drawable serves as the placeholder while the image loads and as the fallback if
        // loading fails.
        Glide.with(holder.itemView.getContext())
                .load(category.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo))
                .into(holder.image);
        Log.e("image", category.getImage());
        holder.imgname.setText(category.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.valueOf turns the id into text, so an id of 7 reaches the listener as
                // "7".
                imageViewClickListener.ImageViewListClicked(String.valueOf(category.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }


    /**
     * Only image and imgname are looked up in the row, so save, set and share stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image, save, set, share;
        TextView imgname;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            imgname = itemView.findViewById(R.id.imgname);
        }
    }
}
