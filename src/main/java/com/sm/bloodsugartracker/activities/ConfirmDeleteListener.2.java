package com.sm.bloodsugartracker.activities;

import android.content.DialogInterface;

/**
 * Handles the "Yes" button of the per-item delete dialog. It deletes the row at the position
 * captured when the dialog was opened.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final LoadPressuresTask loadTask;
    final int position;

    ConfirmDeleteListener(LoadPressuresTask loadTask, int position) {
        this.loadTask = loadTask;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        loadTask.deletePressureAt(loadTask.historyActivity.pressures, position);
    }
}
