/*
 * Loads every glucose row in the background, then hands the list to the history activity, builds
 * its adapter, and shows either the list or the empty state. The same object is the adapter's item
 * click listener. A click opens a confirmation dialog, and its Yes button calls removeTask through
 * ConfirmDeleteListener; removeTask then starts a DeleteGlucoseTask for that row.
 */
package com.sm.bloodsugartracker.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;

import app.history.adapter.GlucoseHistoryAdapter;

import java.util.List;

@SuppressLint("StaticFieldLeak")
class HistoryLoadTask extends AsyncTask<Void, Void, List<Task>> implements GlucoseHistoryAdapter.OnItemClickListener {
   /**
    * Package-visible so ConfirmDeleteListener and DeleteGlucoseTask can reach the activity's list,
    * adapter and context.
    */
   final BloodGlucoseHistoryActivity host;

    HistoryLoadTask(BloodGlucoseHistoryActivity host) {
        this.host = host;
    }


    @Override
    protected List<Task> doInBackground(Void... voids) {
        // Uses the application context for the database client rather than the activity itself.
        return DatabaseClient
                .getInstance(host.getApplicationContext())
                .getAppDatabase()
                .taskDao()
                .getAll();

    }


    @Override
    public void onItemClick(View view, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        builder.setTitle("Are you sure?");
        // The position is captured now, but the list is read only when Yes is pressed.
        builder.setPositiveButton("Yes", new ConfirmDeleteListener(this, position));
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    void removeTask(List<Task> tasks, final int position) {
        // The id is read before the background delete starts; a position outside the list throws
        // here.
        final int taskId = tasks.get(position).getId();
        new DeleteGlucoseTask(this, taskId, tasks, position).execute();
    }

    @Override
    protected void onPostExecute(List<Task> taskList) {
        super.onPostExecute(taskList);
        if (host.isFinishing()) {
            return;
        }
        // Replaces the activity's initial empty list, so the activity and the new adapter are
        // handed the same list object.
        host.tasks = taskList;

        // Created even for an empty result, so adapter is non-null after any finished load.
        host.adapter = new GlucoseHistoryAdapter(host, taskList, this);


        if (!taskList.isEmpty()) {
            host.rvGlucoseList.setAdapter(host.adapter);
            host.adapter.notifyDataSetChanged();
        } else {
            host.rvGlucoseList.setEmptyData(host.getString(R.string.empty), host.getString(R.string.empty_msg), false);
        }
    }


}
