/*
 * Shows the stored glucose readings as a list and lets the user delete one reading, delete all of
 * them, or open the statistics screen. onCreate runs init, which sets up the toolbar and the list
 * and then starts a HistoryLoadTask. When that task finishes, it fills the tasks and adapter
 * fields from outside this class and also acts as the item click listener. Deleting all readings
 * runs a local background task against the DAO and then clears the shared list. Single deletes go
 * through HistoryLoadTask and DeleteGlucoseTask.
 */
package com.sm.bloodsugartracker.activities;

import android.annotation.SuppressLint;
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
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;

import app.history.adapter.GlucoseHistoryAdapter;
import ads.callback.CompletionCallback;

import java.util.ArrayList;
import java.util.List;

public class BloodGlucoseHistoryActivity extends BaseActivity {

  @BindView(R.id.ivGraphGlucoseCustom)
  AppCompatImageView ivGraphGlucoseCustom;
  @BindView(R.id.tvGHistoryTitle)
  AppCompatTextView tvGHistoryTitle;
  @BindView(R.id.ivBackCustomHistory)
  AppCompatImageView ivBackCustomHistory;
  @BindView(R.id.tbCustomHistory)
  Toolbar tbCustomHistory;
  @BindView(R.id.rvGlucoseList)
  CustomRecyclerView rvGlucoseList;
  @BindView(R.id.rlRecycleGliucose)
  RelativeLayout rlRecycleGliucose;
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
  @BindView(R.id.ivDeleteAll)
  AppCompatImageView ivDeleteAll;

  /**
   * Starts empty and is replaced by the loaded list when HistoryLoadTask finishes, so until then
   * delete-all sees no rows. It is shared with the load and delete tasks, which read and change
   * it.
   */
  List<Task> tasks = new ArrayList<>();
  /**
   * Null until HistoryLoadTask completes, which builds it with this screen's list and with that
   * task as the click listener.
   */
  GlucoseHistoryAdapter adapter;

  @Override
  protected CompletionCallback getAdCallback() {
    return null;
  }

  @Override
  protected Integer getLayoutResId() {
    return R.layout.activity_blood_glucose__history;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    init();
  }

  private void init() {
    setUpToolbar();
    setTransparentStatusBar();
    // Comes last because it starts the asynchronous load, which writes into the list view and the
    // fields prepared before it.
    setUpList();

  }

  private void setUpList() {
    rvGlucoseList.setLayoutManager(new LinearLayoutManager(this));
    // Registers the empty-state layout with the custom list view; setEmptyData later fills it with
    // a title and a message.
    rvGlucoseList.setEmptyView(llEmptyViewMain);
    loadHistory();
  }

  @OnClick({R.id.ivGraphGlucoseCustom, R.id.ivBackCustomHistory, R.id.ivDeleteAll})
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

    }
  }

  private void confirmDeleteAll() {
    // The list is non-empty only after the load has finished, which also means adapter is set
    // before deleteAll uses it. Otherwise the empty state is shown instead of a dialog.
    if (!tasks.isEmpty()) {

      AlertDialog.Builder builder = new AlertDialog.Builder(BloodGlucoseHistoryActivity.this);
      builder.setTitle("Are you sure you want to Delete All the data?");
      builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Passes the host's current list, so the delete task clears the same object that the
          // load stored.
          deleteAll(tasks);
        }
      });
      builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
      });
      AlertDialog alertDialog = builder.create();
      alertDialog.show();
    } else {
      rvGlucoseList.setEmptyData(getString(R.string.empty), getString(R.string.empty_msg), false);
    }
  }

  private void loadHistory() {
    new HistoryLoadTask(this).execute();
  }

  @SuppressLint("StaticFieldLeak")
  private void deleteAll(List<Task> tasks) {
    // A local class, so it can reach the enclosing activity's context, isFinishing and adapter.
    class DeleteAllTask extends AsyncTask<Void, Void, Void> {

      @Override
      protected Void doInBackground(Void... voids) {
        // Runs off the main thread and deletes every glucose row in the table, whatever the
        // in-memory list holds.
        DatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                .taskDao()
                .deleteALLGlucose();

        return null;
      }

      @Override
      protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Skips all UI work if the activity is already finishing.
        if (isFinishing())

        {
          return;
        }

        // Clears the in-memory list to match the now-empty table and tells the adapter to redraw.
        tasks.clear();
        adapter.notifyDataSetChanged();

        if (!tasks.isEmpty()) {
          rvGlucoseList.setAdapter(adapter);
          adapter.notifyDataSetChanged();
          Intent intent = new Intent(BloodGlucoseHistoryActivity.this, MainActivity.class);
          startActivityMaybeFinish(intent, true);
        } else {
          // With the list just cleared, this path shows the empty-state title and message.
          rvGlucoseList.setEmptyData(getString(R.string.empty), getString(R.string.empty_msg), false);
        }

      }

    }

    new DeleteAllTask().execute();

  }

  private void openStatistics() {
    Intent intent = new Intent(BloodGlucoseHistoryActivity.this, AllStatisticsActivity.class);
    // Plain string key and value telling the statistics screen which screen opened it; the reading
    // side must use the same literals.
    intent.putExtra("PASS_INTENT_FOR_STASTIC", "FROM_GLUCOSE_ACTIVITY");
    startIntent(intent);

  }


  private void setUpToolbar() {
    tvGHistoryTitle.setText(getString(R.string.historyglucose));
    // The support action bar can be absent, so both calls are guarded against null.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
  }

}
