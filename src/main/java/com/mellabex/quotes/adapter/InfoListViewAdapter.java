/*
 * Shows SubContent items as image tiles, loading each image from the item's description through
 * Glide. Each tile gets a background colour that cycles with its position and a random height.
 * Tapping a tile reports its current adapter position as a string to the listener. The height is
 * drawn again on every bind, so a tile may change size when it scrolls back into view.
 */
package com.mellabex.quotes.adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mellabex.quotes.ItemClickSupport.InfolistViewClickListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.model.SubContent;

import java.util.List;
import java.util.Random;

public class InfoListViewAdapter extends RecyclerView.Adapter<InfoListViewAdapter.ProjectViewHolder> {
    List<SubContent> stringList;
    /**
     * The colours use #AARRGGBB form, which Color.parseColor accepts. Position modulo 3 picks the
     * entry, so position 4 gets index 1.
     */
    public String[] mColors = {"#C458C3BD", "#D495D3E7", "#C9CBEBEB"};
    String category_id;
    InfolistViewClickListener infolistViewClickListener;
    FragmentActivity activity;
    private Random mRandom = new Random();


    public InfoListViewAdapter(List<SubContent> stringList, FragmentActivity activity, InfolistViewClickListener infolistViewClickListener) {
        this.stringList = stringList;
        this.activity = activity;
        this.infolistViewClickListener = infolistViewClickListener;
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        ImageView description;
        CardView cardview;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.description);
            cardview = itemView.findViewById(R.id.cardview);
        }
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.infolist_item, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, int position) {
        SubContent content = stringList.get(position);

        //random color and random height

        holder.description.setBackgroundColor(Color.parseColor(mColors[position % mColors.length]));
        int min = 250;
        int max = 350;
        // This yields a value from 250 to 350 inclusive. It is set as the layout height in pixels
        // before the image loads.
        int height = getRandomIntInRange(max, min);
        holder.description.getLayoutParams().height = height;
        Glide.with(activity).load(content.getDescription()).into(holder.description);

        holder.description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after items move. If the item has just been removed, it can be
                // RecyclerView.NO_POSITION, which is -1.
                infolistViewClickListener.ImageViewListClicked(String.valueOf(holder.getAdapterPosition()));
            }
        });
    }
    protected int getRandomIntInRange(int max, int min) {
        // nextInt(bound) returns 0 to bound-1, so (350, 250) gives nextInt(101)+250, from 250 to
        // 350. max comes first, and if max is below min the bound is zero or negative and nextInt
        // throws.
        return mRandom.nextInt(max - min + 1) + min;
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }
}
