/*
 * Shows one person's medical examination reports in a pull-to-refresh list of twenty per page, and
 * lets the owner open, add and delete them. The "id" extra picks the mode: empty or equal to the
 * stored visitor id means the own reports, with userId rewritten to "0" and getExaminationList
 * queried; any other id shows that person's reports through getUserExaminations, with the manage
 * and add controls hidden. initListeners loads page one, and refresh and load-more go through
 * loadReportPage. Every path writes into the shared reports list, notifies the adapter and ends in
 * updateEmptyState.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.MedicalReportAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.ExamListInfo;
import com.ixvato.ixvato.databinding.ActivityMedicalReportBinding;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.listener.ItemChangeListener;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.utils.UserPrefs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MedicalReportActivity extends BaseActivity<ActivityMedicalReportBinding> {
    /**
     * Backing rows for the adapter, handed to it once in initView and afterwards only cleared,
     * appended to or removed from in place, each change followed by notifyDataSetChanged.
     */
    private List<ExamListInfo.DataBean.ListBean> reports = new ArrayList<>();
    /**
     * Whose reports are shown; once the own-reports mode is chosen it holds "0", which
     * loadReportPage and updateEmptyState test for.
     */
    private String userId;
    private MedicalReportAdapter adapter;
    /**
     * True while the adapter is in edit mode; toggled by the manage title button and reset when
     * the last report is deleted.
     */
    private boolean manageMode = false;
    /**
     * Taken from the "edit" extra, true when absent; when false, the add and manage actions only
     * show a toast.
     */
    private boolean editable = true;
    /**
     * Last page requested: reset to 1 by a refresh, incremented by load-more, and decremented
     * again when that page fails or comes back empty.
     */
    private int pageNumber;

    /**
     * Shared by the adapter and by each delete confirmation dialog.
     */
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_report;
    }

    @Override
    protected void initView(ActivityMedicalReportBinding binding, Bundle savedInstanceState) {
        binding.baseTitle.tvTitle.setText(getString(R.string.util_medical_report));
        binding.baseTitle.layoutManage.setVisibility(View.VISIBLE);
        binding.layoutNoData.tvMedicalReport.setText("暂无体检报告");
        editable = getIntent().getBooleanExtra("edit", true);

        fragmentManager = getSupportFragmentManager();
        adapter = new MedicalReportAdapter(this, fragmentManager);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The adapter gets the same list instance that the load and delete callbacks later change.
        adapter.setData(reports);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Tapping a row opens it in AddMedicalReportActivity under the "data" extra; the cast
        // requires ListBean to implement Serializable, otherwise it throws ClassCastException
        // here.
        adapter.setItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                startActivity(new Intent(MedicalReportActivity.this, AddMedicalReportActivity.class)
                        .putExtra("data", (Serializable) reports.get(position)));
            }
        });
        adapter.setDeleteClickListener(new ItemChangeListener() {
            @Override
            public void onItemChanged(int position) {
                // A new dialog is built per delete tap, and its callback captures the tapped
                // position.
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.setContent(1, getString(R.string.activity_prompt),
                        getString(R.string.activity_manager_delete_ok), getString(R.string.activity_cancel),
                        getString(R.string.activity_ok));
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onButtonClick(int btnType) {
                        // Button type 1 only closes the dialog, type 2 starts the delete request,
                        // and any other type does nothing.
                        if (btnType == 1) {
                            dialog.dismiss();
                            return;
                        }
                        if (btnType == 2) {
                            deleteReport(position);
                        }
                    }
                });
                dialog.showDialog(AppContext.context, fragmentManager);
            }
        });

        getBinding().refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes loadReportPage clear the list
                // before adding.
                pageNumber = 1;
                loadReportPage(pageNumber);
            }
        });
        getBinding().refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; loadReportPage steps it back if that page fails
                // or is empty.
                pageNumber++;
                loadReportPage(pageNumber);
            }
        });

        // These four views are routed to onClick.
        setClickListeners(new View[]{
                getBinding().baseTitle.layoutArrowBack, getBinding().baseTitle.tvManage,
                getBinding().layoutNoData.btnAddMedicalReport, getBinding().addButton});
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {
        // Loads page one directly; onActivityResult calls this again to reload everything after an
        // add.
        pageNumber = 1;
        userId = getIntent().getStringExtra("id");
        // A missing or empty "id" extra means the own reports.
        if (TextUtils.isEmpty(userId)) {
            userId = UserPrefs.getVisitorId();
        }
        showLoadingMessage("加载中...");
        Flowable<ExamListInfo> request;
        Consumer<ExamListInfo> onSuccess;
        Consumer<Throwable> onError;
        // Another person's reports: the title becomes "name-report", the manage and both add
        // controls are hidden, and the user-scoped endpoint is queried.
        if (!TextUtils.equals(UserPrefs.getVisitorId(), userId)) {
            getBinding().baseTitle.tvTitle.setText(String.format("%s-%s", getIntent().getStringExtra("name"),
                    getString(R.string.util_medical_report)));
            getBinding().baseTitle.tvManage.setVisibility(View.GONE);
            getBinding().layoutNoData.btnAddMedicalReport.setVisibility(View.GONE);
            getBinding().addButton.setVisibility(View.GONE);
            request = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                    .getUserExaminations(userId, String.valueOf(pageNumber), "20")
                    .compose(RxSchedulers.ioMainTransformer());
            onSuccess = new Consumer<ExamListInfo>() {
                @Override
                public void accept(ExamListInfo info) {
                    // Code 0 replaces the whole list with page one; any other code keeps the
                    // current rows and shows the server message. The empty-state update and hiding
                    // the loader run in both cases.
                    if (info.getCode() == 0) {
                        reports.clear();
                        reports.addAll(info.getData().getList());
                        adapter.setAccountInfo(info.getData().getAccountInfo());
                        adapter.notifyDataSetChanged();
                    } else {
                        onError2(info.getMessage());
                    }
                    onData(info.toString());
                    updateEmptyState();
                    hideLoading();
                }
            };
            onError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    hideLoading();
                    updateEmptyState();
                    onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable,
                            MyApplication.instance, MedicalReportActivity.this));
                }
            };
        } else {
            // From here on "0" marks the own-reports mode, so later calls compare userId against
            // it instead of reading the extra again.
            userId = "0";
            getBinding().baseTitle.tvManage.setVisibility(View.VISIBLE);
            getBinding().layoutNoData.btnAddMedicalReport.setVisibility(View.VISIBLE);
            getBinding().addButton.setVisibility(View.VISIBLE);
            request = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                    .getExaminationList(userId, String.valueOf(pageNumber), "20")
                    .compose(RxSchedulers.ioMainTransformer());
            onSuccess = new Consumer<ExamListInfo>() {
                @Override
                public void accept(ExamListInfo info) {
                    if (info.getCode() == 0) {
                        reports.clear();
                        reports.addAll(info.getData().getList());
                        adapter.setAccountInfo(info.getData().getAccountInfo());
                        adapter.notifyDataSetChanged();
                    } else {
                        onError2(info.getMessage());
                    }
                    onData(info.toString());
                    updateEmptyState();
                    hideLoading();
                }
            };
            onError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    hideLoading();
                    updateEmptyState();
                    onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable,
                            MyApplication.instance, MedicalReportActivity.this));
                }
            };
        }
        // Exactly one of the two request and callback sets built above is subscribed.
        request.subscribe(onSuccess, onError);
    }

    @SuppressLint("CheckResult")
    protected void loadReportPage(int page) {
        Flowable<ExamListInfo> request;
        Consumer<ExamListInfo> onSuccess;
        Consumer<Throwable> onError;
        if (!TextUtils.equals("0", userId) && !TextUtils.equals(UserPrefs.getVisitorId(), userId)) {
            request = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                    .getUserExaminations(userId, String.valueOf(page), "20")
                    .compose(RxSchedulers.ioMainTransformer());
            onSuccess = new Consumer<ExamListInfo>() {
                @Override
                public void accept(ExamListInfo info) {
                    if (info.getCode() == 0) {
                        if (page == 1) {
                            getBinding().refreshLayout.finishRefresh();
                            reports.clear();
                        } else {
                            getBinding().refreshLayout.finishLoadMore();
                        }
                        // An empty page steps pageNumber back to the last page that had rows; on
                        // page 1 the list was already cleared, so an empty first page leaves no
                        // rows.
                        if (info.getData().getList().size() == 0) {
                            pageNumber--;
                        }
                        reports.addAll(info.getData().getList());
                        adapter.setAccountInfo(info.getData().getAccountInfo());
                        adapter.notifyDataSetChanged();
                    } else {
                        onError2(info.getMessage());
                        // A rejected refresh keeps the old rows; a rejected later page also rolls
                        // pageNumber back.
                        if (page == 1) {
                            getBinding().refreshLayout.finishRefresh(false);
                        } else {
                            getBinding().refreshLayout.finishLoadMore(false);
                            pageNumber--;
                        }
                    }
                    onData(info.toString());
                    updateEmptyState();
                }
            };
            onError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // Network errors follow the same rules as a rejected reply and leave the list
                    // unchanged.
                    if (page == 1) {
                        getBinding().refreshLayout.finishRefresh(false);
                    } else {
                        getBinding().refreshLayout.finishLoadMore(false);
                        pageNumber--;
                    }
                    updateEmptyState();
                    onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable,
                            MyApplication.instance, MedicalReportActivity.this));
                }
            };
        } else {
            // Reached for the own reports; userId is normally "0" already, and a userId equal to
            // the visitor id is rewritten here as well.
            userId = "0";
            request = ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                    .getExaminationList(userId, String.valueOf(page), "20")
                    .compose(RxSchedulers.ioMainTransformer());
            onSuccess = new Consumer<ExamListInfo>() {
                @Override
                public void accept(ExamListInfo info) {
                    // Same merge and rollback rules as the branch above, applied to the
                    // own-reports endpoint.
                    if (info.getCode() == 0) {
                        if (page == 1) {
                            getBinding().refreshLayout.finishRefresh();
                            reports.clear();
                        } else {
                            getBinding().refreshLayout.finishLoadMore();
                        }
                        if (info.getData().getList().size() == 0) {
                            pageNumber--;
                        }
                        reports.addAll(info.getData().getList());
                        adapter.setAccountInfo(info.getData().getAccountInfo());
                        adapter.notifyDataSetChanged();
                    } else {
                        onError2(info.getMessage());
                        if (page == 1) {
                            getBinding().refreshLayout.finishRefresh(false);
                        } else {
                            getBinding().refreshLayout.finishLoadMore(false);
                            pageNumber--;
                        }
                    }
                    onData(info.toString());
                    updateEmptyState();
                }
            };
            onError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if (page == 1) {
                        getBinding().refreshLayout.finishRefresh(false);
                    } else {
                        getBinding().refreshLayout.finishLoadMore(false);
                        pageNumber--;
                    }
                    updateEmptyState();
                    onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable,
                            MyApplication.instance, MedicalReportActivity.this));
                }
            };
        }
        request.subscribe(onSuccess, onError);
    }

    /**
     * Shows the list when there are rows and the no-data layout when there are none. The floating
     * add button stays visible only for own reports with at least one row; an empty list leaves
     * adding to the button in the no-data layout.
     */
    public void updateEmptyState() {
        if (reports.size() > 0) {
            getBinding().contentLayout.setVisibility(View.GONE);
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
            // Own reports return early to keep the button, and every other path falls through to
            // hide it.
            if (TextUtils.equals("0", userId) || TextUtils.equals(UserPrefs.getVisitorId(), userId)) {
                getBinding().addButton.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            getBinding().contentLayout.setVisibility(View.VISIBLE);
            getBinding().layoutNoData.imgMedicalReport.setImageResource(R.mipmap.ic_no_report);
            getBinding().refreshLayout.setVisibility(View.GONE);
        }
        getBinding().addButton.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 11 reloads page one from scratch; other result codes and the request code
        // are ignored.
        if (resultCode == 11) {
            initListeners(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            // Both add entry points open AddMedicalReportActivity for a result with request code
            // 0, so a result code of 11 from it triggers the reload above.
            case R.id.tv_add_medical_report:
            case R.id.btn_add_medical_report:
                if (editable) {
                    startActivityForResult(new Intent(this, AddMedicalReportActivity.class), 0);
                } else {
                    ToastUtils.showShortToast("你不能修改学员体检报告");
                }
                break;
            case R.id.tv_manage:
                if (editable) {
                    // Manage mode cannot start on an empty list; the toast asks for a report to be
                    // added first.
                    if (reports != null && reports.size() == 0) {
                        AppUtils.showToastNow(AppContext.context, "添加一份最新的体检报告");
                        return;
                    }
                    // Switches between manage mode, where the title button shows the complete
                    // label, and normal mode; the adapter is told the new mode in both cases.
                    if (!manageMode) {
                        manageMode = true;
                        getBinding().baseTitle.tvManage.setText(getString(R.string.activity_compelte));
                        getBinding().baseTitle.tvManage.setTextColor(getResources().getColor(R.color.base_title_tv_color4));
                    } else {
                        manageMode = false;
                        getBinding().baseTitle.tvManage.setText(getString(R.string.activity_manager));
                        getBinding().baseTitle.tvManage.setTextColor(getResources().getColor(R.color.visitor_bg));
                    }
                    adapter.setEditMode(manageMode);
                } else {
                    ToastUtils.showShortToast("你不能修改学员体检报告");
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void deleteReport(final int position) {
        showLoadingMessage("删除中...");
        ApiClientA.getInstance(getApplicationContext()).create(ApiService.class)
                .deleteExamination(String.valueOf(reports.get(position).getId()))
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<BooleanResultInfo>() {
                    @Override
                    public void accept(BooleanResultInfo info) {
                        if (info.getCode() == 0) {
                            reports.remove(position);
                            // Removing the last row also leaves manage mode and resets the title
                            // button, calling setEditMode instead of notifyDataSetChanged.
                            if (reports != null && reports.size() == 0) {
                                manageMode = false;
                                getBinding().baseTitle.tvManage.setText(getString(R.string.activity_manager));
                                getBinding().baseTitle.tvManage.setTextColor(getResources().getColor(R.color.visitor_bg));
                                adapter.setEditMode(manageMode);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            onError2(info.getMessage());
                        }
                        onData(info.toString());
                        updateEmptyState();
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a network error the row stays in the list and only the message is
                        // shown.
                        hideLoading();
                        updateEmptyState();
                        onError2(ErrorHandler.INSTANCE.getErrorMessage(throwable,
                                MyApplication.instance, MedicalReportActivity.this));
                    }
                });
    }
}
