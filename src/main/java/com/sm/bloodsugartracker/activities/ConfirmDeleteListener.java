package com.sm.bloodsugartracker.activities;

import android.content.DialogInterface;

/**
 * Reads host.tasks when "Yes" is pressed, not when the dialog was built.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final HistoryLoadTask loadTask;
    final int position;

    ConfirmDeleteListener(HistoryLoadTask loadTask, int position) {
        this.loadTask = loadTask;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        loadTask.removeTask(loadTask.host.tasks, position);
    }
}
