/*
 * Shows SubContent items as image tiles in the other_categoryitem layout, with the same bind logic
 * as InfoListViewAdapter. Each tile's image is loaded with Glide from the item's description. Its
 * background colour cycles through mColors by position, and its height is drawn at random on every
 * bind. A tap reports the tile's adapter position at the moment of the tap, as a string, to the
 * listener. Because the height is drawn again on each bind, a tile can change size when it is
 * recycled.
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
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.mellabex.quotes.ItemClickSupport.InfolistViewClickListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.model.SubContent;

import java.util.List;
import java.util.Random;

public class OtherCategory extends RecyclerView.Adapter<OtherCategory.ProjectViewHolder> {
        List<SubContent> stringList;
        String category_id;
        InfolistViewClickListener infolistViewClickListener;
        FragmentActivity activity;

        private Random mRandom = new Random();
        /**
         * #AARRGGBB colours, picked by position modulo 3, so position 5 uses index 2.
         */
        public String[] mColors = {"#C458C3BD", "#D495D3E7", "#C9CBEBEB"};

        public OtherCategory(List<SubContent> stringList, FragmentActivity activity, InfolistViewClickListener infolistViewClickListener) {
                this.stringList = stringList;
                this.activity = activity;
                this.infolistViewClickListener = infolistViewClickListener;
        }

        /**
         * Only main_image is looked up in the row; l1, appicon and card_view stay null.
         */
        public static class ProjectViewHolder extends RecyclerView.ViewHolder {
                LinearLayout l1;
                ImageView main_image, appicon;
                CardView card_view;

                public ProjectViewHolder(View itemView) {
                        super(itemView);
                        main_image = itemView.findViewById(R.id.main_image);
                }
        }

        @Override
        public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_categoryitem, parent, false);
                return new ProjectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ProjectViewHolder holder, int position) {
                final SubContent content = stringList.get(position);

                holder.main_image.setBackgroundColor(Color.parseColor(mColors[position % mColors.length]));

                int min = 250;
                int max = 350;
                // getRandomIntInRange(350, 250) gives a height from 250 to 350 inclusive, which is
                // set in pixels on the layout params before the image loads.
                int height = getRandomIntInRange(max, min);
                holder.main_image.getLayoutParams().height = height;
                // The description string is used as the image source, and Glide is tied to the
                // activity's lifecycle.
                Glide.with(activity).load(content.getDescription()).into(holder.main_image);

                holder.main_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // The position is read at tap time, so it stays correct after
                                // items shift. It is -1 (NO_POSITION) if the item has just been
                                // removed.
                                infolistViewClickListener.ImageViewListClicked(String.valueOf(holder.getAdapterPosition()));
                        }
                });
        }

        protected int getRandomIntInRange(int max, int min) {
                // nextInt(101)+250 covers 250 to 350. If max were below min, the bound would not
                // be positive and nextInt would throw.
                return mRandom.nextInt(max - min + 1) + min;
        }


        @Override
        public int getItemCount() {
                return stringList.size();
        }
}
