/*
 * Binds a list of advertised apps to item_advertise rows, loading each logo with Glide and setting
 * the name and description text. The whole list is swapped through updateList, and a tapped row is
 * handed to the subclass's onClickOfAdvItem together with its current position and item.
 */
package com.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.module.model.AdsOfThisCategory;
import com.module.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists advertised apps (logo, name, description). A tapped row is passed to onClickOfAdvItem,
 * which the screen implements.
 */
public abstract class AdvertiseAdapter extends RecyclerView.Adapter<AdvertiseAdapter.ViewHolder> {

    private final Context context;
    private List<AdsOfThisCategory> ads;

    public AdvertiseAdapter(Context context, List<AdsOfThisCategory> ads) {
        this.context = context;
        // A null list is turned into an empty one, so getItemCount and onBindViewHolder never have
        // to check for null.
        this.ads = ads != null ? ads : new ArrayList<>();
    }

    /** Called when the row at position, showing ad, is tapped. */
    public abstract void onClickOfAdvItem(int position, AdsOfThisCategory ad);

    /** Replaces the shown list and refreshes the rows. */
    public void updateList(List<AdsOfThisCategory> ads) {
        // The same null rule as the constructor applies here, and notifyDataSetChanged rebinds
        // every visible row because no finer change is reported.
        this.ads = ads != null ? ads : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_advertise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdsOfThisCategory ad = ads.get(position);
        Glide.with(context).load(ad.getLogo()).into(holder.ivAdvLogo);
        holder.tvAdvName.setText(ad.getName());
        holder.tvAdvDescription.setText(ad.getDescription());
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the tap happens, not when the row was bound, so a row that
            // has moved since binding still reports the item it now shows. A tap on a row whose
            // position is NO_POSITION, such as one being removed, is ignored.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onClickOfAdvItem(adapterPosition, ads.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    /** Holds the views of one item_advertise row. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAdvLogo;
        final TextView tvAdvName;
        final TextView tvAdvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            ivAdvLogo = itemView.findViewById(R.id.ivAdvLogo);
            tvAdvName = itemView.findViewById(R.id.tvAdvName);
            tvAdvDescription = itemView.findViewById(R.id.tvAdvDescription);
        }
    }
}
