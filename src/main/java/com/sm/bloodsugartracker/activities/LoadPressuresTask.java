/*
 * Loads every pressure reading off the main thread and hands the result to
 * BloodPressureHistoryActivity. The task also serves as the adapter's item-click listener.
 * onPostExecute writes the list and a new adapter into the activity's fields, then shows either
 * the empty message or the list. A row click opens a Yes/No dialog, and deletePressureAt starts a
 * DeletePressureTask for that row's id.
 */
package com.sm.bloodsugartracker.activities;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;

import app.history.adapter.PressureHistoryAdapter;

import java.util.List;

class LoadPressuresTask extends AsyncTask<Void, Void, List<Pressure>> implements PressureHistoryAdapter.OnItemClickListener {
    /**
     * DeletePressureTask also uses this activity, for the context, the adapter and closing the
     * screen.
     */
    final BloodPressureHistoryActivity historyActivity;

    LoadPressuresTask(BloodPressureHistoryActivity activity) {
        historyActivity = activity;
    }

    /**
     * The id is read on the calling thread, so the background task needs only the id. position
     * goes along so the row can be removed from the list afterwards.
     */
    void deletePressureAt(List<Pressure> list, int position) {
        int pressureId = list.get(position).getId();
        new DeletePressureTask(this, pressureId, list, position).execute();

    }

    @Override
    protected List<Pressure> doInBackground(Void... voids) {
        return DatabaseClient.getInstance(historyActivity.getApplicationContext()).getAppDatabase().taskDao().getAllPressure();
    }

    @Override
    public void onItemClick(View view, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(historyActivity);
        builder.setTitle("Are you sure?");
        // The clicked position is fixed when the dialog opens and is passed to the Yes listener
        // together with this task.
        builder.setPositiveButton("Yes", new ConfirmDeleteListener(this, position));
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();

    }

    @Override
    protected void onPostExecute(List<Pressure> list) {
        super.onPostExecute(list);
        // Skips the update when the activity is closing, because the load can finish after the
        // user has left.
        if (!historyActivity.isFinishing()) {
            historyActivity.pressures = list;
            // Passing this task as the click listener sends each row click to onItemClick.
            historyActivity.adapter = new PressureHistoryAdapter(historyActivity, list,this);

            // With no rows, no adapter is attached and the list shows its empty layout with the
            // empty strings.
            if (list.isEmpty()) {
                historyActivity.rvPressureList.setEmptyData(historyActivity.getString(R.string.empty), historyActivity.getString(R.string.empty_msg), false);


            } else {

                historyActivity.rvPressureList.setAdapter(historyActivity.adapter);
            }
        }

    }

}
