/*
 * Serves as the app's launch screen, with two paths. On first launch it shows a swipeable
 * four-page guide whose login button appears once the last page is mostly in view. On later
 * launches it starts refreshing the profile, fetching the splash-ad data and applying the
 * notification setting. It then connects to RongIM with the stored token and opens
 * AdvertisingPageActivity, or opens LoginActivity when no usable token or account exists. The ad
 * fields filled by getSplashingPics are forwarded as intent extras, so the next screen gets
 * whatever values have arrived by then, otherwise the empty or zero defaults.
 */
package com.ixvato.ixvato.view.activity

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.PagerSnapHelper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import com.ixvato.ixvato.R
import com.ixvato.ixvato.adapter.GenericRvAdapter
import com.ixvato.ixvato.base.BaseActivity
import com.ixvato.ixvato.bean.GetRongYunToken
import com.ixvato.ixvato.bean.GetSplashingPicInfo
import com.ixvato.ixvato.bean.LoginInfo2
import com.ixvato.ixvato.databinding.SplashingBinding
import com.ixvato.ixvato.db.Dao.UserDao
import com.ixvato.ixvato.db.entity.UserInfo2
import com.ixvato.ixvato.httplib.ApiService
import com.ixvato.ixvato.httplib.ApiClientA
import com.ixvato.ixvato.httplib.codec.RxSchedulers
import com.ixvato.ixvato.rongyun.NotificationSettings
import com.ixvato.ixvato.utils.AppContext
import com.ixvato.ixvato.utils.LogHelper
import com.ixvato.ixvato.utils.UserPrefs
import com.ixvato.ixvato.utils.ToastUtils2
import com.ixvato.ixvato.utils.AppUtils
import com.ixvato.ixvato.widget.MyLinearLayoutManager
import io.reactivex.functions.Consumer
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.delay

class SplashingActivity : BaseActivity<SplashingBinding>() {
    /**
     * Filled from image2x by getSplashingPics and forwarded as the "img" extra. It stays empty
     * until that response succeeds.
     */
    private var imageUrl: String = ""
    /**
     * Forwarded as the "time" extra; 0 until the splash response succeeds.
     */
    private var countdown: Int = 0
    private var clickUrl: String = ""
    /**
     * Accumulated horizontal offset while moving between the last two guide pages, kept within
     * 0..screenWidth, and compared against half the width to toggle the login button.
     */
    private var scrollX: Int = 0
    /**
     * Counts token refreshes after onTokenIncorrect. It persists across reconnects, so at most
     * three refreshes happen before the failure path runs.
     */
    private var retryCount: Int = 0
    /**
     * Four pages, so index 3 is the last page that onScrolled checks for.
     */
    private val guideImages: List<Int> = listOf(
        R.drawable.ic_launch_guide_01,
        R.drawable.ic_launch_guide_02,
        R.drawable.ic_launch_guide_03,
        R.drawable.ic_launch_guide_04
    )
    /**
     * Held as a field so the scroll listener can query the first and last visible positions of the
     * same manager it installs.
     */
    private val layoutManager: MyLinearLayoutManager = MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

    override fun getLayoutId(): Int = R.layout.activity_splashing

