/*
 * Binds a list of image sources to grid rows and loads each one with Glide into the row's image
 * view. Every row uses the single item_album layout and one view type.
 */
package com.mellabex.quotes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mellabex.quotes.R;

import java.util.ArrayList;

/**
 * Grid tiles showing each image of the list, given as a file path or a URL. Taps are handled
 * through ItemClickSupport by the screen.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    Context context;
    ArrayList<String> arrayList;

    public AlbumAdapter(Context context, ArrayList<String> arrayList) {
        // Keeps the caller's list by reference, so the item count and bindings follow that list;
        // changes to it appear after a notify call.
        this.context = context;
        this.arrayList = arrayList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide takes the string as a path or URL and starts a new load that replaces any earlier
        // load into this reused view.
        Glide.with(context).load(arrayList.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
