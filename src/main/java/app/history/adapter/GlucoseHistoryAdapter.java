/*
 * Shows glucose Task records as RecyclerView rows with the pre-meal value, the post-meal value, a
 * formatted date and a delete icon. The constructor keeps the caller's list reference, so the
 * caller owns the list and must notify the adapter after changing it. A delete tap is passed to
 * the caller's OnItemClickListener with the row's current adapter position. The adapter itself
 * removes nothing.
 */
package app.history.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;

import ads.helper.DateFormatter;

import java.util.List;

public class GlucoseHistoryAdapter extends RecyclerView.Adapter<GlucoseHistoryAdapter.GlucoseViewHolder> {
    private Context context;
    private List<Task> tasks;
    private OnItemClickListener listener;

    public GlucoseHistoryAdapter(Context context, List<Task> tasks, OnItemClickListener listener) {
        this.context = context;
        this.tasks = tasks;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(GlucoseHistoryAdapter.GlucoseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Task task = tasks.get(position);
        holder.preMealText.setText(String.valueOf(task.getPremealno()));
        holder.postMealText.setText(String.valueOf(task.getPostmealno()));
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not taken from the bound position,
                // because rows can shift after binding. During a pending removal it can be
                // RecyclerView.NO_POSITION (-1), so the listener must check for that.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        long date = task.getDate();
        // The stored value is treated as seconds and passed on as milliseconds, so 1,000 becomes
        // 1,000,000. The long arithmetic keeps large values from overflowing.
        String formattedDate = DateFormatter.formatDate(date * 1000);
        holder.dateText.setText(formattedDate);

    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public GlucoseHistoryAdapter.GlucoseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_details, parent, false);
        return new GlucoseViewHolder(view);
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding a recycled row skips
     * findViewById.
     */
    class GlucoseViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView preMealText;
        TextView postMealText;
        TextView dateText;
        AppCompatImageView deleteButton;

        public GlucoseViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cvDataGlucose);
            preMealText = view.findViewById(R.id.tvDataPre);
            postMealText = view.findViewById(R.id.tvDataPost);
            dateText = view.findViewById(R.id.tvDateGlucoseHistory);
            deleteButton = view.findViewById(R.id.ivDelete);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
