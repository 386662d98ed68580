/*
 * Shows the stored blood-pressure readings in a list and lets the user delete all of them or open
 * the statistics screen. onCreate calls setUpToolbar, setTransparentStatusBar and setUpList, and
 * setUpList registers the empty view and starts a LoadPressuresTask. That task writes the loaded
 * list into the pressures field and a new adapter into the adapter field, and both this class and
 * the task use those fields. Deleting everything goes through a Yes/No dialog and then a
 * background task that clears the table and updates the list on the main thread.
 */
package com.sm.bloodsugartracker.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.view.CustomRecyclerView;
import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;

import app.history.adapter.PressureHistoryAdapter;
import ads.callback.CompletionCallback;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureHistoryActivity extends BaseActivity {
    @BindView(R.id.ivGraphGlucoseCustom)
    AppCompatImageView ivGraphGlucoseCustom;
    @BindView(R.id.ivDeleteAll)
    AppCompatImageView ivDeleteAll;
    @BindView(R.id.tvGHistoryTitle)
    AppCompatTextView tvGHistoryTitle;
    @BindView(R.id.ivBackCustomHistory)
    AppCompatImageView ivBackCustomHistory;
    @BindView(R.id.tbCustomHistory)
    Toolbar tbCustomHistory;
    @BindView(R.id.rvPressureList)
    CustomRecyclerView rvPressureList;
    @BindView(R.id.rlRecyclePressure)
    RelativeLayout rlRecyclePressure;
    @BindView(R.id.ivEmptyImage)
    AppCompatImageView ivEmptyImage;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    @BindView(R.id.tvEmptyTitle)
    AppCompatTextView tvEmptyTitle;
    @BindView(R.id.tvEmptyDescription)
    AppCompatTextView tvEmptyDescription;
    @BindView(R.id.btnEmpty)
    AppCompatButton btnEmpty;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    /**
     * Shared with LoadPressuresTask, which replaces this empty list with the rows loaded from the
     * database. confirmDeleteAll reads it to decide whether there is anything to delete.
     */
    List<Pressure> pressures = new ArrayList<>();
    /**
     * Stays null until LoadPressuresTask.onPostExecute builds it from the loaded list.
     */
    PressureHistoryAdapter adapter;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_blood_pressure_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    private void init() {
        setUpToolbar();
        setTransparentStatusBar();
        setUpList();

    }

    private void setUpList() {
        rvPressureList.setLayoutManager(new LinearLayoutManager(
                this));
        // The empty view is registered before loading starts, so the list has an empty layout to
        // show while it has no rows.
        rvPressureList.setEmptyView(llEmptyViewMain);
        loadHistory();
    }

    /**
     * The confirmation dialog opens only when rows exist. With an empty list it shows the empty
     * message instead, using the same two strings the load task uses.
     */
    private void confirmDeleteAll() {
        if (!pressures.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Are you sure you want to Delete All the data?");

// Set up the buttons
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passes the shared field, so DeleteAllTask clears the list object that
                    // LoadPressuresTask also gave to the adapter.
                    deleteAll(pressures);

                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.create().show();
        } else {
            rvPressureList.setEmptyData(getString(R.string.empty), getString(R.string.empty_msg), false);
        }


    }

    /**
     * The task keeps a reference to this activity and sets its pressures and adapter fields when
     * it finishes.
     */
    private void loadHistory() {
        new LoadPressuresTask(this).execute();
    }

    private void deleteAll(List<Pressure> pressures) {
        // doInBackground runs the database delete off the main thread; onPostExecute then updates
        // the list views on the main thread.
        class DeleteAllTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().deleteALLPressure();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // View updates are skipped when the activity is already closing, because the
                // delete can finish after the user has left the screen.
                if (!isFinishing()) {


                    // The list is cleared in place rather than replaced, so the object
                    // LoadPressuresTask passed to the adapter is the one emptied before
                    // notifyDataSetChanged.
                    pressures.clear();
                    adapter.notifyDataSetChanged();

                    if (pressures.isEmpty()) {
                        rvPressureList.setEmptyData(getString(R.string.empty), getString(R.string.empty_msg), false);


                    } else {

                        rvPressureList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        Intent intent = new Intent(BloodPressureHistoryActivity.this, MainActivity.class);
                        startActivityMaybeFinish(intent, true);


                    }
                }

            }


        }

        new DeleteAllTask().execute();

    }

    private void openStatistics() {
        Intent intent = new Intent(this, AllStatisticsActivity.class);
        // Key and value are plain strings, so any screen reading this extra must use exactly the
        // same spelling.
        intent.putExtra("PASS_INTENT_FOR_STASTIC", "FROM_PRESSURE_ACTIVITY");
        startIntent(intent);

    }

    /**
     * A single handler serves all three views. The binding class calls it for each click, and the
     * switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.ivBackCustomHistory, R.id.ivDeleteAll, R.id.ivGraphGlucoseCustom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackCustomHistory:
                onBackPressed();
                break;
            case R.id.ivGraphGlucoseCustom:
                openStatistics();

                break;
            case R.id.ivDeleteAll:
                confirmDeleteAll();
                break;
        }
    }

    private void setUpToolbar() {
        tvGHistoryTitle.setText(getString(R.string.historyPressure));
        // getSupportActionBar returns null when no action bar is set, so the up-button setup only
        // runs when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * This screen supplies no ad callback.
     */
    @Override
    protected CompletionCallback getAdCallback() {
        return null;
    }
}
