/*
 * Turns lists of DateForLine entries, each a time string and a numeric value string, into
 * hellocharts line data and applies it to a LineChartView. Each bind method resets the counters
 * and clears the shared lists. It places the i-th entry at x = i starting from 1, with its value
 * parsed as a float, styles the series and axes, attaches everything to one reused LineChartData,
 * and sets the maximum and current viewports. The Line, Axis and chart data objects persist across
 * calls, so a setting made by one call stays in effect unless a later call changes it.
 * bindThreeSeries overlays three series; the other methods draw one.
 */
package com.ixvato.ixvato.widget.calender;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.ixvato.ixvato.bean.DateForLine;
import com.ixvato.ixvato.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.animation.ChartAnimationListener;
import lecho.lib.hellocharts.formatter.LineChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * @描述 曲线图数据绑定
 */
public class LineChartBinder {
    /**
     * Lines handed to chartData.setLines; cleared on every bind so only the current call's series
     * are drawn.
     */
    private List lineList = new ArrayList();
    private LineChartView chartView;
    /**
     * Date labels for the x axis, each positioned at the same 1-based x as the point it belongs
     * to.
     */
    private List xLabels = new ArrayList();
    private List reserved = new ArrayList();
    private List seriesOnePoints = new ArrayList();
    private List seriesTwoPoints = new ArrayList();
    private List seriesThreePoints = new ArrayList();
    /**
     * seriesOne is the only line drawn by the three single-series methods; seriesTwo and
     * seriesThree appear only in bindThreeSeries.
     */
    private Line seriesOne = new Line();
    private Line seriesTwo = new Line();
    private Line seriesThree = new Line();
    private LineChartData chartData = new LineChartData();
    /**
     * Formats point values with one decimal digit.
     */
    private LineChartValueFormatter formatter = new SimpleLineChartValueFormatter(1);
    private Axis xAxis = new Axis();
    private Axis yAxis = new Axis();
    /**
     * These counters are reset at the start of every bind call, so each call numbers its points
     * from 1 and computes scrollOffset from its own list only.
     */
    private int labelIndex = 0;
    private int seriesTwoIndex = 0;
    private int seriesThreeIndex = 0;
    private int seriesOneIndex = 0;
    /**
     * Left edge, in x units, of the current viewport in bindSingleSeries and bindLabeledSeries.
     */
    private int scrollOffset = 0;

    private void resetState() {
        labelIndex = 0;
        seriesOneIndex = 0;
        seriesTwoIndex = 0;
        seriesThreeIndex = 0;
        scrollOffset = 0;
        yAxis.setName(null);
    }

    /**
     * The extract helpers slice fixed positions of a compact time string: year at 0-3, month at
     * 4-5, day at 6-7 and hour at 8-9. A shorter string throws StringIndexOutOfBoundsException.
     */
    public String extractYear(String fullDate) {
        return fullDate.substring(0, 4);
    }

    public String extractMonth(String fullDate) {
        return fullDate.substring(4, 6);
    }

    public String extractDay(String fullDate) {
        return fullDate.substring(6, 8);
    }

    public String extractHour(String fullDate) {
        return fullDate.substring(8, 10);
    }

    /**
     * Strings shorter than 4 characters add the first digit to the rest, e.g. "130" gives 1 + 30 =
     * 31. Longer ones take characters 4-5 times 24 plus characters 6-7, so "0315" in those places
     * gives 3 * 24 + 15 = 87. A single character leaves an empty rest, which Integer.parseInt
     * rejects.
     */
    public int parseTimeToHours(String fullDate) {
        if (fullDate.length() < 4) {
            int hour = Integer.parseInt(fullDate.substring(0, 1));
            int minutes = Integer.parseInt(fullDate.substring(1));
            return hour + minutes;
        } else {
            int hour = Integer.parseInt(fullDate.substring(4, 6));
            int minutes = Integer.parseInt(fullDate.substring(6, 8));
            return hour * 24 + minutes;
        }
    }

