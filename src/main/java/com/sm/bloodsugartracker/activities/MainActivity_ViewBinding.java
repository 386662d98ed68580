/*
 * Connects MainActivity's view fields to the views under a given root. Each required id is looked
 * up, cast to the field's type and stored on the target. The ten clickable views also get a
 * debouncing listener that forwards to onViewClicked and are kept in private fields. The
 * constructor needs a root that already holds every id. unbind later nulls all target fields,
 * detaches those listeners and can succeed only once.
 */
package com.sm.bloodsugartracker.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.bloodsugartracker.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null, and that is what makes a second
     * unbind throw.
     */
    private MainActivity target;

    /**
     * Only views that carry a listener are kept, so unbind can detach each one without searching
     * the root again.
     */
    private View ivInAppView;
    private View ivEndView;
    private View ivInfoGlucoseView;
    private View cvBloodGlucoseView;
    private View ivInfoPressureView;
    private View cvBloodPressureView;
    private View ivInfoHeartView;
    private View cvHeartRateView;
    private View cvStatisticsView;
    private View ivInfoGraphView;

    /**
     * findRequiredView throws when an id is missing from source, and the description string goes
     * into that error to name the field and method involved.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps because the same View is stored both typed,
        // on the target, and untyped, for the listener. castView throws when the view is not of
        // the declared class.
        view = Utils.findRequiredView(source, R.id.ivInApp, "field 'ivInApp' and method 'onViewClicked'");
        target.ivInApp = Utils.castView(view, R.id.ivInApp, "field 'ivInApp'", AppCompatImageView.class);
        ivInAppView = view;
        // Butterknife's debouncing listener ignores a click that comes before the previous one has
        // been released, and the flag it uses is shared by all such listeners, so
        // near-simultaneous taps on two cards open only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEnd, "field 'ivEnd' and method 'onViewClicked'");
        target.ivEnd = Utils.castView(view, R.id.ivEnd, "field 'ivEnd'", AppCompatImageView.class);
        ivEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does lookup and cast in
        // one call, since no raw View needs keeping.
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.ivInfoGlucose, "field 'ivInfoGlucose' and method 'onViewClicked'");
        target.ivInfoGlucose = Utils.castView(view, R.id.ivInfoGlucose, "field 'ivInfoGlucose'", AppCompatImageView.class);
        ivInfoGlucoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvBloodGlucose, "field 'cvBloodGlucose' and method 'onViewClicked'");
        target.cvBloodGlucose = Utils.castView(view, R.id.cvBloodGlucose, "field 'cvBloodGlucose'", CardView.class);
        cvBloodGlucoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivGlucose = Utils.findRequiredViewAsType(source, R.id.ivGlucose, "field 'ivGlucose'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.ivInfoPressure, "field 'ivInfoPressure' and method 'onViewClicked'");
        target.ivInfoPressure = Utils.castView(view, R.id.ivInfoPressure, "field 'ivInfoPressure'", AppCompatImageView.class);
        ivInfoPressureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvBloodPressure, "field 'cvBloodPressure' and method 'onViewClicked'");
        target.cvBloodPressure = Utils.castView(view, R.id.cvBloodPressure, "field 'cvBloodPressure'", CardView.class);
        cvBloodPressureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivBloodPressure = Utils.findRequiredViewAsType(source, R.id.ivBloodPressure, "field 'ivBloodPressure'", AppCompatImageView.class);
        target.llSugarPressure = Utils.findRequiredViewAsType(source, R.id.llSugarPressure, "field 'llSugarPressure'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivInfoHeart, "field 'ivInfoHeart' and method 'onViewClicked'");
        target.ivInfoHeart = Utils.castView(view, R.id.ivInfoHeart, "field 'ivInfoHeart'", AppCompatImageView.class);
        ivInfoHeartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvHeartRate, "field 'cvHeartRate' and method 'onViewClicked'");
        target.cvHeartRate = Utils.castView(view, R.id.cvHeartRate, "field 'cvHeartRate'", CardView.class);
        cvHeartRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivHeartRate = Utils.findRequiredViewAsType(source, R.id.ivHeartRate, "field 'ivHeartRate'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.cvStatistics, "field 'cvStatistics' and method 'onViewClicked'");
        target.cvStatistics = Utils.castView(view, R.id.cvStatistics, "field 'cvStatistics'", CardView.class);
        cvStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivStatistics = Utils.findRequiredViewAsType(source, R.id.ivStatistics, "field 'ivStatistics'", AppCompatImageView.class);
        target.llHeartGraph = Utils.findRequiredViewAsType(source, R.id.llHeartGraph, "field 'llHeartGraph'", LinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        target.svView = Utils.findRequiredViewAsType(source, R.id.svView, "field 'svView'", ScrollView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        // This container is later either filled by AdHelper.loadNativeAd or hidden by
        // MainActivity, depending on stored consent.
        target.flNativeAd = Utils.findRequiredViewAsType(source, R.id.flNativeAd, "field 'flNativeAd'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ivInfoGraph, "field 'ivInfoGraph' and method 'onViewClicked'");
        target.ivInfoGraph = Utils.castView(view, R.id.ivInfoGraph, "field 'ivInfoGraph'", AppCompatImageView.class);
        ivInfoGraphView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second call; without it the listener fields below, already null, would
        // throw a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind reaches the guard above.
        this.target = null;

        // Dropping these references stops the activity from holding its views after unbind; any
        // MainActivity method that touches them afterwards, such as onResume using flNativeAd,
        // would hit null.
        target.ivInApp = null;
        target.ivEnd = null;
        target.tbMain = null;
        target.ivIcon = null;
        target.ivInfoGlucose = null;
        target.cvBloodGlucose = null;
        target.ivGlucose = null;
        target.ivInfoPressure = null;
        target.cvBloodPressure = null;
        target.ivBloodPressure = null;
        target.llSugarPressure = null;
        target.ivInfoHeart = null;
        target.cvHeartRate = null;
        target.ivHeartRate = null;
        target.cvStatistics = null;
        target.ivStatistics = null;
        target.llHeartGraph = null;
        target.llMain = null;
        target.svView = null;
        target.rlMain = null;
        target.flNativeAd = null;
        target.ivInfoGraph = null;

        // Each anonymous listener captured the target activity, so removing the listeners also
        // removes that view-to-activity reference.
        ivInAppView.setOnClickListener(null);
        ivInAppView = null;
        ivEndView.setOnClickListener(null);
        ivEndView = null;
        ivInfoGlucoseView.setOnClickListener(null);
        ivInfoGlucoseView = null;
        cvBloodGlucoseView.setOnClickListener(null);
        cvBloodGlucoseView = null;
        ivInfoPressureView.setOnClickListener(null);
        ivInfoPressureView = null;
        cvBloodPressureView.setOnClickListener(null);
        cvBloodPressureView = null;
        ivInfoHeartView.setOnClickListener(null);
        ivInfoHeartView = null;
        cvHeartRateView.setOnClickListener(null);
        cvHeartRateView = null;
        cvStatisticsView.setOnClickListener(null);
        cvStatisticsView = null;
        ivInfoGraphView.setOnClickListener(null);
        ivInfoGraphView = null;
    }
}
