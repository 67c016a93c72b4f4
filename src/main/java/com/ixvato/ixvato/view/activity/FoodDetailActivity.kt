/*
 * Shows the details of one food. initView reads the food name and id from the intent, hides the
 * root view and binds two RecyclerViews to the lists nutritionList and heatList. initData then
 * fetches the food detail by id, and updateView fills the views, builds the short and full lists
 * and reveals the root view. Clicks switch each list between its short and full form, open related
 * screens with the food id, or change the collected state through the server.
 */
package com.ixvato.ixvato.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.ixvato.ixvato.R
import com.ixvato.ixvato.adapter.GenericRvAdapter
import com.ixvato.ixvato.base.BaseActivity
import com.ixvato.ixvato.bean.BooleanCollectInfo
import com.ixvato.ixvato.bean.FoodDetailInfo
import com.ixvato.ixvato.databinding.FoodDetailBinding
import com.ixvato.ixvato.httplib.ApiClientA
import com.ixvato.ixvato.httplib.ApiService
import com.ixvato.ixvato.httplib.codec.RxSchedulers
import com.ixvato.ixvato.utils.ImageUtil
import com.ixvato.ixvato.utils.ToastUtils2
import io.reactivex.functions.Consumer

/**
 * 食物详情页
 */
class FoodDetailActivity : BaseActivity<FoodDetailBinding>() {

    /**
     * The adapter renders nutritionList, the short or full view. nutritionListAll keeps every
     * nutrient so the full list can be rebuilt.
     */
    private val nutritionList = mutableListOf<FoodDetailInfo.DataBean.NutritionBean>()
    private val nutritionListAll = mutableListOf<FoodDetailInfo.DataBean.NutritionBean>()
    /**
     * heatList and heatListAll pair up the same way for the unit types, with heatList as the
     * adapter's data.
     */
    private val heatList = mutableListOf<FoodDetailInfo.DataBean.UnitTypeBean>()
    private val heatListAll = mutableListOf<FoodDetailInfo.DataBean.UnitTypeBean>()

    /**
     * This starts as the intent's id and is replaced by the server's id in updateView. collectFood
     * and the compare screen call toInt on it, so it must hold only digits or those calls throw.
     */
    private var foodId = ""
    private var foodImage = ""

    @SuppressLint("SetTextI18n")
    private fun updateView(bean: FoodDetailInfo.DataBean) {
        this.foodImage = bean.localImage
        ImageUtil.loadCircleImage(binding.ivFoodPic, bean.localImage, R.mipmap.ic_default_food)
        binding.tvFoodPower.text = "${bean.perCalorie}千卡/${bean.perIntake}克"
        binding.ivFoodRecommend.setImageResource(
                when (bean.healthType) {
                    0 -> R.drawable.shape_circle_green
                    1 -> R.drawable.shape_circle_yellow
                    else -> R.drawable.shape_circle_red
                }
        )
        // The first five nutrients get show = true and go into the visible list. With 8 nutrients,
        // 5 are shown and all 8 are kept in nutritionListAll. onClick filters on show to rebuild
        // the short list when it collapses.
        var i = 0
        bean.nutritions.forEach {
            if (i < 5) {
                it.show = true
                nutritionList.add(it)
            }
            i++
        }
        // Entries are appended here, not replaced.
        nutritionListAll.addAll(bean.nutritions)
        binding.rvFoodNutrition.adapter!!.notifyDataSetChanged()
        // 不超过5条时无更多可展开
        if (nutritionListAll.size <= 5) {
            // Setting the height to 0 hides the button without removing it from the layout.
            binding.tvFoodNutritionMore.height = 0
        }

        // Only the first two unit types are shown at first. The unfold button is hidden when there
        // are fewer than 3, so it appears only when something is left to reveal.
        var j = 0
        bean.unitType.forEach {
            if (j < 2) {
                it.show = true
                heatList.add(it)
            }
            heatListAll.add(it)
            j++
        }
        binding.rvFoodHeat.adapter!!.notifyDataSetChanged()
        if (heatListAll.size < 3) {
            binding.tvFoodHeatUnfold.height = 0
        }

        binding.tvFoodRecommendDetail.text = bean.description

        // This reveals the content that initView hid until the data arrived.
        binding.root.visibility = View.VISIBLE

        foodId = bean.id.toString()

        // A nonzero is_collection means the food is collected. The selected state drives the
        // button's look and the toast in collectFood.
        binding.tvCollectFood.isSelected = bean.is_collection != 0
    }

