/*
 * Deletes one glucose row by id in the background, then removes it from the in-memory list,
 * refreshes the adapter and closes the history screen with a result. HistoryLoadTask.removeTask
 * starts it and passes the row id together with the list position it read that id from.
 */
package com.sm.bloodsugartracker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;

import java.util.List;

 class DeleteGlucoseTask extends AsyncTask<Void, Void, Void> {
    private final HistoryLoadTask loadTask;
    final int taskId;
    final List tasks;
    final int position;

    DeleteGlucoseTask(HistoryLoadTask loadTask, int taskId, List tasks, int position) {
        this.loadTask = loadTask;
        this.taskId = taskId;
        this.tasks = tasks;
        this.position = position;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DatabaseClient
                .getInstance(loadTask.host.getApplicationContext())
                .getAppDatabase()
                .taskDao()
                .deleteByIdGlucose(taskId);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (loadTask.host.isFinishing()) {
            return;
        }

        // Removes by index, so position must still point at the deleted row. Because position is
        // an int, the raw List resolves this call to remove(int).
        tasks.remove(position);

        loadTask.host.adapter.notifyDataSetChanged();

        Intent returnIntent = new Intent();
        // The caller receives RESULT_OK and an int extra under the key "flag".
        returnIntent.putExtra("flag", 123);
        loadTask.host.setResult(Activity.RESULT_OK, returnIntent);
        loadTask.host.finish();
    }
}
