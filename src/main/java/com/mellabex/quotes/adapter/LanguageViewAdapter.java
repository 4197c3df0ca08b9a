/*
 * Lists languages as rows with an HTML-rendered title and a flag image. Tapping a row sends that
 * language's id, as a string, to the listener. The flag shown is chosen from the title on each
 * bind.
 */
package com.mellabex.quotes.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellabex.quotes.ItemClickSupport.LanguageClickListener;
import com.mellabex.quotes.R;
import com.mellabex.quotes.model.Content_language;

import java.util.ArrayList;
import java.util.List;

public class LanguageViewAdapter extends RecyclerView.Adapter<LanguageViewAdapter.ProjectViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    List<Content_language> stringList = new ArrayList<>();
    private LanguageClickListener itemListener;

    public LanguageViewAdapter(List<Content_language> categoryList, LanguageClickListener itemlistener) {
        this.stringList = categoryList;
        this.itemListener = itemlistener;
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only textView and image are looked up in the row; ans stays null.
         */
        public TextView textView, ans;
        ImageView image;


        public ProjectViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        // Declared final so the click listener can capture this row's entry.
        final Content_language content = stringList.get(position);
        holder.textView.setText(Html.fromHtml(content.getTitle()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toString is called on the id when the tap happens, so a null id throws
                // NullPointerException then.
                itemListener.LanguageClicked(content.getId().toString());
            }
        });

        // The flag is chosen by case-insensitive title match, e.g. "hindi" and "HINDI" both pick
        // the Hindi image. Other titles show no flag.
        if (content.getTitle().equalsIgnoreCase("English")) {
            holder.image.setBackgroundResource(R.drawable.english);
        } else if (content.getTitle().equalsIgnoreCase("Hindi")) {
            holder.image.setBackgroundResource(R.drawable.hindi);
        } else if (content.getTitle().equalsIgnoreCase("Gujarati")) {
            holder.image.setBackgroundResource(R.drawable.gujarati);
        } else {
            // Resource 0 clears the background. Without this, a recycled holder would keep the
            // flag from the row it showed before.
            holder.image.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }
}