    @SuppressLint("CheckResult")
    private fun collectFood() {
        showLoading()
        ApiClientA.getService(applicationContext).collectFood(foodId.toInt())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(
                        Consumer<BooleanCollectInfo> { it ->
                            if (it.code == 0) {
                                hideLoading()
                                binding.tvCollectFood.isSelected = it.data.is_collection != 0
                                ToastUtils2.toast(if (binding.tvCollectFood.isSelected) "收藏成功" else "取消收藏")
                            } else {
                                onError2(it.message)
                            }
                            onData(it.toString())
                        },
                        Consumer<Throwable> {
                            handleError(it, this)
                        }
                )
    }

    /**
     * For both lists the button's label text serves as the state. If it reads the expand label,
     * every entry is copied in; otherwise only the entries marked show are restored. With 8 unit
     * types, expanding shows 8 and collapsing shows 2 again.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_food_heat_unfold -> {
                // The list is cleared first so that neither branch adds duplicate entries.
                heatList.clear()
                if (binding.tvFoodHeatUnfold.text == "展开") {
                    heatList.addAll(heatListAll)
                    binding.tvFoodHeatUnfold.text = "收起"
                } else {
                    heatListAll.filter { it.show }.forEach { heatList.add(it) }
                    binding.tvFoodHeatUnfold.text = "展开"

                }
                binding.rvFoodHeat.adapter!!.notifyDataSetChanged()
            }

            R.id.tv_food_nutrition_more -> {
                nutritionList.clear()
                if (binding.tvFoodNutritionMore.text == "更多营养元素") {
                    nutritionList.addAll(nutritionListAll)
                    binding.tvFoodNutritionMore.text = "收起"
                } else {
                    nutritionListAll.filter { it.show }.forEach { nutritionList.add(it) }
                    binding.tvFoodNutritionMore.text = "更多营养元素"
                }
                binding.rvFoodNutrition.adapter!!.notifyDataSetChanged()
            }
            R.id.layout_arrow_back -> finish()
            // The food id and the title text from the title bar are passed on, and the title text
            // is a string even when the title bar is absent.
            R.id.tv_correct_food -> startActivity(
                    Intent(this, CorrectFoodActivity::class.java)
                            .putExtra(
                                    "id",
                                    foodId
                            )
                            .putExtra(
                                    "title",
                                    binding.baseTitle?.tvTitle?.text.toString()
                            )
            )
            // The full unit-type array is passed on, not only the rows that are visible.
            R.id.tv_record_food -> startActivity(

                    Intent(this, AddFoodActivity::class.java)
                            .putExtra(
                                    "data",
                                    heatListAll.toTypedArray()
                            )
                            .putExtra(
                                    "id",
                                    foodId
                            )
            )
            // The compare screen receives the id as an Int along with the image path saved in
            // updateView.
            R.id.tv_compare_food -> startActivity(
                    Intent(this, CompareFoodActivity::class.java).putExtra(
                            "id",
                            foodId.toInt()
                    ).putExtra(
                            "foodImage",
                            foodImage
                    )
            )
            R.id.tv_collect_food -> collectFood()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_food_detail

    override fun initView(binding: FoodDetailBinding, savedInstanceState: Bundle?) {

        binding.tvFoodName.text = intent.getStringExtra("food")
        binding.baseTitle?.tvTitle?.text = intent.getStringExtra("food")
        // The !! throws if the intent carries no "id" extra.
        foodId = intent.getStringExtra("id")!!

        // The view stays invisible until updateView reveals it after a successful load.
        binding.root.visibility = View.INVISIBLE

        //营养元素列表
        binding.rvFoodNutrition.layoutManager = LinearLayoutManager(this)
        binding.rvFoodNutrition.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(getDrawable(R.drawable.shape_divide_line)!!)
        })
        // With no item animator, rows change without animation when a list is expanded or
        // collapsed.
        binding.rvFoodNutrition.itemAnimator = null
        binding.rvFoodNutrition.adapter = GenericRvAdapter<FoodDetailInfo.DataBean.NutritionBean>(R.layout.item_recycleview_food_nutrition, nutritionList) { itemView, dataBean, index ->
            itemView.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_nutrition)!!.text = dataBean.name
            itemView.findViewById<TextView>(R.id.tv_nutrition_unit)!!.text = dataBean.value
            // healthType 0 shows no remark, 1 shows "低" and any other value shows "高".
            itemView.findViewById<TextView>(R.id.tv_nutrition_remark)!!.text = when (dataBean.healthType) {
                0 -> ""
                1 -> "低"
                else -> "高"
            }
            val remark = itemView.findViewById<TextView>(R.id.tv_nutrition_remark)!!
            // Each row view's original text colors are saved in a tag the first time it is bound.
            // Rows at index 0 get those colors back and every other row is colored red. Because
            // row views are reused, a view that was once red would otherwise keep that color at
            // index 0.
            if (remark.getTag(R.id.tv_nutrition_remark) == null) remark.setTag(R.id.tv_nutrition_remark, remark.textColors)
            if (index != 0) {
                remark.setTextColor(resources.getColor(R.color.red))
            } else {
                remark.setTextColor(remark.getTag(R.id.tv_nutrition_remark) as ColorStateList)
            }
        }

        //能量及摄入单位列表
        binding.rvFoodHeat.layoutManager = LinearLayoutManager(this)
        // Each unit row shows its intake in grams and its calories, with the divider made visible.
        binding.rvFoodHeat.adapter = GenericRvAdapter(R.layout.item_recycleview_food_nutrition, heatList) { itemView, dataBean, _ ->
            itemView.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_nutrition)!!.text = dataBean.name
            itemView.findViewById<TextView>(R.id.tv_nutrition_unit)!!.text = "${dataBean.perIntake}g"
            itemView.findViewById<TextView>(R.id.tv_nutrition_remark)!!.text = "${dataBean.perCalorie}千卡"
            itemView.findViewById<View>(R.id.divider)!!.visibility = View.VISIBLE
        }
    }

    /**
     * The back button comes from the optional title bar, so it may be null when passed here.
     */
    override fun initListeners(savedInstanceState: Bundle?) {
        setClickListeners(
                binding.tvFoodHeatUnfold,
                binding.tvFoodNutritionMore,
                binding.tvRecordFood,
                binding.baseTitle?.layoutArrowBack,
                binding.tvCollectFood,
                binding.tvCorrectFood,
                binding.tvCompareFood
        )
    }

    /**
     * The detail request uses foodId from the intent. The loading dialog is hidden on every path:
     * success, server error and failure.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showLoadingMessage("请稍候")

        ApiClientA.getInstance(applicationContext).create(ApiService::class.java)
                .getFoodDetail(foodId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(
                        Consumer<FoodDetailInfo> {
                            // updateView runs only when the server reports code 0, so on an error
                            // the content stays invisible.
                            if (it.code == 0)
                                updateView(it.data)
                            else
                                onError2(it.message)
                            onData(it.toString())
                            hideLoading()
                        },
                        Consumer<Throwable> {
                            handleError(it, this)
                            hideLoading()
                        }
                )

    }
}
