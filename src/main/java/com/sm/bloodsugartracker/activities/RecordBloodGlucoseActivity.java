/*
 * Lets the user enter pre-meal and post-meal glucose readings on two seek bars and store them,
 * either as a new row or as an edit of an existing one. onCreate calls init, which loads the
 * banner, sets the toolbar and date text, then reads the launch extras: an id of 0 shows Save, and
 * any other id preloads the bars and shows Update. The click handler sends Save to insertRecord
 * and Update to updateRecord with the id kept in recordId. Both read the bars into the shared
 * preMealNo and postMealNo fields, write through the task DAO on a background AsyncTask, then
 * return RESULT_OK and finish. Cancel and the back icon leave through onBackPressed without
 * writing.
 */
package com.sm.bloodsugartracker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import ads.callback.CompletionCallback;
import ads.helper.AdHelper;
import ads.helper.DateFormatter;
import ads.helper.NetworkUtils;

public class RecordBloodGlucoseActivity extends BaseActivity {
    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;
    @BindView(R.id.btnSave)
    AppCompatButton btnSave;
    @BindView(R.id.btnUpdate)
    AppCompatButton btnUpdate;
    @BindView(R.id.ivBackCustomRecord)
    AppCompatImageView ivBackCustomRecord;
    /**
     * Seek bar values are copied here on the main thread for the background tasks to read;
     * recordId holds the id extra, with 0 meaning a new record.
     */
    int preMealNo, postMealNo, recordId;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.rlCurveRecord)
    RelativeLayout rlCurveRecord;
    @BindView(R.id.rlDateTimeRecord)
    RelativeLayout rlDateTimeRecord;
    @BindView(R.id.rlPost)
    RelativeLayout rlPost;
    @BindView(R.id.rlPre)
    RelativeLayout rlPre;
    @BindView(R.id.rlPrePost)
    RelativeLayout rlPrePost;
    @BindView(R.id.sbStay)
    IndicatorStayLayout sbStay;
    @BindView(R.id.sbStay2)
    IndicatorStayLayout sbStay2;
    @BindView(R.id.seekbarPost)
    IndicatorSeekBar seekbarPost;
    /**
     * The pre-meal bar is the view with id sbHeart, not one named after the field.
     */
    @BindView(R.id.sbHeart)
    IndicatorSeekBar seekbarPre;
    @BindView(R.id.tbCustomRecord)
    Toolbar tbCustomRecord;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.tvPostMealRecord)
    AppCompatTextView tvPostMealRecord;
    @BindView(R.id.tvPreMealRecord)
    AppCompatTextView tvPreMealRecord;
    @BindView(R.id.tvREcordTitle)
    AppCompatTextView tvREcordTitle;

    /**
     * Overwrites the stored values for record id and resets its date to the current time in
     * seconds, so an edited record moves to now.
     */
    private void updateRecord(int id) {
        // Progress is read here, on the main thread, because views must not be touched from
        // doInBackground.
        preMealNo = seekbarPre.getProgress();
        postMealNo = seekbarPost.getProgress();
        // A local class, so doInBackground can capture the id parameter and reach the activity's
        // fields and context.
        class UpdateRecord extends AsyncTask<Void, Void, Void> {
            Task task = new Task();

            @Override
            protected Void doInBackground(Void... voids) {
                task.setId(id);
                task.setPremealno(preMealNo);
                task.setPostmealno(postMealNo);
                // Date is stored in seconds
                long nowSeconds = System.currentTimeMillis() / 1000;
                task.setDate(nowSeconds);
                DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().updateGlucose(preMealNo, postMealNo, id, nowSeconds);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after the write; if the activity is already finishing,
                // no result is set and finish is not called again.
                if (!isFinishing()) {
                    Intent intent = new Intent();
                    // The result intent carries no extras, so the caller learns only that a write
                    // happened, not which record or values.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        }
        new UpdateRecord().execute();
    }

    private void init() {
        AdHelper.loadBanner(rlAds, this);
        setUpToolbar();
        setTransparentStatusBar();

        // The header shows today's date, not the stored date of a record being edited; the stored
        // date is set only when saving.
        tvDate.setText(NetworkUtils.getCurrentDate());
        // Runs last in init because it sets the seek bars and button visibility.
        applyLaunchExtras();
    }

    private void applyLaunchExtras() {

        Intent intent = getIntent();
        // A missing id reads as 0 and selects add mode. A record whose pre or post value is 0
        // still opens for update.
        recordId = intent.getIntExtra("id", 0);
        int preMeal = intent.getIntExtra("pre", 0);
        int postMeal = intent.getIntExtra("post", 0);

        // Example: launched with id=5, pre=110, post=140, the bars start at 110 and 140 and only
        // Cancel and Update show; with no extras, both bars start at 0 and Cancel and Save show.
        if (recordId == 0) {

            // Cast to float to match the seek bar's setProgress parameter; the int values in the
            // else branch widen the same way.
            seekbarPre.setProgress((float) 0);
            seekbarPost.setProgress((float) 0);
            btnSave.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.GONE);

        } else {

            seekbarPre.setProgress(preMeal);
            seekbarPost.setProgress(postMeal);

            btnCancel.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
            btnUpdate.setVisibility(View.VISIBLE);

        }
    }

    private void insertRecord() {
        preMealNo = seekbarPre.getProgress();
        postMealNo = seekbarPost.getProgress();

        class InsertRecord extends AsyncTask<Void, Void, Void> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                Task task = new Task();
                task.setPremealno(preMealNo);
                task.setPostmealno(postMealNo);
                // Stored in whole seconds, e.g. 1700000123456 ms becomes 1700000123.
                task.setDate(System.currentTimeMillis() / 1000);
                // Multiplies by 1000 because the formatter is given milliseconds while the task
                // holds seconds.
                DateFormatter.formatDate(task.getDate() * 1000);
                DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().insert(task);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (!isFinishing()) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
        new InsertRecord().execute();
    }

    private void setUpToolbar() {
        tvREcordTitle.setText(getString(R.string.record_blood_glucose));
        // getSupportActionBar can be null when no action bar is set, so the up and home options
        // are applied only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Supplies no ad completion callback to the base class.
     */
    @Override
    protected CompletionCallback getAdCallback() {
        return null;
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_record_blood_glucose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Cancel and the back icon share one branch; Update passes the id captured at launch.
     */
    @OnClick({R.id.btnCancel, R.id.btnSave, R.id.btnUpdate, R.id.ivBackCustomRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
            case R.id.ivBackCustomRecord:
                onBackPressed();
                break;
            case R.id.btnSave:
                insertRecord();
                break;
            case R.id.btnUpdate:
                updateRecord(recordId);
                break;
        }
    }
}
