/*
 * Shows one of two screens depending on whether the stored coach id names a bound coach. With a
 * coach bound, it shows that coach's profile header and two switchable tabs (helped students and
 * evaluations). Otherwise it shows nearby coaches, fetched by the located city and coordinates,
 * plus a paged keyword search. The coach list and the search results live in coachList and
 * searchList, which their adapters hold by reference, so both are refilled in place and then
 * notified. EventBus location events and activity results for request codes 1, 1089 and 1018 write
 * the city into AppConstants and rerun initData, which repeats the request for the current mode.
 */
package com.ixvato.ixvato.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.ixvato.ixvato.MyApplication
import com.ixvato.ixvato.R
import com.ixvato.ixvato.adapter.GenericRvAdapter
import com.ixvato.ixvato.base.BaseFragment
import com.ixvato.ixvato.bean.CoachInfo
import com.ixvato.ixvato.bean.CoachListInfo
import com.ixvato.ixvato.bean.CoachSearchInfo
import com.ixvato.ixvato.bean.LoginInfo2
import com.ixvato.ixvato.bean.RequestPermission
import com.ixvato.ixvato.bean.eventbus.LocalCityEvent
import com.ixvato.ixvato.bean.eventbus.LocalCityStrEvent
import com.ixvato.ixvato.config.AppConstants
import com.ixvato.ixvato.databinding.FragmentStuCoachBinding
import com.ixvato.ixvato.httplib.ApiClientA
import com.ixvato.ixvato.httplib.error.ErrorHandler
import com.ixvato.ixvato.httplib.codec.RxSchedulers
import com.ixvato.ixvato.utils.AppContext
import com.ixvato.ixvato.utils.AppUtils
import com.ixvato.ixvato.utils.ImageUtil
import com.ixvato.ixvato.utils.UserPrefs
import com.ixvato.ixvato.view.activity.ApplyGuideActivity
import com.ixvato.ixvato.view.activity.CoachDetailsActivity
import com.ixvato.ixvato.view.activity.ConsultingCoachActivity
import com.ixvato.ixvato.view.activity.SearchCityActivity
import com.ixvato.ixvato.view.activity.fragment.HelpStudentsFragment
import com.ixvato.ixvato.view.activity.fragment.UserEvaluationFragment
import com.ixvato.ixvato.widget.animation.CoachScaleAnimator
import com.ixvato.ixvato.widget.calender.LocationHelper
import com.ixvato.ixvato.widget.custom.RatingBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.rong.imkit.RongIM

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StuCoachFragment : BaseFragment<FragmentStuCoachBinding>() {
    /**
     * True only when the stored coach id is non-empty and not "0". It is set in initView and
     * requestPermissionEvent, and it picks which request initData sends.
     */
    private var hasCoach = false
    private var popupWindow: PopupWindow? = null
    private val anim = 0
    /**
     * Replaced with a new instance each time getFragment is asked for the matching tab.
     */
    private var helpStudentsFragment: HelpStudentsFragment? = null
    private var userEvaluationFragment: UserEvaluationFragment? = null
    /**
     * Built only in initAnimation, which needs mView from createView to exist first.
     */
    private lateinit var animationView: CoachScaleAnimator
    private lateinit var mView: View
    /**
     * Shared by reference with the rlvCoachFrag adapter. It is only ever cleared and refilled,
     * never reassigned, so the adapter keeps seeing the current contents.
     */
    private var coachList = ArrayList<CoachListInfo.DataBean.ListBean>()
    private val hotCities: List<*> = ArrayList<Any>()
    /**
     * Passed to SearchCityActivity so the picker can show the current location.
     */
    private var localCityStr = ""
    private var localCityStrDetail = ""
    /**
     * One-based page number of the keyword search. It is raised by load-more and rolled back when
     * a page request fails.
     */
    private var page = 1
    private var allPage = 1
    /**
     * The keyword whose results are wanted now; search drops any response for a different key.
     */
    private var currentKey = ""
    /**
     * Shared by reference with the rvSearch adapter, refilled in place like coachList.
     */
    private var searchList = ArrayList<CoachSearchInfo.DataBean.InfoBean>()
    private var needPermissions = arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun changeAlpha(color: Int, fraction: Float): Int {
        return Color.argb(Color.alpha(color) * fraction.toInt(), 0, 128, 0)
    }

    /**
     * Fills the bound-coach header from the profile returned by getCoach. For example, a grade of
     * 4.5 shows as "4.5分" and sets the rating bar to 4.5 stars. The ID line shows the stored coach
     * id rather than a field of the profile.
     */
    private fun initView(userInfoBean: CoachInfo.DataBean.UserInfoBean) {
        ImageUtil.loadCircleImage(binding!!.activityHaveCoachLayout2?.imgCoachHead, userInfoBean.headUrl, R.mipmap.default_head_bg)
        binding!!.activityHaveCoachLayout2?.tvCoachName?.text = userInfoBean.name
        // The counts are wrapped in font tags so Html.fromHtml renders them in the highlight
        // colour.
        binding!!.activityHaveCoachLayout2?.tvHelpPeoNum?.text = Html.fromHtml("已帮助<font color='#7fd6be'>" + userInfoBean.people + "</font>人" +
                "  减脂<font color='#7fd6be'>" + userInfoBean.fat + "</font>kg")
        binding!!.activityHaveCoachLayout2?.tvCoachIntroduction?.text = userInfoBean.desc
        binding!!.activityHaveCoachLayout2?.tvRcRate?.text = userInfoBean.grade.toString() + "分"
        binding!!.activityHaveCoachLayout2?.rcRate?.setStar(userInfoBean.grade)
        binding!!.activityHaveCoachLayout2?.tvCoachId?.text = "ID:" + UserPrefs.getCoachId()
    }

    @SuppressLint("CheckResult")
    private fun search(key: String) {
        // Requests the page given by the current value of page for the key. Callers set page
        // before calling: 1 for a new key, or one higher for load-more.
        ApiClientA.getService(context).searchCoach(key, page.toString())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe({ coachSearchInfo: CoachSearchInfo ->
                    hideLoading()
                    // Each keystroke fires a request, so responses can arrive out of order. If
                    // "ab" answers after "abc" was typed, currentKey is "abc" and the "ab" result
                    // is ignored. hideLoading above still runs either way.
                    if (key != currentKey) return@subscribe
                    if (coachSearchInfo.code == 0) {
                        binding!!.layoutNoHaveCoach.visibility = View.INVISIBLE
                        allPage = coachSearchInfo.data.allPage
                        // Page 1 replaces the earlier results; later pages append to them.
                        if (page == 1) {
                            searchList.clear()
                        }
                        searchList.addAll(coachSearchInfo.data.data)
                        // The empty check runs after merging, so an empty later page still shows
                        // the earlier results.
                        if (searchList.isEmpty()) {
                            binding!!.srl.visibility = View.INVISIBLE
                            binding!!.tvNoData.visibility = View.VISIBLE
                        } else {
                            binding!!.srl.visibility = View.VISIBLE
                            binding!!.tvNoData.visibility = View.INVISIBLE
                        }
                        binding!!.rvSearch.adapter!!.notifyDataSetChanged()
                        // Ends the load-more animation after a 500 ms delay, marking it
                        // successful.
                        binding!!.srl.finishLoadMore(500)
                    } else {
                        onError2(coachSearchInfo.message)
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again. For example, if page 3 fails, page drops to 2 and the
                        // retry requests 3.
                        if (page > 1) page -= 1
                        binding!!.srl.finishLoadMore(false)
                    }
                }) { throwable: Throwable ->
                    handleError(throwable, this)
                    // The rollback applies only while the key is still current. A stale key's
                    // failure must not move the page of the newer search, which was already reset
                    // to 1.
                    if (key == currentKey && page > 1) page -= 1
                    binding!!.srl.finishLoadMore(false)
                }
    }

    @SuppressLint("CheckResult")
    private fun getUserInfo(userId: String) {
        // Looks up the user with this id and opens a private chat using the returned id and nick
        // name. Any failure shows a toast and is passed to handleError.
        ApiClientA.getService(context).getUserInfo(userId).compose(RxSchedulers.ioMainTransformer())
                .subscribe({ loginInfo2: LoginInfo2 -> RongIM.getInstance().startPrivateChat(activity, loginInfo2.data.id.toString(), loginInfo2.data.nick_name) }) { throwable: Throwable ->
                    AppUtils.showToastNow(AppContext.context, "咨询失败")
                    handleError(throwable, this)
                }
    }

    /**
     * 提示开启gps
     */
    private fun showOpenLocationSetting() {
        // The positive button opens the system location settings. On return, onActivityResult
        // handles request code 1089.
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setTitle("温馨提示")
        builder.setMessage("你的定位服务未打开，将搜索不到体脂师，请前往设置!")
        builder.setPositiveButton("确定") { dialog, which -> openLocationSetting() }
        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * 打开GPS设置
     */
    private fun openLocationSetting() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Request code 1089 is matched in onActivityResult, which restarts location only if
        // location is now enabled.
        startActivityForResult(intent, 1089)
    }

    @SuppressLint("CheckResult")
    private fun getCoach() {
        // Fetches the bound coach by the stored coach id. A zero code fills the header, and any
        // other code reports the message. onData receives the response text in both cases.
        ApiClientA.getService(context).getMyCoach(UserPrefs.getCoachId())
                .compose(RxSchedulers.ioMainTransformer()).subscribe({ coachInfo: CoachInfo ->
                    if (coachInfo.code == 0) {
                        initView(coachInfo.data.userInfo)
                    } else {
                        onError2(coachInfo.message)
                    }
                    onData(coachInfo.toString())
                }) { throwable: Throwable ->
                    handleError(throwable, this)
                }
    }

    /**
     * The order is required: views are found before animations are prepared, and prepared before
     * they start.
     */
    private fun initAnimation() {
        animationView = CoachScaleAnimator(activity, mView)
        animationView.findViews()
        animationView.prepareAnimations()
        animationView.startAnimations()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_stu_coach, container, false)
        return mView
    }

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates it. The city
     * name sent through it is therefore applied to tvLocation on that thread after the send delay.
     */
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (binding!!.tvLocation != null) binding!!.tvLocation.setText(msg.obj as String)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // An empty id or "0" both mean that no coach is bound.
        hasCoach = UserPrefs.getCoachId().isNotEmpty() && UserPrefs.getCoachId() != "0"
        // The two branches toggle the same views in opposite ways: the search bar, location row
        // and no-data text for the unbound state, and the coach header for the bound state.
        if (hasCoach) { //有体脂师
            binding!!.layoutNoHaveCoach.visibility = View.GONE
            binding!!.llSearch.visibility = View.GONE
            // The included header layout is checked for null before its root is touched.
            if (binding!!.activityHaveCoachLayout2 != null && binding!!.activityHaveCoachLayout2!!.root != null) {
                binding!!.activityHaveCoachLayout2!!.root.visibility = View.VISIBLE
            }
            binding!!.framelayoutConsulting.visibility = View.GONE
            binding!!.layputConsultingCoach.visibility = View.GONE
            binding!!.tvZixunCoach.visibility = View.GONE
            binding!!.tvNoData.visibility = View.GONE
            binding!!.rltLocation.visibility = View.GONE
        } else { //无体脂师
            binding!!.layoutNoHaveCoach.visibility = View.VISIBLE
            binding!!.llSearch.visibility = View.VISIBLE
            if (binding!!.activityHaveCoachLayout2 != null && binding!!.activityHaveCoachLayout2!!.root != null) {
                binding!!.activityHaveCoachLayout2!!.root.visibility = View.GONE
            }
            binding!!.framelayoutConsulting.visibility = View.GONE
            binding!!.layputConsultingCoach.visibility = View.GONE
            binding!!.tvZixunCoach.visibility = View.GONE
            binding!!.tvNoData.visibility = View.VISIBLE
            binding!!.rltLocation.visibility = View.VISIBLE
        }
        // The two tab selection flags are always set as a pair, one true and one false.
        switchFragment(R.id.layout_frame_botto, HELP_STUDENTS_FRAGMENT)
        if (binding!!.activityHaveCoachLayout2 != null && binding!!.activityHaveCoachLayout2!!.layoutHelpStu != null) {
            binding!!.activityHaveCoachLayout2!!.layoutHelpStu.isSelected = true
        }
        if (binding!!.activityHaveCoachLayout2 != null && binding!!.activityHaveCoachLayout2!!.layoutUserEvaluation != null) {
            binding!!.activityHaveCoachLayout2!!.layoutUserEvaluation.isSelected = false
        }
        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // in case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A city already located earlier, for example by localCityEvent, is shown straight away.
        if (!TextUtils.isEmpty(AppConstants.LOCAL_CITY)) {
            localCityStr = AppConstants.LOCAL_CITY
            if (binding!!.tvLocation != null) binding!!.tvLocation.setText(localCityStr)
        }
        binding!!.rlvCoachFrag.layoutManager = LinearLayoutManager(activity)
        // The binder runs for each row and sets fresh click listeners each time, so a recycled row
        // always acts on its current data.
        binding!!.rlvCoachFrag.adapter = GenericRvAdapter(R.layout.rlv_item_find_coach_layout, coachList, { itemView: View, data: CoachListInfo.DataBean.ListBean, _: Int ->
            val tvCoachName = itemView.findViewById<TextView>(R.id.tv_coach_name)!!
            tvCoachName.text = data.name
            val tvCoachAddress = itemView.findViewById<TextView>(R.id.tv_coach_address)!!
            tvCoachAddress.text = data.area
            val tvCoachContent = itemView.findViewById<TextView>(R.id.tv_coach_content)!!
            tvCoachContent.text = Html.fromHtml("已帮助<font color='#7fd6be'>" + data.people + "</font>人" +
                    "  减脂肪<font color='#7fd6be'>" + data.fat + "</font>kg")
            val tvRcScore = itemView.findViewById<TextView>(R.id.tv_rc_score)!!
            // Passing through Float.valueOf renders whole grades with a decimal, so 5 shows as
            // "5.0".
            tvRcScore.text = java.lang.Float.valueOf(data.grade).toString()
            val imgCoachHead = itemView.findViewById<ImageView>(R.id.img_coach_head_url)!!
            ImageUtil.loadCircleImage(imgCoachHead, data.headUrl, R.mipmap.default_head_bg)
            val tvFreeConsultation = itemView.findViewById<TextView>(R.id.tv_free_consultation)!!
            // Here the chat is opened directly with the list item's id and name. The header's
            // free-consultation button instead looks the user up first.
            tvFreeConsultation.setOnClickListener { v: View? ->
                RongIM.getInstance().startPrivateChat(activity, data.id, data.name)
            }
            val tvCoachApply = itemView.findViewById<TextView>(R.id.tv_coach_apply)!!
            tvCoachApply.setOnClickListener { v: View? ->
                startActivity(Intent(activity, ApplyGuideActivity::class.java).putExtra("coach_id", data.id))
            }
            itemView.setOnClickListener { v: View? -> startActivity(Intent(activity, CoachDetailsActivity::class.java).putExtra("coach_id", data.id).putExtra("name", data.name)) }
        })
        binding!!.rvSearch.adapter = GenericRvAdapter(R.layout.item_recycleview_pop, searchList, { itemView: View, data: CoachSearchInfo.DataBean.InfoBean, index: Int ->
            ImageUtil.loadCircleImage(itemView.findViewById<ImageView>(R.id.iv_head), data.headUrl,
                    R.mipmap.default_head_bg)
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)!!
            tvName.text = data.nickName
            val rate = itemView.findViewById<RatingBar>(R.id.rc_item_rate)!!
            // A null grade gives zero stars.
            rate.setStar(data.grade?.toFloat() ?: 0f)
            val tvRate = itemView.findViewById<TextView>(R.id.tv_rate)!!
            tvRate.text = data.grade + "分"
            itemView.setOnClickListener {
                startActivity(Intent(activity, CoachDetailsActivity::class.java).putExtra("coach_id", data.id.toString()).putExtra("name", data.nickName))
            }
        })
        // The search list only pages forward, and the coach list only refreshes, because
        // getCoachList takes no page argument.
        binding!!.srl.setEnableRefresh(false)
        binding!!.srlCoachFrag.setEnableLoadMore(false)
    }

    @SuppressLint("CheckResult")
    override fun initData(view: View?, savedInstanceState: Bundle?) {
        // The coach list request reads AppConstants.LATITUDE, AppConstants.LONGITUDE and
        // AppConstants.LOCAL_CITY, which the location events and the city picker update before
        // calling here.
        if (hasCoach) {
            getCoach()
        } else {
            ApiClientA.getService(context)
                    .getCoachList(AppConstants.LATITUDE, AppConstants.LONGITUDE, AppConstants.LOCAL_CITY)
                    .compose(RxSchedulers.ioMainTransformer()).subscribe({ coachInfo: CoachListInfo ->
                        hideLoading()
                        if (coachInfo.code == 0) {
                            // When the list comes back empty, coachList is cleared and the
                            // no-data view is shown.
                            if (coachInfo.data.list.isEmpty()) {
                                coachList.clear()
                                binding!!.rlvCoachFrag.adapter!!.notifyDataSetChanged()
                                binding!!.tvNoData.visibility = View.VISIBLE
                                binding!!.rlvCoachFrag.visibility = View.GONE
                            } else {
                                binding!!.tvNoData.visibility = View.GONE
                                binding!!.rlvCoachFrag.visibility = View.VISIBLE
                                // The list is cleared before the refill so that a repeated request
                                // does not add duplicate rows.
                                coachList.clear()
                                coachList.addAll(coachInfo.data.list)
                                binding!!.rlvCoachFrag.adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            onError2(coachInfo.message)
                        }
                        onData(coachInfo.toString())
                    }) { throwable: Throwable ->
                        hideLoading()
                        // Unlike search and getCoach, this path turns the throwable into a message
                        // through ErrorHandler and shows it with onError2.
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable, MyApplication.instance, this))
                    }
        }
    }

    override fun initListeners(view: View?, savedInstanceState: Bundle?) {
        // Views from the included header are passed as null when that layout is absent. All of
        // these ids are routed to onClick.
        setClickListeners(
                binding!!.rltLocation,
                if (binding!!.activityHaveCoachLayout2 != null) binding!!.activityHaveCoachLayout2!!.layoutHelpStu else null,
                if (binding!!.activityHaveCoachLayout2 != null) binding!!.activityHaveCoachLayout2!!.layoutUserEvaluation else null,
                binding!!.layputConsultingCoach,
                if (binding!!.activityHaveCoachLayout2 != null) binding!!.activityHaveCoachLayout2!!.tvCommentNow else null,
                binding!!.framelayoutConsulting,
                binding!!.tvCancelSearch,
                binding!!.llSearch,
                if (binding!!.activityHaveCoachLayout2 != null) binding!!.activityHaveCoachLayout2!!.tvFreeConsultation else null
        )

        //添加Text Watcher
        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only non-empty text starts a search. Clearing the box leaves the results as they
                // are, and tv_cancel_search is what resets them.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding!!.srl.visibility = View.VISIBLE
                    binding!!.tvCancelSearch.visibility = View.VISIBLE
                    // Each new key restarts at page 1, and currentKey is set before search so that
                    // the staleness check matches this request.
                    page = 1
                    currentKey = s.toString()
                    search(currentKey)
                }
            }
        })
        // The hint moves to the start while typing; tv_cancel_search centres it again.
        binding!!.etSearch.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> if (hasFocus) binding!!.llSearch.gravity = Gravity.START }
        binding!!.srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                // page is raised before the request, and search lowers it again if the request
                // fails.
                page += 1
                search(currentKey)
            }
        })
        //刷新
        binding!!.srlCoachFrag.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                // initData ignores its arguments, so passing nulls only repeats the request for the
                // current mode.
                binding!!.srlCoachFrag.finishRefresh(1000)
                initData(null, null)
            }
        })

        if (binding!!.activityHaveCoachLayout2 != null && binding!!.activityHaveCoachLayout2!!.appBarLayout != null) {
            binding!!.activityHaveCoachLayout2!!.appBarLayout
                    .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                        override fun onOffsetChanged(appBarLayout: AppBarLayout, scrollState: Int) {
                            // The offset is negative or zero as the bar collapses, so its absolute
                            // value is the distance scrolled.
                            val abs = Math.abs(scrollState)
                            // 滑过一半之前标题栏透明，之后按超出的比例渐显
                            if (abs < appBarLayout.totalScrollRange / 2) {
                                binding!!.activityHaveCoachLayout2?.layoutTitle?.alpha = 0f
                            } else if (abs > appBarLayout.totalScrollRange / 2) {
                                // For example, with a totalScrollRange of 400 the half is 200. At
                                // a distance of 300 the alpha is (300 - 200) / 200 = 0.5, and at
                                // 400 it is 1. At exactly 200 neither branch runs, so the alpha
                                // stays unchanged.
                                val alpha = (abs - appBarLayout.totalScrollRange / 2) * 1.0f / (appBarLayout.totalScrollRange / 2)
                                binding!!.activityHaveCoachLayout2?.layoutTitle?.alpha = alpha
                            }
                        }
                    })
        }
    }

    /**
     * Each call builds a new tab fragment carrying the stored coach id under "coach_id". An
     * unknown id returns null.
     */
    override fun getFragment(id: Int): Fragment? {
        val bundle = Bundle()
        bundle.putString("coach_id", UserPrefs.getCoachId())
        return when (id) {
            HELP_STUDENTS_FRAGMENT -> {
                helpStudentsFragment = HelpStudentsFragment()
                helpStudentsFragment?.arguments = bundle
                helpStudentsFragment
            }
            USER_EVALUATION_FRAGMENT -> {
                userEvaluationFragment = UserEvaluationFragment()
                userEvaluationFragment?.arguments = bundle
                userEvaluationFragment
            }
            else -> null
        }
    }

    @Subscribe
    fun localCityEvent(localCityEvent: LocalCityEvent?) {
        if (localCityEvent != null) {
            // The located city and address are kept so they can be passed to the city picker in
            // onClick.
            val aMapLocation = localCityEvent.aMapLocation
            localCityStr = aMapLocation.city
            localCityStrDetail = aMapLocation.address
            // The coach list request reads the located city and coordinates under these names.
            AppConstants.LOCAL_CITY = localCityStr
            // Copies the coordinates from their lowercase fields into the uppercase fields that
            // initData sends.
            AppConstants.LATITUDE = AppConstants.latitude
            AppConstants.LONGITUDE = AppConstants.longitude
            // The city label is also set from the handler 500 ms later.
            val msg = Message.obtain()
            msg.obj = localCityStr
            handler.sendMessageDelayed(msg, 500)
            // Reloads for the current mode now that the city and coordinates are set.
            initData(null, null)
        }
    }

    @Subscribe
    fun localCityStrEvent(localCityStrEvent: LocalCityStrEvent?) {
        if (localCityStrEvent != null) {
            val cityName = localCityStrEvent.cityName
            if (!TextUtils.isEmpty(cityName)) {
                val msg = Message.obtain()
                msg.obj = cityName
                handler.sendMessageDelayed(msg, 500)
                // The label is set at once here and again by the handler message after 500 ms.
                if (binding!!.tvLocation != null) binding!!.tvLocation.text = cityName
                // AppConstants.LOCAL_CITY is written before initData so the coach list request carries
                // the newly chosen city.
                AppConstants.LOCAL_CITY = cityName
                localCityStr = cityName
                initData(null, null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 comes from tv_comment_now; on success the coach profile is fetched again.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) { //关联成功
            getCoach()
        } else if (requestCode == 1089) { //GPS设置
            // Location is restarted only if the user actually turned it on in settings.
            if (AppUtils.isLocationEnabled(activity)) {
                LocationHelper.start(true)
            }
        } else if (requestCode == 1018 && resultCode == Activity.RESULT_OK) { //重新选择 地理位置
            // The chosen city is read from AppConstants.LOCAL_CITY, not from the result intent.
            if (binding!!.tvLocation != null) binding!!.tvLocation.setText(AppConstants.LOCAL_CITY)
            initData(null, null)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // These two ids are registered for clicks but have no action.
            R.id.framelayout_consulting, R.id.layput_consulting_coach -> {
            }
            // Only one tab shows as selected at a time: each branch sets its own flag true and the
            // other false.
            R.id.layout_help_stu -> {
                switchFragment(R.id.layout_frame_botto, HELP_STUDENTS_FRAGMENT)
                if (binding!!.activityHaveCoachLayout2 != null && binding!!.activityHaveCoachLayout2!!.layoutHelpStu != null) {
                    binding!!.activityHaveCoachLayout2!!.layoutHelpStu.isSelected = true
                }
                if (binding!!.activityHaveCoachLayout2 != null && binding!!.activityHaveCoachLayout2!!.layoutUserEvaluation != null) {
                    binding!!.activityHaveCoachLayout2!!.layoutUserEvaluation.isSelected = false
                }
            }
            R.id.layout_user_evaluation -> {
                switchFragment(R.id.layout_frame_botto, USER_EVALUATION_FRAGMENT)
                if (binding!!.activityHaveCoachLayout2 != null && binding!!.activityHaveCoachLayout2!!.layoutHelpStu != null) {
                    binding!!.activityHaveCoachLayout2!!.layoutHelpStu.isSelected = false
                }
                if (binding!!.activityHaveCoachLayout2 != null && binding!!.activityHaveCoachLayout2!!.layoutUserEvaluation != null) {
                    binding!!.activityHaveCoachLayout2!!.layoutUserEvaluation.isSelected = true
                }
            }
            R.id.ll_search -> {
                // Focusing the field before showing the soft keyboard gives the keyboard a target,
                // and it moves the hint to the start through the focus listener.
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                binding!!.etSearch.requestFocus()
                imm?.showSoftInput(binding!!.etSearch, 0)
            }
            // Opens the city picker with the current city, address and coordinates. Its result
            // comes back under request code 1018.
            R.id.rlt_location -> startActivityForResult(Intent(activity, SearchCityActivity::class.java)
                    .putExtra("locationCity", localCityStr)
                    .putExtra("locationCityDetail", localCityStrDetail)
                    .putExtra("locationCityLt", AppConstants.LATITUDE)
                    .putExtra("locationCityLg", AppConstants.LONGITUDE), 1018)
            R.id.tv_cancel_search -> {
                // Resets the search: it ends any pending load-more, hides the keyboard, and clears
                // the text, page, key and results.
                binding!!.srl.finishLoadMore(false)
                val imm = getActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                // Setting empty text triggers the watcher, which ignores empty text, so no request
                // is sent.
                binding!!.etSearch.setText("")
                binding!!.etSearch.clearFocus()
                page = 1
                currentKey = ""
                searchList.clear()
                binding!!.rvSearch.adapter!!.notifyDataSetChanged()
                binding!!.llSearch.gravity = Gravity.CENTER
                binding!!.tvCancelSearch.visibility = View.INVISIBLE
                binding!!.srl.visibility = View.INVISIBLE
                binding!!.layoutNoHaveCoach.visibility = View.VISIBLE
                // Restores the coach list view, or the no-data text when coachList is empty.
                if (coachList.isEmpty()) {
                    binding!!.tvNoData.visibility = View.VISIBLE
                    binding!!.rlvCoachFrag.visibility = View.INVISIBLE
                } else {
                    binding!!.tvNoData.visibility = View.INVISIBLE
                    binding!!.rlvCoachFrag.visibility = View.VISIBLE
                }
            }
            // Request code 1 makes onActivityResult refetch the coach when the result is OK.
            R.id.tv_comment_now -> startActivityForResult(Intent(activity, ConsultingCoachActivity::class.java).putExtra("coach_id", UserPrefs.getCoachId()).putExtra("tag", true), 1)
            // Uses the stored coach id as the user to look up before the chat opens.
            R.id.tv_free_consultation -> getUserInfo(UserPrefs.getCoachId())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the guarded register in initView.
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // Runs on every resume while no coach is bound. Only a failure is acted on, through
        // handleError.
        if (UserPrefs.getCoachId().isEmpty() || UserPrefs.getCoachId() == "0") {
            ApiClientA.getService(context).getUserInfo(UserPrefs.getAccountId()).compose(RxSchedulers.ioMainTransformer())
                    .subscribe({ _: LoginInfo2 -> }) { throwable: Throwable -> handleError(throwable, this) }
        }
    }

    @Subscribe
    fun requestPermissionEvent(requestPermission: RequestPermission?) {
        // hasCoach is checked again here because the stored coach id can change after initView has
        // run.
        if (requestPermission != null) {
            // hasCoach is recomputed because a coach may have been bound since initView. The location
            // prompt appears only when no coach is bound.
            hasCoach = UserPrefs.getCoachId().isNotEmpty() && UserPrefs.getCoachId() != "0"
            if (!hasCoach) {
                showOpenLocationSetting()
            }
        }
    }

    companion object {
        /**
         * Tab ids passed to switchFragment and matched in getFragment.
         */
        private const val HELP_STUDENTS_FRAGMENT = 0
        private const val USER_EVALUATION_FRAGMENT = 1
    }
}
