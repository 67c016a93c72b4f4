/*
 * Draws a pie chart whose slices are stored as parallel lists of colours and raw values, with each
 * slice's angle proportional to its share of the values' sum. The view starts with one full slice
 * in the colour read from its XML attribute. Callers then reshape it through setFirstPercent,
 * setFirstColorAndPercent and addSegment, each of which keeps the running total in step and
 * requests a redraw. onDraw paints the wedges clockwise from the top, then writes a percentage
 * label inside each non-empty slice. drawLabel pulls a label closer to the centre when it would
 * overlap the previous label.
 */
package com.ixvato.ixvato.widget.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.support.annotation.ColorRes
import android.util.AttributeSet
import android.view.View
import com.ixvato.ixvato.R
import com.ixvato.ixvato.utils.AppUtils
import java.text.DecimalFormat
import android.graphics.PointF
import java.util.ArrayList
import kotlin.math.cos
import kotlin.math.sin

class CircleChartView @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null,defStyleAttr: Int=0,defStyleRes: Int=0): View(context,attrs,defStyleAttr,defStyleRes){

    private var mPaint: Paint = Paint()
    private var mPaintText: Paint = Paint()
    private var colorList:MutableList<Int> = ArrayList()
    private var percentList:MutableList<Float> = ArrayList()
    private var rectF:RectF = RectF()
    private var radius:Float = 0f
    /**
     * Bounds of the previously drawn label in centred canvas coordinates, used by drawLabel to
     * detect overlap with the next label.
     */
    private var rectFText:RectF = RectF(0f,0f,0f,0f)
    /**
     * Fraction of the radius at which a label sits: 0.75 normally, 0.5 when the label would
     * collide with the previous one.
     */
    private var rateText:Float = 0.75f
    private var percentSum:Float = 0f
    private var df:DecimalFormat = DecimalFormat("0.0")
    private var defColor:Int? = null
    /**
     * Sum of all entries in percentList; every mutator adjusts it so that slice angles are
     * value*360/total.
     */
    private var total:Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleChartView)
        // Index 0 is the first attribute of the CircleChartView styleable, falling back to blue.
        defColor = typedArray?.getColor(0,Color.BLUE)
        typedArray.recycle()
        colorList.add(defColor?:Color.BLUE)
        percentList.add(1f)
        total = 1f
        // 画笔
        mPaint.color = colorList[0]
        mPaint.isAntiAlias = true
        // 文字画笔
        mPaintText.color = Color.WHITE
        mPaintText.textSize = AppUtils.spToPx(context, 12f).toFloat()
    }

    /**
     * 创建标签
     */
    private fun drawLabel(canvas: Canvas, startAngle: Float, label: String, percent: Float) {
        // 文字区域
        val rectText = Rect()
        // 测量文字区域
        mPaintText.getTextBounds( label,0,label.length,rectText)
        val a = Math.toRadians(startAngle.toDouble())
        val placed = RectF(rectText)
        // Trial position at the default 0.75 radius, only for the overlap test against the
        // previous label.
        placed.offset(labelOffset(a, 0.75f, rectText).x, labelOffset(a, 0.75f, rectText).y)
        // 宽度重叠
        if (RectF.intersects(rectFText, placed)){
            // 设置重叠后的位置
            rateText = 0.5f
        }else{
            // 恢复初始
            rateText = 0.75f
        }

        // Stores this label's final rectangle so the next call tests against it.
        rectFText.set(rectText)
        rectFText.offset(labelOffset(a, rateText, rectText).x, labelOffset(a, rateText, rectText).y)
        // 参考布局控制文字的placement
        when{
            startAngle > -90 && startAngle <= 0 ->{
                val x = (radius*rateText*cos(Math.toRadians(startAngle.toDouble())))-rectText.right/2f
                val y = (radius*rateText*sin(Math.toRadians(startAngle.toDouble())))
                canvas.drawText(label, x.toFloat(), y.toFloat()+rectText.height()/2, mPaintText)
            }
            startAngle>0 && startAngle <= 90 ->{
                val x =  (-radius*rateText*cos(Math.toRadians((90+(90-startAngle)).toDouble())))-rectText.right/2f
                val y = (radius*rateText*sin(Math.toRadians((90+90-startAngle).toDouble())))
                canvas.drawText(label, x.toFloat(), y.toFloat()+rectText.height()/2, mPaintText)
            }
            startAngle>90 && startAngle <= 180 ->{
                val x = (-radius*rateText*cos(Math.toRadians((startAngle-180).toDouble())))-rectText.right/2f
                val y = (-radius*rateText*sin(Math.toRadians((startAngle-180).toDouble())))
                canvas.drawText(label, x.toFloat(), y.toFloat()+rectText.height()/2, mPaintText)
            }
            else -> {
                val x = (radius*rateText*cos(Math.toRadians((360-startAngle).toDouble())))-rectText.right/2f
                val y = (-radius*rateText*sin(Math.toRadians((360-startAngle).toDouble())))
                canvas.drawText(label, x.toFloat(), y.toFloat()+rectText.height()/2, mPaintText)
            }
        }

    }


    private fun labelOffset(a: Double, rate: Float, bounds: Rect): PointF {
        // Puts the text's horizontal centre on the point at rate*radius along angle a, and adds
        // half the text height to y so the baseline centres the text vertically there.
        return PointF((radius*rate*cos(a)).toFloat()-bounds.right/2f, (radius*rate*sin(a)).toFloat()+bounds.height()/2f)
    }

    private fun formatPercent(n:Float):String{
        // 整数直接返回，否则保留一位小数
        return if (n.toInt()-n != 0f){
            df.format(n)
        }else{
            n.toInt().toString()
        }

    }

    fun setFirstPercent(percent: Float) {
        // Replaces the first value's contribution to total so that the sum stays consistent.
        total = total - percentList[0] + percent
        percentList[0] = percent
        invalidate()
    }

    fun setFirstColorAndPercent(@ColorRes color: Int, percent: Float) {
        colorList[0] = context.resources.getColor(color)
        total = total - percentList[0] + percent
        percentList[0] = percent
        invalidate()
    }

    /**
     * 添加colorRes部分
     */
    fun addSegment(@ColorRes color: Int, percent: Float) {
        colorList.add(context.resources.getColor(color))
        percentList.add(percent)
        total += percent
        invalidate()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Moves the origin to the centre, so the arcs and labels below use coordinates relative to
        // the circle's middle.
        canvas.translate(radius,radius)
        rectF.set(-radius,-radius,radius,radius)
        // 画圆
        var startAngle = -90f
        for ((i, percent) in percentList.withIndex()) {
            if (i>0){
                // Each slice starts where the previous one ended; with values [1,1,2] and a total
                // of 4, the starts are -90, 0 and 90 degrees.
                startAngle += percentList[i-1]*360f/total

            }
            // 扫过角度
            val sweepAngle = percent*360f/total
            // 设置画笔
            mPaint.color = colorList[i]
            canvas.drawArc(rectF,startAngle,sweepAngle,true,mPaint)
        }

        // 标注文字
        var labelAngle = -90f
        // 文字
        var label:String = ""
        percentSum = 0f
        // Clears the previous frame's last label rectangle so the first label is never pushed
        // inward by it.
        rectFText.setEmpty()

        for ((i,percent) in percentList.withIndex()){
            if (i>0){
                labelAngle += percentList[i-1]*360f/total
            }
            label = "${formatPercent((percent/total)*100)}%"

            // The last label shows 100 minus the displayed earlier labels so the shown figures add
            // up to 100; for [1,1,1], the labels are 33.3, 33.3 and 33.4.
            if (i==percentList.lastIndex){
                label = "${formatPercent(100-percentSum)}%"
            }
            // 占比为0时不绘制文字
            if (percent!=0f)
                // Passes the slice's middle angle, start plus half the sweep; with [1,1,1], the
                // first label sits at -90+60 = -30 degrees.
                drawLabel(canvas, (percent*180f/total)+labelAngle, label,percent*180f/total)

            // Adds the rounded figure actually shown by stripping the trailing "%", so the last
            // label compensates for rounding.
            percentSum += df.parse(label.substring(0,label.lastIndex)).toFloat()

        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // With wrap_content in both directions, the view uses 300 px square; with it in one
        // direction, that side copies the other's size.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            widthSpecSize = 300
            heightSpecSize = 300
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {

            widthSpecSize = heightSpecSize
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {

            heightSpecSize = widthSpecSize
        }
        // 获取半径
        radius = widthSpecSize/2f

        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }

}
