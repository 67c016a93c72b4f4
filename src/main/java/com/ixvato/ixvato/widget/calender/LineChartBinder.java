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
     * All chart objects are fields reused by every bind call. Each call clears lineList and
     * re-adds only its own lines, so the same data objects are rebuilt in place.
     */
    private List lineList = new ArrayList();
    private LineChartView chartView;
    private List xLabels = new ArrayList();
    private List reserved = new ArrayList();
    private List seriesOnePoints = new ArrayList();
    private List seriesTwoPoints = new ArrayList();
    private List seriesThreePoints = new ArrayList();
    private Line seriesOne = new Line();
    private Line seriesTwo = new Line();
    private Line seriesThree = new Line();
    private LineChartData chartData = new LineChartData();
    private LineChartValueFormatter formatter = new SimpleLineChartValueFormatter(1);
    private Axis xAxis = new Axis();
    private Axis yAxis = new Axis();
    /**
     * These counters are only ever incremented and never reset in this class. A second bind call
     * on the same instance continues the x positions after the previous call's last point, and
     * scrollOffset keeps growing.
     */
    private int labelIndex = 0;
    private int seriesTwoIndex = 0;
    private int seriesThreeIndex = 0;
    private int seriesOneIndex = 0;
    private int scrollOffset = 0;

    /**
     * All four extractors expect a packed digit string: chars 0-3 year, 4-5 month, 6-7 day, 8-9
     * hour. A shorter string throws StringIndexOutOfBoundsException.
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
     * Strings under 4 chars add the first digit to the rest, e.g. "130" gives 1 + 30 = 31. Longer
     * strings need at least 8 chars and give chars 4-5 times 24 plus chars 6-7, e.g. "xxxx0210"
     * gives 2 * 24 + 10 = 58. Non-digits in those ranges throw NumberFormatException.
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
     * Draws three lines from three lists, each numbered by its own counter. Every value must parse
     * as a float, or the bind throws before the view gets new data.
     */
    @SuppressLint("NewApi")
    public void bindThreeSeries(List<DateForLine> list, List<DateForLine> threeDaysData, List<DateForLine> sevenDaysData, LineChartView chartView, boolean showNickname, float maxViewportY) {
        this.chartView = chartView;
        lineList.clear();
        xLabels.clear();
        seriesOnePoints.clear();
        //把list里面的内容转成点
        for (DateForLine dateForLine : list) {
            String time = dateForLine.getTime();
            seriesOneIndex++;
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
        seriesOne.a(Color.parseColor("#FFD800"));
        seriesThree.a(Color.parseColor("#00FFF0"));
        seriesTwo.a(Color.parseColor("#7fd6be"));

        seriesOne.b(Color.parseColor("#FFD800"));
        seriesThree.b(Color.parseColor("#00FFF0"));
        seriesTwo.b(Color.parseColor("#7fd6be"));
        //设置点的形状
        seriesOne.setShape(ValueShape.CIRCLE);
        seriesTwo.setShape(ValueShape.CIRCLE);
        seriesThree.setShape(ValueShape.CIRCLE);
        seriesOne.e(2);
        seriesTwo.e(2);
        seriesThree.e(2);
        seriesOne.e(true);
        seriesTwo.e(true);
        seriesThree.e(true);
        seriesOne.g(false);
        seriesTwo.g(false);
        seriesThree.g(false);

        // The 50-point threshold is checked separately for each list.
        if (list.size() > 50) {
            seriesOne.a(false);
        } else {
            seriesOne.a(true);
        }
        if (threeDaysData.size() > 50) {
            seriesTwo.a(false);
        } else {
            seriesTwo.a(true);
        }
        if (sevenDaysData.size() > 50) {
            seriesThree.a(false);
        } else {
            seriesThree.a(true);
        }

        seriesOne.c(false);
        seriesTwo.c(false);
        seriesThree.c(false);
        seriesOne.d(1);
        seriesTwo.d(1);
        seriesThree.d(1);

        lineList.add(seriesOne);
        lineList.add(seriesTwo);
        lineList.add(seriesThree);
        //绑定线条数据
        chartData.setLines(lineList);

        //设置坐标轴样式
        xAxis.setValues(null).e(false).c(true).b(false).a(Color.WHITE).b(Color.WHITE).c(12);
        yAxis.b(false).d(false).a(Color.WHITE).b(Color.WHITE).c(12);
        // yAxis is shared, so a name set here stays on it in later calls that pass false.
        if (showNickname) {
            yAxis.b(false).d(false).a(Color.WHITE).b(Color.WHITE).c(12).setName("体重(kg)");
        }
        xAxis.d(2);
        //x坐标轴配置以及y坐标轴配置
        chartData.a(xAxis);
        chartData.b(yAxis);
        chartData.b(false);
        chartData.c(Color.WHITE);
        chartData.a(false);
        chartData.a(Color.parseColor("#7fd6be"));
        chartData.b(12);
        chartData.setValueLabelTypeface(Typeface.MONOSPACE);
        chartData.c(0);
        chartData.a(false);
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
        Viewport viewport = new Viewport(chartView.getMaximumViewport());
        viewport.b = maxViewportY;//y轴上限
        viewport.d = 0;//y轴下限为0,避免图表溢出下边
        chartView.setMaximumViewport(viewport);
        //设置当前显示的边界
        chartView.setCurrentViewport(viewport);
    }

    //单个数据显示
    @SuppressLint("NewApi")
    public void bindSingleSeries(List<DateForLine> list, LineChartView chartView, boolean showNickname) {
        this.chartView = chartView;
        lineList.clear();
        xLabels.clear();
        seriesOnePoints.clear();
        //数据多于4条时计算初始滚动偏移
        if (list.size() > 4) {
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
            // The substrings are taken before the placeholder test, so every time must be at least
            // 8 chars; twelve zeros qualify.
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
        // Label and point loops walk the same list in the same order but use separate counters.
        // Labels line up with points only while labelIndex and seriesOneIndex are equal on entry.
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
        seriesOne.a(Color.parseColor("#7fd6be"));
        seriesOne.b(Color.parseColor("#7fd6be"));
        //设置点的形状
        seriesOne.setShape(ValueShape.CIRCLE);
        seriesOne.c(0);
        seriesOne.e(2);
        seriesOne.e(true);
        seriesOne.g(true);

        // One point or none flips this flag. The 50 and 30 thresholds below also depend only on
        // list size.
        if (list.size() <= 1) {
            seriesOne.b(false);
        } else {
            seriesOne.b(true);
        }
        if (list.size() > 50) {
            seriesOne.a(false);
        } else {
            seriesOne.a(true);
        }

        if (list.size() > 30) {
            seriesOne.c(false);
        } else {
            seriesOne.c(true);
        }
        seriesOne.d(1);
        lineList.add(seriesOne);
        //绑定线条数据
        chartData.setLines(lineList);


        //设置坐标轴样式
        xAxis.setValues(xLabels).e(false).b(false).a(Color.parseColor("#666666")).b(Color.parseColor("#666666")).c(12);
        yAxis.b(false).a(Color.parseColor("#666666")).b(Color.parseColor("#666666")).c(12);
        if (showNickname) {
            yAxis.b(false).a(Color.parseColor("#666666")).b(Color.WHITE).c(12).setName("体重(kg)");
        }
        xAxis.d(2);
        //x坐标轴配置以及y坐标轴配置
        chartData.a(xAxis);
        chartData.b(yAxis);
        chartData.b(false);
        chartData.c(Color.BLUE);
        chartData.a(false);
        chartData.a(Color.RED);
        chartData.b(8);
        chartData.setValueLabelTypeface(Typeface.MONOSPACE);
        chartData.c(0);
        chartData.a(false);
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
        viewport.b = 150;//y轴上限
        viewport.d = 0;//y轴下限为0,避免图表溢出下边
        chartView.setMaximumViewport(viewport);
        //数据较多时只显示从偏移位置开始的一段,其余可左右滑动
        if (list.size() > 4) {
            viewport.a = scrollOffset;
            viewport.c = scrollOffset + 5;
        }

        chartView.setCurrentViewportWithAnimation(viewport, 2000);
        // The listener removes itself from the view when its second callback runs, so it serves
        // this one animation.
        chartView.setViewportAnimationListener(new ChartAnimationListener() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                chartView.setViewportAnimationListener(null);
            }
        });
        //修改当前窗口参数
        chartView.setCurrentViewport(viewport);
    }

    /**
     * One line like bindThreeSeries, but the y floor is the caller's moveY instead of 0. resId
     * only picks colors: -1 gives white axes, any other value grey.
     */
    @SuppressLint("NewApi")
    public void bindSeriesWithViewport(List<DateForLine> list, LineChartView chartView, boolean showNickname, float maxViewportY, float moveY, int resId) {
        this.chartView = chartView;
        lineList.clear();
        xLabels.clear();
        seriesOnePoints.clear();
        for (DateForLine dateForLine : list) {
            String time = dateForLine.getTime();
            seriesOneIndex++;
            PointValue value = new PointValue(seriesOneIndex, Float.parseFloat(dateForLine.getValue()));
            //设置数值显示格式
            seriesOne.setFormatter(formatter);
            seriesOnePoints.add(value);
        }

        seriesOne.setValues(seriesOnePoints);
        seriesOne.a(Color.parseColor("#7fd6be"));
        seriesOne.b(Color.parseColor("#7fd6be"));
        //设置点的形状
        seriesOne.setShape(ValueShape.CIRCLE);
        seriesOne.e(2);
        seriesOne.e(true);
        seriesOne.g(false);

        if (list.size() > 50) {
            seriesOne.a(false);
        } else {
            seriesOne.a(true);
        }

        // Here the threshold is 24 points, not the 30 used by the labeled variants.
        if (list.size() > 24) {
            seriesOne.c(false);
        } else {
            seriesOne.c(true);
        }
        seriesOne.d(1);
        lineList.add(seriesOne);
        //绑定线条数据
        chartData.setLines(lineList);


        //设置坐标轴样式
        if (resId == -1) {
            xAxis.setValues(null).e(false).c(true).b(false).a(Color.WHITE).b(Color.WHITE).c(12);
            yAxis.b(false).d(false).a(Color.WHITE).b(Color.WHITE).c(12);
        } else {
            xAxis.setValues(null).e(false).c(true).b(false).a(Color.parseColor("#666666")).b(Color.WHITE).c(12);
            yAxis.b(false).d(false).a(Color.parseColor("#666666")).b(Color.WHITE).c(12);
        }
        // When showNickname is true, this overwrites the resId-based yAxis colors with white.
        if (showNickname) {
            yAxis.b(false).d(false).a(Color.WHITE).b(Color.WHITE).c(12).setName("体重(kg)");
        }
        xAxis.d(2);
        //x坐标轴配置以及y坐标轴配置
        chartData.a(xAxis);
        chartData.b(yAxis);
        chartData.b(false);
        chartData.c(Color.WHITE);
        chartData.a(false);
        chartData.a(Color.parseColor("#7fd6be"));
        chartData.b(7);
        // Loads the font from assets on every call. It needs AppContext.context set and the asset
        // present, otherwise createFromAsset throws.
        Typeface fromAsset = Typeface.createFromAsset(AppContext.context.getAssets(), "fonts/DINCond-Medium.otf");
        chartData.setValueLabelTypeface(fromAsset);
        chartData.c(0);
        chartData.a(false);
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
        viewport.b = maxViewportY;//y轴上限
        viewport.d = moveY;//y轴下限
        chartView.setMaximumViewport(viewport);
        //修改当前窗口参数
        chartView.setCurrentViewport(viewport);
    }

    //历史数据界面曲线图
    @SuppressLint("NewApi")
    public void bindLabeledSeries(List<DateForLine> list, LineChartView chartView, boolean showNickname, int resId) {
        this.chartView = chartView;
        this.lineList.clear();
        xLabels.clear();
        seriesOnePoints.clear();
        //数据多于4条时计算初始滚动偏移
        if (list.size() > 4) {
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
        seriesOne.a(Color.parseColor("#7fd6be"));
        seriesOne.b(Color.parseColor("#7fd6be"));
        //设置点的形状
        seriesOne.setShape(ValueShape.CIRCLE);
        seriesOne.c(0);
        seriesOne.e(2);
        seriesOne.e(true);
        seriesOne.g(true);

        if (list.size() <= 1) {
            seriesOne.b(false);
        } else {
            seriesOne.b(true);
        }

        if (list.size() > 50) {
            seriesOne.a(false);
        } else {
            seriesOne.a(true);
        }

        if (list.size() > 30) {
            seriesOne.c(false);
        } else {
            seriesOne.c(true);
        }
        seriesOne.d(1);
        lineList.add(seriesOne);
        //绑定线条数据
        chartData.setLines(lineList);


        //设置坐标轴样式
        xAxis.setValues(null).e(false).c(true).b(false).a(Color.WHITE).b(Color.WHITE).c(12);
        yAxis.b(false).d(false).a(Color.WHITE).b(Color.WHITE).c(12);
        if (showNickname) {
            yAxis.b(false).a(Color.parseColor("#666666")).b(Color.WHITE).c(12).setName("体重(kg)");
        }
        xAxis.d(2);
        //x坐标轴配置以及y坐标轴配置
        chartData.a(xAxis);
        chartData.b(yAxis);
        chartData.b(false);
        chartData.c(Color.BLUE);
        chartData.a(false);
        chartData.a(Color.RED);
        chartData.b(8);
        chartData.setValueLabelTypeface(Typeface.MONOSPACE);
        chartData.c(0);
        chartData.a(false);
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
        viewport.b = 150;//y轴上限
        viewport.d = 0;//y轴下限为0,避免图表溢出下边
        chartView.setMaximumViewport(viewport);
        //数据较多时只显示从偏移位置开始的一段,其余可左右滑动
        if (list.size() > 4) {
            viewport.a = scrollOffset;
            viewport.c = scrollOffset + 5;
        }

        chartView.setCurrentViewportWithAnimation(viewport, 2000);
        chartView.setViewportAnimationListener(new ChartAnimationListener() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                chartView.setViewportAnimationListener(null);
            }
        });
        //修改当前窗口参数
        chartView.setCurrentViewport(viewport);
    }
}