    /**
     * Overlays list, threeDaysData and sevenDaysData. Each is numbered from 1 on its own, so the
     * series line up by index rather than by time. The y range runs from 0 to maxViewportY, and
     * the x range is whatever the chart computes from the data.
     */
    @SuppressLint("NewApi")
    public void bindThreeSeries(List<DateForLine> list, List<DateForLine> threeDaysData, List<DateForLine> sevenDaysData, LineChartView chartView, boolean showNickname, float maxViewportY) {
        this.chartView = chartView;
        resetState();
        lineList.clear();
        xLabels.clear();
        seriesOnePoints.clear();
        seriesTwoPoints.clear();
        seriesThreePoints.clear();
        //把list里面的内容转成点
        for (DateForLine dateForLine : list) {
            String time = dateForLine.getTime();
            seriesOneIndex++;
            // Float.parseFloat throws NumberFormatException for a value that is not a number,
            // ending the bind before setLineChartData is reached.
            PointValue value = new PointValue(seriesOneIndex, Float.parseFloat(dateForLine.getValue()));
            //设置数值显示格式
            seriesOne.setFormatter(formatter);
            seriesOnePoints.add(value);
        }
        for (DateForLine dateForLine : threeDaysData) {
            String time = dateForLine.getTime();
            seriesTwoIndex++;
            PointValue value = new PointValue(seriesTwoIndex, Float.parseFloat(dateForLine.getValue()));
            //设置数值显示格式
            seriesTwo.setFormatter(formatter);
            seriesTwoPoints.add(value);
        }
        for (DateForLine dateForLine : sevenDaysData) {
            String time = dateForLine.getTime();
            seriesThreeIndex++;
            PointValue value = new PointValue(seriesThreeIndex, Float.parseFloat(dateForLine.getValue()));
            //设置数值显示格式
            seriesThree.setFormatter(formatter);
            seriesThreePoints.add(value);
        }
        seriesOne.setValues(seriesOnePoints);
        seriesTwo.setValues(seriesTwoPoints);
        seriesThree.setValues(seriesThreePoints);
        // Colours are the only styling that differs between the three series; shape, radius,
        // smoothing and stroke are the same.
        seriesOne.setColor(Color.parseColor("#FFD800"));
        seriesThree.setColor(Color.parseColor("#00FFF0"));
        seriesTwo.setColor(Color.parseColor("#7fd6be"));

        seriesOne.setPointColor(Color.parseColor("#FFD800"));
        seriesThree.setPointColor(Color.parseColor("#00FFF0"));
        seriesTwo.setPointColor(Color.parseColor("#7fd6be"));
        //设置点的形状
        seriesOne.setShape(ValueShape.CIRCLE);
        seriesTwo.setShape(ValueShape.CIRCLE);
        seriesThree.setShape(ValueShape.CIRCLE);
        seriesOne.setPointRadius(2);
        seriesTwo.setPointRadius(2);
        seriesThree.setPointRadius(2);
        seriesOne.setCubic(true);
        seriesTwo.setCubic(true);
        seriesThree.setCubic(true);
        seriesOne.setFilled(false);
        seriesTwo.setFilled(false);
        seriesThree.setFilled(false);

        // Each series decides on its own: more than 50 entries hides its point markers and leaves
        // only the curve.
        if (list.size() > 50) {
            seriesOne.setHasPoints(false);
        } else {
            seriesOne.setHasPoints(true);
        }
        if (threeDaysData.size() > 50) {
            seriesTwo.setHasPoints(false);
        } else {
            seriesTwo.setHasPoints(true);
        }
        if (sevenDaysData.size() > 50) {
            seriesThree.setHasPoints(false);
        } else {
            seriesThree.setHasPoints(true);
        }

        // Value labels are off for all three series in this chart.
        seriesOne.setHasLabels(false);
        seriesTwo.setHasLabels(false);
        seriesThree.setHasLabels(false);
        seriesOne.setStrokeWidth(1);
        seriesTwo.setStrokeWidth(1);
        seriesThree.setStrokeWidth(1);

        seriesOne.setHasLines(true);
        // Lines are drawn in list order, so seriesThree ends up on top.
        lineList.add(seriesOne);
        lineList.add(seriesTwo);
        lineList.add(seriesThree);
        //绑定线条数据
        chartData.setLines(lineList);

        //设置坐标轴样式
        xAxis.setValues(null).setHasTiltedLabels(false).setInside(true).setHasLines(false).setTextColor(Color.WHITE).setLineColor(Color.WHITE).setTextSize(12);
        // The y axis matches the x axis set just above: white, with no grid lines, and it also
        // drops the separation line.
        yAxis.setHasLines(false).setHasSeparationLine(false).setTextColor(Color.WHITE).setLineColor(Color.WHITE).setTextSize(12);
        // yAxis is shared; every bind call clears its name first, so only calls that pass true show it.
        if (showNickname) {
            yAxis.setHasLines(false).setHasSeparationLine(false).setTextColor(Color.WHITE).setLineColor(Color.WHITE).setTextSize(12).setName("体重(kg)");
        }
        xAxis.setMaxLabelChars(2);
        //x坐标轴配置以及y坐标轴配置
        chartData.setAxisXBottom(xAxis);
        chartData.setAxisYLeft(yAxis);
        chartData.setValueLabelBackgroundAuto(false);
        chartData.setValueLabelBackgroundColor(Color.WHITE);
        chartData.setValueLabelBackgroundEnabled(false);
        chartData.setValueLabelsTextColor(Color.parseColor("#7fd6be"));
        chartData.setValueLabelTextSize(12);
        chartData.setValueLabelTypeface(Typeface.MONOSPACE);
        chartData.setValueLabelBackgroundColor(0);
        chartData.setValueLabelBackgroundEnabled(false);
        //把数据setLineChartData到界面上面来
        chartView.setLineChartData(chartData);
        //设置可交互
        chartView.setInteractive(true);
        //允许缩放
        chartView.setZoomEnabled(true);
        //只在水平方向缩放
        chartView.setZoomType(ZoomType.HORIZONTAL);
        // Container scrolling stays off here, while bindSingleSeries and bindLabeledSeries turn it
        // on.
        chartView.setContainerScrollEnabled(false, ContainerScrollType.HORIZONTAL);
        chartView.setValueTouchEnabled(true);
        //设置图表的最大边界
        Viewport viewport = new Viewport(chartView.getMaximumViewport());
        viewport.top = maxViewportY;//y轴上限
        viewport.bottom = 0;//y轴下限为0,避免图表溢出下边
        chartView.setMaximumViewport(viewport);
        //设置当前显示的边界
        chartView.setCurrentViewport(viewport);
    }

