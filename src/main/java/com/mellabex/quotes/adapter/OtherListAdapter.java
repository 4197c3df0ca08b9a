/*
 * Shows a list of InfoList_Content entries as cards, each with a picture loaded by Glide and a
 * title in a handwriting font from assets. The background of each row's layout cycles through
 * mColors by position. Tapping that layout passes the entry's id as a string to the click listener
 * given at construction.
 */
package com.mellabex.quotes.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellabex.quotes.ItemClickSupport.InfolistViewClickListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.model.InfoList_Content;

import java.util.List;
import java.util.Random;

public class OtherListAdapter extends RecyclerView.Adapter<OtherListAdapter.ProjectViewHolder> {
    /**
     * Held by reference, so the owner must notify the adapter after changing the list.
     */
    List<InfoList_Content> stringList;
    FragmentActivity activity;
    InfolistViewClickListener infolistViewClickListener;

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        ImageView main_image;
        TextView title;
        LinearLayout linearlayout;
        CardView cardview;

        public ProjectViewHolder(View view) {
            super(view);
            main_image = view.findViewById(R.id.main_image);
            title = view.findViewById(R.id.title);
            linearlayout = view.findViewById(R.id.linearlayout);
            cardview = view.findViewById(R.id.cardview);
        }
    }

    public OtherListAdapter(List<InfoList_Content> stringList, FragmentActivity activity, InfolistViewClickListener infolistViewClickListener) {
        this.stringList = stringList;
        this.activity = activity;
        this.infolistViewClickListener = infolistViewClickListener;
    }

    @Override
    public OtherListAdapter.ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.otherlist_item, parent, false);
        return new OtherListAdapter.ProjectViewHolder(view);
    }

    /**
     * Indexed by position, so rows cycle through the three colors; position 4 uses index 1.
     * The last two are #AARRGGBB values, so they carry an alpha byte and are translucent.
     */
    public String[] mColors = {
            "#389AB4",
            "#D495D3E7",
            "#C9CBEBEB"};
    /**
     * Random source for getRandomIntInRange.
     */
    private Random mRandom = new Random();

    @Override
    public void onBindViewHolder(OtherListAdapter.ProjectViewHolder holder, int position) {
        final InfoList_Content content = stringList.get(position);
        // Color.parseColor accepts both #RRGGBB and #AARRGGBB, so the array can mix the two forms.
        holder.linearlayout.setBackgroundColor(Color.parseColor(mColors[position % mColors.length]));
        // The font file is read from assets on every bind; createFromAsset throws if no asset has
        // that name.
        Typeface type = Typeface.createFromAsset(activity.getAssets(), "Simplehandwritting-Regular.ttf");
        holder.title.setTypeface(type);
        Glide.with(activity).load(content.getMainImage()).into(holder.main_image);
        holder.title.setText(content.getTitle());

        holder.linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is turned into its text form with String.valueOf before it
                // reaches the listener.
                infolistViewClickListener.ImageViewListClicked(String.valueOf(content.getId()));
            }
        });
    }

    /**
     * Returns a value from min to max, both included. With max 5 and min 2, nextInt(4) gives 0 to
     * 3, and adding 2 gives 2 to 5. max comes first: if max is less than min, the bound is not
     * positive and nextInt throws IllegalArgumentException.
     */
    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt(max - min + 1) + min;
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

}
