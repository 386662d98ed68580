/*
 * Shows stored blood glucose, blood pressure and heart rate readings as line charts, one category
 * at a time, in three chart containers. onCreate runs init, which starts ad loading, reads the
 * launching intent and picks the first category; each load then runs a Room query on an AsyncTask
 * and plots the rows in onPostExecute on the main thread. The filter sheet switches category over
 * all stored rows, and the sort sheet reloads the visible category for the last 7 days, the last
 * 30 days or all rows. Which container is visible is the only record of the active category.
 * Readings carry second-based timestamps that the plotters turn into day-based x values.
 */
package com.sm.bloodsugartracker.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.storage.dao.TaskDao;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;
import com.sm.bloodsugartracker.datalayers.storage.entity.Heart;
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;

import ads.callback.CompletionCallback;
import app.lib.common.chart.ChartMarkerView;
import app.lib.common.chart.DateAxisFormatter;
import ads.helper.AdHelper;
import ads.helper.DateFormatter;
import ads.helper.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Both chart value callbacks are empty, so taps only show the marker the chart library draws.
 * onComplete from CompletionCallback reloads the banner and interstitial.
 */
public class AllStatisticsActivity extends BaseActivity implements OnChartValueSelectedListener, CompletionCallback {
    @BindView(R.id.btnFilter)
    AppCompatButton btnFilter;
    @BindView(R.id.ivInfoCustom)
    AppCompatImageView ivInfoCustom;
    @BindView(R.id.ivBackGraph)
    AppCompatImageView ivBackGraph;
    @BindView(R.id.btnSort)
    AppCompatButton btnSort;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.lineChartPressure)
    LineChart lineChartPressure;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.rlBottomCurve)
    RelativeLayout rlBottomCurve;
    @BindView(R.id.tbCustom)
    Toolbar tbCustom;
    @BindView(R.id.tvText)
    AppCompatTextView tvText;
    /**
     * Shows the "week" or "month" label after a ranged load; every all-rows path hides it.
     */
    @BindView(R.id.tvSort)
    AppCompatTextView tvSort;
    @BindView(R.id.tvCategory)
    AppCompatTextView tvCategory;
    /**
     * The sugar container. Together with rlAllGraphHeart and rlAllGraphPressure, its visibility is
     * what the sort sheet reads through isShown to decide which category to reload.
     */
    @BindView(R.id.rlAllGraph)
    RelativeLayout rlAllGraph;

    @BindView(R.id.lineChartHeart)
    LineChart lineChartHeart;
    @BindView(R.id.rlAllGraphHeart)
    RelativeLayout rlAllGraphHeart;

    @BindView(R.id.rlAllGraphPressure)
    RelativeLayout rlAllGraphPressure;


    /**
     * Window bounds in seconds since the epoch, not milliseconds. Every week and month loader
     * overwrites both fields just before it starts its query.
     */
    long endTime, startTime;

    /**
     * Each palette array holds the first three colours of a chart library template. The plotters
     * only ever read index 1 of these arrays.
     */
    private final int[] materialColors = new int[]{
            ColorTemplate.MATERIAL_COLORS[0],
            ColorTemplate.MATERIAL_COLORS[1],
            ColorTemplate.MATERIAL_COLORS[2],
    };
    private final int[] colorfulColors = new int[]{
            ColorTemplate.COLORFUL_COLORS[0],
            ColorTemplate.COLORFUL_COLORS[1],
            ColorTemplate.COLORFUL_COLORS[2],
    };
    private final int[] joyfulColors = new int[]{
            ColorTemplate.JOYFUL_COLORS[0],
            ColorTemplate.JOYFUL_COLORS[1],
            ColorTemplate.JOYFUL_COLORS[2],
    };
    private final int[] pastelColors = new int[]{
            ColorTemplate.PASTEL_COLORS[0],
            ColorTemplate.PASTEL_COLORS[1],
            ColorTemplate.PASTEL_COLORS[2],
    };
    /**
     * Starts empty and is replaced from the launching intent in showChartFromIntent.
     */
    private String fromScreen="";
    /**
     * Set by the all-rows sugar load to the date of the final row in list order; no other code
     * shown here reads it.
     */
    long lastDate;


    /**
     * Sets up the sugar chart's axes, legend, marker and touch handling. It holds no data and is
     * called again before each sugar load, which rebuilds the formatter and marker each time.
     */
    private void configureSugarChart() {
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setDrawGridBackground(false);
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setDrawBorders(false);
        // One formatter is shared by the x-axis labels and the marker, so a tapped point reads the
        // same as the axis under it.
        DateAxisFormatter formatter = new DateAxisFormatter(lineChart);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps labels at least one x unit apart, and one x unit is one day in
        // the plotters' scheme.
        xAxis.setGranularity(1);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(formatter);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Leaves 35 percent of the axis range empty above the highest reading, which keeps the
        // top-right legend clear of the lines. The minimum of 0 keeps the axis anchored at zero.
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        // With pinch zoom off, horizontal and vertical scaling are applied separately instead of
        // together.
        lineChart.setPinchZoom(false);

        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setDrawInside(false);

        MarkerView chartMarkerView = new ChartMarkerView(this, formatter);
        chartMarkerView.setChartView(lineChart);
        lineChart.setMarker(chartMarkerView);

    }

    /**
     * Applies the same settings as configureSugarChart to the heart chart, with its own formatter
     * and marker bound to that chart.
     */
    private void configureHeartChart() {
        lineChartHeart.setOnChartValueSelectedListener(this);
        lineChartHeart.setDrawGridBackground(false);
        Description description = lineChartHeart.getDescription();
        description.setEnabled(false);
        lineChartHeart.setDrawBorders(false);
        DateAxisFormatter formatter = new DateAxisFormatter(lineChartHeart);
        XAxis xAxis = lineChartHeart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(formatter);
        YAxis leftAxis = lineChartHeart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = lineChartHeart.getAxisRight();
        rightAxis.setEnabled(false);

        lineChartHeart.setTouchEnabled(true);
        lineChartHeart.setDragEnabled(true);
        lineChartHeart.setScaleEnabled(true);
        lineChartHeart.setPinchZoom(false);

        Legend legend = lineChartHeart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setDrawInside(false);

        MarkerView chartMarkerView = new ChartMarkerView(this, formatter);
        chartMarkerView.setChartView(lineChartHeart);
        lineChartHeart.setMarker(chartMarkerView);
    }

    /**
     * Applies the same settings as configureSugarChart to the pressure chart.
     */
    private void configurePressureChart() {
        lineChartPressure.setOnChartValueSelectedListener(this);
        lineChartPressure.setDrawGridBackground(false);
        Description description = lineChartPressure.getDescription();
        description.setEnabled(false);
        lineChartPressure.setDrawBorders(false);
        DateAxisFormatter formatter = new DateAxisFormatter(lineChartPressure);
        XAxis xAxis = lineChartPressure.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(formatter);
        YAxis leftAxis = lineChartPressure.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = lineChartPressure.getAxisRight();
        rightAxis.setEnabled(false);

        lineChartPressure.setTouchEnabled(true);
        lineChartPressure.setDragEnabled(true);
        lineChartPressure.setScaleEnabled(true);
        lineChartPressure.setPinchZoom(false);

        Legend legend = lineChartPressure.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setDrawInside(false);

        MarkerView chartMarkerView = new ChartMarkerView(this, formatter);
        chartMarkerView.setChartView(lineChartPressure);
        lineChartPressure.setMarker(chartMarkerView);
    }



    /**
     * Turns sugar rows into a pre-meal line and a post-meal line on the sugar chart. Each row
     * gives one point to each line at the same x, so two rows on the same day give two points at
     * one x. Points keep the order the list came in.
     */
    private void plotSugarData(List<Task> list) {
        lineChart.resetTracking();

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> preMeal = new ArrayList<>();
        ArrayList<Entry> postMeal = new ArrayList<>();
        int current = 0;
        for (Task eachTask : list) {
            // getDayOfYear and getYear both read the stored date as seconds, since each multiplies
            // it by 1000 before it reaches Calendar.
            int day = getDayOfYear(eachTask.getDate());
            int year = getYear(eachTask.getDate());
            // shift the day of year so that later years plot after earlier ones: day 10 of 2021
            // plots at x = 376 and day 10 of 2022 at x = 741.
            day += DateAxisFormatter.yearOffset(year);
            if (current == 0) {
                current = day;
            }
            preMeal.add(new Entry(day, eachTask.getPremealno()));
            postMeal.add(new Entry(day, eachTask.getPostmealno()));
        }

        LineDataSet premeal = new LineDataSet(preMeal, "Pre Meal ");
        premeal.setLineWidth(2.5f);
        premeal.setCircleRadius(4f);

        LineDataSet postmeal = new LineDataSet(postMeal, "Post Meal ");
        postmeal.setLineWidth(2.5f);
        postmeal.setCircleRadius(4f);

        // 1 % 3 is 1, so this picks the second material colour; the post-meal line picks the
        // second colourful colour the same way.
        int color = materialColors[1 % materialColors.length];
        premeal.setColor(color);
        premeal.setCircleColor(color);
        int color1 = colorfulColors[1 % colorfulColors.length];
        postmeal.setColor(color1);
        postmeal.setCircleColor(color1);

        dataSets.add(premeal);
        dataSets.add(postmeal);
        // setData replaces whatever the chart held before, and invalidate schedules a redraw with
        // the new data.
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        lineChart.invalidate();

    }


    /**
     * Plots three heart series, female, male and child, with one point per row in each series at
     * that row's day x value.
     */
    private void plotHeartData(List<Heart> list) {
        lineChartHeart.resetTracking();

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> female = new ArrayList<>();
        ArrayList<Entry> male = new ArrayList<>();
        ArrayList<Entry> child = new ArrayList<>();
        int current = 0;
        for (Heart eachHeart : list) {
            int day = getDayOfYear(eachHeart.getDate());
            int year = getYear(eachHeart.getDate());
            day += DateAxisFormatter.yearOffset(year);
            if (current == 0) {
                current = day;
            }
            female.add(new Entry(day, eachHeart.getFemale()));
            male.add(new Entry(day, eachHeart.getMale()));
            child.add(new Entry(day, eachHeart.getChild()));
        }

        LineDataSet femaleSet = new LineDataSet(female, "Female ");
        femaleSet.setLineWidth(2.5f);
        femaleSet.setCircleRadius(4f);

        LineDataSet maleSet = new LineDataSet(male, "Male ");
        maleSet.setLineWidth(2.5f);
        maleSet.setCircleRadius(4f);
        LineDataSet childSet = new LineDataSet(child, "Child ");
        childSet.setLineWidth(2.5f);
        childSet.setCircleRadius(4f);

        // Each index uses another array's length, but all four arrays have length 3, so every pick
        // here is index 1.
        int color = joyfulColors[1 % materialColors.length];
        femaleSet.setColor(color);
        femaleSet.setCircleColor(color);
        int color1 = pastelColors[1 % colorfulColors.length];
        maleSet.setColor(color1);
        maleSet.setCircleColor(color1);

        // The child line uses materialColors[1], the same colour as the sugar pre-meal line.
        int color2 = materialColors[1 % colorfulColors.length];
        childSet.setColor(color2);
        childSet.setCircleColor(color2);

        dataSets.add(femaleSet);
        dataSets.add(maleSet);
        dataSets.add(childSet);
        LineData data = new LineData(dataSets);
        lineChartHeart.setData(data);
        lineChartHeart.invalidate();
    }
    /**
     * Plots systolic and diastolic lines from pressure rows, with two points per row at the same
     * day x value.
     */
    private void plotPressureData(List<Pressure> list) {
        lineChartPressure.resetTracking();

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> systolicList = new ArrayList<>();
        ArrayList<Entry> diastolicList = new ArrayList<>();

        int current = 0;
        for (Pressure eachPressure : list) {
            int day = getDayOfYear(eachPressure.getDate());
            int year = getYear(eachPressure.getDate());
            day += DateAxisFormatter.yearOffset(year);
            if (current == 0) {
                current = day;
            }
            systolicList.add(new Entry(day, eachPressure.getSystolic()));
            diastolicList.add(new Entry(day, eachPressure.getDiastolic()));
        }

        LineDataSet systolicSet = new LineDataSet(systolicList, "Systolic ");
        systolicSet.setLineWidth(2.5f);
        systolicSet.setCircleRadius(4f);

        LineDataSet diastolicSet = new LineDataSet(diastolicList, "Diastolic ");
        diastolicSet.setLineWidth(2.5f);
        diastolicSet.setCircleRadius(4f);


        // Uses the same two colours as the heart female and male lines.
        int color = joyfulColors[1 % materialColors.length];
        systolicSet.setColor(color);
        systolicSet.setCircleColor(color);
        int color1 = pastelColors[1 % colorfulColors.length];
        diastolicSet.setColor(color1);
        diastolicSet.setCircleColor(color1);


        dataSets.add(systolicSet);
        dataSets.add(diastolicSet);

        LineData data = new LineData(dataSets);
        lineChartPressure.setData(data);
        lineChartPressure.invalidate();
    }


    
    /**
     * Ads start loading before the toolbar is set up. showChartFromIntent is the step that reads the
     * intent and starts the first chart load.
     */
    private void init() {
        AdHelper.loadInterstitial(this);
        AdHelper. loadBanner(rlAds, this);
        setUpToolbar();
        setTransparentStatusBar();
        showChartFromIntent();
    }
  
    private void showChartFromIntent() {
        // The key string must match what the launching screen puts in the intent. The value is
        // compared against fixed strings in showInitialChart and onBackPressed.
        fromScreen = getIntent().getStringExtra("PASS_INTENT_FOR_STASTIC");
showInitialChart();
    }

    /**
     * Loads heart rows from the 30 days up to now and shows them on the heart chart.
     */
    private void loadMonthHeart() {
        // Divides by 1000 to get seconds. The Calendar steps below multiply back to milliseconds
        // and divide again, so both fields stay in seconds.
        endTime = System.currentTimeMillis() / 1000;
        DateFormatter.formatDate(endTime * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTime * 1000);
        // Moves back 30 calendar days. For example, an endTime of 2,592,000 gives a startTime of
        // 0, one hour more or less if a daylight-saving change falls inside the span.
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        startTime = calendar.getTimeInMillis() / 1000;
        DateFormatter.formatDate(startTime * 1000);

        // Local copies, so the query below uses this call's bounds and not the fields.
        long windowStart = startTime, windowEnd = endTime;
        class LoadMonthHeartTask extends AsyncTask<Void, Void, List<Heart>> {
            @Override
            protected List<Heart> doInBackground(Void... voids) {
                TaskDao taskDao = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao();
                // The window is the one set for this task, even if a later range tap resets
                // startTime and endTime before this query runs.
                return taskDao.getLastWeekHeart(windowStart, windowEnd);
            }

            @Override
            protected void onPostExecute(List<Heart> list) {
                super.onPostExecute(list);
                // Once the activity is finishing, the result is dropped instead of being written
                // into views that are being torn down.
                if (isFinishing()) {
                    return;
                }
                // The category and range labels change even when the query returns no rows.
                tvCategory.setText(R.string.heart_rate);
                tvSort.setVisibility(View.VISIBLE);
                tvSort.setText(R.string.month);

                // On an empty result the chart is neither reconfigured nor replotted, so it keeps
                // showing whatever it held before.
                if (!list.isEmpty()) {
                    rlAllGraph.setVisibility(View.GONE);
                    rlAllGraphPressure.setVisibility(View.GONE);

                    rlAllGraphHeart.setVisibility(View.VISIBLE);
                    configureHeartChart();
                    plotHeartData(list);
                }
            }
        }

        new LoadMonthHeartTask().execute();

    }

    /**
     * Loads pressure rows from the last 30 days. It uses the same DAO method as the week load, and
     * only the bounds passed in differ.
     */
    private void loadMonthPressure() {
        endTime = System.currentTimeMillis() / 1000;
        DateFormatter.formatDate(endTime * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTime * 1000);
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        startTime = calendar.getTimeInMillis() / 1000;
        DateFormatter.formatDate(startTime * 1000);

        long windowStart = startTime, windowEnd = endTime;
        class LoadMonthPressureTask extends AsyncTask<Void, Void, List<Pressure>> {
            @Override
            protected List<Pressure> doInBackground(Void... voids) {
                TaskDao taskDao = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao();
                return taskDao.getLastWeek(windowStart, windowEnd);
            }

            @Override
            protected void onPostExecute(List<Pressure> taskList) {
                super.onPostExecute(taskList);
                if (isFinishing()) {
                    return;
                }


                tvCategory.setText(R.string.blood_pressure);
                tvSort.setVisibility(View.VISIBLE);
                tvSort.setText(R.string.month);
                if (!taskList.isEmpty()) {
                    rlAllGraph.setVisibility(View.GONE);
                    rlAllGraphPressure.setVisibility(View.VISIBLE);
                    configurePressureChart();

                    plotPressureData(taskList);

                }
            }
        }


        new LoadMonthPressureTask().execute();
    }private void loadMonthSugar() {
        endTime = System.currentTimeMillis() / 1000;
        String endDate = DateFormatter.formatDate(endTime * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTime * 1000);
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        startTime = calendar.getTimeInMillis() / 1000;
        String startDate = DateFormatter.formatDate(startTime * 1000);
        Logger.log("current", "date " + endDate);
        Logger.log("current1", "date " + startDate);

        long windowStart = startTime, windowEnd = endTime;
        class LoadMonthSugarTask extends AsyncTask<Void, Void, List<Task>> {
            @Override
            protected List<Task> doInBackground(Void... voids) {
                TaskDao taskDao = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao();
                return taskDao.getLastWeekSugar(windowStart, windowEnd);
            }

            @Override
            protected void onPostExecute(List<Task> taskList) {
                super.onPostExecute(taskList);
                if (isFinishing()) {
                    return;
                }
                tvCategory.setText(R.string.blood_glucose);
                tvSort.setVisibility(View.VISIBLE);
                tvSort.setText(R.string.month);
                // Only a non-empty result makes the sugar container visible and replots it.
                if (!taskList.isEmpty()) {
                    rlAllGraph.setVisibility(View.VISIBLE);
                    rlAllGraphPressure.setVisibility(View.GONE);

                    configureSugarChart();
                    plotSugarData(taskList);
                }
            }
        }

        new LoadMonthSugarTask().execute();
    }
    /**
     * Loads heart rows from the last 7 days, which is 604,800 seconds before endTime when no
     * daylight-saving change falls inside the span.
     */
    private void loadWeekHeart() {
        endTime = System.currentTimeMillis() / 1000;
        String endDate = DateFormatter.formatDate(endTime * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTime * 1000);
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        startTime = calendar.getTimeInMillis() / 1000;
        String startDate = DateFormatter.formatDate(startTime * 1000);
        Logger.log("current", "date " + endDate);
        Logger.log("current1", "date " + startDate);

        long windowStart = startTime, windowEnd = endTime;
        class LoadWeekHeartTask extends AsyncTask<Void, Void, List<Heart>> {
            @Override
            protected List<Heart> doInBackground(Void... voids) {
                TaskDao taskDao = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao();
                return taskDao.getLastWeekHeart(windowStart, windowEnd);
            }

            @Override
            protected void onPostExecute(List<Heart> list) {
                super.onPostExecute(list);
                if (isFinishing()) {
                    return;
                }
                tvCategory.setText(R.string.heart_rate);
                tvSort.setVisibility(View.VISIBLE);
                tvSort.setText(R.string.week);

                if (!list.isEmpty()) {
                    rlAllGraph.setVisibility(View.GONE);
                    rlAllGraphPressure.setVisibility(View.GONE);
                    rlAllGraphHeart.setVisibility(View.VISIBLE);
                    configureHeartChart();
                    plotHeartData(list);
                }
            }
        }
        new LoadWeekHeartTask().execute();
    }
    /**
     * Loads pressure rows from the last 7 days. The window is built the same way as in
     * loadWeekHeart.
     */
    private void loadWeekPressure() {
        endTime = System.currentTimeMillis() / 1000;
        String endDate = DateFormatter.formatDate(endTime * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTime * 1000);
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        startTime = calendar.getTimeInMillis() / 1000;
        String startDate = DateFormatter.formatDate(startTime * 1000);
        Logger.log("current", "date " + endDate);
        Logger.log("current1", "date " + startDate);

        long windowStart = startTime, windowEnd = endTime;
        class LoadWeekPressureTask extends AsyncTask<Void, Void, List<Pressure>> {
            @Override
            protected List<Pressure> doInBackground(Void... voids) {
                TaskDao taskDao = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao();
                return taskDao.getLastWeek(windowStart, windowEnd);
            }

            @Override
            protected void onPostExecute(List<Pressure> taskList) {
                super.onPostExecute(taskList);
                if (isFinishing()) {
                    return;
                }


                tvCategory.setText(R.string.blood_pressure);
                tvSort.setVisibility(View.VISIBLE);
                tvSort.setText(R.string.week);
                if (!taskList.isEmpty()) {
                    rlAllGraph.setVisibility(View.GONE);
                    rlAllGraphPressure.setVisibility(View.VISIBLE);
                    configurePressureChart();

                    plotPressureData(taskList);

                }
            }
        }
        new LoadWeekPressureTask().execute();
    }



    /**
     * Loads sugar rows from the last 7 days. Apart from the 7-day step and the "week" label, it
     * follows loadMonthSugar.
     */
    private void loadWeekSugar() {
        endTime = System.currentTimeMillis() / 1000;
        String endDate = DateFormatter.formatDate(endTime * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTime * 1000);
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        startTime = calendar.getTimeInMillis() / 1000;
        String startDate = DateFormatter.formatDate(startTime * 1000);
        Logger.log("current", "date " + endDate);
        Logger.log("current1", "date " + startDate);

        long windowStart = startTime, windowEnd = endTime;
        class LoadWeekSugarTask extends AsyncTask<Void, Void, List<Task>> {
            @Override
            protected List<Task> doInBackground(Void... voids) {
                TaskDao taskDao = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao();
                return taskDao.getLastWeekSugar(windowStart, windowEnd);
            }

            @Override
            protected void onPostExecute(List<Task> taskList) {
                super.onPostExecute(taskList);
                if (isFinishing()) {
                    return;
                }
                tvCategory.setText(R.string.blood_glucose);
                tvSort.setVisibility(View.VISIBLE);
                tvSort.setText(R.string.week);
                if (!taskList.isEmpty()) {
                    rlAllGraph.setVisibility(View.VISIBLE);
                    rlAllGraphPressure.setVisibility(View.GONE);

                    configureSugarChart();
                    plotSugarData(taskList);
                }
            }
        }
        new LoadWeekSugarTask().execute();
    }


    /**
     * Offers three category buttons. Each button shows its container, hides the other two and
     * loads every stored row of that category, then closes the sheet.
     */
    private void showFilterSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottom_sheet_filter_layout, findViewById(R.id.rlBottom));
        Button btnSugar = bottomSheetView.findViewById(R.id.btnSugar);
        Button btnPressure = bottomSheetView.findViewById(R.id.btnPressure);
        Button btnHeart = bottomSheetView.findViewById(R.id.btnHeart);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
        btnSugar.setOnClickListener(v -> {
            rlAllGraphPressure.setVisibility(View.GONE);
            rlAllGraphHeart.setVisibility(View.GONE);
            rlAllGraph.setVisibility(View.VISIBLE);
            // The sort label is hidden because these loads are not limited to a week or a month.
            tvSort.setVisibility(View.GONE);

            // The chart is configured before its data load starts, so the plot that arrives later
            // lands on a chart that is already set up.
            configureSugarChart();
            showAllSugarChart();
            bottomSheetDialog.dismiss();
        });
        btnPressure.setOnClickListener(v -> {
            rlAllGraph.setVisibility(View.GONE);
            rlAllGraphHeart.setVisibility(View.GONE);
            rlAllGraphPressure.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);

            configurePressureChart();
            showAllPressureChart();
            bottomSheetDialog.dismiss();
        });
        btnHeart.setOnClickListener(v -> {
            rlAllGraph.setVisibility(View.GONE);
            rlAllGraphPressure.setVisibility(View.GONE);
            rlAllGraphHeart.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);

            configureHeartChart();
            showAllHeartChart();
            bottomSheetDialog.dismiss();
        });
    }

    /**
     * Turns on the up arrow only when an action bar exists; without one this does nothing.
     */
    private void setUpToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
    }

    /**
     * Opens the graph info screen with "graph" set to 2 and request code 1.
     */
    private void openGraphInfo() {
        Intent intent = new Intent(this, InfoGraphActivity.class);
        intent.putExtra("graph", 2);
        startActivityForResult(intent, 1);
    }

    /**
     * Offers week, month and all ranges for whichever category is visible now. isShown is true
     * only when a container and all of its ancestors are visible.
     */
    private void showSortSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottom_sheet_sort_layout, findViewById(R.id.rlBottomSort));
        Button btnWeek = bottomSheetView.findViewById(R.id.btnWeek);
        Button btnMonth = bottomSheetView.findViewById(R.id.btnMonth);
        Button btnAll = bottomSheetView.findViewById(R.id.btnAll);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
        btnWeek.setOnClickListener(v -> {
            // Containers are checked in the order pressure, sugar, heart, so if more than one is
            // visible, pressure wins.
            if (rlAllGraphPressure.isShown()) {
                rlAllGraphPressure.setVisibility(View.VISIBLE);
                rlAllGraphHeart.setVisibility(View.GONE);
                rlAllGraph.setVisibility(View.GONE);
                loadWeekPressure();
            } else if (rlAllGraph.isShown()) {
                rlAllGraphPressure.setVisibility(View.GONE);
                rlAllGraphHeart.setVisibility(View.GONE);

                rlAllGraph.setVisibility(View.VISIBLE);
                loadWeekSugar();
            } else if (rlAllGraphHeart.isShown()){
                rlAllGraphHeart.setVisibility(View.VISIBLE);
                rlAllGraphPressure.setVisibility(View.GONE);
                rlAllGraph.setVisibility(View.GONE);
                loadWeekHeart();
            }
            // The sheet closes even when no container was visible and nothing was loaded.
            bottomSheetDialog.dismiss();
        });
        btnMonth.setOnClickListener(v -> {
            if (rlAllGraphPressure.isShown()) {
                rlAllGraph.setVisibility(View.GONE);
                rlAllGraphPressure.setVisibility(View.VISIBLE);
                loadMonthPressure();
            } else if (rlAllGraph.isShown()) {
                // The sugar branch leaves visibility alone, since rlAllGraph is already visible
                // whenever this branch is reached.
                loadMonthSugar();
            } else if (rlAllGraphHeart.isShown()){
                rlAllGraphPressure.setVisibility(View.GONE);
                rlAllGraph.setVisibility(View.GONE);
                rlAllGraphHeart.setVisibility(View.VISIBLE);
                loadMonthHeart();
            }
            bottomSheetDialog.dismiss();
        });
        btnAll.setOnClickListener(v -> {
            // The range label is hidden first, before any branch is checked, so it disappears even
            // if no branch matches.
            tvSort.setVisibility(View.GONE);
            if (rlAllGraphPressure.isShown()) {
                rlAllGraph.setVisibility(View.GONE);
                rlAllGraphPressure.setVisibility(View.VISIBLE);
                showAllPressureChart();
            } else if (rlAllGraph.isShown()) {
                showAllSugarChart();
            } else if (rlAllGraphHeart.isShown()){
                rlAllGraphPressure.setVisibility(View.GONE);
                rlAllGraph.setVisibility(View.GONE);
                rlAllGraphHeart.setVisibility(View.VISIBLE);
                showAllHeartChart();
            }
            bottomSheetDialog.dismiss();
        });
    }

    /**
     * Chooses the first category from the intent value. Pressure and heart hide the other
     * containers first; any other value, including the main-screen value, falls through to the
     * sugar chart.
     */
    private void showInitialChart() {
        if (fromScreen.equals("FROM_GLUCOSE_ACTIVITY"))
        {
            configureSugarChart();
            showAllSugarChart();
        }
      else   if (fromScreen.equals("FROM_PRESSURE_ACTIVITY"))
        {
            rlAllGraph.setVisibility(View.GONE);
            rlAllGraphPressure.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);

            configurePressureChart();
            showAllPressureChart();
        }else   if (fromScreen.equals("FROM_HEART_ACTIVITY"))
        {
            rlAllGraph.setVisibility(View.GONE);
            rlAllGraphPressure.setVisibility(View.GONE);
            rlAllGraphHeart.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);

            configureHeartChart();
            showAllHeartChart();
        }else {
            configureSugarChart();
            showAllSugarChart();
        }
    }

    /**
     * Loads every sugar row and plots it without changing which container is visible.
     */
    private void showAllSugarChart()
    {
        class LoadAllSugarTask extends AsyncTask<Void, Void, List<Task>> {
            @Override
            protected List<Task> doInBackground(Void... voids) {
                TaskDao taskDao = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao();
                return taskDao.getAll();
            }

            @Override
            protected void onPostExecute(List<Task> taskList) {
                super.onPostExecute(taskList);
                if (isFinishing()) {
                    return;
                }
                tvCategory.setText(R.string.blood_glucose);

                // An empty table leaves the sugar chart as it was and lastDate unchanged.
                if (!taskList.isEmpty()) {

                    // Walks the whole list just to keep the date of its final element.
                    for (Task obj : taskList) {
                        lastDate = obj.getDate();
                    }

                    plotSugarData(taskList);
                }
            }
        }
        new LoadAllSugarTask().execute();
    }
    /**
     * Loads every heart row. With no empty check, an empty table still replaces the chart data
     * with three empty series.
     */
    private void showAllHeartChart() {
        class LoadAllHeartTask extends AsyncTask<Void, Void, List<Heart>> {
            @Override
            protected List<Heart> doInBackground(Void... voids) {
                TaskDao taskDao = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao();
                return taskDao.getAllHeartData();
            }

            @Override
            protected void onPostExecute(List<Heart> taskList) {
                super.onPostExecute(taskList);
                if (isFinishing()) {
                    return;
                }
                tvCategory.setText(R.string.heart_rate);
                plotHeartData(taskList);
            }
        }
        new LoadAllHeartTask().execute();
    }
    /**
     * Loads every pressure row. As with heart, an empty table produces two empty series.
     */
    private void showAllPressureChart() {
        class LoadAllPressureTask extends AsyncTask<Void, Void, List<Pressure>> {
            @Override
            protected List<Pressure> doInBackground(Void... voids) {
                TaskDao taskDao = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao();
                return taskDao.getAllPressure();
            }

            @Override
            protected void onPostExecute(List<Pressure> taskList) {
                super.onPostExecute(taskList);
                if (isFinishing()) {
                    return;
                }
                tvCategory.setText(R.string.blood_pressure);

                plotPressureData(taskList);
            }
        }
        new LoadAllPressureTask().execute();
    }



    /**
     * Required by OnChartValueSelectedListener. Selection has no effect beyond the marker the
     * chart draws.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Converts seconds to milliseconds and reads the day in the device's default time zone. For
     * example, 86,400 is day 2 in UTC but day 1 in any zone behind UTC.
     */
    public int getDayOfYear(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp * 1000);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Uses the same seconds-to-milliseconds and default-zone rules as getDayOfYear, so the day and
     * year of a reading always agree.
     */
    public int getYear(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp * 1000);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Returns this activity, whose onComplete reloads the ads.
     */
    @Override
    protected CompletionCallback getAdCallback() {
        return this;
    }

    /**
     * Layout holding the three chart containers, the toolbar, the ad slot and the controls bound
     * above.
     */
    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_all_statistics;
    }

    /**
     * init runs only after super.onCreate returns, because it touches the bound views rlAds and
     * the charts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    /**
     * One handler for the four header controls: filter sheet, graph info screen, back, and sort
     * sheet.
     */
    @OnClick({R.id.btnFilter, R.id.ivInfoCustom, R.id.ivBackGraph, R.id.btnSort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFilter:
                showFilterSheet();
                break;
            case R.id.ivInfoCustom:
                openGraphInfo();
                break;
            case R.id.ivBackGraph:
                onBackPressed();
                break;
            case R.id.btnSort:
                showSortSheet();
                break;
        }
    }

    /**
     * The parent back handling runs first. An interstitial follows only when the screen was opened
     * with the main-screen value.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromScreen.equals("FROM_MAIN_ACTIVITY"))
        {
            AdHelper.showInterstitial
                    (this);        }
    }

    /**
     * Repeats the two ad loads that init starts with, which reloads both the interstitial and the
     * banner.
     */
    @Override
    public void onComplete() {
        AdHelper.loadInterstitial
                (this);
        AdHelper. loadBanner(rlAds, this);
    }
}
