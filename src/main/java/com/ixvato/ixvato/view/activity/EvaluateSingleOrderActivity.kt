/*
 * Lets the user rate one order on three 1–5 scales, write a review and attach up to three photos,
 * then sends it all to the server. Photos live in `pictures`, which the grid adapter shows
 * directly and which ends with the "添加照片" marker that acts as the add tile. Tapping that tile asks
 * for storage and camera permission and opens the picture selector. Each result is merged into
 * `pictures`, and the whole list is compressed and uploaded. The returned URLs replace `picUrls`,
 * which is what the submit button sends along with the order id, text and levels.
 */
package com.ixvato.ixvato.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ixvato.ixvato.R
import com.ixvato.ixvato.adapter.RefundPhotoAdapter
import com.ixvato.ixvato.base.BaseActivity
import com.ixvato.ixvato.databinding.ActivityEvaluateSingleOrderBinding
import com.ixvato.ixvato.config.AppConstants
import com.ixvato.ixvato.httplib.ApiClientB
import com.ixvato.ixvato.httplib.ApiService
import com.ixvato.ixvato.httplib.codec.RxSchedulers
import com.ixvato.ixvato.utils.AppUtils
import com.ixvato.ixvato.utils.FileUtils
import com.ixvato.ixvato.utils.ImageUtil
import com.ixvato.ixvato.utils.ToastUtils2
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.functions.Consumer
import io.rong.imkit.MyPictureSelectorActivity
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 评价订单
 */
class EvaluateSingleOrderActivity : BaseActivity<ActivityEvaluateSingleOrderBinding>() {
    /**
     * Assigned in initView; choosePictures uses it to request permissions before opening the
     * selector.
     */
    private lateinit var rxPermissions: RxPermissions
    /**
     * 评论上传图片集合(本地)
     */
    private val pictures: MutableList<String> = mutableListOf()
    var needPermissions: Array<String> =
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    /**
     * Read from the "order_info_id" extra in initView and sent unchanged with the comment.
     */
    private var orderId: String = ""

    /**
     * The three levels start at 5 and change only through the rating bar listeners. They are sent
     * as strings on submit.
     */
    private var descriptionLevel: Int = 5
    private var logisticLevel: Int = 5
    private var serviceLevel: Int = 5

    /**
     * 评论上传图片集合（网络）
     */
    private val picUrls: MutableList<String> = mutableListOf()
    /**
     * Maps a level of 1 to 5 to its label; any other value clears the text view.
     */
    private fun setRateText(tvDescriptionLevel: TextView, rateCount: Int) {
        val rateText = when (rateCount) {
            1 -> "非常差"
            2 -> "差"
            3 -> "一般"
            4 -> "好"
            5 -> "非常好"
            else -> ""
        }
        tvDescriptionLevel.text = rateText
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_evaluate_single_order
    }

    override fun initView(binding: ActivityEvaluateSingleOrderBinding?, savedInstanceState: Bundle?) {
        // The `!!` throws if the starting intent lacks "order_info_id", so callers must always
        // supply it.
        orderId = intent.getStringExtra("order_info_id")!!
        binding?.baseTitle?.tvTitle?.text = "评价订单"
        rxPermissions = RxPermissions(this)
        binding?.evaluateImageList?.layoutManager = GridLayoutManager(this, 3)
        // The adapter holds the same `pictures` instance, so later edits to that list appear after
        // notifyDataSetChanged.
        adapter = RefundPhotoAdapter(this, R.layout.rlv_ed_refund_apply_item_layout, pictures)
        binding?.evaluateImageList?.adapter = adapter


    }

    override fun initListeners(savedInstanceState: Bundle?) {
        // Adds the marker entry that the click handler and the uploader treat as the add tile
        // rather than a real photo.
        pictures.add("添加照片")
        Glide.with(this)
            .load("")
            .placeholder(R.mipmap.ic_test_good)
            .into(binding.goodsImage);
    }

    override fun initData(savedInstanceState: Bundle?) {
        setClickListeners(binding.baseTitle?.layoutArrowBack,binding.btnSure)

        // The rating value is truncated by toInt, so 3.5 is stored as 3.
        binding.descriptionRateBar.setOnRatingChangeListener { ratingCount->
            descriptionLevel=ratingCount.toInt()
            setRateText(binding.tvDescriptionLevel,descriptionLevel)
        }
        binding.logisticRateBar.setOnRatingChangeListener { ratingCount->
            logisticLevel=ratingCount.toInt()
            setRateText(binding.tvLogisticLevel,logisticLevel)
        }
        binding.serviceRateBar.setOnRatingChangeListener { ratingCount->
            serviceLevel=ratingCount.toInt()
            setRateText(binding.tvServiceLevel,serviceLevel)
        }
        initAdapter()
    }

