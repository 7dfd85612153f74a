/*
 * Draws one or more step-shaped progress lines from WavePoint lists, where each point's progress
 * sets a level and its time sets how long that level is held. setMultiWaveData stores the raw
 * lists, and processData turns each non-empty list into normalized 0..1 points on one shared time
 * axis. processData also builds one stroke Paint and one fill Paint for each of those lines.
 * onDraw scales the points to the padded view size and traces them either as smoothed cubic curves
 * or as straight segments. pointLists, paints and fillPaints are rebuilt together and share
 * indices, so each data load discards changes made through setLineColor.
 */
package com.cs.cachito.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.cs.cachito.data.WavePoint
import dev.utils.app.SizeUtils
import kotlin.math.abs

/**
 * 多线波纹图视图。
 */
class WaveformView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Milliseconds of ramp placed before every point after the first; it moves each later level
     * further along the time axis.
     */
    private val rampDuration = 3000L // 波纹之间的过渡等待时间

    // --- 绘制相关变量 ---
    private val paths = mutableListOf<Path>()
    private val paints = mutableListOf<Paint>()
    private val fillPaints = mutableListOf<Paint>()

    /**
     * x is elapsed time over maxTime; y is 1 minus progress over maxProgress, so higher progress
     * is drawn nearer the top.
     */
    private val pointLists = mutableListOf<List<PointF>>()
    /**
     * Longest total time of any list; every line divides by it, so all lines share one x scale.
     */
    private var maxTime: Long = 0

    // --- 配置项 ---
    private val defaultColors = listOf(
        Color.parseColor("#474341"), Color.parseColor("#EBCBB3"),
        Color.parseColor("#69F0AE"), Color.parseColor("#FFD740")
    )
    private var lineWidth: Float = SizeUtils.dp2px(2F).toFloat()
    /**
     * When true, onDraw also paints a gradient area under each line.
     */
    private var showFill = false
    /**
     * Chooses cubic curves over straight segments in onDraw.
     */
    private var isSmooth = true

    private var rawData: List<List<WavePoint>> = emptyList()
    /**
     * Progress value that maps to the top edge; 0 maps to the bottom.
     */
    private var maxProgress = 100

    init {
        // 使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * 绑定多线数据
     */
    fun setMultiWaveData(data: List<List<WavePoint>>) {
        this.rawData = data
        processData()
        invalidate()
    }

    /**
     * 绑定单线数据
     */
    fun setSingleWaveData(data: List<WavePoint>) {
        setMultiWaveData(listOf(data))
    }

    private fun processData() {
        pointLists.clear();
        paths.clear();
        paints.clear();
        fillPaints.clear()
        // Clearing comes first, so empty data leaves nothing to draw and onDraw returns early.
        if (rawData.isEmpty()) return

        // 1. 计算最大时间跨度
        maxTime = 0
        rawData.forEach { pts ->
            if (pts.isNotEmpty()) {
                var t = pts[0].time.toLong()
                // Example: times 1000 and 2000 give 1000 + 3000 + 2000 = 6000 ms.
                for (i in 1 until pts.size) t += rampDuration + pts[i].time
                maxTime = maxOf(maxTime, t)
            }
        }
        // Keeps the later divisions off zero when no list contributes any time.
        if (maxTime == 0L) maxTime = 1000

        // 2. 转化时间轴坐标并预设 Paint
        rawData.forEachIndexed { index, pts ->
            if (pts.isEmpty()) return@forEachIndexed

            val list = mutableListOf<PointF>()
            var predictTime: Long // 每一组独立的预测时间轴

            // 2.1 起始点
            val startNorm = 1f - (pts[0].progress.toFloat() / maxProgress)
            // Each line begins at x 0 and holds its first level until its first time; progress 25
            // of 100 gives y 0.75.
            list.add(PointF(0f, startNorm))
            predictTime = pts[0].time.toLong()
            list.add(PointF(predictTime.toFloat() / maxTime, startNorm))

            // 2.2 计算后续步
            for (i in 1 until pts.size) {
                val curr = pts[i]
                val currNorm = 1f - (curr.progress.toFloat() / maxProgress)
                // Each new level is reached rampDuration after the previous hold ends, so the
                // segment into this point forms the ramp.
                val xStart = (predictTime + rampDuration).toFloat() / maxTime
                list.add(PointF(xStart, currNorm))
                // With maxTime 6000 and a first time of 1000, a step of 2000 starts at 4000/6000,
                // about 0.667, and ends at 1.0; a time of zero or less adds only the ramp.
                if (curr.time > 0) {
                    val xEnd = (predictTime + rampDuration + curr.time).toFloat() / maxTime
                    list.add(PointF(xEnd, currNorm))
                    predictTime += (rampDuration + curr.time)
                } else {
                    predictTime += rampDuration
                }
            }
            pointLists.add(list)

            // 单线时固定使用第二种颜色
            val colorIdx = if (rawData.size == 1) 1 else index % defaultColors.size
            val color = defaultColors[colorIdx]

            // 线条 Paint
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = lineWidth
                this.color = color
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                // 圆角
                pathEffect = CornerPathEffect(SizeUtils.dp2px(10F).toFloat())
            }.also { paints.add(it) }

            // 填充 Paint
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                // Alpha 50 of 255 gives the fill its translucent base color.
                this.color = ColorUtils.setAlphaComponent(color, 50)
            }.also { fillPaints.add(it) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pointLists.isEmpty()) return

        val halfStroke = lineWidth / 2f
        // 需要扣除端头厚度，防止线条被切掉
        val drawW = width.toFloat() - paddingLeft - paddingRight - (lineWidth)
        val drawH = height.toFloat() - paddingTop - paddingBottom - (lineWidth)

        for (i in pointLists.indices) {
            val pts = pointLists[i]
            if (pts.size < 2) continue
            val linePath = Path();
            val fillPath = Path()

            // 初始点
            val startX = pts[0].x * drawW + paddingLeft + halfStroke
            val startY = pts[0].y * drawH + paddingTop + halfStroke
            linePath.moveTo(startX, startY)
            // Fill starts on the bottom padding edge and rises to the first point, so the closed
            // path covers the area under the line.
            fillPath.moveTo(startX, height.toFloat() - paddingBottom)
            fillPath.lineTo(startX, startY)

            if (isSmooth) {
                // 三次贝塞尔平滑处理
                for (j in 0 until pts.size - 1) {
                    val p1 = pts[j];
                    val p2 = pts[j + 1]
                    val x1 = p1.x * drawW + paddingLeft + halfStroke
                    val y1 = p1.y * drawH + paddingTop + halfStroke
                    val x2 = p2.x * drawW + paddingLeft + halfStroke
                    val y2 = p2.y * drawH + paddingTop + halfStroke
                    // Control points keep their segment end's y and only shift sideways, so each
                    // curve leaves and arrives flat; nearly level segments get the wider 0.5
                    // tension.
                    val tension = if (abs(y2 - y1) < 1f) 0.5f else 0.4f
                    val cp1x = x1 + (x2 - x1) * tension
                    val cp2x = x2 - (x2 - x1) * tension
                    linePath.cubicTo(cp1x, y1, cp2x, y2, x2, y2)
                    fillPath.cubicTo(cp1x, y1, cp2x, y2, x2, y2)
                }
            } else {
                for (j in 0 until pts.size - 1) {
                    val nx = pts[j + 1].x * drawW + paddingLeft + halfStroke
                    val ny = pts[j + 1].y * drawH + paddingTop + halfStroke
                    linePath.lineTo(nx, ny)
                    fillPath.lineTo(nx, ny)
                }
            }

            // Drops to the bottom edge under the last point so close() returns along the bottom to
            // the start.
            fillPath.lineTo(
                pts.last().x * drawW + paddingLeft + halfStroke, height.toFloat() - paddingBottom
            )
            fillPath.close()

            if (showFill) {
                // Rebuilt on every draw, so the fade from the fill color to transparent spans the
                // current padded height.
                fillPaints[i].shader = LinearGradient(
                    0f,
                    paddingTop.toFloat(),
                    0f,
                    height.toFloat() - paddingBottom,
                    fillPaints[i].color,
                    Color.TRANSPARENT,
                    Shader.TileMode.CLAMP
                )
                canvas.drawPath(fillPath, fillPaints[i])
            }
            canvas.drawPath(linePath, paints[i])
        }
    }

    /**
     * Width is used as given; height falls back to 200 dp unless the parent supplies an exact
     * size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec);
        val hMode = MeasureSpec.getMode(heightMeasureSpec);
        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(
            w, if (hMode == MeasureSpec.AT_MOST || hMode == MeasureSpec.UNSPECIFIED) SizeUtils.dp2px(
                200F
            ) else hSize
        )
    }

    /**
     * Index counts drawn lines only, without skipped empty lists; the color lasts until the next
     * data load rebuilds the paints.
     */
    fun setLineColor(lineIndex: Int, @ColorInt color: Int) {
        if (lineIndex in paints.indices) {
            paints[lineIndex].color = color
            invalidate()
        }
    }

    /**
     * Updating lineWidth also changes the inset that onDraw uses; the fill paints have no stroke
     * width to update.
     */
    fun setLineWidth(widthDp: Float) {
        lineWidth = SizeUtils.dp2px(widthDp).toFloat();
        paints.forEach { it.strokeWidth = lineWidth }
        invalidate()
    }
}
