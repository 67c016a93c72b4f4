/*
 * Collects a new user's gender, birth date, height, weight and nickname, checks them, and sends
 * them to the server. On success it stores the returned profile locally, then connects to the
 * RongIM chat service before opening the main screen. initView builds the three wheel pickers and
 * fills in gender and nickname from the launching intent, and onClick sends taps to those pickers
 * or to submission. saveUser writes the database row and preferences in a background job, and
 * login waits for that job because it reads the stored height and age. If the chat token is
 * rejected, getRongyunToken fetches a new one and calls login again, at most three times.
 */
package com.ixvato.ixvato.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.bigkoo.pickerview.lib.WheelView
import com.bigkoo.pickerview.OptionsPickerView
import com.bigkoo.pickerview.TimePickerView
import com.ixvato.ixvato.MainActivity2
import com.ixvato.ixvato.MyApplication
import com.ixvato.ixvato.R
import com.ixvato.ixvato.base.BaseActivity
import com.ixvato.ixvato.bean.LoginInfo
import com.ixvato.ixvato.databinding.FillInfoMationBinding
import com.ixvato.ixvato.db.Dao.UserDao
import com.ixvato.ixvato.db.entity.UserInfo2
import com.ixvato.ixvato.httplib.ApiClientA
import com.ixvato.ixvato.httplib.ApiService
import com.ixvato.ixvato.httplib.error.ErrorHandler
import com.ixvato.ixvato.httplib.codec.RxSchedulers
import com.ixvato.ixvato.utils.AppContext
import com.ixvato.ixvato.utils.AppUtils
import com.ixvato.ixvato.utils.LogHelper
import com.ixvato.ixvato.utils.ToastUtils
import com.ixvato.ixvato.utils.ToastUtils2
import com.ixvato.ixvato.utils.UserPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import io.reactivex.functions.Consumer
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FillInformationActivity : BaseActivity<FillInfoMationBinding>() {
    /**
     * Built in initView and shown only from the birth-date tap in onClick, so initView must run
     * before any click.
     */
    private lateinit var datePicker: TimePickerView
    /**
     * Set to true only by the date picker's callback; checkConditions refuses to submit until a
     * date has been chosen there.
     */
    private var hasPickDate: Boolean = false
    /**
     * Built in initView; the height tap reloads its list and shows it.
     */
    private var heightPicker: OptionsPickerView<Any>? = null
    private var weightPicker: OptionsPickerView<Any>? = null
    /**
     * The last value picked, as a numeric string such as "60"; null until the first pick, and used
     * to put the wheel back on that value when it reopens.
     */
    private var weight: String? = null
    private var height: String? = null
    /**
     * Counts token refetches started by onTokenIncorrect; the limit is 3.
     */
    private var retryCount: Int = 0
    /**
     * Holds numeric strings typed as Any to suit OptionsPickerView<Any>; the position of an entry
     * is its value minus the first value.
     */
    private val heightList = ArrayList<Any>()
    private val weightList = ArrayList<Any>()
    /**
     * 保存用户信息
     */
    private fun saveUser(info: LoginInfo): Job {
        // get() returns null if the activity has been garbage collected before the job runs, and
        // that null goes straight to UserDao.
        var mWeakReference: WeakReference<Context> = WeakReference(this)
        // Runs off the caller's thread on ToastUtils2.ThreadPool; the returned Job lets the submit
        // handler wait until every write below has finished.
        return GlobalScope.launch(ToastUtils2.ThreadPool) {
            val userDao = UserDao(mWeakReference.get())
            //查询同一用户，是否已经存在，存在则更新，不存在添加
            var userInfo = userDao.findBySubId(info.data.id.toString())
            if (userInfo == null) {
                userInfo = UserInfo2()
            }
            userInfo.setSSubId(info.data.id.toString())
            userInfo.phone=info.data.mobile
            userInfo.registerTime=info.time
            userInfo.sex=info.data.gender
            userInfo.nickName = info.data.nickName
            userInfo.weight = info.data.weight.toString()
            userInfo.height = info.data.height.toString()
            userInfo.birthday = info.data.birthday
            userInfo.type  = info.data.type.toString()
            userInfo.headIcon = info.data.headUrl
            userInfo.coachId = info.data.myCoachId
            userInfo.age = info.data.age.toString()

            userDao.save(userInfo)
            // These preferences are what login later reads; height is passed as received, while
            // age, weight and type are saved as strings.
            UserPrefs.setNickName(info.data.nickName)
            UserPrefs.setAccountId(info.data.id.toString())
            UserPrefs.setUid(info.data.id.toString())
            UserPrefs.setAge(info.data.age.toString())
            UserPrefs.setHeight(info.data.height)
            UserPrefs.putConfig("sex", info.data.gender)
            UserPrefs.setCoachId(info.data.myCoachId)
            UserPrefs.setHeadUrl(info.data.headUrl)
            UserPrefs.setSubId(info.data.id.toString())
            UserPrefs.setType(info.data.type.toString())
            UserPrefs.setWeight(info.data.weight.toString())

        }
    }
    /**
     * 登录融云服务器
     */
    private fun login(rongToken: String, id: Int) {
        // An empty token skips the connection and goes to the fallback branch at the bottom, which
        // still tries to navigate.
        if (!TextUtils.isEmpty(rongToken)) {
            val packageName = applicationInfo.packageName
            val currentProcessName = AppUtils.getCurrentProcessName(applicationContext)
            // Connects only when running in the app's main process, where the process name equals
            // the package name; in any other process nothing further happens.
            if (packageName == currentProcessName) {
                RongIM.connect(rongToken, object : RongIMClient.ConnectCallback() {
                    override fun onSuccess(userid: String) {
                        LogHelper.logDebugFormat("LoginActivity", "--onSuccess$userid")
                        setConnectionListenerEnabled(true)
                        // Every outcome uses this gate: the main screen opens only when the stored
                        // height is nonzero and the stored age parses to at least 5. For example,
                        // age "4" keeps the user here with a toast asking for height or age.
                        if (UserPrefs.getHeight() != 0.0f){
                            if(("" + UserPrefs.getAge()).toInt()>=5){
                                val intent = Intent(applicationContext, MainActivity2::class.java)
                                // NEW_TASK together with CLEAR_TASK clears the existing task, so
                                // Back from the main screen does not come back to this form.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                                finish()
                            }else{
                                ToastUtils.showShortToast("请完善身高或年龄信息")
                            }
                        }else{
                            ToastUtils.showShortToast("请完善身高或年龄信息")
                        }
                    }

                    // A connection error still leads to the main screen through the same gate,
                    // after a failure toast.
                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        setConnectionListenerEnabled(false)
                        LogHelper.logDebugFormat("LoginActivity", "--errorCode" + errorCode.toString())
                        ToastUtils.showShortToast("聊天系统登录失败!")
                        if (UserPrefs.getHeight() != 0.0f){
                            if(("" + UserPrefs.getAge()).toInt()>=5){
                                val intent = Intent(applicationContext, MainActivity2::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                                finish()
                            }else{
                                ToastUtils.showShortToast("请完善身高或年龄信息")
                            }
                        }else{
                            ToastUtils.showShortToast("请完善身高或年龄信息")
                        }
                    }

                    @SuppressLint("CheckResult")
                    override fun onTokenIncorrect() {
                        LogHelper.logDebugFormat("LoginActivity", "--Token")
                        // Trace: the first three rejections move retryCount from 0 to 3 and each
                        // fetches a new token; the fourth rejection fails this test and falls
                        // through to the gate.
                        if (retryCount < 3) {
                            ++retryCount
                            getRongyunToken(rongToken, id)
                        } else {
                            ToastUtils.showShortToast("聊天系统登录失败!")
                            if (UserPrefs.getHeight() != 0.0f){
                                if(("" + UserPrefs.getAge()).toInt()>=5){
                                    val intent = Intent(applicationContext, MainActivity2::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                    finish()
                                }else{
                                    ToastUtils.showShortToast("请完善身高或年龄信息")
                                }
                            }else{
                                ToastUtils.showShortToast("请完善身高或年龄信息")
                            }
                        }
                    }
                })
            }
        } else {
            // An empty token is handled like a connection error: listener off, failure toast, then
            // the same navigation gate.
            setConnectionListenerEnabled(false)
            ToastUtils.showShortToast("聊天系统登录失败!")
            if (UserPrefs.getHeight() != 0.0f){
                if(("" + UserPrefs.getAge()).toInt()>=5){
                    val intent = Intent(applicationContext, MainActivity2::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }else{
                    ToastUtils.showShortToast("请完善身高或年龄信息")
                }
            }else{
                ToastUtils.showShortToast("请完善身高或年龄信息")
            }
        }
    }


    /**
     * 获取融云token
     */
    @SuppressLint("CheckResult")
    private fun getRongyunToken(rongToken: String, id: Int) {
        // Requests a token for the user id; on success the new token goes back into login, which
        // together with onTokenIncorrect forms the retry loop.
        ApiClientA.getInstance(applicationContext)
                .create(ApiService::class.java)
                .getRongYunToken(id)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(Consumer {  login(it.data, id) }, Consumer {
                    // A failed fetch ends the chain here, with the error reported and the loading
                    // view hidden.
                    handleError(it, this@FillInformationActivity)
                    hideLoading()
                })

    }


    override fun initData(savedInstanceState: Bundle?) {
        // Registers every view that onClick handles; the height and weight fields are included so
        // that tapping them opens the pickers.
        setClickListeners(binding.baseTitle?.layoutArrowBack, binding.tvFillInfoOk,
                binding.imgAddFillMan, binding.imgAddFillWoman, binding.tvSelectBirth,binding.editFillHeight,binding.editFillWeight)
    }

    override fun initView(binding: FillInfoMationBinding, savedInstanceState: Bundle?) {
        binding.baseTitle?.tvTitle?.text = "完善资料"
        // A long toast centred on screen, shown every time initView runs.
        val toast = Toast.makeText(AppContext.context, "请完善您的基本资料", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months start at zero, so this sets January 1, 1900 as the earliest birth date.
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        // Sets endDate to its own year, month and day, so the range ends today and no future date
        // can be chosen.
        endDate.set(endDate[Calendar.YEAR].toString().toInt(), endDate[Calendar.MONTH].toString().toInt(), endDate[Calendar.DAY_OF_MONTH].toString().toInt())
        datePicker = TimePickerView.Builder(this, object : TimePickerView.OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {//选中事件回调
                // Formats as yyyy-MM-dd, for example 1990-05-03; the submit handler sends this
                // label text as the birthday.
                val birthday = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                binding.tvSelectBirth.text = birthday
                hasPickDate = true
            }
        })
                .setType(booleanArrayOf(true, true, true, false, false, false))//显示类型
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(22)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)//默认选中时间
                .setRangDate(startDate, endDate)//日期区间
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLUE)
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0f)
                .build()


        // 25..150 is inclusive, giving 126 weights, so an entry's index is the weight minus 25.
        for (i in 25..150) {
            weightList.add( (""+(i.toString())))
        }
        // 106..250 gives 145 heights, so an entry's index is the height minus 106.
        for (i in 106..250) {
            heightList.add( (""+(i.toString())))
        }
        // options1 indexes heightList; the chosen string goes into both the field and the edit
        // text, and the edit text is what gets submitted. The default selection indexOf("160") is
        // 160 - 106 = 54.
        heightPicker  = OptionsPickerView.Builder(this) {  options1, options2, options3, v ->
            height =  (heightList[options1].toString())
            binding.editFillHeight.setText(height)
        }
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(22)
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLUE)
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0f)
                .setSelectOptions(heightList.indexOf("160"))//设置默认选中项
                .build()

        // Works like the height picker; the default indexOf("60") is 60 - 25 = 35.
        weightPicker = OptionsPickerView.Builder(this) { options1, options2, options3, v ->
            weight = (weightList[options1].toString())
            binding.editFillWeight.setText(weight)
        }
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(22)
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLUE)
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0f)
                .setSelectOptions(weightList.indexOf("60"))//设置默认选中项
                .build()

        // "1" selects the male image and "2" the female image; any other value or a missing extra
        // goes to the last branch.
        val gender = intent.getStringExtra("gender")
        if (TextUtils.equals("1", gender)) {//男
            binding.imgAddFillMan.isSelected = true
            binding.imgAddFillWoman.isSelected = false
        } else if (TextUtils.equals("2", gender)) {//女
            binding.imgAddFillMan.isSelected = false
            binding.imgAddFillWoman.isSelected = true
        } else {
            binding.imgAddFillWoman.isSelected = false
            binding.imgAddFillWoman.isSelected = false
        }
        // The emptiness check also covers null, and the cursor is placed after the filled-in
        // nickname.
        val nickName = intent.getStringExtra("nick_name")
        if (!TextUtils.isEmpty(nickName)) {
            binding.editFillName.setText(nickName)
            binding.editFillName.setSelection(nickName!!.length)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fill_info_mation
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast; only the nickname is
     * trimmed, so a nickname of spaces fails while height and weight just need to be non-empty.
     */
    private fun checkConditions(): Boolean {
        if (!binding.imgAddFillMan.isSelected && !binding.imgAddFillWoman.isSelected) {
            ToastUtils2.toast("请选择性别")
            return false
        }
        if (!hasPickDate) {
            ToastUtils2.toast("请选择出生日期")
            return false
        }
        if (binding.editFillHeight.text.toString().length == 0) {
            ToastUtils2.toast("请输入身高")
            return false
        }
        if (binding.editFillWeight.text.toString().length == 0) {
            ToastUtils2.toast("请输入体重")
            return false
        }
        if (binding.editFillName.text.toString().trim().length == 0) {
            ToastUtils2.toast("请输入昵称")
            return false
        }
        return true
    }

    /**
     * Opens the login screen first, if requested, and then lets super finish this activity.
     */
    override fun onBackPressed() {
        navigateToLoginIfRequested()
        super.onBackPressed()
    }

    private fun navigateToLoginIfRequested() {
        // Only a launch with the "login" extra set to true sends the user back to the login
        // screen.
        if (intent.getBooleanExtra("login", false)) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_add_fill_man -> {
                // The two images act as a radio pair: selecting one clears the other.
                view.isSelected = true
                binding.imgAddFillWoman.isSelected = false
            }
            R.id.img_add_fill_woman -> {
                view.isSelected = true
                binding.imgAddFillMan.isSelected = false
            }
            R.id.tv_select_birth -> { //键盘是否激活，是则隐藏
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only when the nickname field is the active input, so it
                // does not cover the picker.
                if (imm.isActive(binding.editFillName)) {
                    val currentFocus = currentFocus
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }

                datePicker.show()
            }
            R.id.edit_fill_height ->{
                //键盘是否激活，是则隐藏
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive(binding.editFillName)) {
                    val currentFocus = currentFocus
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                // The list is loaded again on every open, then the wheel is set to the last picked
                // height if there is one.
                heightPicker?.setPicker(heightList)
                // Trace: a height of "175" gives 175 - 106 = 69, and heightList[69] is "175";
                // toFloat first lets a value such as "175.0" parse, and offsets below zero are
                // skipped.
                if(!TextUtils.isEmpty(height) && (height!!.toFloat().toInt() - 106)>=0){
                    heightPicker!!.setSelectOptions((height!!.toFloat().toInt() - 106))
                }
                heightPicker!!.show()
            }
            R.id.edit_fill_weight ->{
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive(binding.editFillName)) {
                    val currentFocus = currentFocus
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                weightPicker?.setPicker(weightList)
                // Trace: a weight of "60" gives 60 - 25 = 35, which is the index of "60" in
                // weightList.
                if(!TextUtils.isEmpty(weight) && (weight!!.toFloat().toInt() - 25)>=0){
                    weightPicker!!.setSelectOptions((weight!!.toFloat().toInt() - 25))
                }
                weightPicker!!.show()
            }
            R.id.tv_fill_info_ok -> {
                if (checkConditions()) {
                    showLoadingMessage("请稍候")
                    val params = HashMap<String, String>()
                    // checkConditions has already made sure one image is selected, so anything
                    // other than male is sent as "2".
                    params.put("gender", if (binding.imgAddFillMan.isSelected) "1" else "2")
                    params.put("birthday", binding.tvSelectBirth.text.toString())
                    params.put("height", binding.editFillHeight.text.toString())
                    params.put("weight", binding.editFillWeight.text.toString())
                    params.put("nick_name", binding.editFillName.text.toString())
                    // The referee is read from preferences, not from the form.
                    params.put("referee", UserPrefs.getCoachPhone())
                    ApiClientA.getInstance(applicationContext)
                            .create(ApiService::class.java)
                            .perfectUserInfo(params)
                            .compose(RxSchedulers.ioMainTransformer())
                            .subscribe(Consumer {
                              // Only code 0 saves the profile and starts the chat login; any other
                              // code shows the server's message and does neither.
                              if (it.code==0){
                                  // the chat login reads the stored height and age, so it waits for them
                                  val saved = saveUser(it)
                                  GlobalScope.launch(Dispatchers.Main) { saved.join(); login(it.data.rongCloudToken, it.data.id) }
                              }else{
                                  onError2(it.message)
                              }

                                // These run for both codes, so the loading view is hidden before
                                // the chat login and the navigation have finished.
                                onData(it.toString())
                                hideLoading()
                            }, Consumer {
                                // Network and parsing failures are turned into a message by
                                // ErrorHandler, and the user stays on the form.
                                onError2(ErrorHandler.INSTANCE.getErrorMessage(it, MyApplication.instance, this@FillInformationActivity))
                                hideLoading()
                            })

                }
            }
            R.id.layout_arrow_back -> {
                // The back arrow works like the system Back button: it goes to login if requested,
                // then closes this screen.
                navigateToLoginIfRequested()
                finish()
            }
        }
    }

}
