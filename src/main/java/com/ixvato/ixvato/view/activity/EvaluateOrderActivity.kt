/*
 * Lets the user rate, review and attach photos to each item of an order, then submit all reviews
 * in one request. The data moves in this order: initData loads the items into mDatas, and updateRv
 * builds one EvaluateFormatInfo in mParams and one RefundPhotoAdapter in mAdapters per item. The
 * row binder then writes stars and text into mParams by row index. Photo handling is a chain: an
 * add-photo tap records currentItemIndex, checkPermissions opens the picker, and onActivityResult
 * feeds uploadPic, whose returned URLs fill that row's pic list. isShopOrder, set in initView,
 * decides the API client, the order number used and whether the logistic and service ratings are
 * shown and sent.
 */
package com.ixvato.ixvato.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ixvato.ixvato.R
import com.ixvato.ixvato.adapter.RefundPhotoAdapter
import com.ixvato.ixvato.adapter.GenericRvAdapter
import com.ixvato.ixvato.base.BaseActivity
import com.ixvato.ixvato.bean.EvaluateFormatInfo
import com.ixvato.ixvato.bean.EvaluateInfo
import com.ixvato.ixvato.bean.UploadFileInfo
import com.ixvato.ixvato.config.AppConstants
import com.ixvato.ixvato.databinding.ActivityEvaluateOrderBinding
import com.ixvato.ixvato.httplib.ApiClientA
import com.ixvato.ixvato.httplib.ApiService
import com.ixvato.ixvato.httplib.ApiClientB
import com.ixvato.ixvato.httplib.codec.RxSchedulers
import com.ixvato.ixvato.utils.AppUtils
import com.ixvato.ixvato.utils.FileUtils
import com.ixvato.ixvato.utils.ImageUtil
import com.ixvato.ixvato.widget.custom.RatingBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.functions.Consumer
import io.rong.imkit.MyPictureSelectorActivity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.IOException

/**
 * 评价订单
 */
class EvaluateOrderActivity : BaseActivity<ActivityEvaluateOrderBinding>() {
    //是否是商品订单
    private var isShopOrder = false
    /**
     * Row whose photo grid opened the picker; onActivityResult and uploadPic both read it, so it
     * must be set before the picker starts.
     */
    private var currentItemIndex = 0
    private lateinit var rxPermissions: RxPermissions
    /**
     * mDatas, mAdapters and mParams are all indexed by the same row position and must keep the
     * same length and order.
     */
    private val mDatas: MutableList<EvaluateInfo.DataBean.ListBean> = mutableListOf()
    private val mAdapters: MutableList<RefundPhotoAdapter> = mutableListOf()
    private val mParams: MutableList<EvaluateFormatInfo> = mutableListOf()
    var needPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    //订单每个商品的订单号
    private var order_info_no: String? = ""
    //订单号
    private var order_no: String? = ""

    //物流服务
    private var logisticLevel = 5
    //服务态度
    private var serviceLevel = 5
    override fun getLayoutId(): Int = R.layout.activity_evaluate_order

