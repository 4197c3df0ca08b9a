/*
 * Shows quotes as plain text rows: the content of each QuotesbyID_Data item goes into the single
 * text view of a quotes_list_new_row layout. The list is kept by reference, so the owner must
 * notify the adapter after changing it.
 */
package com.mellabex.quotes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellabex.quotes.R;
import com.mellabex.quotes.model.QuotesbyID_List.QuotesbyID_Data;

import java.util.List;

public class QuotesListAdapter extends RecyclerView.Adapter<QuotesListAdapter.MyViewHolder> {

    private List<QuotesbyID_Data> quotesList;
    private Context context;
    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it caches only
     * the text view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_name;


        public MyViewHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);


        }
    }


    public QuotesListAdapter(Context context, List<QuotesbyID_Data> quotesList) {
        this.quotesList = quotesList;
        this.context=context;
    }

    @Override
    public QuotesListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quotes_list_new_row, parent, false);

        return new QuotesListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuotesListAdapter.MyViewHolder holder, int position) {
        QuotesbyID_Data quote = quotesList.get(position);
        // Setting the text on every bind overwrites whatever a recycled holder showed before.
        holder.txt_name.setText(quote.getContent());

    }

    @Override
    public int getItemCount() {
        return quotesList.size();
    }
}
