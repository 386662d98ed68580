/*
 * Shows today's heart-rate readings for one of three categories (female, male, child), chosen with
 * a radio group, plus a grouped bar chart of all three. onResume and every radio change call
 * loadTodayRecords, which computes the current day's bounds in Unix seconds and starts an
 * AsyncTask that queries the DAO. On the main thread the task fills the text views, the read-only
 * seek bar and the empty panel, then configures the chart and gives it the records. The record,
 * history and info screens are started for results, and onActivityResult reselects the category
 * from a returned "id" and reloads. Ads are loaded in init and an interstitial is requested on
 * back.
 */
package com.sm.bloodsugartracker.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;
import com.sm.bloodsugartracker.datalayers.storage.entity.Heart;
import com.warkiz.widget.IndicatorSeekBar;

import ads.callback.CompletionCallback;
import app.lib.common.chart.ChartMarkerView;
import app.lib.common.chart.DateAxisFormatter;
import ads.helper.AdHelper;
import ads.helper.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The listener interface is implemented only so setUpChart can register this activity; both
 * callbacks are empty.
 */
public class HeartRateActivity extends BaseActivity implements OnChartValueSelectedListener {

    @BindView(R.id.ivBackCustom)
    AppCompatImageView ivBackCustom;

    @BindView(R.id.tbCustom)
    Toolbar tbCustom;

    @BindView(R.id.ivInfoCustom)
    AppCompatImageView ivInfoCustom;