    private fun initAdapter() {
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, i: Int) {
                // Only the last cell opens the picker, and only while it is still the marker. Once
                // three photos fill the list, tapping does nothing.
                if (pictures.size - 1 == i) {
                    if (TextUtils.equals("添加照片", pictures[i])) {
                        choosePictures(pictures)
                    }
                }
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, i: Int): Boolean {
                return false
            }
        })
    }

    @SuppressLint("CheckResult")
    fun choosePictures(imgs: List<String>) {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .subscribe {
                if (it) {
                    // Counts real photos by skipping the marker. For example, [a, 添加照片] gives
                    // selected = 1.
                    var selected: Int = 0
                    for (i in imgs.indices) {
                        if (!TextUtils.equals("添加照片", imgs[i])) {
                            selected += 1
                        }
                    }
                    // With 1 photo already selected, imgMaxNumber = 3 − 1 = 2 more may be picked,
                    // and imgMaxNumberSelect = 3 − 2 = 1.
                    val imgMaxNumber = if (selected <= 3) {
                        3 - selected
                    } else {
                        selected
                    } // 最多上传数量
                    val intent = Intent(this, MyPictureSelectorActivity::class.java)
                    intent.putExtra("sendName", "完成")
                    intent.putExtra("isSelect", true)
                    intent.putExtra("imgMaxNumberSelect", 3 - imgMaxNumber)
                    intent.putExtra("imgMaxNumber", imgMaxNumber) // 还可以上传几张
                    // Request code 23 must match the check in onActivityResult.
                    startActivityForResult(intent, 23)
                } else {
                    AppUtils.showPermissionDialog(this, "示例应用需要存储和拍照权限，您需要在设置中打开权限")
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 这里的 requestCode要与你传进去的值相对应
        if (requestCode == 23 && resultCode == Activity.RESULT_OK && data != null) {
            // 有可能多选，这里将值转成List集合
            val images =
                data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT) as java.util.ArrayList<Uri>
            for (i in images.indices) {
                val uriText = images[i].toString()
                val uriLength = images[i].toString().length
                // Drops the first six characters of the URI text and keeps the rest as the file
                // path for compression.
                val path = uriText.substring(6, uriLength)
                // New paths go to the front. Any time the size reaches 4, the last entry is
                // removed. Starting from [添加照片], adding a, b and c gives [c, b, a, 添加照片], and then
                // the marker is dropped, leaving [c, b, a].
                pictures.add(0, path)
                if (pictures.size >= 4) {
                    pictures.removeAt(pictures.size - 1)
                }
            }
            // Uploads the whole list, not just the new picks. That is why the success handler
            // replaces picUrls instead of appending to it.
            uploadPictures(pictures)
        }
    }

    @SuppressLint("CheckResult")
    private fun uploadPictures(pictures: MutableList<String>) {
        showLoading()
        val parts = mutableListOf<MultipartBody.Part>()
        for (path in pictures) {
            // Skips the add-tile marker so that only real image paths become parts.
            if (TextUtils.equals("添加照片", path)) continue
            val compress = ImageUtil.compressImageFile(path)
            val file = File(compress)
            try {
                // Creates the compressed file only if it does not already exist. An IOException is
                // printed and the loop goes on.
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val requestBody = RequestBody.create(
                MediaType.parse(ImageUtil.getMimeType(file.path)),
                file
            )
            // Every image is sent under the same form field name, "file[]".
            val part = MultipartBody.Part.createFormData("file[]", file.name, requestBody)
            parts.add(part)
        }
        ApiClientB.getService(this)
            .uploadFile(parts)
            .compose(RxSchedulers.ioMainTransformer())
            .subscribe(
                Consumer { uploadFileInfo ->
                    FileUtils.deleteDirectory(AppConstants.IMAGE_CACHE_DIR, false)
                    // On code 0, the server's URL list becomes the full set of attachments for
                    // submit.
                    if (uploadFileInfo.code == 0) {
                        picUrls.clear()
                        picUrls.addAll(uploadFileInfo.data)
                    } else {
                        // On failure, resets to just the add tile and clears the URLs, so the grid
                        // and the submitted list stay consistent.
                        pictures.clear()
                        pictures.add("添加照片")
                        picUrls.clear()
                        onError2(uploadFileInfo.message)
                    }
                    // Redraws the grid from `pictures` after either outcome.
                    adapter.notifyDataSetChanged()
                    onData(uploadFileInfo.toString())
                    hideLoading()
                },
                Consumer {
                    FileUtils.deleteDirectory(AppConstants.IMAGE_CACHE_DIR, false)
                    // On a transport error, the cache directory is still cleared, and the error is
                    // handed to handleError.
                    handleError(it, this)
                }
            )
    }

    @SuppressLint("CheckResult")
    private fun submitEvaluation() {
        val evaluateEdt = binding.etEvaluate.text.toString()
        // An empty review stops the submit with a toast, and no request is sent.
        if(evaluateEdt.isEmpty()){
            ToastUtils2.toast("请填写评论!")
            return
        }
        showLoadingMessage("评价提交中...")
        // Sends whatever picUrls holds at this moment, which is empty if no upload has succeeded
        // yet.
        ApiClientB.getInstance(applicationContext).create(ApiService::class.java)
            .addComment(orderId, evaluateEdt, picUrls,descriptionLevel.toString(),logisticLevel.toString(),serviceLevel.toString())
            .compose(RxSchedulers.ioMainTransformer())
            .subscribe(
                Consumer {

                    hideLoading()
                    if (it.code == 0) {
                        // Returns RESULT_OK so the caller can tell that the evaluation was
                        // accepted before this screen closes.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        onError2(it.message)
                    }
                    onData(it.toString())
                },
                Consumer {
                    handleError(it, this)
                    hideLoading()
                }
            )

    }

    /**
     * Assigned in initView. initAdapter and the upload callback both use it.
     */
    private lateinit var adapter: RefundPhotoAdapter
    /**
     * Handles the two views registered in initData: the back arrow closes the screen, and the
     * confirm button submits.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_arrow_back->finish()
            R.id.btn_sure->submitEvaluation()
        }
    }
}
