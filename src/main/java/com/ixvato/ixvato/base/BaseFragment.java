/*
 * Base for data-bound fragments. onCreateView collects the child and parent fragment managers, the
 * host activity and a loading dialog, then binds the view returned by createView. onViewCreated
 * calls initView, initData, initListeners and initExtras in that order, whereas the activity base
 * loads data last. Child fragments are managed on childFragmentManager through switch, add, hide,
 * show and remove helpers, and errors flow through handleError to onError2 as toasts. The fields
 * stay null until onCreateView, so the helpers need the view to exist.
 */
package com.ixvato.ixvato.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.widget.custom.LoadingDialog;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment implements View.OnClickListener,BaseView{

    private static final String TAG = "BaseFragment";
    protected int currentFragmentId = -1;
    protected Fragment currentFragment = null;
    protected FragmentManager childFragmentManager;
    protected FragmentManager fragmentManager;
    protected Activity activity;
    protected LoadingDialog loadingDialog;
    private boolean viewCreated = false;
    private T binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        childFragmentManager = getChildFragmentManager();
        fragmentManager = getFragmentManager();
        activity = getActivity();
        // A new dialog is built each time the view is recreated, tied to the current host
        // activity.
        loadingDialog = new LoadingDialog(activity);
        View view = createView(inflater, container, savedInstanceState);
        // The binding is kept for getBinding, but the raw view from createView is what gets
        // returned and displayed.
        binding = DataBindingUtil.bind(view);
        return view;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化控件
        initView(view, savedInstanceState);

        // 初始化信息
        initData(view, savedInstanceState);

        // 初始化操作事件
        initListeners(view, savedInstanceState);

        // 初始化其他
        initExtras(view, savedInstanceState);

    }

    /*
     * 支持动画
     */
    protected void switchFragment(int id, int fragmentId,int enter,int exit) {
        switchFragment(id,fragmentId,false,null,enter,exit);
    }

    protected void switchFragment(int id, int fragmentId) {
        switchFragment(id, fragmentId, false, null, 0, 0);
    }

    protected void switchFragment(int id, int fragmentId, boolean addToBack, String tag){
        switchFragment(id,fragmentId,addToBack, tag, 0,0);
    }

    /*
     * 替換fragment
     */
    protected void switchFragment(int id, int fragmentId, boolean addToBack, String tag, int enter, int exit) {
        // Works on childFragmentManager, so id must be a container inside this fragment's own
        // layout. Both animations must be non-zero to apply, and a null fragment ends the call
        // before commit.
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Fragment fragment = getFragment(fragmentId);
        if (null == fragment) return;
        if (enter != 0 && exit != 0) transaction.setCustomAnimations(enter, exit);
        transaction.replace(id, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (addToBack) transaction.addToBackStack(tag);
        transaction.commit();
        currentFragmentId = fragmentId;
    }

    /**
     * The default returns null, so switchFragment does nothing until a subclass maps ids to
     * fragments.
     */
    protected Fragment getFragment(int fragmentId) {
        return null;
    }

    /**
     * 加载fragment避免两次
     * @param layoutId
     * @param fragment
     * @param tag
     */
    protected void addFragmentWithTag(int layoutId, Fragment fragment, String tag) {
        // Skips the add when the fragment is already attached and commits an empty transaction, so
        // repeated calls are harmless.
        FragmentTransaction transition = childFragmentManager.beginTransaction();
        if (!fragment.isAdded()) transition.add(layoutId, fragment, tag);
        transition.commit();
    }

    /**
     * Added with no container id and no tag, so the fragment gets no view slot in this layout.
     */
    protected void addFragment(Fragment fragment) {
        FragmentTransaction transition = childFragmentManager.beginTransaction();
        // Adds the fragment to the child fragment manager.
        transition.add(fragment, null);
        transition.commit();
    }

    protected void hideFragment(Fragment fragment) {
        FragmentTransaction transition = childFragmentManager.beginTransaction();
        transition.hide(fragment);
        transition.commit();
    }

    // The counterpart of hideFragment: callers pass the fragment to bring into sight.
    protected void showFragment(Fragment fragment) {
        FragmentTransaction transition = childFragmentManager.beginTransaction();
        transition.show(fragment);
        transition.commit();
    }

    /**
     * Commits a hide just like hideFragment; the fragment stays in childFragmentManager with its
     * state.
     */
    protected void removeFragment(Fragment fragment) {
        FragmentTransaction transition = childFragmentManager.beginTransaction();
        transition.hide(fragment);
        transition.commit();
    }

    protected void removeFragmentById(int id) {
        FragmentTransaction transition = childFragmentManager.beginTransaction();
        // The fragment is looked up by container id at call time, and whatever occupies it is
        // hidden.
        transition.hide(childFragmentManager.findFragmentById(id));
        transition.commit();
    }


    /*
     * 设置点击事件
     */
    protected void setClickListeners(View... views){
        for (View view:views){
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*
     * 结束
     * */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*
     * 停止时
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach(){
        super.onDetach();
    }


    /*
     * 初始化view
     * @param rootView 根布局
     * savedInstanceState 缓存
     */
    protected abstract void initView(View rootView, Bundle savedInstanceState);

    /*
     * 初始化加载全部数据
     * @param rootView 根布局
     * savedInstanceState 缓存
     */
    protected void initData(View rootView, Bundle savedInstanceState){

    }

    /*
     * 初始化监听器
     */
    protected void initListeners(View rootView, Bundle savedInstanceState){

    }

    protected void initExtras(View rootView, Bundle savedInstanceState){

    }

    protected void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * An already-visible dialog keeps its old text; msg is applied only when the dialog was
     * hidden, unlike in the activity version.
     */
    protected void showLoadingMessage(String msg) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void handleError(Throwable th,BaseView baseView) {
        // ErrorHandler converts the throwable, onError2 toasts the result, and then the loading
        // dialog is closed.
        String msg = ErrorHandler.INSTANCE.getErrorMessage(th, MyApplication.instance,baseView);
        onError2(msg);
        hideLoading();
    }

    /**
     * @param data
     */
    @Override
    public void onData(String data) {
        LogHelper.logErrorFormat("retrofit-data:->",data);
    }

    @Override
    public void onComplete2() {

    }

    /**
     * @param errorMessage
     */
    @Override
    public void onError2(String errorMessage) {
        // Uses the same 50-character cutoff as the activity: a 30-character message is toasted
        // directly, while a longer one becomes a generic network-error toast. Both are logged.
        if (errorMessage.length() < 50) {
            ToastUtils.showShortToast(errorMessage);
        } else {
            ToastUtils.showShortToast("网络异常");
            LogHelper.logErrorFormat(TAG, "请求失败");
        }
        LogHelper.logErrorFormat("retrofit-error:->",errorMessage);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns null until onCreateView has bound the view.
     */
    public T getBinding() {
        return binding;
    }
}