    @BindView(R.id.ivHistoryCustom)
    AppCompatImageView ivHistoryCustom;
    @BindView(R.id.rlCurve)
    RelativeLayout rlCurve;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.rlGlucose)
    RelativeLayout rlGlucose;

    @BindView(R.id.rlgraph)
    RelativeLayout rlgraph;

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.rbChild)
    RadioButton rbChild;
    @BindView(R.id.llGender)
    LinearLayout llGender;
    @BindView(R.id.tvText)
    AppCompatTextView tvText;
    @BindView(R.id.tvAge)
    AppCompatTextView tvAge;
    @BindView(R.id.tvAgeNo)
    AppCompatTextView tvAgeNo;
    @BindView(R.id.tvBpm)
    AppCompatTextView tvBpm;
    @BindView(R.id.rlHeartDetail)
    RelativeLayout rlHeartDetail;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.tvTrack)
    AppCompatTextView tvTrack;
    @BindView(R.id.btnEnterHeart)
    AppCompatButton btnEnterHeart;
    @BindView(R.id.rlDateTime)
    RelativeLayout rlDateTime;
    @BindView(R.id.svMain)
    ScrollView svMain;
    @BindView(R.id.ivHeart)
    AppCompatImageView ivHeart;
    @BindView(R.id.tvHeartRate)
    AppCompatTextView tvHeartRate;
    @BindView(R.id.rlHaertRate)
    RelativeLayout rlHaertRate;
    @BindView(R.id.tvGender)
    AppCompatTextView tvGender;
    @BindView(R.id.tvYear)
    AppCompatTextView tvYear;
    @BindView(R.id.ivGenderSelect)
    AppCompatImageView ivGenderSelect;
    @BindView(R.id.seekbarHeart)
    IndicatorSeekBar seekbarHeart;
    @BindView(R.id.tvGraph)
    AppCompatTextView tvGraph;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rlDdetail)
    RelativeLayout rlDdetail;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    /**
     * Bounds of the current local day in Unix seconds, recomputed on every loadTodayRecords call
     * and passed to the DAO query.
     */
    long startOfDay;
    long endOfDay;
    /**
     * Set only once, from init, so the shown date does not roll over if the screen stays open past
     * midnight.
     */
    String date;

    /**
     * With three data sets each group is 3 × (barWidth + barSpace) + groupSpace = 3 × 0.28 + 0.08
     * x units wide.
     */
    float groupSpace = 0.08f;
    float barSpace = 0.08f;
    float barWidth = 0.2f;
    /**
     * Holds the record the display loop in onPostExecute is currently handling; it is written and
     * read only there.
     */
    private Heart heart;
    /**
     * Lets onActivityResult tell results from RecordHeartRateActivity apart from the history
     * screen (4) and the info screen (2).
     */
    private int recordRequestCode = 9382;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_heart_rate;
    }

    @Override
    protected CompletionCallback getAdCallback() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init uses the @BindView fields (rlAds, tvDate, rg, rbChild), so it relies on them being
        // bound by the time it runs.
        init();
    }

    private void init() {
        AdHelper.loadInterstitial(this);
        AdHelper.loadBanner(rlAds, this);
        setUpToolbar();
        setTransparentStatusBar();
        showCurrentDate();
        setUpCategoryListener();
        // The listener is installed first, so if rbChild was not already checked this fires
        // onCheckedChanged and loads today's records.
        rbChild.setChecked(true);
        // The seek bar only displays the stored value and ignores touches
        seekbarHeart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event, which is what keeps drags from reaching the
                // seek bar's own handling.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after super.onBackPressed has started closing this screen.
        AdHelper.showInterstitial(this);
    }

    /**
     * Uses the default time zone. At 14:30, for example, the start becomes 00:00:00.000 and the
     * end 23:59:59.059 of the same day. Integer division by 1000 drops the millisecond field, so
     * the end lands on the day's last whole second.
     */
    private void loadTodayRecords() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);  // set hour to last hour
        calendar.set(Calendar.MINUTE, 59);     // set minutes to last minute
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 59);

        endOfDay = calendar.getTimeInMillis() / 1000;

        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        startOfDay = calendar1.getTimeInMillis() / 1000;
        // The end bound goes first to match the parameter order of loadHeartRecords and
        // getCurrentDataHeart.
        loadHeartRecords(endOfDay, startOfDay);
    }

    private void openHistoryScreen() {
        Intent intent = new Intent(HeartRateActivity.this, HeartHistoryActivity.class);
        // Request code 4 is the one onActivityResult matches for history results.
        startActivityForResult(intent, 4);
    }

    private void openInfoScreen() {
        Intent intent = new Intent(this, InfoHeartActivity.class);
        intent.putExtra("heart", 2);
        // onActivityResult has no branch for code 2, but onResume still reloads when this screen
        // comes back.
        startActivityForResult(intent, 2);
    }

    private void openRecordScreen() {
        // Category ids are 1 female, 2 male and 3 child, the same mapping onActivityResult uses to
        // reselect a button. Child is the default when none is checked.
        int id = 3;
        if (rbFemale.isChecked()) {
            id = 1;
        } else if (rbMale.isChecked()) {
            id = 2;
        } else if (rbChild.isChecked()) {
            id = 3;
        }
        Intent intent = new Intent(HeartRateActivity.this, RecordHeartRateActivity.class);
        intent.putExtra("id", id);
        startActivityForResult(intent, recordRequestCode);
    }

    private void showCurrentDate() {
        date = NetworkUtils.getCurrentDate();
        tvDate.setText(date);
    }

    /**
     * Called from onPostExecute on every non-empty load, so this configuration, the formatter and
     * the marker are rebuilt each time.
     */
    private void setUpChart() {
        barChart.setOnChartValueSelectedListener(this);

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        // One formatter instance serves both the x-axis labels and the marker, so both read the x
        // values from setChartData the same way.
        DateAxisFormatter formatter = new DateAxisFormatter(barChart);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps ticks on whole x values.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(formatter);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        // The left axis range is fixed at 0 to 200 whatever the data holds.
        leftAxis.setAxisMaximum(200f);


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        ChartMarkerView mv = new ChartMarkerView(this, formatter);
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the chart
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs whenever the activity returns to the foreground, including after the record,
        // history and info screens close.
        loadTodayRecords();

    }

    private void setUpCategoryListener() {

        // setChecked on a button that is already checked changes no state, so the calls below do
        // not re-enter this listener; each branch simply reloads.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rbMale:
                        rbMale.setChecked(true);
                        loadTodayRecords();
                        break;
                    case R.id.rbFemale:
                        rbFemale.setChecked(true);
                        loadTodayRecords();

                        break;
                    case R.id.rbChild:
                        rbChild.setChecked(true);
                        loadTodayRecords();

                        break;

                    // Any other id, such as -1 when the group is cleared, does nothing.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The local task class captures both bounds. The query runs in doInBackground off the main
     * thread, and onPostExecute touches views on the main thread.
     */
    private void loadHeartRecords(long endOfDay, long start) {
        class HeartLoadTask extends AsyncTask<Void, Void, List<Heart>> {

            @Override
            protected List<Heart> doInBackground(Void... voids) {
                return DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao()
                        .getCurrentDataHeart(endOfDay, start);
            }

            @Override
            protected void onPostExecute(List<Heart> hearts) {
                super.onPostExecute(hearts);
                // If the activity is already finishing when the query returns, no views are
                // updated.
                if (isFinishing())
                    return;

                // An empty list shows the empty panel and clears the chart without configuring it.
                if (!hearts.isEmpty()) {
                    rlEmpty.setVisibility(View.GONE);

                    // Each record overwrites the displayed values, so the last record with a
                    // non-zero value for the checked category is what shows. A record with zero
                    // for that category shows rlEmpty and one with a value hides it again.
                    for (Heart record : hearts) {
                        // For example, with Female checked and records [female 72, female 0], the
                        // first shows 72 and hides rlEmpty. The second shows rlEmpty while
                        // tvHeartRate still reads 72.
                        HeartRateActivity.this.heart = record;
                        if (HeartRateActivity.this.heart.getFemale() != 0) {
                            if (rbFemale.isChecked()) {
                                rlEmpty.setVisibility(View.GONE);
                                // An age of exactly 1 gets the singular string, and every other
                                // age, including 0, gets the plural.
                                if (HeartRateActivity.this.heart.getFemaleage() == 1)
                                    tvYear.setText(R.string.yearAge);
                                else
                                    tvYear.setText(R.string.years);

                                tvHeartRate.setText(String.valueOf(HeartRateActivity.this.heart.getFemale()));
                                tvAgeNo.setText(String.valueOf(HeartRateActivity.this.heart.getFemaleage()));
                                seekbarHeart.setProgress(record.getFemale());
                                ivGenderSelect.setBackground(getResources().getDrawable(R.drawable.drawable_card_female));
                                tvGender.setText(R.string.female);

                            }
                        }

                        if (HeartRateActivity.this.heart.getFemale() == 0) {
                            if (rbFemale.isChecked())
                                rlEmpty.setVisibility(View.VISIBLE);
                        }
                        // This repeats the female pattern for the child fields.
                        if (HeartRateActivity.this.heart.getChild() != 0) {
                            if (rbChild.isChecked()) {
                                rlEmpty.setVisibility(View.GONE);
                                tvHeartRate.setText(String.valueOf(HeartRateActivity.this.heart.getChild()));
                                tvAgeNo.setText(String.valueOf(HeartRateActivity.this.heart.getChildage()));
                                seekbarHeart.setProgress(record.getChild());
                                // Unlike the female branch, an age of 0 or less sets neither
                                // string here, so tvYear keeps its previous text.
                                if (HeartRateActivity.this.heart.getChildage() > 1)
                                    tvYear.setText(R.string.years);
                                if (HeartRateActivity.this.heart.getChildage() == 1)
                                    tvYear.setText(R.string.yearAge);
                                ivGenderSelect.setBackground(getResources().getDrawable(R.drawable.drawable_card_child));
                                tvGender.setText(R.string.child);

                            }
                        }
                        if (HeartRateActivity.this.heart.getChild() == 0) {
                            if (rbChild.isChecked())
                                rlEmpty.setVisibility(View.VISIBLE);
                        }
                        // This repeats the same pattern for the male fields. An age of 0 or less
                        // again leaves tvYear unchanged.
                        if (HeartRateActivity.this.heart.getMale() != 0) {
                            if (rbMale.isChecked()) {
                                rlEmpty.setVisibility(View.GONE);
                                tvHeartRate.setText(String.valueOf(HeartRateActivity.this.heart.getMale()));
                                tvAgeNo.setText(String.valueOf(HeartRateActivity.this.heart.getMaleage()));
                                seekbarHeart.setProgress(HeartRateActivity.this.heart.getMale());
                                if (HeartRateActivity.this.heart.getMaleage() > 1)
                                    tvYear.setText(R.string.years);
                                if (HeartRateActivity.this.heart.getMaleage() == 1)
                                    tvYear.setText(R.string.yearAge);
                                ivGenderSelect.setBackground(getResources().getDrawable(R.drawable.drawable_card_male));
                                tvGender.setText(R.string.male);
                            }
                        }
                        if (HeartRateActivity.this.heart.getMale() == 0) {
                            if (rbMale.isChecked())
                                rlEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    // The chart is configured before data is set, so the axis formatter and marker
                    // are in place when setChartData runs.
                    setUpChart();
                    setChartData(hearts);
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                    barChart.clear();
                }


            }
        }

        new HeartLoadTask().execute();
    }

    /**
     * Converts seconds to milliseconds and returns the local day of the year, 1 to 366. A
     * timestamp falling on 1 February gives 32.
     */
    public int dayOfYear(long unixSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(unixSeconds * 1000L);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Same conversion as dayOfYear, returning the local calendar year.
     */
    public int yearOf(long unixSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(unixSeconds * 1000L);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Each record adds one entry to each of the three lists at the same x, in list order. startDay
     * is taken from the first record, since dayOfYear is at least 1.
     */
    private void setChartData(List<Heart> data) {

        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<BarEntry> secondBarEntry = new ArrayList<>();
        ArrayList<BarEntry> threeBarEntry = new ArrayList<>();
        int startDay = 0;
        for (Heart item : data) {
            float value;
            int day;
            int year = yearOf(item.getDate());

            // Set values adjusted depending on the displayed year: a record dated 2021 on day 5
            // gets x = 371, and one dated 2022 on day 5 gets x = 736.
            day = DateAxisFormatter.yearOffset(year) + dayOfYear(item.getDate());
            value = day;

            if (startDay == 0) {
                startDay = day;
            }

            values.add(new BarEntry(value, item.getFemale()));
            secondBarEntry.add(new BarEntry(value, item.getMale()));
            threeBarEntry.add(new BarEntry(value, item.getChild()));
        }

        BarDataSet set1;
        BarDataSet secondBarDataSet;
        BarDataSet thirdBarDataSet;

        // Reuses the sets by index 0, 1, 2, relying on the else branch having created them in
        // Female, Male, Child order. After barChart.clear() the data is null, so the sets are
        // rebuilt.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            secondBarDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            thirdBarDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(2);

            set1.setValues(values);
            secondBarDataSet.setValues(secondBarEntry);
            thirdBarDataSet.setValues(threeBarEntry);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "Female");
            set1.setDrawIcons(false);
            set1.setColor(Color.rgb(104, 241, 175));


            secondBarDataSet = new BarDataSet(secondBarEntry, "Male");
            secondBarDataSet.setDrawIcons(false);
            secondBarDataSet.setColor(Color.rgb(164, 228, 251));

            thirdBarDataSet = new BarDataSet(threeBarEntry, "Child");
            thirdBarDataSet.setDrawIcons(false);
            thirdBarDataSet.setColor(Color.rgb(255, 204, 204));


            BarData barData = new BarData(set1, secondBarDataSet, thirdBarDataSet);
            barData.setValueTextSize(10f);


            barChart.setData(barData);
        }

        // The bar width must be set before getGroupWidth, which depends on it.
        barChart.getBarData().setBarWidth(barWidth);
        barChart.getXAxis().setAxisMinimum(startDay);
        barChart.getXAxis().setAxisMaximum(startDay);
        // This final maximum replaces the one set on the line above. It leaves the axis spanning
        // one group width (0.92) per record from startDay.
        barChart.getXAxis().setAxisMaximum(startDay + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * data.size());

        // groupBars rewrites each entry's x so that the i-th entry of every set falls in the i-th
        // group from startDay. Three records give groups starting at startDay, +0.92 and +1.84,
        // ending at the axis maximum startDay + 2.76.
        barChart.groupBars(startDay, groupSpace, barSpace);

        barChart.invalidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            // A RESULT_OK from the record screen that carries no Intent falls through to the else
            // branch, where requestCode is not 4, so nothing reloads here.
            if (requestCode == recordRequestCode && data != null) {
                if (data.hasExtra("id")) {
                    // The default of 3 is never used because hasExtra was checked. An id outside 1
                    // to 3 leaves the selection unchanged.
                    int id = data.getIntExtra("id", 3);
                    switch (id) {
                        case 1:
                            rbFemale.setChecked(true);
                            break;
                        case 2:
                            rbMale.setChecked(true);
                            break;
                        case 3:
                            rbChild.setChecked(true);
                            break;
                    }

                }
                // If the returned id changed the checked button, the group listener has already
                // reloaded, so this call starts a second query.
                loadTodayRecords();
            } else {
                if (requestCode == 4) {

                    // A history result triggers a reload only when it carries flag 111.
                    if (data.getIntExtra("flag", 0) == 111)
                        loadTodayRecords();
                }
            }
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    private void setUpToolbar() {
        // Runs only when an action bar is attached.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * ButterKnife sends these four views' clicks here. The back icon goes through onBackPressed,
     * so it also requests the interstitial.
     */
    @OnClick({R.id.ivBackCustom, R.id.ivInfoCustom, R.id.ivHistoryCustom, R.id.btnEnterHeart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackCustom:
                onBackPressed();
                break;
            case R.id.ivInfoCustom:
                openInfoScreen();
                break;
            case R.id.ivHistoryCustom:
                openHistoryScreen();
                break;
            case R.id.btnEnterHeart:
                openRecordScreen();
                break;
        }
    }

}
