/*
 * Deletes one pressure reading by id off the main thread. On the main thread it then removes that
 * row from the displayed list, refreshes the adapter and closes the history screen with a result.
 * It reaches the activity through the LoadPressuresTask that created it.
 */
package com.sm.bloodsugartracker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;

import java.util.List;

class DeletePressureTask extends AsyncTask<Void, Void, Void> {
    final LoadPressuresTask loadTask;
    final int pressureId;
    /**
     * This is the list the adapter displays. position must still point at the deleted row when
     * onPostExecute runs.
     */
    final List list;
    final int position;

    DeletePressureTask(LoadPressuresTask loadTask, int pressureId, List list, int position) {
        this.loadTask = loadTask;
        this.pressureId = pressureId;
        this.list = list;
        this.position = position;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DatabaseClient.getInstance(loadTask.historyActivity.getApplicationContext()).getAppDatabase().taskDao().deleteByIdPressure(pressureId);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // All UI work is skipped when the history screen is already finishing.
        if (!loadTask.historyActivity.isFinishing()) {

            list.remove(position);
            loadTask.historyActivity.adapter.notifyDataSetChanged();

            // Returns RESULT_OK with an int extra under "flag" to the screen that started this one
            // for a result, then closes.
            Intent intent = new Intent();
            intent.putExtra("flag", 111);
            loadTask.historyActivity.setResult(Activity.RESULT_OK, intent);
            loadTask.historyActivity.finish();

        }

    }


}
