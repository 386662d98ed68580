/*
 * Shows heart-rate records as RecyclerView rows. Each record carries up to three readings, for
 * female, male and child, and each reading has a rate and an age. Each group's section is shown or
 * hidden on every bind, so a row can show one, two or three sections, plus a date and a delete
 * icon. The constructor keeps the caller's list reference without copying it. A delete tap goes to
 * the caller's listener with the row's current adapter position, and removing the record and
 * notifying the adapter are left to the caller.
 */
package app.history.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.entity.Heart;

import ads.helper.DateFormatter;

import java.util.List;

public class HeartHistoryAdapter extends RecyclerView.Adapter<HeartHistoryAdapter.HeartViewHolder> {
    private Context context;
    private List<Heart> hearts;
    private OnItemClickListener listener;

    public HeartHistoryAdapter(Context context, List<Heart> hearts, OnItemClickListener listener) {
        this.context = context;
        this.hearts = hearts;
        this.listener = listener;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(HeartHistoryAdapter.HeartViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Heart heart = hearts.get(position);
        long date;
        String formattedDate;
        // All six values are read before the visibility checks. A hidden group's age is read but
        // never displayed.
        int female = heart.getFemale();
        int male = heart.getMale();
        int child = heart.getChild();
        int femaleAge = heart.getFemaleage();
        int maleAge = heart.getMaleage();
        int childAge = heart.getChildage();
        // A zero rate means no reading for that group and hides its section, which a recycled row
        // may still show. A nonzero rate makes the group's section visible and fills in its rate
        // and age.
        if (female != 0) {
            holder.femaleLayout.setVisibility(View.VISIBLE);
            holder.femaleLabel.setText(R.string.female);
            holder.femaleRateText.setText(String.valueOf(heart.getFemale()));
            holder.femaleAgeText.setText(String.valueOf(femaleAge));
        } else {
            holder.femaleLayout.setVisibility(View.GONE);
        }
        // The three branches don't depend on each other, so checking child before male changes
        // nothing. For example, female=72, male=0 and child=95 shows the female and child sections
        // and hides the male one.
        if (child != 0) {

            holder.childLayout.setVisibility(View.VISIBLE);
            holder.childLabel.setText(R.string.child);
            holder.childRateText.setText(String.valueOf(heart.getChild()));
            holder.childAgeText.setText(String.valueOf(childAge));
        } else {
            holder.childLayout.setVisibility(View.GONE);
        }
        if (male != 0) {
            holder.maleLayout.setVisibility(View.VISIBLE);
            holder.maleLabel.setText(R.string.male);
            holder.maleRateText.setText(String.valueOf(male));
            holder.maleAgeText.setText(String.valueOf(maleAge));
        } else {
            holder.maleLayout.setVisibility(View.GONE);
        }
        date = heart.getDate();
        // The date is scaled from seconds to milliseconds before formatting, the same as in the
        // other history adapters. For example, 60 becomes 60,000.
        formattedDate = DateFormatter.formatDate(date * 1000);
        holder.dateText.setText(formattedDate);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken when the tap happens, so a row that moved after binding
                // still reports its current index. During a pending removal it can be -1.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return hearts.size();
    }

    @Override
    public HeartHistoryAdapter.HeartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the heart-specific row layout, which holds the three group sections. It doesn't
        // attach to the parent, so RecyclerView can add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_details_heart, parent, false);
        return new HeartViewHolder(view);
    }

    class HeartViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout femaleLayout;
        RelativeLayout maleLayout;
        CardView heartCard;
        TextView femaleLabel;
        TextView maleLabel;
        TextView childLabel;
        RelativeLayout childLayout;
        TextView femaleRateText;
        TextView dateText;
        TextView maleRateText;
        TextView childRateText;
        TextView femaleAgeText;
        TextView maleAgeText;
        TextView childAgeText;
        AppCompatImageView deleteButton;

        public HeartViewHolder(View view) {
            super(view);
            // The groups pair with view ids by suffix: female uses rlOne and the ids with no
            // suffix, male uses rlTwo and the ids ending in 2, and child uses rlThree and the ids
            // ending in 3. Mixing these up would show one group's rate under another group's
            // label.
            femaleLayout = view.findViewById(R.id.rlOne);
            maleLayout = view.findViewById(R.id.rlTwo);
            childLayout = view.findViewById(R.id.rlThree);
            heartCard = view.findViewById(R.id.cvDataHeart);
            femaleAgeText = view.findViewById(R.id.tvItemAgeNo);
            femaleLabel = view.findViewById(R.id.tvGender);
            femaleRateText = view.findViewById(R.id.tvDataRate);
            dateText = view.findViewById(R.id.tvDateHeartHistory);
            maleAgeText = view.findViewById(R.id.tvItemAgeNo2);
            maleLabel = view.findViewById(R.id.tvGender2);
            maleRateText = view.findViewById(R.id.tvDataRate2);
            childAgeText = view.findViewById(R.id.tvItemAgeNo3);
            childLabel = view.findViewById(R.id.tvGender3);
            childRateText = view.findViewById(R.id.tvDataRate3);
            deleteButton = view.findViewById(R.id.ivDeleteHeart);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