    /**
     * Runs before the data load, because isShopOrder, which is computed here, also selects the
     * endpoint in initData.
     */
    override fun initView(binding: ActivityEvaluateOrderBinding?, savedInstanceState: Bundle?) {
        order_info_no = intent.getStringExtra("order_info_no")
        order_no = intent.getStringExtra("order_no")
        // An empty or missing order_no means the screen works per item with order_info_no;
        // otherwise it works with the whole order_no.
        isShopOrder = order_no.isNullOrEmpty()

        binding?.baseTitle?.tvTitle?.text = "评价订单"
        binding?.baseTitle?.layoutManage?.visibility = View.VISIBLE
        binding?.baseTitle?.tvManage?.text = "发布"
        binding?.baseTitle?.tvManage?.setTextColor(resources.getColor(R.color.btn_bg3))

        rxPermissions = RxPermissions(this)

        // Only this mode shows the logistic and service ratings, yet evaluate sends logisticLevel
        // and serviceLevel in both modes, so they stay at 5 unless changed.
        if (isShopOrder) {
            binding?.tvLogisticSnap?.visibility = View.VISIBLE
            binding?.logisticRateBar?.visibility = View.VISIBLE
            binding?.tvLogisticLevel?.visibility = View.VISIBLE
            binding?.tvServiceSnap?.visibility = View.VISIBLE
            binding?.tvServiceLevel?.visibility = View.VISIBLE
            binding?.serviceRateBar?.visibility = View.VISIBLE
            binding?.viewLine?.visibility = View.VISIBLE
        } else {
            binding?.tvLogisticSnap?.visibility = View.GONE
            binding?.logisticRateBar?.visibility = View.GONE
            binding?.tvLogisticLevel?.visibility = View.GONE
            binding?.tvServiceSnap?.visibility = View.GONE
            binding?.tvServiceLevel?.visibility = View.GONE
            binding?.serviceRateBar?.visibility = View.GONE
            binding?.viewLine?.visibility = View.GONE
        }

        // Binds one item row; index is the row position used to reach the matching mParams and
        // mAdapters entries.
        binding?.rvEvaluation?.adapter = GenericRvAdapter(R.layout.item_recycleview_evaluate_order, mDatas) { itemView, data, index ->
            //显示图片
            if (isShopOrder) {
                // Shop-order items take their picture from goodsImg, the others from img; both
                // fall back to the same error drawable.
                Glide.with(this).load(data.goodsImg).error(R.mipmap.ic_test_good).into(itemView.findViewById<ImageView>(R.id.iv_goods))
            } else {
                Glide.with(this).load(data.img).error(R.mipmap.ic_test_good).into(itemView.findViewById<ImageView>(R.id.iv_goods))
            }
            //图片列表
            itemView.findViewById<RecyclerView>(R.id.rv_evaluate_img)!!.apply {
                // Each row nests its own 3-column photo grid, backed by the adapter created for
                // that row in updateRv.
                layoutManager = GridLayoutManager(this@EvaluateOrderActivity, 3)
                adapter = mAdapters[index]
            }

            //描述相符
            itemView.findViewById<RatingBar>(R.id.rc_description_rate)!!.setOnRatingChangeListener { ratingCount ->
                val rate = ratingCount.toInt()
                // Only score_1 is written here, as the whole-star value of the row's rating bar.
                mParams[index].apply {
                    score_1 = rate.toString()
                }
                setRateText(itemView.findViewById<TextView>(R.id.tv_description_level)!!, rate)
            }

            //评论
            val etEvaluate = itemView.findViewById<EditText>(R.id.et_evaluate)!!
            (etEvaluate.tag as? TextWatcher)?.let { etEvaluate.removeTextChangedListener(it) }
            // A recycled row may still carry the watcher of another row in its tag, so that
            // watcher is removed first. Otherwise setText would copy this row's text into the
            // other row's content.
            etEvaluate.setText(mParams[index].content)
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    mParams[index].content = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
            // Keeping the watcher in the tag is what lets the next bind of this view find and
            // detach it.
            etEvaluate.tag = watcher
            etEvaluate.addTextChangedListener(watcher)

        }
    }

    //评级文字显示变化
    private fun setRateText(textView: TextView, star: Int) {
        // Maps a 1–5 star count to its label; any other value, including 0, clears the text.
        textView.text = when (star) {
            1 -> "非常差"
            2 -> "差"
            3 -> "一般"
            4 -> "好"
            5 -> "非常好"
            else -> ""

        }
    }

