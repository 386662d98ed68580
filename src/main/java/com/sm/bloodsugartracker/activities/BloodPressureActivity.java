/*
 * Shows the current day's blood pressure readings. On every resume it computes the local start and
 * end of today as Unix seconds, loads the matching Pressure rows from the database on a background
 * task, and fills the systolic and diastolic labels, a read-only seek bar set to their average,
 * and a grouped bar chart. The last loaded reading's values and id are kept in fields, so the
 * enter button opens the record screen either empty or for editing that reading. Results from the
 * record and history screens trigger the same reload, and ads are loaded at creation and shown on
 * back navigation.
 */
package com.sm.bloodsugartracker.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import ads.callback.CompletionCallback;
import app.lib.common.chart.ChartMarkerView;
import app.lib.common.chart.DateAxisFormatter;
import ads.helper.AdHelper;
import ads.helper.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BloodPressureActivity extends BaseActivity implements OnChartValueSelectedListener {


    @BindView(R.id.svMain)
    ScrollView svMain;
    @BindView(R.id.ivInfoCustom)
    AppCompatImageView ivInfoCustom;
    @BindView(R.id.ivHistoryCustom)
    AppCompatImageView ivHistoryCustom;
    @BindView(R.id.ivBackCustom)
    AppCompatImageView ivBackCustom;
    @BindView(R.id.tbCustom)
    Toolbar tbCustom;
    @BindView(R.id.tvText)
    AppCompatTextView tvText;
    @BindView(R.id.tvDatePressure)
    AppCompatTextView tvDatePressure;
    @BindView(R.id.rlDateTimePressure)
    RelativeLayout rlDateTimePressure;
    @BindView(R.id.tvTrack)
    AppCompatTextView tvTrack;
    @BindView(R.id.tvPreMeal)
    AppCompatTextView tvPreMeal;
    @BindView(R.id.cvBloodGlucose)
    CardView cvBloodGlucose;
    @BindView(R.id.rlGlucose)
    RelativeLayout rlGlucose;
    @BindView(R.id.tvPostMeal)
    AppCompatTextView tvPostMeal;
    @BindView(R.id.cvBloodGlucose2)
    CardView cvBloodGlucose2;
    @BindView(R.id.rlGlucose2)
    RelativeLayout rlGlucose2;
    @BindView(R.id.seekbarPrePressure)
    IndicatorSeekBar seekbarPrePressure;
    @BindView(R.id.seekbarStayPressure)
    IndicatorStayLayout seekbarStayPressure;
    @BindView(R.id.rlProgressPressure)
    RelativeLayout rlProgressPressure;
    @BindView(R.id.tvGraph)
    AppCompatTextView tvGraph;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.rlgraph)
    RelativeLayout rlgraph;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.btnEnterPressure)
    AppCompatButton btnEnterPressure;
    @BindView(R.id.rlCurve)
    RelativeLayout rlCurve;
    @BindView(R.id.rlCardView)
    LinearLayout rlCardView;

    String currentDate;
    int average;
    @BindView(R.id.tvdataPreSystolic)
    AppCompatTextView tvdataPreSystolic;
    @BindView(R.id.tvdataPostDiastolic)
    AppCompatTextView tvdataPostDiastolic;

    /**
     * Bounds of the current local day in Unix seconds, refreshed by loadTodayReadings; the query
     * itself uses the values passed to loadPressures, not these fields.
     */
    long startOfDay;
    long endOfDay;
    /**
     * Grouping geometry: with two data sets each group is (0.4 + 0.06) * 2 + 0.08 = 1.0 x units
     * wide, so one group takes exactly one day index on the axis.
     */
    float groupSpace = 0.08f;
    float barSpace = 0.06f;
    float barWidth = 0.4f;
    /**
     * Values of the last loaded reading; both zero means there is no reading today, which
     * openRecordPressure treats as the create case.
     */
    int systolic, diastolic;
    /**
     * Id of the last loaded reading, sent to the record screen so that screen edits that row.
     */
    int pressureId;

    @Override
    protected CompletionCallback getAdCallback() {
        return null;
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_blood_pressure;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 1 is an edit of an existing reading, 2 a new reading, 3 the info screen
        // and 4 the history screen; only RESULT_OK is handled, and code 3 triggers no reload.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1) {
                if (data != null) {
                    loadTodayReadings();
                }

            } else if (requestCode == 2) {

                loadTodayReadings();

            } else if (requestCode == 3) {

            } else if (requestCode == 4) {

                // After the history screen, the data is reloaded only when its result carries
                // flag 111.
                if (data.getIntExtra("flag", 0) == 111) {
                    loadTodayReadings();
                }
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after the default back handling has run.
        AdHelper.showInterstitial(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here as well as in onActivityResult keeps the labels and chart current
        // whenever the screen returns to the front, including the first start after onCreate.
        loadTodayReadings();
    }

    @Override
    public void onValueSelected(Entry entry, Highlight h) {
    }

    private void openHistoryScreen() {
        Intent i = new Intent(this, BloodPressureHistoryActivity.class);
        // Code 4 lets onActivityResult recognize the history screen's result and check its reload
        // flag.
        startActivityForResult(i, 4);
    }

    private void openInfoScreen() {

        Intent intent1 = new Intent(BloodPressureActivity.this, InfoPressureActivity.class);
        intent1.putExtra("PASS_INTENT_DATA", 2);
        startActivityForResult(intent1, 3);
    }

    private void showCurrentDate() {
        currentDate = NetworkUtils.getCurrentDate();
        tvDatePressure.setText(currentDate);

    }

    /**
     * Builds one systolic and one diastolic bar per reading, keyed by day index, then groups them
     * side by side from the first reading's index. Both lists follow the order of pressures, so
     * each systolic bar pairs with the diastolic bar of the same reading.
     */
    private void setChartData(List<Pressure> pressures) {

        ArrayList<BarEntry> systolicEntries = new ArrayList<>();
        ArrayList<BarEntry> diastolicEntries = new ArrayList<>();
        // Zero marks the start as unset, so the first reading's shifted index becomes the axis
        // start.
        int startDay = 0;
        for (Pressure pressure : pressures) {
            int dayOfYear = getDayOfYear(pressure.getDate());
            int year = getYear(pressure.getDate());
            // shift later years so their day indices follow the earlier ones
            dayOfYear = dayOfYear + DateAxisFormatter.yearOffset(year);

            if (startDay == 0) {
                startDay = dayOfYear;
            }


            systolicEntries.add(new BarEntry(dayOfYear, pressure.getSystolic()));
            diastolicEntries.add(new BarEntry(dayOfYear, pressure.getDiastolic()));
        }

        // On reloads the two existing data sets are updated in place; index 0 is the systolic set
        // and index 1 the diastolic set, because the else branch adds them in that order.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(systolicEntries);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set2.setValues(diastolicEntries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {

            BarDataSet set1 = new BarDataSet(systolicEntries, "Systolic");
            set1.setDrawIcons(false);
            set1.setColor(Color.rgb(104, 241, 175));

            BarDataSet set2 = new BarDataSet(diastolicEntries, "Diastolic");
            set2.setDrawIcons(false);
            set2.setColor(Color.rgb(164, 228, 251));


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);

            barChart.setData(data);

        }
        // The bar width is set before the group width is read below, since getGroupWidth is
        // derived from it.
        barChart.getBarData().setBarWidth(barWidth);

        float startX = startDay;

        barChart.getXAxis().setAxisMinimum(startX);
        barChart.getXAxis().setAxisMaximum(startX);
        // The axis spans one group width per reading; for example, 3 readings starting at index 45
        // give an axis from 45 to 45 + 1.0 * 3 = 48.
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(groupSpace, barSpace) * pressures.size() + startX);
        // groupBars places the groups one after another from startX and overrides the x values given
        // to the entries.
        barChart.groupBars(startX, groupSpace, barSpace);
        barChart.invalidate();
    }

    /**
     * Runs once from onCreate: starts loading the interstitial and banner, sets up the toolbar and
     * status bar, shows the date and locks the seek bar.
     */
    private void init() {
        AdHelper.loadInterstitial(this);
        AdHelper.loadBanner(rlAds, this);
        setUpToolbar();
        setTransparentStatusBar();
        showCurrentDate();


        seekbarPrePressure.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        }); // consumes all touches so the seek bar cannot be moved by the user

    }

    /**
     * Runs the DAO query on a background thread through a local AsyncTask and applies the result
     * on the main thread; the arguments reach getPressureCurrentData in end, start order.
     */
    private void loadPressures(long endOfDay, long startOfDay) {

        class PressureLoadTask extends AsyncTask<Void, Void, List<Pressure>> {

            @Override
            protected List<Pressure> doInBackground(Void... voids) {
                return DatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                        .taskDao()
                        .getPressureCurrentData(endOfDay, startOfDay);
            }

            @Override
            protected void onPostExecute(List<Pressure> pressures) {
                super.onPostExecute(pressures);

                // Skips all view updates if the activity is already closing when the query
                // returns.
                if (isFinishing())
                    return;
                if (!pressures.isEmpty()) {

                    // Each pass overwrites the labels and fields, so they end up holding the last
                    // reading in the list; with two readings, the second one's values are shown
                    // and its id is kept.
                    for (Pressure pressure : pressures) {
                        tvdataPreSystolic.setText(pressure.getSystolic() + "");
                        tvdataPostDiastolic.setText(pressure.getDiastolic() + "");

                        systolic = pressure.getSystolic();
                        diastolic = pressure.getDiastolic();
                        pressureId = pressure.getId();
                    }

                    // Integer division truncates: 120 and 80 give 100, and 121 and 80 also give
                    // 201 / 2 = 100.
                    average = (systolic + diastolic) / 2;
                    seekbarPrePressure.setProgress(average);

                    // setUpChart runs before setChartData on every non-empty load, so the date
                    // formatter and marker are attached before the bars are grouped.
                    setUpChart();
                    setChartData(pressures);
                } else {
                    // Zeroing the fields makes the enter button open the record screen for a new
                    // reading instead of an edit.
                    tvdataPreSystolic.setText("0");
                    tvdataPostDiastolic.setText("0");
                    seekbarPrePressure.setProgress(0.0f);
                    systolic = 0;
                    diastolic = 0;
                    barChart.clear();
                }
            }
        }

        //finally execute the task
        new PressureLoadTask().execute();

    }

    @OnClick({R.id.btnEnterPressure, R.id.ivInfoCustom, R.id.ivHistoryCustom, R.id.ivBackCustom})
    public void onViewClicked(View view) {
        // The back icon goes through onBackPressed, so it also shows the interstitial, just like
        // the system back action.
        switch (view.getId()) {
            case R.id.btnEnterPressure:
                openRecordPressure(systolic, diastolic);
                break;
            case R.id.ivInfoCustom:
                openInfoScreen();
                break;
            case R.id.ivHistoryCustom:
                openHistoryScreen();
                break;
            case R.id.ivBackCustom:
                onBackPressed();
                break;
        }
    }

    /**
     * Configures the chart on each non-empty load: one-day x granularity with labels from
     * DateAxisFormatter, a fixed left axis from 0 to 400, a hidden right axis, a bottom-right
     * legend, and a marker that shares the same formatter.
     */
    private void setUpChart() {
        barChart.setOnChartValueSelectedListener(this);

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        DateAxisFormatter formatter = new DateAxisFormatter(barChart);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(formatter);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(400f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);

        ChartMarkerView mv = new ChartMarkerView(this, formatter);
        mv.setChartView(barChart);
        barChart.setMarker(mv);


    }

    private void setUpToolbar() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void openRecordPressure(int systolic, int diastolic) {
        // If both values are zero there is no reading today, so the screen opens empty with code
        // 2; otherwise it receives the reading's id and values with code 1 for editing.
        if (systolic == 0 && diastolic == 0) {
            Intent intent = new Intent(this, RecordPressureActivity.class);
            startActivityForResult(intent, 2);
        } else {
            Intent intent1 = new Intent(this, RecordPressureActivity.class);
            intent1.putExtra("id", pressureId);
            intent1.putExtra("systolic", systolic);
            intent1.putExtra("diastolic", diastolic);
            startActivityForResult(intent1, 1);
        }
    }

    /**
     * @param unixSeconds timestamp in seconds
     * @return day of year
     */
    public int getDayOfYear(long unixSeconds) {
        // Stored dates are in seconds, so they are scaled to milliseconds; the day is taken in the
        // device's default time zone, so a reading near midnight counts toward the local day.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(unixSeconds * 1000);
        return c.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * @param unixSeconds timestamp in seconds
     * @return year
     */
    public int getYear(long unixSeconds) {
        // Pairs with getDayOfYear so setChartData can shift indices of later years through
        // DateAxisFormatter.yearOffset.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(unixSeconds * 1000);
        return c.get(Calendar.YEAR);
    }


    /**
     * Builds today's bounds in the local time zone from two Calendar copies of now, converts them
     * to whole seconds to match the stored dates, stores them in fields and starts the load.
     */
    private void loadTodayReadings() {
        Calendar endOfDay = Calendar.getInstance();
        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        endOfDay.set(Calendar.SECOND, 59);
        endOfDay.set(Calendar.MILLISECOND, 59);
        // Dividing by 1000 drops the milliseconds, matching the seconds-based dates that
        // getDayOfYear scales back by 1000.
        long endOfDayInSeconds = endOfDay.getTimeInMillis() / 1000;
        this.endOfDay = endOfDayInSeconds;


        Calendar startOfDay = Calendar.getInstance();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        long startOfDayInSeconds = startOfDay.getTimeInMillis() / 1000;
        this.startOfDay = startOfDayInSeconds;


        loadPressures(endOfDayInSeconds, startOfDayInSeconds);


    }

}
