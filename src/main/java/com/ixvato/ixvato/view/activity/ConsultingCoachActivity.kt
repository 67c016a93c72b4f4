/*
 * Screen for contacting a coach that either sends a free-text consultation or submits a written
 * review with a star score, chosen by the boolean "tag" intent extra read in initView. A text
 * watcher keeps the character counter current and marks the submit view as selected whenever the
 * field is non-empty. The click handler then validates the text and starts the matching network
 * request. Both request methods store their subscription in the one consultDisposable field, which
 * onDestroy disposes.
 */
package com.ixvato.ixvato.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.ixvato.ixvato.MyApplication
import com.ixvato.ixvato.R
import com.ixvato.ixvato.base.BaseActivity
import com.ixvato.ixvato.databinding.ActivityConsuCoachBinding
import com.ixvato.ixvato.httplib.ApiClientA
import com.ixvato.ixvato.httplib.ApiService
import com.ixvato.ixvato.httplib.error.ErrorHandler
import com.ixvato.ixvato.httplib.codec.RxSchedulers
import com.ixvato.ixvato.utils.ToastUtils2
import com.ixvato.ixvato.utils.UserPrefs
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ConsultingCoachActivity : BaseActivity<ActivityConsuCoachBinding>(), View.OnClickListener {

    // true when opened to rate the coach, false when sending a consultation
    private var evaluateMode: Boolean = false

    private var consultDisposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.activity_consu_coach

    override fun initView(binding: ActivityConsuCoachBinding, savedInstanceState: Bundle?) {
        evaluateMode = intent.getBooleanExtra("tag", false)
        binding.baseTitle?.tvTitle?.text = if(evaluateMode) "评价" else getString(R.string.activity_consu_coach)
        binding.consulateCoachEdit.hint = if(evaluateMode) "请填写您的评价内容" else "请填写您的咨询内容"
        // INVISIBLE rather than GONE keeps the rating row's space, so the layout does not shift
        // between the two modes.
        binding.rateLayout.visibility = if(evaluateMode) View.VISIBLE else View.INVISIBLE
    }

    override fun initListeners(savedInstanceState: Bundle?) {
        super.initListeners(savedInstanceState)
        binding.consulateCoachEdit.addTextChangedListener(object : TextWatcher {
            // Runs on every edit. The counter always shows the current length, and the submit
            // view's selected state is what onClick later checks before sending.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding.consulateNowText.text = s.length.toString()
                    // Fires only when the length is exactly 400, so typing past 400 does not
                    // repeat the toast.
                    if (s.length == 400) ToastUtils2.toast("已达到字数限制!")
                    binding.consulateCoachText.isSelected = true
                } else {
                    binding.consulateNowText.text = s.length.toString()
                    binding.consulateCoachText.isSelected = false
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

        })
        binding.consulateCoachText.setOnClickListener(this)
        binding.baseTitle?.layoutArrowBack?.setOnClickListener(this)
    }

    /**
     * The Disposable from subscribe is kept and disposed in onDestroy.
     */
    @SuppressLint("CheckResult")
    private fun submitConsult() {
        showLoading()
        consultDisposable = ApiClientA.getInstance(applicationContext).create(ApiService::class.java)
                .adviseCoach(UserPrefs.getCoachId(), binding.consulateCoachEdit.text.toString())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(Consumer {
                    // A code of 0 counts as success. Any other code shows the server message and
                    // leaves the activity open for another try.
                    if (it.code == 0) {
                        ToastUtils2.toast("信息发送成功")
                        finish()
                    } else {
                        onError2(it.message)
                    }
                    // finish() does not stop this callback, so hideLoading and onData still run
                    // after a successful send.
                    hideLoading()
                    onData(it.toString())
                }, Consumer {
                    hideLoading()
                    onError2(ErrorHandler.INSTANCE.getErrorMessage(it, MyApplication.instance, this))
                })
    }

    @SuppressLint("CheckResult")
    private fun submitEvaluate() {
        showLoading()
        // Writes the same field as submitConsult, so onDestroy disposes whichever request was
        // started last.
        consultDisposable = ApiClientA.getInstance(applicationContext).create(ApiService::class.java)
                .commentCoach(UserPrefs.getCoachId(), binding.consulateCoachEdit.text.toString(),binding.scoreRatingBar.star.toString())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(Consumer {
                    if (it.code == 0) {
                        ToastUtils2.toast("评价成功")
                        // Only the review path reports RESULT_OK to the launching activity. A
                        // consultation simply finishes.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        onError2(it.message)
                    }
                    hideLoading()
                    onData(it.toString())
                }, Consumer {
                    hideLoading()
                    onError2(ErrorHandler.INSTANCE.getErrorMessage(it, MyApplication.instance, this))
                })
    }


    override fun onDestroy() {
        // Disposing here stops a late response from calling finish or toasting on an activity that
        // is already destroyed.
        consultDisposable?.dispose()
        super.onDestroy()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.layout_arrow_back -> finish()
            R.id.tv_consulate_coach -> {
                val content = binding.consulateCoachEdit.text.toString()
                // Trimming catches text that is only spaces. For "   " the watcher has already set
                // selected to true, but this check still rejects it.
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils2.toast(if(evaluateMode) "请填写您的评价内容" else "请填写您的咨询内容")
                    return
                }
                // The watcher sets selected from the untrimmed length, so this branch is reached
                // only when non-blank text exists.
                if (view.isSelected){
                    if(evaluateMode){
                        submitEvaluate()
                    }else{
                        submitConsult()
                    }
                }else{
                    ToastUtils2.toast(if(evaluateMode) "请填写您的评价内容" else "请填写您的咨询内容")
                }
            }
        }
    }
}
