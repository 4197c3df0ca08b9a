/*
 * Shows FAQ entries as rows with a question and an answer. Both strings pass through
 * Html.fromHtml, so any markup in them is shown as formatting rather than as literal tags. The row
 * count follows the size of the list given to the constructor.
 */
package com.mellabex.quotes.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellabex.quotes.R;
import com.mellabex.quotes.model.FAQ_Content;

import java.util.List;

public class HelpViewAdapter extends RecyclerView.Adapter<HelpViewAdapter.ProjectViewHolder> {
    /**
     * This is the caller's list, read directly for both binding and the item count.
     */
    List<FAQ_Content> stringList;

    public HelpViewAdapter(List<FAQ_Content> stringList) {
        this.stringList = stringList;
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public TextView textView, ans;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);
            ans = itemView.findViewById(R.id.ans);
        }
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        FAQ_Content content = stringList.get(position);
        // Html.fromHtml parses the markup, so a title "<b>Q</b>" shows a bold Q with no tags
        // visible.
        holder.textView.setText(Html.fromHtml(content.getTitle()));
        holder.ans.setText(Html.fromHtml(content.getAnswer()));
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }
}
