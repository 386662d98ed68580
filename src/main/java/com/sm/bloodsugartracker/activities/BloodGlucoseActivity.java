/*
 * Shows today's blood glucose readings (pre-meal, post-meal and their average) and draws them as
 * grouped bars, linking to the record, history and info screens. onResume and some activity
 * results call loadTodayReadings, which computes today's bounds in epoch seconds and passes them
 * to loadTasksForRange. That method queries the Room DAO on a background AsyncTask, then on the
 * main thread fills the text views, the read-only seek bar and the chart. The preMealValue,
 * postMealValue and taskId fields hold the last loaded reading, and the Enter button uses them to
 * choose between adding a new record and editing the existing one.
 */
package com.sm.bloodsugartracker.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;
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

public class BloodGlucoseActivity extends BaseActivity implements OnChartValueSelectedListener {

    /**
     * Bar geometry for groupBars. MPAndroidChart's group width is (barWidth + barSpace) *
     * dataSetCount + groupSpace, so with the two data sets here it is (0.40 + 0.06) * 2 + 0.08 =
     * 1.0 x-unit per day.
     */
    float groupSpace = 0.08f;
    float barSpace = 0.06f;
    float barWidth = 0.40f;
    @BindView(R.id.tvText)
    AppCompatTextView tvText;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.rlDateTime)
    RelativeLayout rlDateTime;
    @BindView(R.id.tvTrack)
    AppCompatTextView tvTrack;
    @BindView(R.id.ivPre)
    AppCompatImageView ivPre;
    @BindView(R.id.tvPreMeal)
    AppCompatTextView tvPreMeal;
    @BindView(R.id.cvBloodGlucose)
    CardView cvBloodGlucose;
    @BindView(R.id.rlGlucose)
    RelativeLayout rlGlucose;
    @BindView(R.id.ivPost)
    AppCompatImageView ivPost;
    @BindView(R.id.tvPostMeal)
    AppCompatTextView tvPostMeal;
    @BindView(R.id.cvBloodGlucose2)
    CardView cvBloodGlucose2;
    @BindView(R.id.rlGlucose2)
    RelativeLayout rlGlucose2;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvGraph)
    AppCompatTextView tvGraph;
    @BindView(R.id.rlgraph)
    RelativeLayout rlgraph;
    @BindView(R.id.btnEnter)
    AppCompatButton btnEnter;
    @BindView(R.id.ivInfoCustom)
    AppCompatImageView ivInfoGlucoseCustom;
    @BindView(R.id.ivHistoryCustom)
    AppCompatImageView ivHistoryCustom;
    @BindView(R.id.tbCustom)
    Toolbar tbCustom;
    @BindView(R.id.ivBackCustom)
    AppCompatImageView ivBackCustom;
    @BindView(R.id.tvdataPreGlucose)
    AppCompatTextView tvdataPreGlucose;
    @BindView(R.id.tvdataPostGlucose)
    AppCompatTextView tvdataPostGlucose;
    @BindView(R.id.rlCurve)
    RelativeLayout rlCurve;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.rlCardView)
    LinearLayout rlCardView;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.sbHeart)
    IndicatorSeekBar sbHeart;
    @BindView(R.id.seekbarStay)
    IndicatorStayLayout seekbarStay;
    /**
     * The last reading loaded for today; zero in both meal values means no reading exists, which
     * openRecordScreen relies on.
     */
    int preMealValue, postMealValue, averageValue, taskId;
    String date;
    int resultFlag;
    long startOfDay, endOfDay;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_blood_glucose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * With no reading for today, it starts the record screen with no extras under request code 2.
     * Otherwise it passes the reading's id and both values under request code 1, so
     * onActivityResult can tell an add from an edit.
     */
    private void openRecordScreen(int premeal, int postmeal) {
        if (premeal == 0 && postmeal == 0) {
            Intent intent = new Intent(BloodGlucoseActivity.this, RecordBloodGlucoseActivity.class);
            startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(BloodGlucoseActivity.this, RecordBloodGlucoseActivity.class);
            intent.putExtra("id", taskId);
            intent.putExtra("pre", premeal);
            intent.putExtra("post", postmeal);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Parameters arrive end first, start second, and are handed to getCurrentData in that same
     * order; both are epoch seconds.
     */
    private void loadTasksForRange(long endOfDay, long startOfDay) {
        class LoadTasksTask extends AsyncTask<Void, Void, List<Task>> {
            @Override
            protected List<Task> doInBackground(Void... voids) {
                // Runs off the main thread, because Room queries are not allowed on the main
                // thread by default.
                return DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao()
                        .getCurrentData(endOfDay, startOfDay);
            }

            @Override
            protected void onPostExecute(List<Task> tasks) {
                super.onPostExecute(tasks);
                // The activity may be closing by the time the query returns, so the views are not
                // touched then.
                if (isFinishing()) {
                    return;
                }

                if (!tasks.isEmpty()) {
                    // Every task overwrites the displayed values and fields, so the last task in
                    // the list is the one shown and later edited.
                    for (Task task : tasks) {

                        tvdataPreGlucose.setText(task.getPremealno() + "");
                        tvdataPostGlucose.setText(task.getPostmealno() + "");
                        preMealValue = task.getPremealno();
                        postMealValue = task.getPostmealno();
                        taskId = task.getId();
                    }
                    // Integer average, truncated: pre 110 and post 135 give 245 / 2 = 122.
                    averageValue = (preMealValue + postMealValue) / 2;
                    sbHeart.setProgress(averageValue);
                    // setUpChart runs before each data load, so the axis formatter, legend and
                    // marker are configured before the data is bound.
                    setUpChart();
                    setChartData(tasks);

                } else {
                    tvdataPreGlucose.setText("0");
                    tvdataPostGlucose.setText("0");
                    preMealValue = 0;
                    postMealValue = 0;
                    sbHeart.setProgress(0);
                    // Clearing removes the chart's data, so the next non-empty load goes through
                    // the branch that builds fresh data sets.
                    barChart.clear();
                }

            }
        }
        new LoadTasksTask().execute();
    }

    /**
     * Builds one pre-meal and one post-meal entry per task at the same x value, then lays them out
     * as side-by-side groups.
     */
    private void setChartData(List<Task> tasks) {

        ArrayList<BarEntry> preMealEntries = new ArrayList<BarEntry>();
        ArrayList<BarEntry> postMealEntries = new ArrayList<BarEntry>();
        int minx = 0;
        for (Task t : tasks) {
            // The x position is the task's day of year shifted by DateAxisFormatter.yearOffset for
            // its year, the same formatter class that later turns x values back into axis labels.
            int day = dayOfYear(t.getDate());
            int year = yearOf(t.getDate());
            day += DateAxisFormatter.yearOffset(year);
            // minx ends up as the x value of the first task in the list, and the groups are laid
            // out from there.
            if (minx == 0) {
                minx = day;
            }
            preMealEntries.add(new BarEntry(day, t.getPremealno()));
            postMealEntries.add(new BarEntry(day, t.getPostmealno()));
        }
        // When the chart already holds data sets, index 0 (pre-meal) and index 1 (post-meal) are
        // refilled in place and both notify calls recompute the chart's bounds. Otherwise new
        // colored sets are created.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet preMealDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet postMealDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            preMealDataSet.setValues(preMealEntries);
            postMealDataSet.setValues(postMealEntries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1, set2;
            set1 = new BarDataSet(preMealEntries, "Pre Meal");
            set1.setDrawIcons(false);
            set1.setColor(Color.rgb(104, 241, 175));

            set2 = new BarDataSet(postMealEntries, "Post Meal");
            set2.setDrawIcons(false);
            set2.setColor(Color.rgb(164, 228, 251));

            BarData data = new BarData(set1, set2);
            data.setValueTextSize(10f);

            barChart.setData(data);
        }

        // Bar width must be set before groupBars, which lays the groups out from minx. The visible
        // x range is one group width per task starting at minx.
        barChart.getBarData().setBarWidth(barWidth);
        barChart.getXAxis().setAxisMinimum(minx);
        barChart.getXAxis().setAxisMaximum(minx);
        // For example, with three tasks starting at x = 200, the axis spans 200 to 200 + 1.0 * 3 =
        // 203.
        barChart.getXAxis().setAxisMaximum(minx + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * tasks.size());
        barChart.groupBars(minx, groupSpace, barSpace);
        barChart.invalidate();

    }

    private void init() {
        AdHelper.loadInterstitial(this);
        AdHelper.loadBanner(rlAds, this);
        setUpToolbar();
        setTransparentStatusBar();
        showCurrentDate();
        sbHeart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch, so the seek bar only displays the average
                // and the user cannot drag it.
                return true;
            }
        });
    }

    // loads the readings stored for today (timestamps in seconds)
    private void loadTodayReadings() {
        // The end bound is today at 23:59:59 and the start bound is today at 00:00; both are
        // divided by 1000 to get seconds, which matches the unit that dayOfYear and yearOf expect
        // for stored dates.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 59);
        endOfDay = calendar.getTimeInMillis() / 1000L;

        //with time set to zero
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startOfDay = calendar.getTimeInMillis() / 1000L;

        loadTasksForRange(endOfDay, startOfDay);
    }


    private void openHistoryScreen() {
        Intent intent = new Intent(BloodGlucoseActivity.this, BloodGlucoseHistoryActivity.class);
        // Request code 4 makes onActivityResult reload only when the history screen returns a flag
        // of 123.
        startActivityForResult(intent, 4);
    }

    private void openInfoScreen() {
        Intent intent = new Intent(BloodGlucoseActivity.this, InfoGlucoseActivity.class);
        intent.putExtra("PASS_INTENT_DATA", 2);
        startActivity(intent);
    }


    private void showCurrentDate() {

        date = NetworkUtils.getCurrentDate();
        tvDate.setText(date);
    }

    //setup barChart view
    private void setUpChart() {

        // MPAndroidChart library start here
        barChart.setOnChartValueSelectedListener(this);
        // Value selection is routed to this activity, but onValueSelected and onNothingSelected
        // are empty, so taps only show the marker view.
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        DateAxisFormatter xAxisFormatter = new DateAxisFormatter(barChart);
        XAxis xLabels = barChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setDrawGridLines(false);
        xLabels.setGranularity(1f);
        xLabels.setLabelCount(7);
        xLabels.setValueFormatter(xAxisFormatter);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        // The left axis is fixed to 0–400, so readings above 400 lie outside the visible range.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(400f);

        barChart.getAxisRight().setEnabled(false);

        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
        // MPAndroidChart library end here

        //marker view to display data when clicked over the bar included here
        ChartMarkerView mv = new ChartMarkerView(this, xAxisFormatter);
        mv.setChartView(barChart);
        barChart.setMarker(mv);
    }

    // day of the year of a timestamp given in seconds
    public int dayOfYear(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date * 1000);
        return calendar.get(calendar.DAY_OF_YEAR);
    }

    public int yearOf(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date * 1000);
        return calendar.get(calendar.YEAR);
    }


    private void setUpToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after super.onBackPressed has already started finishing
        // this activity.
        AdHelper.showInterstitial(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the screen unchanged. For OK results, request 1
        // reloads only when result data is present, request 2 always reloads, and request 4
        // reloads only when the returned flag equals 123.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && data != null) {
                loadTodayReadings();
            } else if (requestCode == 2) {
                loadTodayReadings();
            } else if (requestCode == 4) {
                resultFlag = data.getIntExtra("flag", 0);
                if (resultFlag == 123) {
                    loadTodayReadings();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadTodayReadings();
    }

    @OnClick({R.id.btnEnter, R.id.ivInfoCustom, R.id.ivHistoryCustom, R.id.ivBackCustom})
    public void onViewClicked(View view) {
        // Dispatches the four views bound by @OnClick; the Enter button passes the current reading
        // so openRecordScreen can pick add or edit mode.
        switch (view.getId()) {
            case R.id.btnEnter:
                openRecordScreen(preMealValue, postMealValue);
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

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    protected CompletionCallback getAdCallback() {
        return null;
    }
}