    //单个数据显示
    @SuppressLint("NewApi")
    public void bindSingleSeries(List<DateForLine> list, LineChartView chartView, boolean showNickname) {
        // Adds dates under the x axis and value labels on points, and fixes y to 0-150. For more
        // than 4 entries it opens on a five-unit window near the end of the data, from which the
        // user can scroll back.
        this.chartView = chartView;
        resetState();
        lineList.clear();
        xLabels.clear();
        seriesOnePoints.clear();
        //数据多于4条时计算初始滚动偏移
        if (list.size() > 4) {
            // The loop adds 1 for each i from 0 to offset, so scrollOffset ends at size - 3. Ten
            // entries give offset 6 and scrollOffset 7, showing x from 7 to 12, which holds the
            // last four points, 7 to 10.
            int offset = list.size() - 4;
            for (int i = 0; i <= offset; i++) {
                scrollOffset++;
            }
        }
        for (DateForLine dateForLine : list) {
            String time = dateForLine.getTime();
            labelIndex++;
            AxisValue axis = new AxisValue(labelIndex);
            StringBuffer sb = new StringBuffer();
            // Every time string goes through the extract helpers before the placeholder check, so
            // even placeholders need at least 8 characters. The label reads year-month-day joined
            // by dashes.
            sb.append(extractYear(time)).append("-").append(extractMonth(time)).append("-").append(extractDay(time));
            String timeInAxis = "";
            // The all-zero placeholder time gets an empty label but keeps its slot on the axis.
            if (!TextUtils.equals("000000000000", time)) {
                timeInAxis = sb.toString();
            } else {
                timeInAxis = "";
            }
            axis.setLabel(timeInAxis);
            xLabels.add(axis);
        }
        // Label and point loops walk the same list in the same order with separate counters, both
        // reset to 0 by resetState, so labels line up with points.
        for (DateForLine dateForLine : list) {
            String time = dateForLine.getTime();
            seriesOneIndex++;
            PointValue value = new PointValue(seriesOneIndex, Float.parseFloat(dateForLine.getValue()));
            //设置数值显示格式
            seriesOne.setFormatter(formatter);
            //占位数据不显示数值
            if (!TextUtils.equals("000000000000", time)) {
                // The label is the value string exactly as received; placeholders still plot their
                // value but with an empty label.
                value.setLabel(dateForLine.getValue());
            } else {
                value.setLabel("");
            }
            seriesOnePoints.add(value);
        }

        seriesOne.setValues(seriesOnePoints);
        seriesOne.setColor(Color.parseColor("#7fd6be"));
        seriesOne.setPointColor(Color.parseColor("#7fd6be"));
        //设置点的形状
        seriesOne.setShape(ValueShape.CIRCLE);
        seriesOne.setAreaTransparency(0);
        seriesOne.setPointRadius(2);
        seriesOne.setCubic(true);
        seriesOne.setFilled(true);

        // With 0 or 1 entries there is no segment to draw, so lines are off and a single point
        // shows alone.
        if (list.size() <= 1) {
            seriesOne.setHasLines(false);
        } else {
            seriesOne.setHasLines(true);
        }
        // Above 50 entries the point markers are hidden, and above 30 the value labels are hidden
        // as well.
        if (list.size() > 50) {
            seriesOne.setHasPoints(false);
        } else {
            seriesOne.setHasPoints(true);
        }

        if (list.size() > 30) {
            seriesOne.setHasLabels(false);
        } else {
            seriesOne.setHasLabels(true);
        }
        seriesOne.setStrokeWidth(1);
        lineList.add(seriesOne);
        //绑定线条数据
        chartData.setLines(lineList);


        //设置坐标轴样式
        xAxis.setValues(xLabels).setHasTiltedLabels(false).setHasLines(false).setTextColor(Color.parseColor("#666666")).setLineColor(Color.parseColor("#666666")).setTextSize(12);
        // Grey axes here, and the x axis gets the date labels built above.
        yAxis.setHasLines(false).setTextColor(Color.parseColor("#666666")).setLineColor(Color.parseColor("#666666")).setTextSize(12);
        if (showNickname) {
            yAxis.setHasLines(false).setTextColor(Color.parseColor("#666666")).setLineColor(Color.WHITE).setTextSize(12).setName("体重(kg)");
        }
        xAxis.setMaxLabelChars(2);
        //x坐标轴配置以及y坐标轴配置
        chartData.setAxisXBottom(xAxis);
        chartData.setAxisYLeft(yAxis);
        chartData.setValueLabelBackgroundAuto(false);
        chartData.setValueLabelBackgroundColor(Color.BLUE);
        chartData.setValueLabelBackgroundEnabled(false);
        chartData.setValueLabelsTextColor(Color.RED);
        chartData.setValueLabelTextSize(8);
        chartData.setValueLabelTypeface(Typeface.MONOSPACE);
        chartData.setValueLabelBackgroundColor(0);
        chartData.setValueLabelBackgroundEnabled(false);
        //把数据setLineChartData到界面上面来
        chartView.setLineChartData(chartData);
        //设置可交互
        chartView.setInteractive(true);
        //允许缩放
        chartView.setZoomEnabled(true);
        //只在水平方向缩放
        chartView.setZoomType(ZoomType.HORIZONTAL);
        chartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        //设置图表的最大边界
        Viewport maxViewport = chartView.getMaximumViewport();
        Viewport viewport = new Viewport(maxViewport);
        // Values above 150 or below 0 fall outside this fixed y range.
        viewport.top = 150;//y轴上限
        viewport.bottom = 0;//y轴下限为0,避免图表溢出下边
        // The maximum viewport is set while the viewport still spans the chart's full x range;
        // left and right are narrowed only afterwards.
        chartView.setMaximumViewport(viewport);
        //数据较多时只显示从偏移位置开始的一段,其余可左右滑动
        if (list.size() > 4) {
            // The current window is 5 units wide, starting at scrollOffset. With 4 or fewer
            // entries the full range stays visible.
            viewport.left = scrollOffset;
            viewport.right = scrollOffset + 5;
        }

        // Animates to the window over 2000 ms. The listener detaches itself when the animation
        // ends, so it does not stay attached to the view.
        chartView.setCurrentViewportWithAnimation(viewport, 2000);
        chartView.setViewportAnimationListener(new ChartAnimationListener() {
            @Override
            public void onAnimationStarted() {
            }

            @Override
            public void onAnimationFinished() {
                chartView.setViewportAnimationListener(null);
            }
        });
        //修改当前窗口参数
        chartView.setCurrentViewport(viewport);
    }

