/*
 * Adds a new blood-pressure reading or edits an existing one, using two seekbars for the systolic
 * and diastolic values. On start it loads a banner, sets the toolbar title, shows the current
 * date, and picks add or edit mode from the launching intent. Save inserts a new Pressure row, and
 * Update rewrites the row whose id came in the intent. Both read the seekbars on the main thread,
 * do the database write in an AsyncTask, then return RESULT_OK and finish the screen.
 */
package com.sm.bloodsugartracker.activities;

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
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import ads.callback.CompletionCallback;
import ads.helper.AdHelper;
import ads.helper.DateFormatter;
import ads.helper.NetworkUtils;

public class RecordPressureActivity extends BaseActivity {

    @BindView(R.id.ivBackCustomRecord)
    AppCompatImageView ivBackCustomRecord;
    @BindView(R.id.tvREcordTitle)
    AppCompatTextView tvREcordTitle;
    @BindView(R.id.tbCustomRecord)
    Toolbar tbCustomRecord;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.rlDateTimeRecord)
    RelativeLayout rlDateTimeRecord;
    @BindView(R.id.tvPreMealRecord)
    AppCompatTextView tvPreMealRecord;
    @BindView(R.id.sbStay)
    IndicatorStayLayout sbStay;
    @BindView(R.id.rlPre)
    RelativeLayout rlPre;
    @BindView(R.id.tvPostMealRecord)
    AppCompatTextView tvPostMealRecord;
    @BindView(R.id.sbStay2)
    IndicatorStayLayout sbStay2;
    @BindView(R.id.rlPost)
    RelativeLayout rlPost;
    @BindView(R.id.rlPrePost)
    RelativeLayout rlPrePost;
    @BindView(R.id.btnCancelPresure)
    AppCompatButton btnCancelPresure;
    @BindView(R.id.btnSavePressure)
    AppCompatButton btnSavePressure;
    @BindView(R.id.rlCurveRecord)
    RelativeLayout rlCurveRecord;
    @BindView(R.id.btnUpdatePressure)
    AppCompatButton btnUpdatePressure;
    @BindView(R.id.seekbarSystolic)
    IndicatorSeekBar seekbarSystolic;
    @BindView(R.id.seekbarDiastolic)
    IndicatorSeekBar seekbarDiastolic;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    /**
     * These two fields carry the seekbar values from the main thread into the background task.
     * They are set just before each task starts.
     */
    int systolic;
    int diastolic;
    /**
     * The row id taken from the launching intent. A value of 0 means add mode.
     */
    int recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init reads the bound views right away, so they must be non-null once super.onCreate
        // returns.
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        AdHelper.loadBanner(rlAds, this);
        setUpToolbar();
        setTransparentStatusBar();
        // This date text is for display only. The stored timestamp is taken separately at the
        // moment of the write.
        tvDate.setText(NetworkUtils.getCurrentDate());

        applyLaunchExtras();
    }

    /**
     * Chooses edit or add mode from the launching intent. Missing extras read as 0, so edit mode
     * needs an id. A stored reading of 0 still opens for update.
     */
    private void applyLaunchExtras() {

        Intent mIntent = getIntent();
        recordId = mIntent.getIntExtra("id", 0);
        // These locals only seed the seekbars in edit mode. The fields of the same names are
        // filled from the seekbars when saving.
        int systolic = mIntent.getIntExtra("systolic", 0);
        int diastolic = mIntent.getIntExtra("diastolic", 0);

        if (recordId != 0) {
            // For example, extras id=5, systolic=120, diastolic=80 set the seekbars to 120 and 80,
            // show Update and hide Save.
            seekbarSystolic.setProgress(systolic);
            seekbarDiastolic.setProgress(diastolic);
            btnCancelPresure.setVisibility(View.VISIBLE);
            btnSavePressure.setVisibility(View.GONE);
            btnUpdatePressure.setVisibility(View.VISIBLE);
        } else {

            // Cancel is visible in both modes. Only one of Save and Update is shown at a time.
            btnCancelPresure.setVisibility(View.VISIBLE);
            btnSavePressure.setVisibility(View.VISIBLE);
            btnUpdatePressure.setVisibility(View.GONE);
        }
    }

    private void insertRecord() {

        // The progress is read here on the main thread, so the background task only reads the
        // fields.
        systolic = seekbarSystolic.getProgress();
        diastolic = seekbarDiastolic.getProgress();

        class SavePressureTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                Pressure pressure = new Pressure();
                pressure.setSystolic(systolic);
                pressure.setDiastolic(diastolic);
                // The date is stored in whole seconds. For example, 12,345,678 ms becomes 12,345
                // s, and the remainder is dropped.
                pressure.setDate(System.currentTimeMillis() / 1000);
                DateFormatter.formatDate(pressure.getDate() * 1000L);

                // This runs in doInBackground, so the insert happens off the main thread.
                DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().insertPressure(pressure);

                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                // If the screen is already closing, for example because the user went back during
                // the write, the result and finish are skipped. The row is still written.
                if (!RecordPressureActivity.this.isFinishing()) {
                    Intent intent = new Intent();
                    // The empty intent carries no data, so the caller learns only
                    // that a write finished.
                    RecordPressureActivity.this.setResult(RESULT_OK, intent);
                    RecordPressureActivity.this.finish();
                }
            }
        }
        new SavePressureTask().execute();
    }

    private void updatePressure(int id) {

        systolic = seekbarSystolic.getProgress();
        diastolic = seekbarDiastolic.getProgress();

        class UpdatePressureTask extends AsyncTask<Void, Void, Void> {
            Pressure pressure = new Pressure();

            @Override
            protected Void doInBackground(Void... voids) {

                // The write targets the row with the id from the intent. An id of 0 never reaches
                // here, because Update is hidden in add mode.
                pressure.setId(id);
                pressure.setSystolic(systolic);
                pressure.setDiastolic(diastolic);
                // An edit replaces the reading's timestamp with the current time in seconds, so an
                // edited reading moves to now.
                long date = System.currentTimeMillis() / 1000;
                pressure.setDate(date);
                // Diastolic is passed before systolic. Keep this argument order in step with the
                // DAO's parameters.
                DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().updatePressure(diastolic, systolic, id, date);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                if (!RecordPressureActivity.this.isFinishing()) {
                    Intent intent = new Intent();
                    RecordPressureActivity.this.setResult(RESULT_OK, intent);
                    RecordPressureActivity.this.finish();
                }
            }
        }
        new UpdatePressureTask().execute();
    }

    @OnClick({R.id.btnSavePressure, R.id.ivBackCustomRecord, R.id.btnCancelPresure, R.id.btnUpdatePressure})
    public void onViewClicked(View view) {
        // Each bound click arrives here and is routed by the view's id.
        switch (view.getId()) {

            case R.id.btnSavePressure:
                insertRecord();
                break;

            case R.id.ivBackCustomRecord:
            case R.id.btnCancelPresure:
                // The back arrow and Cancel both close the screen without writing anything.
                onBackPressed();
                break;

            case R.id.btnUpdatePressure:
                // recordId comes from the launching intent and is non-zero whenever this button is
                // visible.
                updatePressure(recordId);
                break;
        }
    }

    private void setUpToolbar() {

        tvREcordTitle.setText(getString(R.string.record_blood_pressure));
        // The action bar may be absent, so it is checked before use.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected CompletionCallback getAdCallback() {
        // No ad completion callback is supplied for this screen.
        return null;
    }

    @Override
    protected Integer getLayoutResId() {
        // The layout resource for this screen.
        return R.layout.activity_record_pressure;
    }
}
