/*
 * Shows blood-pressure records as RecyclerView rows with systolic and diastolic values, a
 * formatted date and a delete icon. The constructor keeps the caller's list reference, so any
 * change to that list must be followed by a notify call on this adapter. Delete taps are sent to
 * the caller's OnItemClickListener with the row's position at tap time, and the caller does the
 * removal.
 */
package app.history.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;

import ads.helper.DateFormatter;

import java.util.List;

public class PressureHistoryAdapter extends RecyclerView.Adapter<PressureHistoryAdapter.PressureViewHolder> {
    private Context context;
    private List<Pressure> pressures;
    private OnItemClickListener listener;

    public PressureHistoryAdapter(Context context, List<Pressure> pressures, OnItemClickListener listener) {
        this.context = context;
        this.pressures = pressures;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PressureViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Pressure pressure = pressures.get(position);
        // Systolic fills the first value view and diastolic the second. The DAO's updatePressure
        // takes them in the opposite order.
        holder.systolicText.setText(String.valueOf(pressure.getSystolic()));
        holder.diastolicText.setText(String.valueOf(pressure.getDiastolic()));
        long date = pressure.getDate();
        // Seconds become milliseconds before formatting. For example, 3,600 becomes 3,600,000.
        String formattedDate = DateFormatter.formatDate(date * 1000);
        holder.dateText.setText(formattedDate);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it is the current one even if
                // earlier rows were removed. It can be -1 while this row is being removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pressures.size();
    }

    @Override
    public PressureHistoryAdapter.PressureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the pressure layout without attaching it to the parent, and
        // RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pressure_details, parent, false);
        return new PressureViewHolder(view);
    }

    /**
     * Keeps the four view references found once per inflated row, so rebinding doesn't search the
     * view tree again.
     */
    class PressureViewHolder extends RecyclerView.ViewHolder {
        TextView systolicText;
        TextView diastolicText;
        TextView dateText;
        AppCompatImageView deleteButton;

        public PressureViewHolder(View view) {
            super(view);
            systolicText = view.findViewById(R.id.tvDataSystolic);
            diastolicText = view.findViewById(R.id.tvDataDiastolic);
            dateText = view.findViewById(R.id.tvDatePressureHistory);
            deleteButton = view.findViewById(R.id.ivDeletePressure);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