    /**
     * Draws one series whose y range the caller sets, with maxViewportY at the top and moveY at
     * the bottom. Point value labels show for up to 24 entries. resId only picks the axis colours:
     * -1 gives white text, and any other value gives grey.
     */
    @SuppressLint("NewApi")
    public void bindSeriesWithViewport(List<DateForLine> list, LineChartView chartView, boolean showNickname, float maxViewportY, float moveY, int resId) {
        this.chartView = chartView;
        resetState();
        lineList.clear();
        xLabels.clear();
        seriesOnePoints.clear();
        // Only points are built here; no x-axis labels and no per-point label strings.
        for (DateForLine dateForLine : list) {
            String time = dateForLine.getTime();
            seriesOneIndex++;
            PointValue value = new PointValue(seriesOneIndex, Float.parseFloat(dateForLine.getValue()));
            //设置数值显示格式
            seriesOne.setFormatter(formatter);
            seriesOnePoints.add(value);
        }

        seriesOne.setValues(seriesOnePoints);
        seriesOne.setColor(Color.parseColor("#7fd6be"));
        seriesOne.setPointColor(Color.parseColor("#7fd6be"));
        //设置点的形状
        seriesOne.setShape(ValueShape.CIRCLE);
        seriesOne.setPointRadius(2);
        seriesOne.setCubic(true);
        seriesOne.setFilled(false);

        if (list.size() > 50) {
            seriesOne.setHasPoints(false);
        } else {
            seriesOne.setHasPoints(true);
        }

        if (list.size() > 24) {
            seriesOne.setHasLabels(false);
        } else {
            seriesOne.setHasLabels(true);
        }
        seriesOne.setStrokeWidth(1);
        lineList.add(seriesOne);
        //绑定线条数据
        chartData.setLines(lineList);


        //设置坐标轴样式
        if (resId == -1) {
            xAxis.setValues(null).setHasTiltedLabels(false).setInside(true).setHasLines(false).setTextColor(Color.WHITE).setLineColor(Color.WHITE).setTextSize(12);
            yAxis.setHasLines(false).setHasSeparationLine(false).setTextColor(Color.WHITE).setLineColor(Color.WHITE).setTextSize(12);
        } else {
            xAxis.setValues(null).setHasTiltedLabels(false).setInside(true).setHasLines(false).setTextColor(Color.parseColor("#666666")).setLineColor(Color.WHITE).setTextSize(12);
            yAxis.setHasLines(false).setHasSeparationLine(false).setTextColor(Color.parseColor("#666666")).setLineColor(Color.WHITE).setTextSize(12);
        }
        // showNickname restyles the y axis white and names it, even when resId chose grey text.
        if (showNickname) {
            yAxis.setHasLines(false).setHasSeparationLine(false).setTextColor(Color.WHITE).setLineColor(Color.WHITE).setTextSize(12).setName("体重(kg)");
        }
        xAxis.setMaxLabelChars(2);
        //x坐标轴配置以及y坐标轴配置
        chartData.setAxisXBottom(xAxis);
        chartData.setAxisYLeft(yAxis);
        chartData.setValueLabelBackgroundAuto(false);
        chartData.setValueLabelBackgroundColor(Color.WHITE);
        chartData.setValueLabelBackgroundEnabled(false);
        chartData.setValueLabelsTextColor(Color.parseColor("#7fd6be"));
        chartData.setValueLabelTextSize(7);
        // The typeface is loaded from assets on every call through AppContext.context, and
        // createFromAsset throws if the font file is missing.
        Typeface fromAsset = Typeface.createFromAsset(AppContext.context.getAssets(), "fonts/DINCond-Medium.otf");
        chartData.setValueLabelTypeface(fromAsset);
        chartData.setValueLabelBackgroundColor(0);
        chartData.setValueLabelBackgroundEnabled(false);
        //把数据setLineChartData到界面上面来
        chartView.setLineChartData(chartData);
        //设置可交互
        chartView.setInteractive(true);
        //允许缩放
        chartView.setZoomEnabled(true);
        //只在水平方向缩放
        chartView.setZoomType(ZoomType.HORIZONTAL);
        chartView.setContainerScrollEnabled(false, ContainerScrollType.HORIZONTAL);
        chartView.setValueTouchEnabled(true);
        //设置图表的最大边界
        Viewport maxViewport = chartView.getMaximumViewport();
        Viewport viewport = new Viewport(maxViewport);
        viewport.top = maxViewportY;//y轴上限
        // Unlike the other methods, the lower bound is the caller's moveY rather than 0.
        viewport.bottom = moveY;//y轴下限
        chartView.setMaximumViewport(viewport);
        //修改当前窗口参数
        chartView.setCurrentViewport(viewport);
    }

