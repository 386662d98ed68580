package com.sm.bloodsugartracker.activities;

import android.content.DialogInterface;

/**
 * Handles the "Yes" button of the per-item delete dialog. It deletes the row at the position
 * captured when the dialog was opened.
 * Reads the host's current list (tasks or pressures) when "Yes" is pressed, not when the dialog
 * was built.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final HistoryLoadTask historyLoadTask;
    final LoadPressuresTask loadTask;
    final int position;

    ConfirmDeleteListener(HistoryLoadTask loadTask, int position) {
        this.historyLoadTask = loadTask;
        this.loadTask = null;
        this.position = position;
    }

    ConfirmDeleteListener(LoadPressuresTask loadTask, int position) {
        this.historyLoadTask = null;
        this.loadTask = loadTask;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (historyLoadTask != null) {
            historyLoadTask.removeTask(historyLoadTask.host.tasks, position);
        } else {
            loadTask.deletePressureAt(loadTask.historyActivity.pressures, position);
        }
    }
}
