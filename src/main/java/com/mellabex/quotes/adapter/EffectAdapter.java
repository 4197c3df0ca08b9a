/*
 * Shows a list of images whose items are Integer values, and Glide loads each one as a drawable
 * resource id. addAll swaps the contents of the list passed to the constructor and then refreshes
 * the whole view. Binding reads that list by position, and the item count comes from its size.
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
import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.MyViewHolder> {

    private List<Integer> effectList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_main_gallery;

        public MyViewHolder(View view) {
            super(view);
            iv_main_gallery = view.findViewById(R.id.iv_main_gallery);
         }
    }


    public EffectAdapter(Context context, List<Integer> effectList) {
        this.effectList = effectList;
        this.context = context;
    }
    /**
     * The list from the constructor is changed in place, so the caller's list is emptied and
     * refilled too. An exception while copying is printed and does not stop the refresh.
     */
    public void addAll(ArrayList<Integer> galleryList) {
        try {
            effectList.clear();
            effectList.addAll(galleryList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the view rebinds even if the copy failed partway through.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_effect, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Glide treats an Integer source as a resource id, so each element must name a drawable.
        Glide.with(context ).load(effectList.get(position)).into(holder.iv_main_gallery);
    }

    @Override
    public int getItemCount() {
        return effectList.size();
    }

}
