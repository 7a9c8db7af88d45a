/*
 * Supplies the rows of the speed dialog: one row per value in the speed array, labelled like
 * "0.8x", with the done icon shown only on the row whose index equals the position given at
 * construction.
 */
package com.raldazo.girlshairstylesoffline.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.girlshairstylesoffline.R;

public class ItemArrayAdapter extends RecyclerView.Adapter<ItemArrayAdapter.ViewHolder> {

    private double[] itemList;
    /**
     * Index of the ticked row; it is fixed when the adapter is built, so a new selection shows
     * only in a newly built adapter.
     */
    int position;
    Context context;
    public ItemArrayAdapter(Context context, double[] itemList, int position) {
        this.context = context;
        this.itemList = itemList;
        this.position = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemArrayAdapter.ViewHolder holder, final int position) {

        holder.speed_val.setText( String.valueOf((itemList[position])) + "x");
        if (position == this.position) {
            holder.done.setVisibility(View.VISIBLE);
        } else {
            holder.done.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null array yields an empty list instead of an exception.
        return (itemList == null) ? 0 : itemList.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView speed_val;
        ImageView done;

        public ViewHolder(View itemView) {
            super(itemView);

            speed_val = (TextView) itemView.findViewById(R.id.speed_val_txt);
            done = (ImageView)itemView.findViewById(R.id.done_icon);
        }
    }
}