    @SuppressLint("CheckResult")
    fun checkPermissions(imgs: List<String>) {
        // On denial a dialog is shown; on grant the picker opens with request code 23, which
        // onActivityResult checks.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        // Counts the real photos in the row by skipping the add-photo marker.
                        var selectedCount = 0
                        for (index in 0..(imgs.size - 1)) {
                            if (!TextUtils.equals("添加照片", imgs[index])) {
                                selectedCount++
                            }
                        }
                        // Turns the count into remaining slots, e.g. one photo → selectedCount 2,
                        // so imgMaxNumber is 2 and imgMaxNumberSelect is 3 − 2 = 1.
                        if (selectedCount <= 3) {
                            selectedCount = 3 - selectedCount
                        }
                        val intent = Intent(this@EvaluateOrderActivity, MyPictureSelectorActivity::class.java)
                        intent.putExtra("sendName", "完成")
                        intent.putExtra("isSelect", true)
                        intent.putExtra("imgMaxNumberSelect", 3 - selectedCount)
                        intent.putExtra("imgMaxNumber", selectedCount)
                        startActivityForResult(intent, 23)
                    } else {
                        AppUtils.showPermissionDialog(this, "健轻需要存储和拍照权限，您需要在设置中打开权限")
                    }
                }
    }

    /**
     * The title's back and publish areas go to onClick; the two rating bars only update their
     * level field and label.
     */
    override fun initListeners(savedInstanceState: Bundle?) {
        setClickListeners(binding.baseTitle?.layoutArrowBack, binding.baseTitle?.layoutManage)

        binding.logisticRateBar.setOnRatingChangeListener { ratingCount ->
            val rate = ratingCount.toInt()
            logisticLevel = rate
            setRateText(binding.tvLogisticLevel, rate)
        }

        binding.serviceRateBar.setOnRatingChangeListener { ratingCount ->
            val rate = ratingCount.toInt()
            serviceLevel = rate
            setRateText(binding.tvServiceLevel, rate)
        }
    }

    /**
     * Builds one EvaluateFormatInfo and one RefundPhotoAdapter per loaded item, in mDatas order. The
     * row binder indexes mParams and mAdapters by row position, so all three lists must stay
     * aligned.
     */
    private fun updateRv() {
        // index walks mParams in step with mDatas, so each new entry is reached right after it is
        // added.
        var index = 0
        mDatas.map {
            // The entry is keyed by goodsId for shop orders and by courseId otherwise.
            mParams.add(EvaluateFormatInfo(if (isShopOrder) it.goodsId.toString() else it.courseId.toString()))
            // Every row starts with just the add-photo marker, which the grid shows as its last
            // tile.
            mParams[index++].img.add("添加照片")

            // The row's adapter is given that same img list object, so later changes to
            // mParams[i].img show up after notifyDataSetChanged.
            mAdapters.add(RefundPhotoAdapter(this, R.layout.rlv_ed_refund_apply_item_layout, mParams[index - 1].img))
        }
        index = 0
        // Both listeners capture their row position, so a tap or delete in any grid acts on the
        // right mParams entry.
        mAdapters.map {
            it.apply {
                setOnItemClickListener(ItemClickListener(index, this@EvaluateOrderActivity))
                setDeleteListener(ImageDeleteListener(index++, it, this@EvaluateOrderActivity))
            }
        }
        binding.rvEvaluation.adapter!!.notifyDataSetChanged()

        // Runs after layout so the first row has a measured height.
        binding.rvEvaluation.post {
            val viewItem = binding.rvEvaluation.getChildAt(0)
            // mh is one row's height plus the y20 gap; e.g. with rows of 300 px and a gap of 20,
            // mh is 320.
            val mh = viewItem.measuredHeight.toFloat() + resources.getDimension(R.dimen.y20)
            if (binding.rvEvaluation.adapter!!.itemCount * mh < binding.rvEvaluation.measuredHeight) {
                // When the rows don't fill the list, the divider takes up the gap; e.g. a 1000 px
                // list with 2 rows of mh 320 gets 1000 − 640 + 20 = 380 px.
                binding.divider.layoutParams.height = (binding.rvEvaluation.measuredHeight - mh * binding.rvEvaluation.adapter!!.itemCount + resources.getDimension(R.dimen.y20)).toInt()
            }
        }
    }

    /**
     * Removes one photo from a row; position is the row and index is the tile that was tapped.
     */
    private class ImageDeleteListener(private val position: Int, val adapter: RefundPhotoAdapter, val activity: EvaluateOrderActivity) : RefundPhotoAdapter.PhotoDeleteListener {
        override fun onDelete(index: Int) {
            // The same index is removed from both img and pic, which relies on uploadPic refilling
            // pic in the same order as the real photos in img.
            val images = activity.mParams[position].img
            images.removeAt(index)
            activity.mParams[position].pic.removeAt(index)
            // If the list was full, with three photos and no marker, the delete frees a slot, so
            // the marker is put back at the end.
            if (!TextUtils.equals("添加照片", images[images.size - 1])) {
                images.add(images.size, "添加照片")
            }
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Long clicks are not consumed; a normal click only acts on the last tile, and only when that
     * tile is the add-photo marker.
     */
    private class ItemClickListener(private val position: Int, private val activity: EvaluateOrderActivity) : MultiItemTypeAdapter.OnItemClickListener {
        override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, photoIndex: Int): Boolean {
            return false
        }

        override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, photoIndex: Int) {
            //图片列表--添加图片
            if (activity.mParams[position].img.size - 1 == photoIndex && TextUtils.equals("添加照片", activity.mParams[position].img[photoIndex])) {
                // Records the row before the permission request, because the picker result arrives
                // later without any row information.
                activity.currentItemIndex = position
                activity.checkPermissions(activity.mParams[position].img)
                return
            }
        }

    }

    @SuppressLint("CheckResult")
    private fun commitEvaluationRequest() {
        // hasContent and hasImg run for each row before the request goes out.
        mParams.map {
            it.hasContent()
            it.hasImg()
        }

        // The loading message is hidden in both callbacks of evaluate.
        showLoadingMessage("评价提交中...")
        evaluate()
    }

    @SuppressLint("CheckResult")
    private fun evaluate() {
        // Shop orders post to client B with order_info_no; other orders post to client A with
        // order_no. Both send the whole mParams list as its toString text.
        val observable = if (isShopOrder) {
            ApiClientB.getInstance(applicationContext).create(ApiService::class.java).addOrderComment(order_info_no, mParams.toString(), logisticLevel.toString(), serviceLevel.toString())
        } else {
            ApiClientA.getInstance(applicationContext).create(ApiService::class.java).addCommentByOrderNo(order_no, mParams.toString(), logisticLevel.toString(), serviceLevel.toString())
        }

        observable.compose(RxSchedulers.ioMainTransformer())
                .subscribe({ result ->
                    hideLoading()
                    // Only code 0 closes the screen with RESULT_OK; any other code shows the
                    // server message and keeps the entries.
                    if (result.code == 0) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        onError2(result.message)
                    }
                    onData(result.toString())
                }, {
                    handleError(it, this)
                    hideLoading()
                })
    }


    /**
     * Sends every real photo of the row, not just the new ones, so the returned list can replace
     * the row's pic list as a whole.
     */
    @SuppressLint("CheckResult")
    private fun uploadPic(paths: MutableList<String>) {
        //先上传图片
        showLoading()


        val parts = ArrayList<MultipartBody.Part>()


        // The add-photo marker is not a file and is skipped.
        for (path in paths) {
            if (path != "添加照片") {
                //判断是什么格式的图片,并创建file
                val file = File(ImageUtil.compressImageFile(path))
                try {
                    // The compressed file is what gets uploaded; its name and MIME type come from
                    // the compressed path.
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                //创建request body
                val requestBody = RequestBody.create(MediaType.parse(ImageUtil.getMimeType(file.path)), file)
                //拼装请求体
                val fileHead = MultipartBody.Part.createFormData("file[]", file.name, requestBody)
                //拼装参数至list中
                parts.add(fileHead)
            }
        }

        //获取远程图片列表
        val observableUpload = ApiClientA.getService(applicationContext).uploadFile(parts)

        // Both outcomes clear the image cache directory, which removes the compressed copies made
        // above.
        observableUpload.compose(RxSchedulers.ioMainTransformer()).subscribe(Consumer<UploadFileInfo> { data ->
            FileUtils.deleteDirectory(AppConstants.IMAGE_CACHE_DIR, false)
            if (data.code == 0) {
                // Replaces the row's URLs with the server's list, keeping pic in the same order as
                // the uploaded photos.
                mParams[currentItemIndex].pic.clear()
                mParams[currentItemIndex].pic.addAll(data.data)
            } else {
                onError2(data.message)
                // On failure the row is reset to only the placeholder and its uploaded URLs are cleared.
                mParams[currentItemIndex].pic.clear()
                mParams[currentItemIndex].img.clear()
                mParams[currentItemIndex].img.add("添加照片")
            }
            // Refreshes only the grid of the row that started the upload.
            mAdapters[currentItemIndex].notifyDataSetChanged()
            onData(data.toString())
            hideLoading()

        }, Consumer<Throwable> { throwable ->
            FileUtils.deleteDirectory(AppConstants.IMAGE_CACHE_DIR, false)
            handleError(throwable, this)
            // A network or parse error resets the row the same way a non-zero code does.
            mParams[currentItemIndex].pic.clear()
            mParams[currentItemIndex].img.clear()
            mParams[currentItemIndex].img.add("添加照片")
            mAdapters[currentItemIndex].notifyDataSetChanged()
        })
    }

    /**
     * The back area closes without saving; the publish area submits every row.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_arrow_back -> {
                finish()
            }
            R.id.layout_manage -> {
                commitEvaluationRequest()
            }
        }
    }

    /**
     * Loads the item list with the same client and number choice that evaluate uses.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showLoading()
        val observable = if (isShopOrder) {
            ApiClientB.getInstance(applicationContext).create(ApiService::class.java).getCommentDetail(order_info_no)
        } else {
            ApiClientA.getInstance(applicationContext).create(ApiService::class.java).getCommentDetailByOrder(order_no)
        }
        observable
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(Consumer<EvaluateInfo> { data ->

                    hideLoading()

                    if (data.code == 0) {
                        // mDatas is replaced here, but updateRv only appends to mParams and
                        // mAdapters.
                        mDatas.clear()
                        mDatas.addAll(data.data.list)
                        // Builds the per-row state before the rows are laid out, since the binder
                        // reads mParams and mAdapters by index.
                        updateRv()

                    } else {
                        onError2(data.message)
                    }
                    onData(data.toString())
                }, Consumer<Throwable> { throwable ->
                    handleError(throwable, this)
                    hideLoading()
                })
    }

    /**
     * Handles only the picker launched by checkPermissions, matched by request code 23.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 23 && resultCode == Activity.RESULT_OK && data != null) {
            val list = data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT) as ArrayList<Uri>
            for (index in list.indices) {
                // Removes the first six characters of each returned Uri's string form and keeps
                // the rest as the path.
                val path = list[index].toString().substring(6, list[index].toString().length)
                // New photos go to the front, so the add-photo marker stays last.
                mParams[currentItemIndex].img.add(0, path)
                // At four entries the last one, the marker, is dropped. E.g. [a, marker] plus b
                // and c gives [c, b, a, marker], which becomes [c, b, a].
                if (mParams[currentItemIndex].img.size >= 4) {
                    mParams[currentItemIndex].img.remove(mParams[currentItemIndex].img.last())
                }
            }
            // Uploads the row's full list right after selection, so pic matches the grid before
            // submission.
            uploadPic(mParams[currentItemIndex].img)

        }
    }
}
