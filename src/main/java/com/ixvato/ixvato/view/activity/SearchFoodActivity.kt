/*
 * Searches foods by keyword through a paged API and keeps a local history of search terms. When
 * there are no results, it shows the recent-search and hot-search grids instead. initData must run
 * first: it creates foodDao and loads the history and hot lists. After that, each search() call
 * saves the term in the background and fetches one page of results. Pull-to-refresh fetches the
 * next page, and updateRv switches between the results view and the history/hot view. When
 * is_compare is set, tapping a result returns it to the caller rather than opening its detail
 * screen.
 */
package com.ixvato.ixvato.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.ixvato.ixvato.R
import com.ixvato.ixvato.adapter.GenericRvAdapter
import com.ixvato.ixvato.base.BaseActivity
import com.ixvato.ixvato.bean.HotFoodInfo
import com.ixvato.ixvato.bean.SearchFoodInfo
import com.ixvato.ixvato.databinding.SearchFoodBinding
import com.ixvato.ixvato.db.Dao.FoodDao
import com.ixvato.ixvato.db.entity.SearchHistory
import com.ixvato.ixvato.httplib.ApiClientA
import com.ixvato.ixvato.httplib.ApiService
import com.ixvato.ixvato.httplib.codec.RxSchedulers
import com.ixvato.ixvato.utils.AppUtils
import com.ixvato.ixvato.utils.DateUtils
import com.ixvato.ixvato.utils.ImageUtil
import com.ixvato.ixvato.utils.ToastUtils2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchFoodActivity : BaseActivity<SearchFoodBinding>() {
    private lateinit var foodDao: FoodDao
    /**
     * Read from the launching intent in initView and checked again each time a result row is bound
     * or tapped.
     */
    private var is_compare=false;
    private val list = mutableListOf<SearchFoodInfo.DataBean.ListBean>()
    private val hotList = mutableListOf<HotFoodInfo.DataBean>()
    private val historyList = mutableListOf<SearchHistory>()
    /**
     * One-based page of the current search. It goes up on pull-to-refresh, is reset to 1 for each
     * new search, and is stepped back when a later page fails.
     */
    private var page = 1
    /**
     * Term reused by pull-to-refresh. While it is empty, refresh does nothing.
     */
    private var currentSearch = "";
    override fun getLayoutId(): Int = R.layout.activity_search_food

    @SuppressLint("CheckResult")
    private fun search(text: String) {
        if (text.isEmpty()) {
            return;
        }
        binding.etFoodSearch.setText(text)
        currentSearch = text;
        // Only a fresh search shows the loading dialog. Later pages rely on the refresh header.
        if (page == 1) {
            showLoadingMessage("搜索中")
        }

        GlobalScope.launch(ToastUtils2.ThreadPool) {
            var history = foodDao.findBySearchField(text);
            // A new term is stored with count 1. An existing term is counted only on page 1, so
            // loading more pages of the same search does not inflate its count.
            if (history == null) {
                history = SearchHistory()
                history!!.searchField = text
                history!!.searchCount = 1
                history!!.lastSearchTime = DateUtils.getCurrentDateTime()
            } else if (page == 1) {
                history!!.searchCount++
            }
            foodDao.save(history!!)
            val fresh = mutableListOf<SearchHistory>()
            fresh.addAll(foodDao.listFoods(10));
            //获取到的数据要分离两个空格
            if (fresh.size != 0) {
                fresh.add(0, SearchHistory());
                fresh.add(0, SearchHistory());
                if (fresh.size % 2 == 1)
                    fresh.add(SearchHistory());
            }
            // The adapter is backed by historyList, so both the swap and the notify must happen on
            // the main thread.
            runOnUiThread {
                historyList.clear()
                historyList.addAll(fresh)
                binding.rvSearchHistory.adapter!!.notifyDataSetChanged()
            }
        }


        // Requests page `page` of `text`, 15 rows per page, on IO and delivers the result on the
        // main thread.
        ApiClientA.getInstance(applicationContext).create(ApiService::class.java)
                .searchFood(text, page, 15)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe({ info ->
                    if (info.code == 0) {
                        // Page 1 replaces the results. Later pages are appended.
                        if (page == 1) list.clear()
                        if (info.data.list.isNotEmpty()) {
                            list.addAll(info.data.list)
                            binding.rvFoodSearch.adapter!!.notifyDataSetChanged()
                        } else if (page == 1) {
                            ToastUtils2.toast("未搜索到相关食物")
                            list.clear()
                            binding.rvFoodSearch.adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        onError2(info.message)
                        // Rolls back the increment made by pull-to-refresh, so the next pull asks
                        // for the same page again.
                        if (page > 1) page--
                    }
                    updateRv()
                    hideLoading()
                }, {
                    handleError(it, this)
                    if (page > 1) page--
                    updateRv()
                })
    }

    private fun updateRv() {
        // Ends the refresh animation after a 500 ms delay.
        binding.srl.finishRefresh(500)
        // With no results, the hot grid appears only if hotList has entries. The label under it
        // doubles as a mode flag that onClick reads: "no history" or "clear history" with a delete
        // icon.
        if (list.size == 0) {
            binding.rvHotSearch.visibility = if (hotList.size == 0) View.GONE else View.VISIBLE
            binding.tvNoData.visibility = View.VISIBLE
            if (historyList.size == 0) {
                binding.tvNoData.text = "无搜索历史"
                binding.tvNoData.setCompoundDrawables(null, null, null, null)
                binding.rvSearchHistory.visibility = View.GONE

            } else {
                binding.tvNoData.text = "清空历史记录"
                val drawable = binding.tvNoData.resources.getDrawable(R.mipmap.ic_delete)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
                binding.tvNoData.setCompoundDrawables(drawable, null, null, null)
                binding.rvSearchHistory.visibility = View.VISIBLE

            }
        } else {
            binding.rvSearchHistory.visibility = View.GONE
            binding.rvHotSearch.visibility = View.GONE
            binding.tvNoData.visibility = View.GONE
        }
    }


    override fun initListeners(savedInstanceState: Bundle?) {
        binding.etFoodSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Only the keyboard's search action starts a search. Blank input shows a toast
                // instead.
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (v.text == null || v.text.isEmpty()) {
                        ToastUtils2.toast("请输入搜索词")
                        return@setOnEditorActionListener false
                    }
                    this.page = 1
                    search(v.text.toString())
                    //隐藏键盘
                    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
            // Returning false lets the system apply its default handling of the action as well.
            false
        }
        binding.etFoodSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the clear icon only while the field has text.
                binding.ivClear.visibility = if (s == null || s.isEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        setClickListeners(binding.ivBack, binding.ivClear, binding.flNoData)
        // Load-more is disabled in initView, so pull-to-refresh is what fetches the next page of
        // the current search.
        binding.srl.setOnRefreshListener({
            if (currentSearch.isEmpty()) {
                binding.srl.finishRefresh(500)
                return@setOnRefreshListener
            }
            ++page
            search(currentSearch)
        })


    }

    override fun initView(binding: SearchFoodBinding, savedInstanceState: Bundle?) {
        is_compare = intent.getBooleanExtra("is_compare", false)
        binding.rvSearchHistory.layoutManager = GridLayoutManager(this, 2)
        // Index 0 becomes the "recent searches" header. Every other cell searches its term on tap,
        // starting from page 1.
        binding.rvSearchHistory.adapter = GenericRvAdapter(R.layout.item_recycleview_food_history, historyList) { view, foodHistory, index ->
            if (index == 0) {
                view.findViewById<TextView>(R.id.tv_food)!!.text = "最近搜索";
                view.findViewById<TextView>(R.id.tv_food)!!.textSize = 15f;
            } else {
                view.findViewById<TextView>(R.id.tv_food)!!.text = foodHistory.searchField;
                view.setOnClickListener({
                    page = 1
                    search(foodHistory.searchField)
                })
            }
        }
        binding.rvFoodSearch.layoutManager = LinearLayoutManager(this)
        binding.rvFoodSearch.adapter = GenericRvAdapter(R.layout.item_recycleview_food_search, list) { view, listBean, _ ->
            view.findViewById<TextView>(R.id.tv_food_name)!!.setText(listBean.name);
            view.findViewById<TextView>(R.id.tv_food_power)!!.setText(Html.fromHtml("<font color='#ff3531'>${listBean.perCalorie}</font>千卡/${listBean.perIntake}克"))
            ImageUtil.loadCircleImage(view.findViewById<ImageView>(R.id.iv_food_pic), listBean.localImage, R.mipmap.ic_default_food);

            // healthType 0 gives a green dot, 1 a yellow dot, and any other value a red dot. In
            // compare mode the dot is replaced by the join-compare label.
            view.findViewById<ImageView>(R.id.iv_point)!!.setBackgroundResource(when (listBean.healthType) {
                0 -> R.drawable.shape_circle_green
                1 -> R.drawable.shape_circle_yellow
                else -> R.drawable.shape_circle_red
            })
            if (is_compare) {
                view.findViewById<ImageView>(R.id.iv_point)!!.visibility=View.GONE
                view.findViewById<TextView>(R.id.tv_join_compare)!!.visibility=View.VISIBLE
            } else {
                view.findViewById<ImageView>(R.id.iv_point)!!.visibility=View.VISIBLE
                view.findViewById<TextView>(R.id.tv_join_compare)!!.visibility=View.GONE
            }

            view.setOnClickListener {
                // Compare mode returns result code 1 with the food id and image to the caller and
                // closes this screen.
                if (is_compare){
                    setResult(1,Intent(this,CompareFoodActivity::class.java).putExtra("id",listBean.id).putExtra("foodImage",listBean.localImage))
                    finish()
                }else
                    this.startActivity(Intent(this, FoodDetailActivity::class.java)
                            .putExtra("food", listBean.name).putExtra("id", listBean.id.toString()))

            }

        };
        binding.rvHotSearch.layoutManager = GridLayoutManager(this, 2)
        // Same layout as the history grid: index 0 is a grey header, and other cells start a
        // page-1 search for their food name.
        binding.rvHotSearch.adapter = GenericRvAdapter(R.layout.item_recycleview_food_history, hotList) { view, data, index ->
            if (index == 0) {
                view.findViewById<TextView>(R.id.tv_food)!!.text = "大家都在搜";
                view.findViewById<TextView>(R.id.tv_food)!!.textSize = 15f;
                view.findViewById<TextView>(R.id.tv_food)!!.setTextColor(Color.parseColor("#999999"))
            } else {
                view.findViewById<TextView>(R.id.tv_food)!!.text = data.foodName;
                view.findViewById<TextView>(R.id.tv_food)!!.setTextColor(Color.parseColor("#333333"))
                view.setOnClickListener {
                    page = 1
                    search(data.foodName)
                }
            }
        }

        binding.srl.setEnableLoadMore(false)
        binding.srl.setEnableAutoLoadMore(false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must be created before search() or the clear action can touch the database.
        foodDao = FoodDao(this)
        historyList.clear();
        historyList.addAll(foodDao.listFoods(10));
        // Uses the same padding as search(): two leading blanks plus one more if the count is odd,
        // so the header sits alone in the first row.
        if (historyList.size != 0) {
            historyList.add(0, SearchHistory());
            historyList.add(0, SearchHistory());
            if (historyList.size % 2 == 1)
                historyList.add(SearchHistory());
        }
        binding.rvSearchHistory.adapter!!.notifyDataSetChanged();
        updateRv();

        // Once a successful response arrives, hotList holds at least the two padding entries even
        // if the server returns none. updateRv will then show the hot grid with only its header.
        val apiService = ApiClientA.getInstance(applicationContext).create(ApiService::class.java)
        apiService.getHotSearchFoods().compose(RxSchedulers.ioMainTransformer())
                .subscribe({ res ->

                    if (res.code == 0) {
                        hotList.clear()
                        hotList.addAll(res.data)
                        hotList.add(0, HotFoodInfo.DataBean())
                        hotList.add(0, HotFoodInfo.DataBean())
                        if (hotList.size % 2 == 1)
                            hotList.add(HotFoodInfo.DataBean())
                        binding.rvHotSearch.adapter!!.notifyDataSetChanged()
                    } else {
                        onError2(res.message)
                    }
                    onData(res.toString())
                    updateRv()
                }, {
                    handleError(it, this)
                    updateRv()
                })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fl_no_data -> {
                // Clearing happens only when the label reads "clear history". The "no history"
                // label makes the tap do nothing.
                if (binding.tvNoData.text.contains("清空")) {
                    // The database delete runs in the background, while the in-memory list is
                    // emptied at once so updateRv can switch to the "no history" state.
                    GlobalScope.launch(ToastUtils2.ThreadPool) {
                        foodDao.deleteAll()
                    }
                    historyList.clear();
                    updateRv()

                }
            }
            R.id.iv_back -> {
                // Hides the keyboard before closing the screen.
                AppUtils.hideSoftKeyboard(binding.etFoodSearch)
                finish()
            }
            R.id.iv_clear -> binding.etFoodSearch.setText("")
        }
    }
}
