/*
 * Records one heart rate and age reading for the female, male or child group and stores it in the
 * day's shared heart row. init checks the radio button for the requested group, shows only that
 * group's inputs and starts an AsyncTask that looks up today's row; if there is one, its values
 * fill the inputs and todayHeart keeps it. saveHeart reads the checked group's inputs on the main
 * thread. A second AsyncTask then either updates that group's columns in todayHeart or inserts a
 * new row, and finally hands the group id back to the caller.
 */
package com.sm.bloodsugartracker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;
import com.sm.bloodsugartracker.datalayers.storage.entity.Heart;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import ads.callback.CompletionCallback;
import ads.helper.AdHelper;

import java.util.Calendar;
import java.util.List;

/**
 * Screen for recording the heart rate and age of one group (female, male or child). The group
 * comes in the "id" extra (1 female, 2 male, 3 child) and goes back in the result. All groups of a
 * day share one Heart row: saving updates the chosen group's columns of today's row, or inserts
 * the row when today has none.
 */
public class RecordHeartRateActivity extends BaseActivity {

    /**
     * Views are bound by id through ButterKnife. The seek bar and age field pairs sbHeart with
     * edtYear, sbHeartMale with edtYearMale and sbHeartChild with edtYearChild hold the female,
     * male and child readings, as fillGroup and saveHeart use them.
     */
    @BindView(R.id.tvREcordTitle)
    AppCompatTextView tvREcordTitle;
    @BindView(R.id.ivBackCustomRecord)
    AppCompatImageView ivBackCustomRecord;
    @BindView(R.id.tbCustomRecord)
    Toolbar tbCustomRecord;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.tvAge)
    AppCompatTextView tvAge;
    @BindView(R.id.edtYear)
    AppCompatEditText edtYear;
    @BindView(R.id.rlAge)
    RelativeLayout rlAge;
    @BindView(R.id.tvHeart)
    AppCompatTextView tvHeart;
    @BindView(R.id.sbStay)
    IndicatorStayLayout sbStay;
    @BindView(R.id.rlHRate)
    RelativeLayout rlHRate;
    @BindView(R.id.rlView)
    RelativeLayout rlView;
    @BindView(R.id.svView)
    ScrollView svView;
    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;
    @BindView(R.id.btnSave)
    AppCompatButton btnSave;
    @BindView(R.id.btnUpdate)
    AppCompatButton btnUpdate;
    @BindView(R.id.rlCurveRecord)
    RelativeLayout rlCurveRecord;
    @BindView(R.id.rlGenderText)
    RelativeLayout rlGenderText;
    @BindView(R.id.tvYear)
    AppCompatTextView tvYear;
    @BindView(R.id.rlheartlable)
    RelativeLayout rlheartlable;
    @BindView(R.id.sbHeart)
    IndicatorSeekBar sbHeart;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.rbChild)
    RadioButton rbChild;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.llGender)
    LinearLayout llGender;
    @BindView(R.id.tvGender)
    AppCompatTextView tvGender;
    @BindView(R.id.sbHeartChild)
    IndicatorSeekBar sbHeartChild;
    @BindView(R.id.sbHeartMale)
    IndicatorSeekBar sbHeartMale;
    @BindView(R.id.sbStayC)
    IndicatorStayLayout sbStayC;
    @BindView(R.id.sbStayM)
    IndicatorStayLayout sbStayM;
    @BindView(R.id.rlFemaleAge)
    RelativeLayout rlFemaleAge;
    @BindView(R.id.edtYearMale)
    AppCompatEditText edtYearMale;
    @BindView(R.id.tvYearMale)
    AppCompatTextView tvYearMale;
    @BindView(R.id.rlmaleAge)
    RelativeLayout rlmaleAge;
    @BindView(R.id.edtYearChild)
    AppCompatEditText edtYearChild;
    @BindView(R.id.tvYearChild)
    AppCompatTextView tvYearChild;
    @BindView(R.id.rlChildAge)
    RelativeLayout rlChildAge;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    /**
     * Today's row, or null while today has none. Set by the load started in init.
     */
    private Heart todayHeart;
    /**
     * Rate and age of the chosen group, copied on the main thread before the save task starts.
     */
    int rate, age, groupId;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_record_heart_rate;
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
        AdHelper.loadBanner(rlAds, this);
        tvREcordTitle.setText(getString(R.string.screens_record_heart_rate));
        setTransparentStatusBar();
        // The listener is set before any radio button is checked, so checking the requested one
        // below already shows its group.
        rg.setOnCheckedChangeListener((group, checkedId) -> showGroup(checkedId));
        // A missing extra defaults to 3, and any value other than 1 or 2 also falls through to the
        // child group.
        switch (getIntent().getIntExtra("id", 3)) {
            case 1:
                rbFemale.setChecked(true);
                break;
            case 2:
                rbMale.setChecked(true);
                break;
            default:
                rbChild.setChecked(true);
                break;
        }
        // setChecked calls the listener only when the checked button changes, so this call also
        // covers a button that was already checked before init ran.
        showGroup(rg.getCheckedRadioButtonId());
        // Save stays the only action until the load finds a row for today.
        btnUpdate.setVisibility(View.GONE);
        loadTodayHeart();
    }

    /**
     * Shows the seek bar and age field of the checked group only.
     */
    private void showGroup(int checkedId) {
        // Each group has a seek bar container and an age row. A checked id shows exactly one
        // group, and an id matching no button, such as -1 when none is checked, hides all three.
        sbStay.setVisibility(checkedId == R.id.rbFemale ? View.VISIBLE : View.GONE);
        rlFemaleAge.setVisibility(checkedId == R.id.rbFemale ? View.VISIBLE : View.GONE);
        sbStayM.setVisibility(checkedId == R.id.rbMale ? View.VISIBLE : View.GONE);
        rlmaleAge.setVisibility(checkedId == R.id.rbMale ? View.VISIBLE : View.GONE);
        sbStayC.setVisibility(checkedId == R.id.rbChild ? View.VISIBLE : View.GONE);
        rlChildAge.setVisibility(checkedId == R.id.rbChild ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads today's row (dates in seconds, passed end first as getCurrentDataHeart takes them) and
     * fills the groups it holds. With a row, Update replaces Save.
     */
    private void loadTodayHeart() {
        // End of day is computed first because the same Calendar is then moved back to midnight.
        // Both bounds are whole seconds, the unit the save task stores, so the day runs from
        // 00:00:00 to 23:59:59 and the division drops the leftover milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long endOfDay = calendar.getTimeInMillis() / 1000;
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long startOfDay = calendar.getTimeInMillis() / 1000;

        class LoadHeartTask extends AsyncTask<Void, Void, List<Heart>> {
            @Override
            protected List<Heart> doInBackground(Void... voids) {
                // The arguments go end first because getCurrentDataHeart is declared (end, start)
                // and binds start as the lower bound of BETWEEN.
                return DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao()
                        .getCurrentDataHeart(endOfDay, startOfDay);
            }

            @Override
            protected void onPostExecute(List<Heart> hearts) {
                super.onPostExecute(hearts);
                // The result is ignored if the screen is closing. With no row today, todayHeart
                // stays null and Save stays shown, so a later save inserts.
                if (isFinishing() || hearts.isEmpty()) {
                    return;
                }
                // When the day has several rows, the last one in the returned list is used.
                todayHeart = hearts.get(hearts.size() - 1);
                fillGroup(sbHeart, edtYear, todayHeart.getFemale(), todayHeart.getFemaleage());
                fillGroup(sbHeartMale, edtYearMale, todayHeart.getMale(), todayHeart.getMaleage());
                fillGroup(sbHeartChild, edtYearChild, todayHeart.getChild(), todayHeart.getChildage());
                // Only the visible button changes: both run saveHeart, which picks update or
                // insert from todayHeart.
                btnSave.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
            }
        }
        new LoadHeartTask().execute();
    }

    /**
     * A zero rate means the group has no reading today, so its views stay empty.
     */
    private void fillGroup(IndicatorSeekBar seekBar, AppCompatEditText ageField, int rate, int age) {
        if (rate != 0) {
            seekBar.setProgress(rate);
            ageField.setText(String.valueOf(age));
        }
    }

    /**
     * Takes the checked group's rate and age; an empty age is refused with a message.
     */
    private void saveHeart() {
        // Child is the fallback group, matching init's default. The ids 1, 2 and 3 are the same
        // codes as the "id" extra.
        IndicatorSeekBar seekBar = sbHeartChild;
        AppCompatEditText ageField = edtYearChild;
        groupId = 3;
        if (rbFemale.isChecked()) {
            seekBar = sbHeart;
            ageField = edtYear;
            groupId = 1;
        } else if (rbMale.isChecked()) {
            seekBar = sbHeartMale;
            ageField = edtYearMale;
            groupId = 2;
        }
        // getText may return null, which counts as empty. Trimming makes an entry of only spaces
        // count as empty too.
        String ageText = ageField.getText() == null ? "" : ageField.getText().toString().trim();
        if (TextUtils.isEmpty(ageText)) {
            Toast.makeText(this, R.string.enter_age, Toast.LENGTH_SHORT).show();
            return;
        }
        // Rate and age are copied into fields here, on the main thread, because the background
        // task below must not touch views.
        rate = seekBar.getProgress();
        age = Integer.parseInt(ageText);

        class SaveHeartTask extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                // Seconds since the epoch, the same unit loadTodayHeart uses for its day bounds.
                long now = System.currentTimeMillis() / 1000;
                // An update changes only the chosen group's rate, age and date, so the other
                // groups' readings in the row stay. The row's date moves to the time of this save.
                if (todayHeart != null) {
                    int id = todayHeart.getId();
                    if (groupId == 1) {
                        DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().updateHeartFemale(rate, age, id, now);
                    } else if (groupId == 2) {
                        DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().updateHeartMale(rate, age, id, now);
                    } else {
                        DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().updateHeartChild(rate, age, id, now);
                    }
                } else {
                    // A new row gets only the chosen group's rate and age set, along with the
                    // date.
                    Heart heart = new Heart();
                    if (groupId == 1) {
                        heart.setFemale(rate);
                        heart.setFemaleage(age);
                    } else if (groupId == 2) {
                        heart.setMale(rate);
                        heart.setMaleage(age);
                    } else {
                        heart.setChild(rate);
                        heart.setChildage(age);
                    }
                    heart.setDate(now);
                    DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().insert(heart);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // No result is set and finish is not called again if the screen is already
                // closing.
                if (!isFinishing()) {
                    Intent intent = new Intent();
                    // The caller receives the saved group under "id", the same code init reads.
                    intent.putExtra("id", groupId);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
        new SaveHeartTask().execute();
    }

    @OnClick({R.id.ivBackCustomRecord, R.id.edtYear, R.id.btnCancel, R.id.btnSave, R.id.btnUpdate, R.id.sbHeart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel and back leave without a result, so the caller receives RESULT_CANCELED.
            case R.id.ivBackCustomRecord:
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.btnSave:
            case R.id.btnUpdate:
                saveHeart();
                break;
        }
    }
}