    override fun initView(binding: SplashingBinding, savedInstanceState: Bundle?) {
        // The visitor id is reset to "0" on every launch. The bound device is cleared unless
        // UserPrefs.getAutoCon() is true.
        UserPrefs.setVisitorId("0")
        if (!UserPrefs.getAutoCon()) {
            UserPrefs.setBandedDevice("")
        }
        // First launch writes default chat and notification flags and shows the guide. The
        // first-login flag is cleared only in onClick, so the guide keeps appearing until
        // something is clicked.
        if (UserPrefs.isFirstLogin()) {
            UserPrefs.setMessageStatues(true)
            UserPrefs.setChatStatues(true)
            UserPrefs.setGroupChatStatues(false)
            UserPrefs.setPrivacy(true)
            // getRealMetrics reports the full physical width, which is used as the clamp and the
            // half-way threshold for scrollX.
            val metrics = DisplayMetrics()
            getWindowManager().defaultDisplay.getRealMetrics(metrics)
            val screenWidth = metrics.widthPixels
            binding.rvSplash.layoutManager = layoutManager
            binding.rvSplash.adapter = GenericRvAdapter(
                R.layout.item_recycleview_img,
                guideImages
            ) { itemView, item, position ->
                (itemView.findViewById<ImageView>(R.id.iv_guide))!!.setImageResource(item)
            }
            // Snapping makes each fling settle on a whole page.
            PagerSnapHelper().attachToRecyclerView(binding.rvSplash)
            binding.rvSplash.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With screenWidth 1080, swiping forward while page 3 is visible adds each dx.
                    // After 600 px, scrollX is 600, which is above 540, so the button shows.
                    // Swiping back while page 2 is first visible subtracts, and dropping below 540
                    // hides it again.
                    if (dx > 0 && layoutManager.findLastVisibleItemPosition() == 3) {
                        scrollX += dx
                        if (scrollX > screenWidth) {
                            scrollX = screenWidth
                        }
                        if (scrollX > screenWidth / 2) {
                            binding.rltLoginApp.visibility = View.VISIBLE
                        }
                    }
                    if (dx < 0 && layoutManager.findFirstVisibleItemPosition() == 2) {
                        scrollX += dx
                        if (scrollX < 0) {
                            scrollX = 0
                        }
                        if (scrollX < screenWidth / 2) {
                            binding.rltLoginApp.visibility = View.GONE
                        }
                    }
                }
            })
        } else {
            // Returning user: these three requests are fired without waiting for any of them
            // before the navigation below.
            updateMineInfo()
            getSplashingPics()
            chatMessageStatues()
            binding.linearLayout.visibility = View.VISIBLE
            ToastUtils2.kotlinTask({
                delay(0)
            }, {
                binding.rvSplash.visibility = View.GONE
                // Both the chat token and the account id must be non-empty to try a chat
                // connection; otherwise the login screen opens. The !! assertions throw if either
                // preference is null.
                val rongYunToken = UserPrefs.getToken()
                val accountId = UserPrefs.getAccountId()
                if (!isFinishing) {
                    if (rongYunToken!!.isNotEmpty()) {
                        if (accountId!!.isNotEmpty()) {
                            login(rongYunToken)
                        } else {
                            showBtn()
                        }
                    } else {
                        showBtn()
                    }
                } else {
                    finish()
                }
            })
        }
        // Registered on both paths, although the button is only revealed by the guide pager.
        setClickListeners(binding.rltLoginApp)
    }

    /**
     * When chat notifications are on, quiet hours are cleared; when off, they are set. The flag
     * itself is passed as the first argument in both calls.
     */
    private fun chatMessageStatues() {
        val isChatStatues = UserPrefs.isChatStatues()
        if (isChatStatues) {
            NotificationSettings.clearQuietHours(isChatStatues, false)
        } else {
            NotificationSettings.setQuietHours(isChatStatues, false)
        }
    }

    // Opens the login screen and closes the splash screen
    private fun showBtn() {
        startActivity(Intent(applicationContext, LoginActivity::class.java))
        finish()
    }

    /**
     * An empty token skips the chat connection and goes straight to the ad page with the
     * connection listener disabled. A non-empty token connects only when the current process name
     * equals the package name; otherwise nothing is started and the splash stays open.
     */
    private fun login(token: String) {
        if (!TextUtils.isEmpty(token)) {
            if (applicationInfo.packageName == getCurProcessName(applicationContext)) {
                RongIM.connect(token, object : RongIMClient.ConnectCallback() {
                    override fun onTokenIncorrect() {
                        // getRongyunToken fetches a new token and calls login again, which may
                        // land here again. For example, the fourth incorrect token, after three
                        // refreshes, takes the failure branch instead.
                        if (retryCount < 3) {
                            retryCount++
                            getRongyunToken(UserPrefs.getAccountId()!!)
                        } else {
                            AppUtils.showToast(AppContext.context, "聊天系统登录失败!")
                            setConnectionListenerEnabled(false)
                            val splashActivity: SplashingActivity
                            val intent: Intent
                            // The ad page always opens, but "need_fill" is added unless the stored
                            // height is non-zero and the age is at least 5. Height 170 with age
                            // "30" gives no flag; height 0 sets it. parseInt throws
                            // NumberFormatException if the stored age isn't a plain integer.
                            if (UserPrefs.getHeight() != 0f && Integer.parseInt("" + UserPrefs.getAge()) >= 5) {
                                splashActivity = this@SplashingActivity
                                intent = Intent(applicationContext, AdvertisingPageActivity::class.java)
                            } else {
                                splashActivity = this@SplashingActivity
                                intent = Intent(applicationContext, AdvertisingPageActivity::class.java).putExtra("need_fill", true)
                            }
                            splashActivity.startActivity(intent.putExtra("img", imageUrl).putExtra("time", countdown).putExtra("url", clickUrl))
                            finish()
                        }
                    }

                    override fun onSuccess(userid: String) {
                        LogHelper.logDebugFormat("LoginActivity", "--onSuccess" + userid)
                        // Only a successful connection enables the connection listener; every
                        // failure path disables it.
                        setConnectionListenerEnabled(true)
                        val splashActivity: SplashingActivity
                        val intent: Intent
                        if (UserPrefs.getHeight() != 0f && Integer.parseInt("" + UserPrefs.getAge()) >= 5) {
                            splashActivity = this@SplashingActivity
                            intent = Intent(applicationContext, AdvertisingPageActivity::class.java)
                        } else {
                            splashActivity = this@SplashingActivity
                            intent = Intent(applicationContext, AdvertisingPageActivity::class.java).putExtra("need_fill", true)
                        }
                        // Carries the splash-ad values captured so far; the ad page receives 0 and
                        // empty strings if getSplashingPics hasn't answered yet.
                        splashActivity.startActivity(intent.putExtra("img", imageUrl).putExtra("time", countdown).putExtra("url", clickUrl))
                        finish()
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        ToastUtils2.toast("聊天系统登录失败!")
                        setConnectionListenerEnabled(false)
                        val splashActivity: SplashingActivity
                        val intent: Intent
                        if (UserPrefs.getHeight() != 0f && Integer.parseInt("" + UserPrefs.getAge()) >= 5) {
                            splashActivity = this@SplashingActivity
                            intent = Intent(applicationContext, AdvertisingPageActivity::class.java)
                        } else {
                            splashActivity = this@SplashingActivity
                            intent = Intent(applicationContext, AdvertisingPageActivity::class.java).putExtra("need_fill", true)
                        }
                        splashActivity.startActivity(intent.putExtra("img", imageUrl).putExtra("time", countdown).putExtra("url", clickUrl))
                        finish()
                        LogHelper.logDebugFormat("LoginActivity", "--errorCode" + errorCode.toString())
                    }
                })
            }
        } else {
            setConnectionListenerEnabled(false)
            startActivity((if (UserPrefs.getHeight() != 0f && Integer.parseInt("" + UserPrefs.getAge()) >= 5) {
                Intent(applicationContext, AdvertisingPageActivity::class.java)
            } else {
                Intent(applicationContext, AdvertisingPageActivity::class.java).putExtra("need_fill", true)
            }).putExtra("img", imageUrl).putExtra("time", countdown).putExtra("url", clickUrl))
            finish()
        }
    }

    /**
     * Finds this process by matching its pid against the running processes. It returns null when
     * none matches, which makes the package-name comparison in login fail.
     */
    fun getCurProcessName(context: Context): String? {
        val pid = Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes this instance when other activities sit beneath it in the task, so a relaunch
        // doesn't stack a second splash on a running task.
        if (!isTaskRoot) {
            finish()
        }
    }

    @SuppressLint("CheckResult")
    fun getRongyunToken(accountId: String) {
        // The account id must parse as an Int. Code 0 retries login with the fresh token; any
        // other code or a network error sends the user to the login screen.
        ApiClientA.getInstance(applicationContext).create(ApiService::class.java)
            .getRongYunToken(Integer.parseInt(accountId))
            .compose(RxSchedulers.ioMainTransformer())
            .subscribe(Consumer<GetRongYunToken> { data ->
                if (data.code == 0) {
                    login(data.data)
                } else {
                    showBtn()
                }
            }, Consumer<Throwable> { e ->
                handleError(e, this)
                showBtn()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the notification settings that chatMessageStatues used.
        NotificationSettings.release()
    }

    @SuppressLint("CheckResult")
    fun updateMineInfo() {
        // On code 0 the local user row is updated, or created when findBySubId finds none, and the
        // same fields are mirrored into UserPrefs. Other codes change nothing.
        ApiClientA.getService(applicationContext).getUserInfo(UserPrefs.getAccountId())
            .compose(RxSchedulers.ioMainTransformer())
            .subscribe(Consumer<LoginInfo2> { loginInfo ->
                if (loginInfo.code == 0) {
                    val dao = UserDao(applicationContext)
                    var userInfo = dao.findBySubId(loginInfo.data.id.toString())
                    if (userInfo == null) {
                        userInfo = UserInfo2()
                    }
                    userInfo.setSex(loginInfo.data.sex.toString())
                    userInfo.setAge(loginInfo.data.age.toString())
                    userInfo.setHeight(loginInfo.data.height.toString())
                    dao.save(userInfo)
                    UserPrefs.setSex(loginInfo.data.sex)
                    UserPrefs.setAccountId(loginInfo.data.id.toString())
                    UserPrefs.setUid(loginInfo.data.id.toString())
                    UserPrefs.setType(loginInfo.data.type.toString())
                    UserPrefs.setAge(loginInfo.data.age.toString())
                    UserPrefs.setHeight(loginInfo.data.height)
                    UserPrefs.setWeight(loginInfo.data.weight.toString())
                    UserPrefs.setCoachId(loginInfo.data.my_coach_id.toString())
                }
            }, Consumer<Throwable> { e -> handleError(e, this) })
    }

    // 闪屏
    @SuppressLint("CheckResult")
    fun getSplashingPics() {
        val apiService = ApiClientA.getService(applicationContext)
        apiService.getStartPages()
            .compose(RxSchedulers.ioMainTransformer())
            .subscribe(Consumer<GetSplashingPicInfo> { image_info ->
                if (image_info.code == 0) {
                    // These writes can land after navigation has already read the fields, in which
                    // case the next screen keeps the defaults.
                    imageUrl = image_info.data.images.image2x
                    countdown = image_info.data.countdown
                    clickUrl = image_info.data.clickurl
                }
            }, Consumer<Throwable> { e -> handleError(e, this) })
    }

    /**
     * Used by setVersion as its success handler; it checks the response code and takes no further
     * action.
     */
    object SplashInfoConsumer : Consumer<GetSplashingPicInfo> {
        override fun accept(image_info: GetSplashingPicInfo) {
            if (image_info.code == 0) {

            }
        }
    }

    @SuppressLint("CheckResult")
    fun setVersion() {
        val apiService = ApiClientA.getService(applicationContext)
        // The version name is sent with its dots stripped, so "2.3.1" becomes "231". The !! throws
        // if no version name is returned.
        apiService.reportAndroidVersion(AppUtils.getVersionName(applicationContext)!!.replace(".", ""))
            .compose(RxSchedulers.ioMainTransformer())
            .subscribe(SplashInfoConsumer, Consumer<Throwable> { e -> handleError(e, this) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any OK result closes the splash regardless of request code, so returning from a
        // successful LoginActivity doesn't land back on the guide.
        if (resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * The first-login flag is cleared for every click, not just the login button, so the next
     * launch takes the returning-user path.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.rlt_login_app) {
            startActivityForResult(Intent(this, LoginActivity::class.java), 0)
        }
        UserPrefs.setFirstLogin(false)
    }
}
