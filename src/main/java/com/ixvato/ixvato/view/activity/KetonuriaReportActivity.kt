/*
 * Shows a paged list of ketonuria records for either the signed-in visitor or another user whose
 * id arrives in the launching intent, and lets the owner add, open or delete them. initListeners
 * does the first page load and is rerun after a delete or a child screen returning result code 12,
 * while refreshData serves pull-to-refresh and load-more through the shared pageNo counter. Both
 * fill the same dataList that the RecyclerView adapter reads. After every response,
 * deleteItemAt(-1) switches between the empty-state layout and the list. The userId field also
 * picks the endpoint: "0" means the viewer's own records.
 */
package com.ixvato.ixvato.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.ixvato.ixvato.R
import com.ixvato.ixvato.MyApplication
import com.ixvato.ixvato.adapter.GenericRvAdapter
import com.ixvato.ixvato.base.BaseActivity
import com.ixvato.ixvato.bean.KetonuriaDetailInfo
import com.ixvato.ixvato.databinding.KetonuriaReportBinding
import com.ixvato.ixvato.dialog.ConfirmDialog
import com.ixvato.ixvato.httplib.ApiClientA
import com.ixvato.ixvato.httplib.ApiService
import com.ixvato.ixvato.httplib.error.ErrorHandler
import com.ixvato.ixvato.httplib.codec.RxSchedulers
import com.ixvato.ixvato.utils.AppContext
import com.ixvato.ixvato.utils.AppUtils
import com.ixvato.ixvato.utils.ToastUtils
import com.ixvato.ixvato.utils.UserPrefs
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class KetonuriaReportActivity : BaseActivity<KetonuriaReportBinding>() {

    /**
     * Manage mode: while true, each row binds its image into rl_ket_rep instead of
     * img_ket_rep_single; it is toggled from the title bar and forced back to false when the
     * viewer's own list loads empty.
     */
    private var isManager: Boolean = false
    /**
     * Target user id, re-read from the intent on each initListeners call and overwritten with "0"
     * when the records are the viewer's own, which later steers refreshData and deleteItemAt.
     */
    private var userId: String? = null
    /**
     * Backing list handed by reference to the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private var dataList: MutableList<KetonuriaDetailInfo.DataBean> = mutableListOf()
    /**
     * Read from the "edit" extra (default true); gates manage mode and adding, and is passed on to
     * the detail screen.
     */
    private var isEditable = true
    /**
     * Last requested page, 1-based; load-more increments it before the call and refreshData
     * decrements it again when that page fails or comes back empty.
     */
    private var pageNo = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_ketonuria_report
    }

    override fun initView(binding: KetonuriaReportBinding, savedInstanceState: Bundle?) {
        binding.baseTitle?.tvTitle?.setText(R.string.util_ketonuria_record)
        binding.baseTitle?.layoutManage?.setVisibility(View.VISIBLE)

        isEditable = intent.getBooleanExtra("edit", true)

        binding.rlvKetonuriaReport.layoutManager = LinearLayoutManager(this)
        binding.rlvKetonuriaReport.adapter = GenericRvAdapter(R.layout.rlv_item_ketonuria_report, dataList) { itemView, data, position ->
            // Drop the last three characters of the examination time (the seconds part)
            itemView.findViewById<TextView>(R.id.tv_ket_rep_date).text = data.examinationTime.substring(0, data.examinationTime.lastIndex - 2)
            // The date line above keeps all but the last three characters, e.g. "12:30:45" has
            // lastIndex 7, so substring(0, 5) yields "12:30".
            itemView.findViewById<TextView>(R.id.tv_ket_rep).text = data.result.name
            itemView.findViewById<TextView>(R.id.tv_ket_rep_color_value).setBackgroundColor(Color.parseColor(data.result.img))
            // Only one of the two image views is shown per mode; the hidden one has its pending
            // Glide request cleared so a recycled row does not later receive an image meant for
            // another record.
            if (isManager) {
                itemView.findViewById<RelativeLayout>(R.id.rl_ket_rep).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.img_ket_rep_single).visibility = View.GONE
                Glide.clear(itemView.findViewById<ImageView>(R.id.img_ket_rep_single))
                Glide.with(activity)
                        .load(data.img[0])
                        .transform(CenterCrop(activity),
                                RoundedCornersTransformation(activity, AppUtils.dp2px(activity, 2f), 0, RoundedCornersTransformation.CornerType.ALL))
                        .placeholder(R.mipmap.default_picture)
                        .error(R.mipmap.default_picture)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .into(itemView.findViewById<ImageView>(R.id.img_ket_rep))
            } else {
                itemView.findViewById<RelativeLayout>(R.id.rl_ket_rep).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.img_ket_rep_single).visibility = View.VISIBLE
                Glide.clear(itemView.findViewById<ImageView>(R.id.img_ket_rep))
                Glide.with(activity)
                        .load(data.img[0])
                        .transform(CenterCrop(activity),
                                RoundedCornersTransformation(activity, AppUtils.dp2px(activity, 2f), 0, RoundedCornersTransformation.CornerType.ALL))
                        .placeholder(R.mipmap.default_picture)
                        .error(R.mipmap.default_picture)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .into(itemView.findViewById<ImageView>(R.id.img_ket_rep_single))
            }
            // The click handlers capture the position from this bind, which is the index later
            // used to look up the record id for deletion.
            itemView.findViewById<ImageView>(R.id.img_delete_ket_rep).setOnClickListener { showDeleteDialog(position) }
            itemView.setOnClickListener {
                // Request code 0 is not checked in onActivityResult; only a result code of 12 from
                // the detail screen triggers a reload.
                startActivityForResult(Intent(this@KetonuriaReportActivity, KetonuriaReportDetailActivity::class.java)
                        .putExtra("id", data.id.toString())
                        .putExtra("edit", isEditable), 0)
            }
        }

        // Reuses the shared empty-state layout with this screen's own button and message text.
        binding.layoutNoData?.btnAddMedicalReport?.text = "添加尿酮记录"
        binding.layoutNoData?.tvMedicalReport?.text = "暂无尿酮记录"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Pull-to-refresh always restarts at page 1, while load-more advances pageNo first and
        // lets refreshData roll it back on failure.
        pageNo = 1
        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            refreshData(pageNo)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageNo++
            refreshData(pageNo)
        }

        // The back arrow, manage toggle and both add buttons all route to onClick.
        setClickListeners(binding.baseTitle?.layoutArrowBack, binding.baseTitle?.layoutManage, binding.btnAddKetonuriaReport, binding.layoutNoData?.btnAddMedicalReport)
    }

    @SuppressLint("CheckResult")
    override fun initListeners(savedInstanceState: Bundle?) {
        userId = intent.getStringExtra("id")
        // A missing or empty "id" extra means the screen shows the signed-in visitor's own
        // records.
        if (TextUtils.isEmpty(userId)) {
            userId = UserPrefs.getVisitorId()
        }

        showLoadingMessage("加载中...")
        pageNo = 1
        // Records of another user are shown read-only
        if (!TextUtils.equals(UserPrefs.getVisitorId(), userId)) {
            // Read-only mode for another user's records: the title gains the "name" extra as a
            // prefix and every add/manage control is hidden.
            binding.baseTitle?.tvTitle?.text = intent.getStringExtra("name") + "-" + getString(R.string.util_ketonuria_record)
            binding.btnAddKetonuriaReport.visibility = View.GONE
            binding.baseTitle?.layoutManage?.visibility = View.GONE
            binding.layoutNoData?.btnAddMedicalReport?.visibility = View.GONE

            ApiClientA.getService(applicationContext).getKetonuriaListByUser(userId, pageNo.toString(), "20")
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe({ info ->
                        hideLoading()
                        if (info.code == 0) {
                            // A code of 0 means success; the whole list is replaced with page 1 of
                            // size 20.
                            dataList.clear()
                            dataList.addAll(info.data.list)
                            binding.rlvKetonuriaReport.adapter.notifyDataSetChanged()
                        } else {
                            onError2(info.message)
                        }
                        // Passing -1 removes nothing and only refreshes the empty-state versus
                        // list visibility.
                        deleteItemAt(-1)
                        hideLoading()
                        onData(info.toString())
                    }, { e ->
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(e, MyApplication.instance, this))
                        hideLoading()
                        deleteItemAt(-1)
                    })
        } else {
            // "0" marks the viewer's own records: refreshData and deleteItemAt both test for it,
            // and it is also the id sent to getKetonuriaList.
            userId = "0"
            binding.baseTitle?.layoutManage?.visibility = View.VISIBLE
            ApiClientA.getService(applicationContext).getKetonuriaList(userId, pageNo.toString(), "20")
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe({ info ->
                        hideLoading()
                        if (info.code == 0) {
                            dataList.clear()
                            dataList.addAll(info.data.list)
                            // With no records left, manage mode is switched off and its label and
                            // colour reset, since there is nothing to manage.
                            if (dataList.size == 0) {
                                isManager = false
                                binding.baseTitle?.tvManage?.text = getString(R.string.activity_manager)
                                binding.baseTitle?.tvManage?.setTextColor(resources.getColor(R.color.visitor_bg))
                            }

                            binding.rlvKetonuriaReport.adapter.notifyDataSetChanged()
                        } else {
                            onError2(info.message)
                        }
                        deleteItemAt(-1)
                        hideLoading()
                        onData(info.toString())
                    }, { e ->
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(e, MyApplication.instance, this))
                        hideLoading()
                        deleteItemAt(-1)
                    })
        }
    }

    @SuppressLint("CheckResult")
    fun refreshData(page: Int) {
        // Another user's records use getKetonuriaListByUser; userId "0" or the visitor's own id
        // fall through to the own-records endpoint.
        if (!TextUtils.equals("0", userId) && !TextUtils.equals(UserPrefs.getVisitorId(), userId)) {
            ApiClientA.getInstance(applicationContext)
                    .create(ApiService::class.java)
                    .getKetonuriaListByUser(userId, page.toString(), "20")
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe({ info ->
                        hideLoading()
                        if (info.code == 0) {
                            if (page == 1) {
                                binding.refreshLayout.finishRefresh()
                                dataList.clear()
                            } else {
                                binding.refreshLayout.finishLoadMore()
                            }
                            // An empty page undoes the increment so the next load-more asks for
                            // the same page again, e.g. pageNo 3 returns nothing, drops to 2, and
                            // the next swipe requests 3 again.
                            if (info.data.list.isEmpty()) {
                                pageNo--
                            }
                            dataList.addAll(info.data.list)
                            binding.rlvKetonuriaReport.adapter.notifyDataSetChanged()
                        } else {
                            onError2(info.message)
                            // A failed first page leaves pageNo at 1; a failed later page rolls
                            // pageNo back so the same page is retried.
                            if (page == 1) {
                                binding.refreshLayout.finishRefresh(false)
                            } else {
                                binding.refreshLayout.finishLoadMore(false)
                                pageNo--
                            }
                        }
                        deleteItemAt(-1)
                        onData(info.toString())
                    }, {
                        // A network or parse error is handled like a non-zero code: the refresh
                        // indicator is stopped with failure and, past page 1, the page counter is
                        // rolled back.
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh(false)
                        } else {
                            binding.refreshLayout.finishLoadMore(false)
                            pageNo--
                        }

                        onError2(ErrorHandler.INSTANCE.getErrorMessage(it, MyApplication.instance, this))
                        deleteItemAt(-1)
                    })
        } else {
            // Pins userId to "0" so later calls keep choosing this own-records branch.
            userId = "0"
            ApiClientA.getInstance(applicationContext)
                    .create(ApiService::class.java)
                    .getKetonuriaList(userId, page.toString(), "20")
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe({ info ->
                        hideLoading()
                        if (info.code == 0) {
                            if (page == 1) {
                                binding.refreshLayout.finishRefresh()
                                dataList.clear()
                            } else {
                                binding.refreshLayout.finishLoadMore()
                            }
                            if (info.data.list.isEmpty()) {
                                pageNo--
                            }
                            dataList.addAll(info.data.list)
                            binding.rlvKetonuriaReport.adapter.notifyDataSetChanged()
                        } else {
                            onError2(info.message)
                            if (page == 1) {
                                binding.refreshLayout.finishRefresh(false)
                            } else {
                                binding.refreshLayout.finishLoadMore(false)
                                pageNo--
                            }
                        }
                        deleteItemAt(-1)
                        onData(info.toString())
                    }, {
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh(false)
                        } else {
                            binding.refreshLayout.finishLoadMore(false)
                            pageNo--
                        }
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(it, MyApplication.instance, this))
                        deleteItemAt(-1)
                    })
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.layout_arrow_back -> finish()
            R.id.layout_manage -> {
                // Manage mode needs edit permission and at least one record; otherwise a message
                // is shown and nothing changes.
                if (!isEditable) {
                    ToastUtils.showShortToast("你不能修改学员尿酮记录")
                    return
                }
                if (dataList.size == 0) {
                    AppUtils.showTip(AppContext.current, "添加一份最新的尿酮记录")
                    return
                }
                // Toggling flips the title label between the complete and manage strings and
                // rebinds every row so they switch image views.
                isManager = !isManager
                binding.baseTitle?.tvManage?.text = if (isManager) getString(R.string.activity_compelte) else getString(R.string.activity_manager)
                binding.baseTitle?.tvManage?.setTextColor(if (isManager) resources.getColor(R.color.base_title_tv_color4) else resources.getColor(R.color.visitor_bg))
                binding.rlvKetonuriaReport.adapter.notifyDataSetChanged()
            }
            // The header add button and the empty-state add button share this handler; request
            // code 11 is not examined on return, only result code 12.
            R.id.btn_add_ketonuria_report, R.id.btn_add_medical_report -> {
                if (isEditable) {
                    val intent = Intent(this, AddKetonuriaReportActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivityForResult(intent, 11)
                } else {
                    ToastUtils.showShortToast("你不能修改学员尿酮记录")
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any screen started from here that finishes with result code 12 causes a full reload from
        // page 1.
        if (resultCode == 12) {
            initListeners(null)
        }
    }

    private fun showDeleteDialog(position: Int) {
        val dialog = ConfirmDialog()
        // The dialog reports 1 for the cancel button and 2 for the confirm button, per the handler
        // below.
        dialog.setContent(1, getString(R.string.activity_prompt),
                getString(R.string.activity_ketonuria_report_record),
                getString(R.string.activity_cancel),
                getString(R.string.activity_ok))
        dialog.setListener(object :ConfirmDialog.ConfirmDialogListener{
            override fun onButtonClick(which: Int) {
                if (which == 1) {
                    dialog.dismiss()
                } else if (which == 2) {
                    // Confirming sends the delete request for the record at the row position
                    // captured when that row was bound.
                    requestDelete(position)
                }
            }
        })
        dialog.showDialog(AppContext.current, supportFragmentManager)
    }

    @SuppressLint("CheckResult")
    private fun requestDelete(position: Int) {
        showLoadingMessage("删除中...")
        ApiClientA.getInstance(applicationContext)
                .create(ApiService::class.java)
                .deleteKetonuria(dataList[position].id.toString())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe({
                    hideLoading()
                    if (it.code == 0) {
                        ToastUtils.showShortToast("删除成功")
                        initListeners(null)
                    } else {
                        onError2(it.message)
                    }
                    onData(it.toString())

                    hideLoading()
                },{
                    onError2(ErrorHandler.INSTANCE.getErrorMessage(it, MyApplication.instance, this))
                    hideLoading()
                })
    }

    /**
     * With a real index, removes that row first; with any negative value (every call here passes
     * -1), only updates empty-state visibility from the current dataList size.
     */
    private fun deleteItemAt(position: Int) {
        if (position >= 0) {
            dataList.removeAt(position)
            binding.rlvKetonuriaReport.adapter.notifyDataSetChanged()
        }
        // An empty list hides the refresh layout and the add button and shows the no-data view,
        // whose own add button stays hidden in read-only mode by initListeners.
        if (dataList.size == 0) {
            binding.layoutNoData?.root?.visibility = View.VISIBLE
            binding.layoutNoData?.imgMedicalReport?.setImageResource(R.mipmap.ic_no_report)
            binding.refreshLayout.visibility = View.GONE
            binding.btnAddKetonuriaReport.visibility = View.GONE
        } else {
            binding.layoutNoData?.root?.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
            // The add button shows only for the viewer's own records. initListeners sets userId to "0"
            // on that branch.
            if (TextUtils.equals("0", userId) || TextUtils.equals(UserPrefs.getVisitorId(), userId)) {
                binding.btnAddKetonuriaReport.visibility = View.VISIBLE
            } else {
                binding.btnAddKetonuriaReport.visibility = View.GONE
            }
        }
    }
}
