/*
 * Lets the user log an amount of one food: a day from a strip of fourteen days around today, a
 * meal category loaded from the server, a unit taken from the intent's unit array, and a quantity
 * picked on a ruler, with the calorie total shown live. The three selectors share the same
 * pattern: each adapter compares its row index with one selected-index field, and a click swaps
 * the index and redraws the old and new rows. add() later reads those same indices to build the
 * save request. initData relies on initView having already set unitData and created the adapters,
 * since it fills their lists and calls notify on them.
 */
package com.ixvato.ixvato.view.activity

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ixvato.ixvato.R
import com.ixvato.ixvato.adapter.GenericRvAdapter
import com.ixvato.ixvato.base.BaseActivity
import com.ixvato.ixvato.bean.FoodDetailInfo
import com.ixvato.ixvato.bean.FoodMealInfo
import com.ixvato.ixvato.databinding.AddFoodActivityBinding
import com.ixvato.ixvato.httplib.ApiClientA
import com.ixvato.ixvato.httplib.ApiService
import com.ixvato.ixvato.httplib.codec.RxSchedulers
import com.ixvato.ixvato.utils.ToastUtils
import com.ixvato.ixvato.widget.MyLinearLayoutManager
import com.lsp.RulerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class AddFoodActivity : BaseActivity<AddFoodActivityBinding>() {
    /**
     * Read from the intent extra "data" in initView. Every index lookup uses currentUnit, so the
     * array must not be empty once a unit is shown or saved.
     */
    private lateinit var unitData: Array<FoodDetailInfo.DataBean.UnitTypeBean> //可选单位数组
    private var currentMeal = 0 //当前所选餐别
    private var currentUnit = 0 //当前所选重量单位
    private var year = 0
    /**
     * dateList (labels in "MM.dd" form) and yearList (the year of each label) are filled in the
     * same loop. They stay parallel, and currentDate indexes both.
     */
    private val dateList = mutableListOf<String>()
    private val yearList = mutableListOf<Int>()
    private val mealList = mutableListOf<FoodMealInfo.DataBean>()
    private val keyboardList = mutableListOf<String>()
    private val keyboardUnitList = mutableListOf<String>()
    /**
     * Index 7 is today, because initData fills the list for offsets -7 through 6.
     */
    private var currentDate = 7
    /**
     * Holds the last ruler value. In the 标准重量 unit, updateText rewrites it as grams divided by
     * 100.
     */
    private var chooseWeight = "100" //默认重量

    override fun getLayoutId() = R.layout.activity_add_food

    override fun initListeners(savedInstanceState: Bundle?) {
        setClickListeners(binding.tvCancel, binding.tvSure)
    }

    override fun initView(binding: AddFoodActivityBinding, savedInstanceState: Bundle?) {
        unitData = intent.getSerializableExtra("data") as Array<FoodDetailInfo.DataBean.UnitTypeBean>
        //初始化日期选择
        binding.rvChoseDate.layoutManager = MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false).also {
            it.setScrollEnabled(true)
            it.setSpeedPerPixel(0.12F)
        }
        // The adapter is created over the still-empty dateList, and initData fills it later.
        binding.rvChoseDate.adapter = GenericRvAdapter(R.layout.item_recycleview_text_wrap, dateList) { itemView, text, position ->
            val textView = itemView.findViewById<TextView>(R.id.tv_text)
            // Position 7 is today's entry, so it is labelled "今天" in place of its date.
            textView.text = if (position == 7) "今天" else text
            itemView.findViewById<TextView>(R.id.tv_text).isSelected = currentDate == position
            itemView.setOnClickListener {
                // A click on the selected day does nothing. Otherwise only the previously selected
                // row and the newly selected row are rebound, so the selected state moves to the
                // new one.
                if (position != currentDate) {
                    val tmp = currentDate
                    currentDate = position
                    binding.rvChoseDate.apply {
                        adapter!!.notifyItemChanged(currentDate)
                        adapter!!.notifyItemChanged(tmp)
                        smoothScrollToPosition(currentDate)
                    }
                }
            }
        }

        //餐别选择
        binding.rvChoseMeal.layoutManager = MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false).also {
            it.setScrollEnabled(true)
        }
        // Meal rows come from the server response and show each entry's name. The selection logic
        // matches the date strip.
        binding.rvChoseMeal.adapter = GenericRvAdapter(R.layout.item_recycleview_text_wrap, mealList, { itemView, dataBean, index ->
            val textView = itemView.findViewById<TextView>(R.id.tv_text)
            textView.text = dataBean.name
            itemView.findViewById<TextView>(R.id.tv_text).isSelected = currentMeal == index
            itemView.setOnClickListener {
                if (index != currentMeal) {
                    val tmp = currentMeal
                    currentMeal = index
                    binding.rvChoseMeal.apply {
                        adapter!!.notifyItemChanged(currentMeal)
                        adapter!!.notifyItemChanged(tmp)
                        smoothScrollToPosition(currentMeal)
                    }
                }
            }
        })
        //滑尺选择重量
        this@AddFoodActivity.binding.ruler.setOnChooseResulterListener(object : RulerView.RulerValueListener {
            override fun onScrollResult(s: String) {
            }

            // Only the final chosen value is used. Scroll updates are ignored.
            override fun onChooseResult(s: String) {
                chooseWeight = s
                updateText(chooseWeight.toBigDecimal())
            }
        })
        //重量单位选择
        binding.rvKeyboardUnit.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvKeyboardUnit.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(getDrawable(R.drawable.shape_divide_line_black)!!)
        })
        // The keyboardUnitList labels are the unitData names in the same order, so a row index is
        // also an index into unitData.
        binding.rvKeyboardUnit.adapter = GenericRvAdapter(R.layout.item_recycleview_text_v_wrap, keyboardUnitList, { itemView, text, index ->
            val textView = itemView.findViewById<TextView>(R.id.tv_v_text)
            textView.text = text
            itemView.findViewById<TextView>(R.id.tv_v_text).isSelected = currentUnit == index
            itemView.setOnClickListener {
                if (index != currentUnit) {
                    val tmp = currentUnit
                    currentUnit = index
                    binding.rvKeyboardUnit.apply {
                        adapter!!.notifyItemChanged(currentUnit)
                        adapter!!.notifyItemChanged(tmp)
                        smoothScrollToPosition(currentUnit)
                    }
                }
                // Unlike the selection swap above, this and the ruler reset run on every click,
                // including on the already-selected unit, so it resets the count to its starting
                // value.
                binding.tvFoodUnit.text = text
                // 标准重量 uses a gram ruler with a start count of "1.00". Other units use a 0.1-step
                // ruler with a start count of "1.0". The same setup is repeated in initData.
                if (TextUtils.equals("标准重量", text)) {
                    this@AddFoodActivity.binding.ruler.setUnit("g")
                    this@AddFoodActivity.binding.ruler.setFirstScale(10f)
                    binding.tvFoodUnitCount.text = "1.00"
                    this@AddFoodActivity.binding.ruler.setMaxScale(150)
                    this@AddFoodActivity.binding.ruler.setScaleCount(10)
                    this@AddFoodActivity.binding.ruler.setScaleGap(30)
                    this@AddFoodActivity.binding.ruler.setScaleLimit(10)
                } else {
                    this@AddFoodActivity.binding.ruler.setUnit(text)
                    this@AddFoodActivity.binding.ruler.setFirstScale(0.1f)
                    this@AddFoodActivity.binding.ruler.setMaxScale(5)
                    this@AddFoodActivity.binding.ruler.setScaleCount(10)
                    this@AddFoodActivity.binding.ruler.setScaleGap(50)
                    this@AddFoodActivity.binding.ruler.setScaleLimit(10)
                    binding.tvFoodUnitCount.text = "1.0"
                }
                binding.tvFoodUnit.text = unitData[currentUnit].name
                // Recomputes calories from the reset count, for example "1.00" times perCalorie.
                initText(binding.tvFoodUnitCount.text.toString().toBigDecimal())
            }
        })
    }

    /**
     * Works from chooseWeight, not from its argument. In 标准重量 the ruler reads grams, so the value
     * is divided by 100 and rounded half-up to two decimals: a ruler value of "150" becomes
     * "1.50".
     */
    private fun updateText(value: BigDecimal) {
        if (TextUtils.equals("标准重量", unitData[currentUnit].name)) {
            chooseWeight = BigDecimal(chooseWeight.toDouble() / 100).setScale(2, RoundingMode.HALF_UP).toString()
        }
        binding.tvFoodUnitCount.text = chooseWeight
        binding.tvFoodUnit.text = unitData[currentUnit].name
        // Calories are perCalorie times the count, rounded half-up to two places, with "千卡"
        // appended. For example, 52 × 1.50 = 78.0 gives "78.00千卡".
        binding.tvFoodPower.text = ((unitData[currentUnit].perCalorie.toString().toDouble() * chooseWeight.toDouble()).toString()).toBigDecimal().setScale(2, RoundingMode.HALF_UP).toString() + "千卡"
    }

    //键盘输入事件
    private fun showStr(key: String) {
        val currentText = binding.tvFoodUnitCount.text.toString()
        val text = when {
            key == "." -> currentText + (if (currentText.contains(".").not()) key else "") //要.时若原字符串不存在，补上，已存在则不加
            key == "cancel" -> if (currentText.length == 1) "0" else currentText.substring(0, currentText.lastIndex) //删除
            currentText.contains(".") && currentText.lastIndex - currentText.indexOf(".") >= 2 -> currentText //已有两位小数,不做处理
            currentText.length == 1 && currentText.last() == '0' -> key //原值为0时直接替换
            currentText.length == 2 && currentText.contains(".").not() && key != "." -> "99.99"
            else -> currentText + key
        }
        binding.tvFoodUnitCount.text = text
        updateText(text.toBigDecimal())
    }

    override fun initData(savedInstanceState: Bundle?) {
        //初始化日期
        Calendar.getInstance().apply {
            year = get(Calendar.YEAR)
            val format = SimpleDateFormat("MM.dd", Locale.getDefault())
            time = Date()
            // For each offset, the loop moves the calendar by i days, records the label and the
            // year, then moves it back by -i, so every offset is measured from today. Recording
            // the year per entry keeps it right when the range crosses a year boundary.
            for (i in -7..6) {
                add(Calendar.DAY_OF_MONTH, i)
                dateList.add(format.format(time))
                yearList.add(get(Calendar.YEAR))
                add(Calendar.DAY_OF_MONTH, -i)
            }
            binding.rvChoseDate.adapter!!.notifyDataSetChanged()
            // Jumps straight to today. The smooth scroll is then queued on the main dispatcher, so
            // it runs after this method returns.
            binding.rvChoseDate.scrollToPosition(7)
            GlobalScope.launch(Dispatchers.Main) {
                binding.rvChoseDate.smoothScrollToPosition(7)
            }
        }
        //获取餐别
        ApiClientA.getInstance(applicationContext).create<ApiService>(ApiService::class.java)
                .getFoodClassName("")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe({ body ->
                    if (body.code == 0) {
                        mealList.clear()
                        mealList.addAll(body.data)
                        binding.rvChoseMeal.adapter!!.notifyDataSetChanged()
                    } else onError2(body.message)
                    updateMeal()
                    onData(body.toString())
                }, { e -> handleError(e, this) })
        // This runs just after the request is issued, so it checks mealList as it is now. The
        // response's updateMeal call sets the final visibility.
        if (mealList.size == 0) {
            binding.rvChoseMeal.visibility = View.GONE
            binding.tvNoMealData.visibility = View.VISIBLE
        }

        if (unitData.isNotEmpty()) {
            binding.tvFoodUnit.text = unitData[currentUnit].name
            // Builds the unit row labels from unitData in the same order, so row indices match
            // unitData indices.
            unitData.forEach {
                keyboardUnitList.add(it.name)
            }
            binding.rvKeyboardUnit.adapter!!.notifyDataSetChanged()
            // Sets the ruler up for the first unit, which is the one currentUnit points to at
            // start. The branches match the ones in the unit click handler.
            val tmp = unitData[0].name
            if (TextUtils.equals("标准重量", tmp)) {
                binding.ruler.setUnit("g")
                binding.ruler.setFirstScale(10f)
                binding.tvFoodUnitCount.text = "1.00"
                binding.ruler.setMaxScale(150)
                binding.ruler.setScaleCount(10)
                binding.ruler.setScaleGap(30)
                binding.ruler.setScaleLimit(10)
            } else {
                binding.ruler.setUnit(tmp)
                binding.ruler.setFirstScale(0.1f)
                binding.ruler.setMaxScale(5)
                binding.ruler.setScaleCount(10)
                binding.ruler.setScaleGap(50)
                binding.ruler.setScaleLimit(10)
                binding.tvFoodUnitCount.text = "1.0"
            }

            binding.tvFoodUnit.text = unitData[0].name
            initText(binding.tvFoodUnitCount.text.toString().toBigDecimal())
        }
    }

    /**
     * Like updateText, it ignores its argument. It multiplies perCalorie by the count currently
     * displayed and formats the result the same way.
     */
    private fun initText(value: BigDecimal) {
        binding.tvFoodPower.text = ((unitData[currentUnit].perCalorie.toString().toDouble() * binding.tvFoodUnitCount.text.toString().toDouble()).toString()).toBigDecimal().setScale(2, RoundingMode.HALF_UP).toString() + "千卡"
    }

    /**
     * Handles the two views registered in initListeners: cancel closes the screen, and sure
     * attempts the save.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> finish()
            R.id.tv_sure -> add()
        }
    }

    private fun updateMeal() {
        // Exactly one of the meal list and the no-data label is shown. Both are hidden with
        // INVISIBLE rather than GONE.
        binding.rvChoseMeal.visibility = if (mealList.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.tvNoMealData.visibility = if (mealList.isNotEmpty()) View.INVISIBLE else View.VISIBLE
    }

    private fun add() {
        // A count of zero is rejected before anything else is checked.
        if (binding.tvFoodUnitCount.text.toString().toFloat() == 0F) {
            ToastUtils.showShortToast("请选择食物重量")
            return
        }
        // The food id must come in the intent extra "id". If it is missing or empty, nothing is
        // sent.
        val id = intent.getStringExtra("id")
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShortToast("获取食物id失败")
            return
        }
        // A meal must exist because its id is read at currentMeal.
        if (mealList.isEmpty()) {
            ToastUtils.showShortToast("请选择餐别")
            return
        }
        val calories = binding.tvFoodPower.text.toString()
        val body = HashMap<String, String>()
        body["food_id"] = id!!
        // Year plus the "MM.dd" entry, with every dot turned into a hyphen, gives year-month-day.
        // The year of each entry is recorded in initData.
        body["date"] = "${yearList[currentDate]}.${dateList[currentDate]}".replace(".", "-")
        body["food_class_id"] = mealList[currentMeal].id.toString()
        body["unit_name"] = unitData[currentUnit].name
        // In 标准重量 the displayed count is grams divided by 100, so it is multiplied back: "1.50" is
        // sent as "150.0". Other units send the count as shown.
        body["unit_per_intake"] = if (TextUtils.equals("标准重量", binding.tvFoodUnit.text)) {
            binding.tvFoodUnitCount.text.toString().toBigDecimal().multiply(BigDecimal(100)).toDouble().toString()
        } else {
            binding.tvFoodUnitCount.text.toString()
        }
        // Drops the last two characters, the "千卡" suffix: "78.00千卡" becomes "78.00".
        body["unit_per_calorie"] = calories.substring(0, calories.lastIndex - 1)
        // The screen closes only when the server returns code 0. Otherwise the server's message is
        // reported and the screen stays open so the entry can be retried.
        ApiClientA.getService(applicationContext).saveMeal(body)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe({ body ->
                    if (body.code == 0) {
                        ToastUtils.showShortToast("添加成功")
                        finish()
                    } else {
                        onError2(body.message)
                    }
                }, { e -> handleError(e, this@AddFoodActivity) })
    }

}
