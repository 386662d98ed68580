/*
 * Shows the stored Heart records in a scrolling list and lets the user delete one record or all of
 * them. onCreate leads through init and setUpList to loadHistory, which runs LoadHeartsTask to
 * query the database off the main thread. Its onPostExecute stores the result in the activity's
 * hearts field, builds the adapter and registers itself as the adapter's item-click listener. A
 * tap on an item asks for confirmation, then ConfirmHeartDeleteListener, deleteHeart and
 * DeleteHeartTask delete that record by id, return RESULT_OK and close the screen. The toolbar
 * icons reach onViewClicked, which opens statistics, asks to delete everything, or goes back.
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
import com.sm.bloodsugartracker.datalayers.storage.entity.Heart;

import ads.callback.CompletionCallback;
import app.history.adapter.HeartHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeartHistoryActivity extends BaseActivity {


    @BindView(R.id.ivDeleteAll)
    AppCompatImageView ivDeleteAll;
    @BindView(R.id.ivGraphGlucoseCustom)
    AppCompatImageView ivGraphGlucoseCustom;
    @BindView(R.id.tvGHistoryTitle)
    AppCompatTextView tvGHistoryTitle;
    @BindView(R.id.ivBackCustomHistory)
    AppCompatImageView ivBackCustomHistory;
    @BindView(R.id.tbCustomHistory)
    Toolbar tbCustomHistory;
    @BindView(R.id.rvHeartList)
    CustomRecyclerView rvHeartList;
    @BindView(R.id.rlRecycleHeart)
    RelativeLayout rlRecycleHeart;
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
     * Starts as an empty list, so a delete-all tap before the first load finishes sees no data;
     * LoadHeartsTask later replaces this reference with the queried list.
     */
    List<Heart> hearts = new ArrayList<>();
    /**
     * Stays null until LoadHeartsTask.onPostExecute runs; both delete paths call
     * notifyDataSetChanged on it and depend on that load having completed.
     */
    HeartHistoryAdapter adapter;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_heart_history;
    }

    @Override
    protected CompletionCallback getAdCallback() {
        return null;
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
        rvHeartList.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is registered before loading starts so it is in place when setEmptyData
        // is called on an empty result.
        rvHeartList.setEmptyView(llEmptyViewMain);
        loadHistory();
    }

    private void confirmDeleteAll() {
        // With no records no dialog is shown; the list simply switches to its empty state.
        if (!hearts.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(HeartHistoryActivity.this);
            builder.setTitle("Are you sure you want to Delete All the data?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passes the field itself, so the clear done after deletion empties the same
                    // list object the activity holds.
                    deleteAll(hearts);
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            builder.create().show();
        } else {
            rvHeartList.setEmptyData(getString(R.string.empty), getString(R.string.empty_msg), false);
        }
    }

    private void loadHistory() {
        new LoadHeartsTask(this).execute();
    }

    private void deleteAll(List<Heart> hearts) {
        // Local non-static class, so it reads the enclosing activity's state and the hearts
        // parameter directly instead of through a stored reference.
        class DeleteAllTask extends AsyncTask<Void, Void, Void> {


            @Override
            protected Void doInBackground(Void... voids) {
                // delete all heart entries
                DatabaseClient.getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao()
                        .deleteALLHeart();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Skips all view updates when the activity is already closing, since the task may
                // finish after the user has left.
                if (!isFinishing()) {
                    hearts.clear();
                    adapter.notifyDataSetChanged();
                    // The list was cleared just above, so this check is true and the empty state
                    // is shown.
                    if (hearts.isEmpty()) {
                        rvHeartList.setEmptyData(getString(R.string.empty),
                                getString(R.string.empty_msg), false);
                    } else {
                        rvHeartList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        Intent intent = new Intent(HeartHistoryActivity.this, MainActivity.class);
                        startActivityMaybeFinish(intent, true);
                    }
                }
            }
        }

        new DeleteAllTask().execute();
    }

    private void openStatistics() {
        Intent intent = new Intent(HeartHistoryActivity.this, AllStatisticsActivity.class);
        // The extra tells AllStatisticsActivity which screen launched it.
        intent.putExtra("PASS_INTENT_FOR_STASTIC", "FROM_HEART_ACTIVITY");
        startIntent(intent);
    }

    private void setUpToolbar() {
        tvGHistoryTitle.setText(getString(R.string.historyHeart));
        // The action bar can be absent, so the home-button flags are set only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Static, so it refers to the activity only through the explicit field; it also serves as the
     * adapter's click listener, so the object lives as long as the adapter even after its single
     * execution.
     */
    private static class LoadHeartsTask extends AsyncTask<Void, Void, List<Heart>> implements HeartHistoryAdapter.OnItemClickListener {

        private final HeartHistoryActivity activity;

        LoadHeartsTask(HeartHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        protected List<Heart> doInBackground(Void... voids) {
            // The DAO's list becomes both activity.hearts and the adapter's data in onPostExecute.
            return DatabaseClient.getInstance(activity.getApplicationContext())
                    .getAppDatabase()
                    .taskDao()
                    .getAllHeartData();
        }

        @Override
        public void onItemClick(View view, final int position) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Are you sure?");
            // The position is fixed at tap time and passed along until DeleteHeartTask removes
            // that index.
            builder.setPositiveButton("Yes", new ConfirmHeartDeleteListener(this, position));

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.create().show();
        }

        void deleteHeart(List<Heart> hearts, int position) {
            // The id is read on the main thread before the background delete starts, so the
            // database delete and the later list removal refer to the same record.
            final int heartId = hearts.get(position).getId();
            new DeleteHeartTask(this, heartId, hearts, position).execute();
        }

        @Override
        protected void onPostExecute(List<Heart> hearts) {
            super.onPostExecute(hearts);
            if (!activity.isFinishing()) {
                // From here on, delete operations act on this list object rather than the initial
                // empty one.
                activity.hearts = hearts;
                // The adapter is built even when the list is empty, so adapter is set whenever
                // a load completes.
                HeartHistoryAdapter adapter = new HeartHistoryAdapter(activity, hearts, this);
                activity.adapter = adapter;
                // For an empty result the adapter is created but never attached to the
                // RecyclerView; only the empty state is shown.
                if (hearts.isEmpty()) {
                    activity.rvHeartList.setEmptyData(activity.getString(R.string.empty),
                            activity.getString(R.string.empty_msg), false);
                } else {
                    activity.rvHeartList.setAdapter(adapter);
                }
            }
        }
    }

    private static class DeleteHeartTask extends AsyncTask<Void, Void, Void> {
        private final LoadHeartsTask loadHeartsTask;
        private final int heartId;
        private final List hearts;
        private final int position;

        DeleteHeartTask(LoadHeartsTask loadHeartsTask, int id, List hearts, int position) {
            this.loadHeartsTask = loadHeartsTask;
            this.heartId = id;
            this.hearts = hearts;
            this.position = position;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(loadHeartsTask.activity.getApplicationContext())
                    .getAppDatabase()
                    .taskDao()
                    .deleteByIdHeart(heartId);
            return null;
        }

        /**
         * Runs after the database row is gone: removes the entry at the tapped index, refreshes
         * the adapter, then returns RESULT_OK with extra "flag" = 111 and closes the screen, so
         * each single deletion ends this activity.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (!this.loadHeartsTask.activity.isFinishing()) {
                hearts.remove(position);
                this.loadHeartsTask.activity.adapter.notifyDataSetChanged();
                Intent data = new Intent();
                data.putExtra("flag", 111);
                this.loadHeartsTask.activity.setResult(RESULT_OK, data);
                this.loadHeartsTask.activity.finish();
            }
        }
    }

    private static class ConfirmHeartDeleteListener implements DialogInterface.OnClickListener {
        private final LoadHeartsTask loadHeartsTask;
        private final int position;

        ConfirmHeartDeleteListener(LoadHeartsTask loadHeartsTask, int position) {
            this.loadHeartsTask = loadHeartsTask;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reads activity.hearts when the user confirms, so the list passed is the one the last
            // load stored.
            loadHeartsTask.deleteHeart(loadHeartsTask.activity.hearts, position);
        }
    }

    /**
     * One handler serves the three toolbar icons, wired by the generated binding class.
     */
    @OnClick({R.id.ivGraphGlucoseCustom, R.id.ivDeleteAll, R.id.ivBackCustomHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivGraphGlucoseCustom:
                openStatistics();
                break;
            case R.id.ivDeleteAll:
                confirmDeleteAll();
                break;
            case R.id.ivBackCustomHistory:
                onBackPressed();
                break;
        }
    }
}