    //历史数据界面曲线图
    @SuppressLint("NewApi")
    public void bindLabeledSeries(List<DateForLine> list, LineChartView chartView, boolean showNickname, int resId) {
        // Builds the same points, date labels and scroll window as bindSingleSeries; only the axis
        // styling differs. The x axis is set with null values and drawn inside in white. The y
        // axis is white unless showNickname switches its text to grey and names it.
        this.chartView = chartView;
        resetState();
        this.lineList.clear();
        xLabels.clear();
        seriesOnePoints.clear();
        //数据多于4条时计算初始滚动偏移
        if (list.size() > 4) {
            int offset = list.size() - 4;
            // Same arithmetic as in bindSingleSeries: scrollOffset ends at size - 3.
            for (int i = 0; i <= offset; i++) {
                scrollOffset++;
            }
        }
        for (DateForLine dateForLine : list) {
            String time = dateForLine.getTime();
            labelIndex++;
            AxisValue axis = new AxisValue(labelIndex);
            StringBuffer sb = new StringBuffer();
            sb.append(extractYear(time)).append("-").append(extractMonth(time)).append("-").append(extractDay(time));
            String timeInAxis = "";
            if (!TextUtils.equals("000000000000", time)) {
                timeInAxis = sb.toString();
            } else {
                timeInAxis = "";
            }
            axis.setLabel(timeInAxis);
            xLabels.add(axis);
        }
        for (DateForLine dateForLine : list) {
            String time = dateForLine.getTime();
            seriesOneIndex++;
            PointValue value = new PointValue(seriesOneIndex, Float.parseFloat(dateForLine.getValue()));
            //设置数值显示格式
            seriesOne.setFormatter(formatter);
            //占位数据不显示数值
            if (!TextUtils.equals("000000000000", time)) {
                value.setLabel(dateForLine.getValue());
            } else {
                value.setLabel("");
            }
            seriesOnePoints.add(value);
        }

        seriesOne.setValues(seriesOnePoints);
        seriesOne.setColor(Color.parseColor("#7fd6be"));
        seriesOne.setPointColor(Color.parseColor("#7fd6be"));
        //设置点的形状
        seriesOne.setShape(ValueShape.CIRCLE);
        seriesOne.setAreaTransparency(0);
        seriesOne.setPointRadius(2);
        seriesOne.setCubic(true);
        seriesOne.setFilled(true);

        if (list.size() <= 1) {
            seriesOne.setHasLines(false);
        } else {
            seriesOne.setHasLines(true);
        }

        if (list.size() > 50) {
            seriesOne.setHasPoints(false);
        } else {
            seriesOne.setHasPoints(true);
        }

        if (list.size() > 30) {
            seriesOne.setHasLabels(false);
        } else {
            seriesOne.setHasLabels(true);
        }
        seriesOne.setStrokeWidth(1);
        lineList.add(seriesOne);
        //绑定线条数据
        chartData.setLines(lineList);


        //设置坐标轴样式
        xAxis.setValues(null).setHasTiltedLabels(false).setInside(true).setHasLines(false).setTextColor(Color.WHITE).setLineColor(Color.WHITE).setTextSize(12);
        yAxis.setHasLines(false).setHasSeparationLine(false).setTextColor(Color.WHITE).setLineColor(Color.WHITE).setTextSize(12);
        if (showNickname) {
            yAxis.setHasLines(false).setTextColor(Color.parseColor("#666666")).setLineColor(Color.WHITE).setTextSize(12).setName("体重(kg)");
        }
        xAxis.setMaxLabelChars(2);
        //x坐标轴配置以及y坐标轴配置
        chartData.setAxisXBottom(xAxis);
        chartData.setAxisYLeft(yAxis);
        chartData.setValueLabelBackgroundAuto(false);
        chartData.setValueLabelBackgroundColor(Color.BLUE);
        chartData.setValueLabelBackgroundEnabled(false);
        chartData.setValueLabelsTextColor(Color.RED);
        chartData.setValueLabelTextSize(8);
        chartData.setValueLabelTypeface(Typeface.MONOSPACE);
        chartData.setValueLabelBackgroundColor(0);
        chartData.setValueLabelBackgroundEnabled(false);
        //把数据setLineChartData到界面上面来
        chartView.setLineChartData(chartData);
        //设置可交互
        chartView.setInteractive(true);
        //允许缩放
        chartView.setZoomEnabled(true);
        //只在水平方向缩放
        chartView.setZoomType(ZoomType.HORIZONTAL);
        chartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        //设置图表的最大边界
        Viewport maxViewport = chartView.getMaximumViewport();
        Viewport viewport = new Viewport(maxViewport);
        // Same fixed 0-150 y range as bindSingleSeries.
        viewport.top = 150;//y轴上限
        viewport.bottom = 0;//y轴下限为0,避免图表溢出下边
        chartView.setMaximumViewport(viewport);
        //数据较多时只显示从偏移位置开始的一段,其余可左右滑动
        if (list.size() > 4) {
            viewport.left = scrollOffset;
            viewport.right = scrollOffset + 5;
        }

        chartView.setCurrentViewportWithAnimation(viewport, 2000);
        chartView.setViewportAnimationListener(new ChartAnimationListener() {
            @Override
            public void onAnimationStarted() {
            }

            @Override
            public void onAnimationFinished() {
                chartView.setViewportAnimationListener(null);
            }
        });
        //修改当前窗口参数
        chartView.setCurrentViewport(viewport);
    }
}
