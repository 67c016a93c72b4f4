/*
 * Runs a coach directory screen: a profile card on top and a swipeable coach list split into three
 * tabs, each filled from the index request's `one`, `two` and `four` arrays. Every index reload
 * refills the full lists `oneList`, `twoList` and `fourList`. A keyword search refills the
 * separate search lists instead. The visible tab's list is then copied into `mList`, the list
 * given to the adapter, and `updateRv` switches between the list and the no-data view. Search mode
 * is signalled only by `cancelSearchText` being visible. `updateSelect` and `updateSelectRemark`
 * read that flag, so it must be set before a search result arrives and cleared before leaving
 * search mode. `initView` registers with EventBus and `onDestroy` unregisters, while `onResume`
 * refreshes the stored coach id, the location report and the name and avatar.
 */
package com.ixvato.ixvato.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.ixvato.ixvato.R
import com.ixvato.ixvato.adapter.GenericRvAdapter
import com.ixvato.ixvato.base.BaseFragment
import com.ixvato.ixvato.bean.BooleanResultInfo
import com.ixvato.ixvato.bean.CoachInfo
import com.ixvato.ixvato.bean.CoachsIndexInfo
import com.ixvato.ixvato.bean.LoginInfo2
import com.ixvato.ixvato.bean.eventbus.LocalCityEvent
import com.ixvato.ixvato.config.AppConstants
import com.ixvato.ixvato.databinding.CoachsNew2FragmentBinding
import com.ixvato.ixvato.httplib.ApiClientA
import com.ixvato.ixvato.httplib.codec.RxSchedulers
import com.ixvato.ixvato.utils.AppContext
import com.ixvato.ixvato.utils.AppUtils
import com.ixvato.ixvato.utils.ImageUtil
import com.ixvato.ixvato.utils.UserPrefs
import com.ixvato.ixvato.utils.ToastUtils
import com.ixvato.ixvato.utils.ToastUtils2
import com.ixvato.ixvato.view.activity.AllEvaluationActivity
import com.ixvato.ixvato.view.activity.CoachCertificationActivity
import com.ixvato.ixvato.view.activity.CoachCertificationTestActivity
import com.ixvato.ixvato.view.activity.IndividuaCentreActivity
import com.ixvato.ixvato.view.activity.MyCoachActivity
import com.ixvato.ixvato.view.activity.NewStudentActivity
import com.ixvato.ixvato.widget.SwipeLayout
import com.ixvato.ixvato.widget.SwipeManager
import com.ixvato.ixvato.widget.animation.CoachScaleAnimator
import io.reactivex.functions.Consumer
import io.rong.imkit.RongIM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class CoachsFragmentNew : BaseFragment<CoachsNew2FragmentBinding>() {
    var time: Long = 0
    /**
     * Full lists from the last unfiltered index request. `oneList` belongs to the reduced-fat tab,
     * `fourList` to the shelf-life tab, and `twoList` to the third tab, the `else` branch of the
     * tab switch.
     */
    private val oneList = ArrayList<CoachsIndexInfo.DataBean.InfoBean>()//减脂期
    private val twoList = ArrayList<CoachsIndexInfo.DataBean.InfoBean>()
    private val fourList = ArrayList<CoachsIndexInfo.DataBean.InfoBean>()
    /**
     * Results of the last keyword search, used only while search mode is on. `searchThreeList` is
     * filled from the response's `four` array and shown on the shelf-life tab.
     */
    private val searchOneList = ArrayList<CoachsIndexInfo.DataBean.InfoBean>()//搜索减脂期
    private val searchTwoList = ArrayList<CoachsIndexInfo.DataBean.InfoBean>()
    private val searchThreeList = ArrayList<CoachsIndexInfo.DataBean.InfoBean>()
    /**
     * The list handed to `GenericRvAdapter` at construction. Every update clears and refills it in
     * place, then calls `notifyDataSetChanged`, rather than assigning a new list.
     */
    private val mList = ArrayList<CoachsIndexInfo.DataBean.InfoBean>()
    /**
     * The last submitted search keyword. An empty key means no search, so `search("")` also
     * refreshes the full lists.
     */
    private var currentKey = ""
    private lateinit var mView: View
    private var hasCoach: Boolean = false //是否有教练
    private lateinit var animationView: CoachScaleAnimator
    /**
     * Request code for opening a coach's page. A result of 996 under this code reloads the lists
     * in `onActivityResult`.
     */
    private val REMARK_CODE = 990

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_coachs_new2, container, false)
        return mView
    }

    /**
     * Switches to a tab and rebuilds `mList` from that tab's list. If the tab is already selected
     * it returns at once, so nothing is reloaded.
     */
    private fun updateSelect(group: ViewGroup) {
        if (group.isSelected) {
            return
        }
        binding.reducedFatPeriodLayout.isSelected = false
        binding.shelfLifeLayout.isSelected = false
        binding.activitePeriodLayout.isSelected = false
        group.isSelected = true
        for (i in 0 until group.childCount) {
            group.getChildAt(i).isSelected = true
        }
        // The source list depends on search mode. For example, the shelf-life tab in search mode
        // gets `searchThreeList`, and outside search mode it gets `fourList`.
        mList.clear()
        mList.addAll(
            when (group.id) {
                R.id.layout_reduced_fat_period -> {
                    if (binding.cancelSearchText.visibility == View.VISIBLE) {
                        searchOneList
                    } else {
                        oneList
                    }
                }
                R.id.layout_shelf_life -> {
                    if (binding.cancelSearchText.visibility == View.VISIBLE) {
                        searchThreeList
                    } else {
                        fourList
                    }
                }
                else -> {
                    if (binding.cancelSearchText.visibility == View.VISIBLE) {
                        searchTwoList
                    } else {
                        twoList
                    }
                }
            }
        )
        // The adapter is set in `initView`, so this must not run before `initView`, or the `!!`
        // throws.
        binding.coachList.adapter!!.notifyDataSetChanged()
        updateRv()
    }

    /**
     * Fills the top card from a coach record. It is used by `getCoach`. The counts are wrapped in
     * colored font tags, so people=12 and fat=3.5 render as "帮助12人  减脂3.5kg" with 12 and 3.5 in
     * #7fd6be.
     */
    private fun initView(bean: CoachInfo.DataBean.UserInfoBean) {
        ImageUtil.loadCircleImage(binding.picImage, bean.headUrl, R.mipmap.default_head_bg)
        binding.nameText.text = bean.name
        binding.numAndWeightText.text =
            Html.fromHtml("帮助<font color='#7fd6be'>${bean.people}</font>人  减脂<font color='#7fd6be'>${bean.fat}</font>kg")
        binding.rateText.text = "${bean.grade}分"
        binding.ratingBar.setStar(bean.grade)
    }

    /**
     * Fills the same card from the user's own info in the index response. A null grade gives zero
     * stars.
     */
    private fun initMyInfo(bean: CoachsIndexInfo.DataBean.MyInfoBean) {
        ImageUtil.loadCircleImage(binding.picImage, bean.headUrl, R.mipmap.default_head_bg)
        binding.nameText.text = bean.name
        binding.numAndWeightText.text =
            Html.fromHtml("帮助<font color='#7fd6be'>${bean.people}</font>人  减脂<font color='#7fd6be'>${bean.fat}</font>kg")
        binding.ratingBar.setStar(bean.grade?.toFloat() ?: 0f)
        // The score text is read back from the rating bar after `setStar`, not from the raw grade.
        binding.rateText.text = "${binding.ratingBar.star}分"
    }

    // Same as updateSelect, but also runs when the group is already selected
    private fun updateSelectRemark(group: ViewGroup) {
        binding.reducedFatPeriodLayout.isSelected = false
        binding.shelfLifeLayout.isSelected = false
        binding.activitePeriodLayout.isSelected = false
        group.isSelected = true
        for (i in 0 until group.childCount) {
            group.getChildAt(i).isSelected = true
        }
        // Because there is no early return here, `mList` is always rebuilt. Callers that have just
        // reloaded the lists depend on this.
        mList.clear()
        mList.addAll(
            when (group.id) {
                R.id.layout_reduced_fat_period -> {
                    if (binding.cancelSearchText.visibility == View.VISIBLE) {
                        searchOneList
                    } else {
                        oneList
                    }
                }
                R.id.layout_shelf_life -> {
                    if (binding.cancelSearchText.visibility == View.VISIBLE) {
                        searchThreeList
                    } else {
                        fourList
                    }
                }
                else -> {
                    if (binding.cancelSearchText.visibility == View.VISIBLE) {
                        searchTwoList
                    } else {
                        twoList
                    }
                }
            }
        )
        binding.coachList.adapter!!.notifyDataSetChanged()
        updateRv()
    }

    /**
     * Type "1" follows and "2" unfollows, as the two item buttons pass them. On success, the
     * tapped button `view` is hidden and its opposite `other` is shown.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    @SuppressLint("CheckResult")
    private fun follow(id: String, type: String, view: View, other: View) {
        showLoading()
        ApiClientA.getService(activity).followCoach(id, type).compose(RxSchedulers.ioMainTransformer())
            .subscribe(Consumer<BooleanResultInfo> {
                if (it.code == 0) {
                    // A zero code with `data` false means the server refused the change, so the
                    // buttons stay as they were.
                    if (it.data) {
                        ToastUtils2.toast(if ("1" == type) "关注成功" else "取消关注成功")
                        view.visibility = View.GONE
                        other.visibility = View.VISIBLE
                    } else {
                        ToastUtils2.toast(if ("1" == type) "关注失败" else "取消关注失败")
                    }
                } else {
                    // A non-zero code is reported, but the lists are still reloaded below.
                    onError2(it.message)
                }

                // Reloads with the current key, which refreshes the search lists (and the full
                // lists when no key is set) and resets the view to the fat-loss tab.
                search(currentKey)
                // Closes the swiped-open row that held the button, whether or not the request
                // succeeded.
                SwipeManager.getInstance().closeOpenLayout()
            }, Consumer {
                handleError(it, this)
                SwipeManager.getInstance().closeOpenLayout()
            })

    }

    /**
     * Runs the index request with a keyword. The search lists are always replaced, and the full
     * lists are replaced only when the key is empty. The view then resets to the reduced-fat tab.
     */
    @SuppressLint("CheckResult")
    private fun search(key: String) {
        ApiClientA.getService(context).getCoachesIndex(key).compose(RxSchedulers.ioMainTransformer())
            .subscribe(Consumer { t: CoachsIndexInfo ->
                if (t.code == 0) {
                    searchOneList.clear()
                    searchTwoList.clear()
                    searchThreeList.clear()
                    // `mList` is cleared before the lists are refilled. `updateSelectRemark` below
                    // refills it from the lists that match the current search mode.
                    mList.clear()
                    searchOneList.addAll(t.data.one)
                    searchTwoList.addAll(t.data.two)
                    searchThreeList.addAll(t.data.four)

                    if (key == "") {
                        oneList.clear()
                        twoList.clear()
                        fourList.clear()
                        oneList.addAll(t.data.one)
                        twoList.addAll(t.data.two)
                        fourList.addAll(t.data.four)
                    }

                    updateSelectRemark(binding.reducedFatPeriodLayout)
                    SwipeManager.getInstance().clearOpenLayout()
                } else {
                    onError2(t.message)
                }
                // Runs on both branches. On a non-zero code `mList` is untouched, so the previous
                // list stays visible.
                updateRv()
                onData(t.toString())
                hideLoading()
            }, Consumer {
                handleError(it, this)
            })
    }

    @SuppressLint("CheckResult")
    private fun getUserInfo(userId: String) {

        ApiClientA.getService(context).getUserInfo(userId).compose(RxSchedulers.ioMainTransformer())
            .subscribe(Consumer<LoginInfo2> {
                RongIM.getInstance().startPrivateChat(
                    activity,
                    "${it.data.id}",
                    it.data.nick_name
                )
            }, Consumer {
                AppUtils.showToastNow(AppContext.instance, "咨询失败")
                handleError(it, this)
            })
    }

    @SuppressLint("CheckResult")
    private fun reportCoach() {
        val map = HashMap<String, String>()
        // `is_open` is "1" when the privacy preference is on, and "0" otherwise.
        map["is_open"] = if (UserPrefs.isPrivacy()) "1" else "0"
        map["province_name"] = AppConstants.province
        // When the selected city is the nationwide value "全国", an empty city name is sent.
        map["city_name"] = if ("全国" == AppConstants.LOCAL_CITY) "" else AppConstants.LOCAL_CITY
        map["area_name"] = AppConstants.district
        map["latitude"] = AppConstants.latitude
        map["longitude"] = AppConstants.longitude
        ApiClientA.getService(context).reportUser(map).compose(RxSchedulers.ioMainTransformer())
            .subscribe(Consumer<BooleanResultInfo> {
                if (it.code == 0) {

                } else {
                    onError2(it.message)
                }

                hideLoading()
            }, Consumer {
                handleError(it, this)
            })
    }

    @SuppressLint("CheckResult")
    private fun getCoach() {
        ApiClientA.getService(context).getMyCoach(UserPrefs.getCoachId()).compose(RxSchedulers.ioMainTransformer())
            .subscribe(Consumer<CoachInfo> {
                if (it.code == 0) {
                    initView(it.data.userInfo)
                } else {
                    onError2(it.message)
                }

                onData(it.toString())
            }, Consumer {
                handleError(it, this)
            })
    }

    /**
     * With 0 items, the no-data view shows and the list becomes INVISIBLE. With 3 items it is the
     * other way round. INVISIBLE keeps each view's layout space.
     */
    private fun updateRv() {
        binding.noDataScrollView.visibility = if (mList.size == 0) View.VISIBLE else View.INVISIBLE
        binding.coachList.visibility = if (mList.size != 0) View.VISIBLE else View.INVISIBLE
    }

    private fun initAnimation() {
        animationView = CoachScaleAnimator(activity, mView)
        animationView.findViews()
        animationView.prepareAnimations()
        animationView.startAnimations()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // EventBus rejects registering the same subscriber twice, so registration is skipped if
        // initView runs again. It is paired with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        binding.coachList.layoutManager = LinearLayoutManager(activity)
        // The binder runs for each row and receives the row view and that row's item. All lookups
        // use `!!`, so the row layout must contain every id used here.
        binding.coachList.adapter = GenericRvAdapter(R.layout.rlv_item_coachs_layout, mList)
        { itemView: View, it: CoachsIndexInfo.DataBean.InfoBean, _: Int ->
            ImageUtil.loadCircleImage(
                itemView.findViewById<ImageView>(R.id.img_head)!!,
                it.headUrl,
                R.mipmap.default_head_bg
            )
            // Only gender "1" gets the male icon. Any other value, including null, gets the female
            // icon.
            if ("1" == it.gender) {
                itemView.findViewById<ImageView>(R.id.iv_sex)!!.setImageResource(R.mipmap.sex_man)
            } else {
                itemView.findViewById<ImageView>(R.id.iv_sex)!!.setImageResource(R.mipmap.sex_woman)
            }
            itemView.findViewById<TextView>(R.id.tv_age)!!.text = "${it.age}岁"
            // The line reads "nick  ID:123". The gray colour and the 0.9 size span run from the
            // first "ID:" to the end, so a nickname that itself contains "ID:" is styled from that
            // point on.
            val nameLine = SpannableString("${it.nickName}  ID:${it.userId}")
            nameLine.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999"))
                , nameLine.indexOf("ID:"), nameLine.length, 0
            )
            nameLine.setSpan(
                RelativeSizeSpan(0.9f)
                , nameLine.indexOf("ID:"), nameLine.length, 0
            )
            itemView.findViewById<TextView>(R.id.tv_name)!!.text = nameLine

            // `fatList` is one shared field reused for every row, so it is cleared before each
            // bind.
            fatList.clear()
            fatList.addAll(it.fat_arr)
            var show = ""

            // Joins title+value pairs with two spaces between them and none after the last. For
            // example, pairs (A,1) and (B,2) give "A1  B2".
            fatList.forEachIndexed { index, _ ->
                show +=
                        if (index == fatList.size - 1)
                            "${fatList[index].title}${fatList[index].value}"
                        else
                            "${fatList[index].title}${fatList[index].value}${"  "}"
            }
            itemView.findViewById<TextView>(R.id.tv_fat)!!.text = AppUtils.styleAccentText(show)
            // The typeface is created from assets on every bind.
            itemView.findViewById<TextView>(R.id.tv_fat)!!.typeface = Typeface.createFromAsset(
                activity.assets, "fonts/DINCond-Medium.otf"
            )
            itemView.findViewById<TextView>(R.id.tv_time)!!.text = "登录时间: ${it.lastLogin}"

            //关注和取消关注
            itemView.findViewById<TextView>(R.id.tv_attention)!!.visibility =
                    if (it.isFollow == "1") View.GONE
                    else View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_cancel)!!.visibility =
                    if (it.isFollow == "1") View.VISIBLE
                    else View.GONE

            // While any row is swiped open, a tap only closes it. Otherwise the tap opens the
            // coach's page with the id and follow state, using `REMARK_CODE` so that a 996 result
            // reloads the lists.
            itemView.findViewById<View>(R.id.rl)!!.setOnClickListener { _ ->
                if (SwipeManager.getInstance().hasOpenLayout()) {
                    SwipeManager.getInstance().closeOpenLayout()
                } else {
                    startActivityForResult(
                        Intent(activity, IndividuaCentreActivity::class.java)
                            .putExtra(
                                "id",
                                "${it.userId}"
                            )
                            .putExtra("follow", it.isFollow == "1"),
                        REMARK_CODE
                    )
                }
            }
            // An open row gets the rounded white background and a closed row gets plain white.
            // While moving, the arrow fades as alpha = (max - x) / max, so x=30 and max=120 give
            // 0.75.
            itemView.findViewById<SwipeLayout>(R.id.sl)!!.setListener(object : SwipeLayout.OnSwipLayoutChangeListener {
                override fun open() {
                    itemView.findViewById<View>(R.id.rl)!!.setBackgroundResource(R.drawable.shape_corner_bg_white)
                }

                override fun close() {
                    itemView.findViewById<View>(R.id.rl)!!.setBackgroundResource(R.color.white)
                }

                override fun move(x: Int, max: Int) {
                    itemView.findViewById<View>(R.id.iv_arrow_right)!!.alpha = (max - x).toFloat() / max
                }
            })
            // Posted so it runs after layout, when the swipe layout's measured height is known.
            // The `ll` view is then sized to that height.
            itemView.findViewById<SwipeLayout>(R.id.sl)!!.post {
                itemView.findViewById<View>(R.id.ll)!!.layoutParams.height = itemView.findViewById<SwipeLayout>(R.id.sl)!!.measuredHeight
                itemView.findViewById<View>(R.id.ll)!!.requestLayout()
            }
            // Follow request: on success it hides this button and shows the unfollow button.
            itemView.findViewById<TextView>(R.id.tv_attention)!!.setOnClickListener { _ ->
                follow(
                    "${it.userId}",
                    "1",
                    itemView.findViewById<TextView>(R.id.tv_attention)!!,
                    itemView.findViewById<TextView>(R.id.tv_cancel)!!
                )
            }
            // Unfollow request: on success it hides this button and shows the follow button.
            itemView.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { _ ->
                follow(
                    "${it.userId}",
                    "2",
                    itemView.findViewById<TextView>(R.id.tv_cancel)!!,
                    itemView.findViewById<TextView>(R.id.tv_attention)!!
                )
            }
        }
        // An empty or "0" coach id means the user has no coach. This is read once here, so a coach
        // id saved later in onResume does not change the card until initView runs again.
        hasCoach = UserPrefs.getCoachId().isNotEmpty() && (UserPrefs.getCoachId() != "0")
        // Shows the "my coach" entry only when a coach id is stored.
        binding.myCoachLayout.visibility = if (!hasCoach) View.GONE else View.VISIBLE

        // Nothing is selected yet, so this always runs. mList is still empty, so the no-data view
        // shows until initData fills the list.
        updateSelect(binding.reducedFatPeriodLayout)
    }

    /**
     * Scratch list for one row's fat entries, refilled on each bind in the adapter above.
     */
    private val fatList = ArrayList<CoachsIndexInfo.DataBean.InfoBean.FatArrBean>()

    @SuppressLint("CheckResult")
    override fun initData(view: View, savedInstanceState: Bundle?) {
        ApiClientA.getService(context).getCoachesIndex("").compose(RxSchedulers.ioMainTransformer())
            .subscribe(Consumer<CoachsIndexInfo> {
                // On a non-zero code the lists are not touched, so the no-data view from
                // `initView` stays.
                if (it.code == 0) {
                    oneList.clear()
                    twoList.clear()
                    fourList.clear()
                    mList.clear()
                    oneList.addAll(it.data.one)
                    twoList.addAll(it.data.two)
                    fourList.addAll(it.data.four)
                    // The fat-loss tab is the one selected in initView, so its list is copied straight
                    // into mList.
                    mList.addAll(oneList)
                    binding.coachList.adapter!!.notifyDataSetChanged()
                    initMyInfo(it.data.myInfo)
                    SwipeManager.getInstance().clearOpenLayout()
                } else {
                    onError2(it.message)
                }
                updateRv()
                onData(it.toString())
            }, Consumer {
                handleError(it, this)
            })
        //新学员数量
        ApiClientA.getService(context).isNewStudent().compose(RxSchedulers.ioMainTransformer())
            .subscribe(Consumer<BooleanResultInfo> {
                if (it.code == 0) {
                    // The new-student badge shows when `data` is false and is hidden when it is
                    // true.
                    binding.newStudentCountView.visibility =
                            if (!it.data) View.VISIBLE else View.INVISIBLE
                } else {
                    onError2(it.message)
                }
                onData(it.toString())
            }, Consumer {
                handleError(it, this)
            })
    }

    override fun initListeners(view: View?, savedInstanceState: Bundle?) {
        setClickListeners(
            binding.applyQualificationLayout,
            binding.newStudentLayout,
            binding.evaluateCoachLayout,
            binding.cancelSearchText,
            binding.activitePeriodLayout,
            binding.reducedFatPeriodLayout,
            binding.shelfLifeLayout,
            binding.myCoachLayout,
            binding.consultingFrame,
            binding.freeConsultationText
        )
        // The search key triggers a search. Empty text gets a toast and no search. Otherwise
        // search mode is turned on, the key is stored, the request is sent and the keyboard is
        // hidden.
        binding.searchEdit.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (textView.text.isNullOrEmpty()) {
                    ToastUtils2.toast("请输入关键字")
                    return@setOnEditorActionListener false
                }
                // This is set before `search` runs. The result arrives later, and when it does,
                // `updateSelectRemark` sees search mode and shows the search lists.
                binding.cancelSearchText.visibility = View.VISIBLE
                currentKey = binding.searchEdit.text.toString()
                search(currentKey)

                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(textView.windowToken, 0)
            }
            false
        }
        // The offset is 0 when expanded and negative when collapsing. For a scroll range of 400,
        // half is 200. An offset of 300 gives alpha (300-200)/200 = 0.5, and 400 gives 1. Exactly
        // 200 leaves alpha unchanged.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->//判断title的透明度
            Math.abs(i).let {
                if (it < appBarLayout.totalScrollRange / 2) {
                    binding.titleLayout.alpha = 0f
                } else if (it > appBarLayout.totalScrollRange / 2) {
                    binding.titleLayout.alpha =
                            (it - appBarLayout.totalScrollRange / 2).toFloat() / (appBarLayout.totalScrollRange / 2)
                }
            }
        })
    }

    @Subscribe
    fun localCityEvent(event: LocalCityEvent?) {
        if (event != null) {
            reportCoach()
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == 1) {
            getCoach()
        }
        if (requestCode == 1 && resultCode == 10) {
            ApiClientA.getService(context).getCoachesIndex("").compose(RxSchedulers.ioMainTransformer())
                .subscribe(Consumer<CoachsIndexInfo> {
                    if (it.code == 0) {
                        oneList.clear()
                        twoList.clear()
                        fourList.clear()
                        oneList.addAll(it.data.one)
                        twoList.addAll(it.data.two)
                        fourList.addAll(it.data.four)
                        // Resets to the reduced-fat tab. In search mode this tab shows the stored
                        // search results, not the lists just reloaded.
                        updateSelectRemark(binding.reducedFatPeriodLayout)
                        binding.coachList.adapter!!.notifyDataSetChanged()
                        SwipeManager.getInstance().clearOpenLayout()
                        initMyInfo(it.data.myInfo)
                    } else {
                        onError2(it.message)
                    }
                    updateRv()
                    onData(it.toString())
                }, Consumer {
                    handleError(it, this)
                })
        }

        // A 996 result from a coach's page reloads the full lists in the same way as result 10
        // above.
        if (requestCode == REMARK_CODE && resultCode == 996) {
            //刷新列表
            ApiClientA.getService(context).getCoachesIndex("").compose(RxSchedulers.ioMainTransformer())
                .subscribe(Consumer<CoachsIndexInfo> {
                    if (it.code == 0) {
                        oneList.clear()
                        twoList.clear()
                        fourList.clear()
                        oneList.addAll(it.data.one)
                        twoList.addAll(it.data.two)
                        fourList.addAll(it.data.four)
                        updateSelectRemark(binding.reducedFatPeriodLayout)
                        binding.coachList.adapter!!.notifyDataSetChanged()
                        SwipeManager.getInstance().clearOpenLayout()
                        initMyInfo(it.data.myInfo)
                    } else {
                        onError2(it.message)
                    }
                    updateRv()
                    onData(it.toString())
                }, Consumer {
                    handleError(it, this)
                })
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
        //我的教练
            R.id.rl_my_coach -> {
                startActivity(Intent(activity, MyCoachActivity::class.java))
            }
        //申请教练资格
            R.id.rlt_apply_coach_qualification -> {
                startActivity(Intent(activity, CoachCertificationActivity::class.java))
            }
            R.id.tv_apply_coach -> {
                startActivity(Intent(activity, CoachCertificationTestActivity::class.java))
            }
        //评价我的教练
            R.id.rlt_evaluate_coach -> {
                startActivity(Intent(activity, AllEvaluationActivity::class.java).putExtra("showEvaluate",false))
            }
            //新学员
            R.id.rlt_new_student -> {
                // The badge is hidden as soon as the new-student page opens, before any result
                // comes back.
                binding.newStudentCountView.visibility = View.INVISIBLE
                startActivityForResult(Intent(activity, NewStudentActivity::class.java), 1)
            }
        //取消搜索
            R.id.tv_cancel_search -> {
                // Search mode is turned off first, so `updateSelectRemark` picks the full lists
                // rather than the search lists it is about to clear.
                binding.cancelSearchText.visibility = View.INVISIBLE
                binding.searchEdit.setText("")
                currentKey = ""
                searchOneList.clear()
                searchTwoList.clear()
                searchThreeList.clear()
                updateSelectRemark(binding.reducedFatPeriodLayout)
            }
        //一对一咨询
            R.id.fl_consulting, R.id.tv_free_consultation -> {
                //问我的教练
                getUserInfo(UserPrefs.getCoachId())
            }
            R.id.layout_start_activity, R.id.tv_start_game -> {
                ToastUtils.showShortToast("功能开发中,敬请期待")
            }
            // Any tab tap reloads the full index. On success the view resets to the reduced-fat
            // tab, then `updateSelect` switches to the tapped one. On failure the tab does not
            // change.
            R.id.layout_activite_period, R.id.layout_reduced_fat_period, R.id.layout_shelf_life -> {
                ApiClientA.getService(context).getCoachesIndex("").compose(RxSchedulers.ioMainTransformer())
                    .subscribe(Consumer<CoachsIndexInfo> {
                        if (it.code == 0) {
                            oneList.clear()
                            twoList.clear()
                            fourList.clear()
                            oneList.addAll(it.data.one)
                            twoList.addAll(it.data.two)
                            fourList.addAll(it.data.four)
                            updateSelectRemark(binding.reducedFatPeriodLayout)
                            binding.coachList.adapter!!.notifyDataSetChanged()
                            initMyInfo(it.data.myInfo)
                            // Tapping the reduced-fat tab hits the early return in `updateSelect`,
                            // because it was just selected. `mList` already holds `oneList` from
                            // the line above. The tapped view must be a ViewGroup, or this cast
                            // throws.
                            updateSelect(view as ViewGroup)
                            SwipeManager.getInstance().clearOpenLayout()
                        } else {
                            onError2(it.message)
                        }
                        updateRv()
                        onData(it.toString())
                    }, Consumer {
                        handleError(it, this)
                    })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the guarded register in `initView`.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        if (UserPrefs.getCoachId().isEmpty() || UserPrefs.getCoachId() == "0") {
            ApiClientA.getService(context).getUserInfo(UserPrefs.getAccountId()).compose(RxSchedulers.ioMainTransformer())
                .subscribe(Consumer<LoginInfo2> {
                    UserPrefs.setCoachId("${it.data.my_coach_id}")
                    UserPrefs.setWeight("${it.data.weight}")
                }, Consumer {
                    handleError(it, this)
                })
        }
        // The location report is sent on resume only while no location lookup is in progress.
        if (!AppConstants.IS_LOCATING) {
            reportCoach()
        }
        // The name and avatar come from stored preferences, overriding what `initMyInfo` showed.
        // The name is set and laid out again only when it differs.
        if (binding.nameText.text != UserPrefs.getNickName()) {
            binding.nameText.text = UserPrefs.getNickName()
            binding.nameText.requestLayout()
        }
        ImageUtil.loadCircleImage(binding.picImage, UserPrefs.getHeadUrl(), R.mipmap.default_head_bg)
    }

}
