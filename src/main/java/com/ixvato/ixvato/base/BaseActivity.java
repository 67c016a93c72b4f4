/*
 * Base for data-bound activities. onCreate inflates getLayoutId into a binding, builds a loading
 * dialog, takes the fragment manager and registers the activity in ActivityStack. It then defers
 * initView, initListeners, initExtras and initData until the first layout pass. Subclasses supply
 * fragments through getFragment for switchFragment, and network results reach the user through
 * handleError, onError2 and onData. onResume registers a chat connection listener with RongIM, and
 * onDestroy releases it along with the floating service window. The protected fields are set in
 * onCreate, so helpers such as showLoading or switchFragment need onCreate to have run first.
 */
package com.ixvato.ixvato.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.httplib.error.ErrorHandler;
import com.ixvato.ixvato.listener.ChatConnectionListener;
import com.ixvato.ixvato.qimo.QimoManager;
import com.ixvato.ixvato.utils.ActivityStack;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.LogHelper;
import com.ixvato.ixvato.utils.StatusBarUtils;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.view.activity.SplashingActivity;
import com.ixvato.ixvato.widget.custom.LoadingDialog;
import com.ixvato.ixvato.widget.window.ServiceFloatWindow;

import io.rong.imkit.RongIM;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements
        View.OnClickListener, BaseView, ServiceFloatWindow.ActionListener {

    private static final String TAG = "a";
    protected Activity activity;
    /**
     * Id last passed to a switchFragment call that got a fragment; it stays -1 until a replace is
     * actually committed.
     */
    protected int currentFragmentId = -1;
    protected LoadingDialog loadingDialog;
    protected FragmentManager fragmentManager;
    protected WindowManager windowManager;
    /**
     * Created lazily by showPopupWindow and reused on later calls; dismissed and cleared in
     * onDestroy.
     */
    protected ServiceFloatWindow popupWindow;
    //融云连接状态回调
    private ChatConnectionListener connectionListener;

    /**
     * 两个fragment之间替换
     *
     * @param viewId
     * @param fragmentId
     * @param enterAnim
     * @param exitAnim
     */
    protected void switchFragment(int viewId, int fragmentId, int enterAnim, int exitAnim) {
        switchFragment(viewId, fragmentId, false, null, enterAnim, exitAnim, 0, 0);
    }

    protected void switchFragment(int viewId, int fragmentId) {
        switchFragment(viewId, fragmentId, false, null, 0, 0, 0, 0);
    }

    /**
     * @param viewId
     * @param fragmentId
     * @param addToBack
     * @param tag
     */
    protected void switchFragment(int viewId, int fragmentId, boolean addToBack, String tag) {
        switchFragment(viewId, fragmentId, addToBack, tag, 0, 0, 0, 0);
    }

    /**
     * 替换fragement
     *
     * @param viewId        fragment的容器id
     * @param fragmentId    fragment标识
     * @param addToBack     是否加入回退栈
     * @param tag           回退栈名称
     * @param enter         进入动画id
     * @param exit          退出动画id
     * @param popEnterAnima 弹出进入id
     * @param popExitAnim   弹出退出id
     */
    protected void switchFragment(int viewId, int fragmentId, boolean addToBack, String tag,
                                  int enter, int exit, int popEnterAnima, int popExitAnim) {
        // The transaction is opened before the fragment lookup, so a null fragment leaves it
        // uncommitted and nothing changes on screen.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = getFragment(fragmentId);
        // With the default getFragment this always returns here, so a subclass must override
        // getFragment for any switch to happen; currentFragmentId keeps its old value.
        if (null == fragment) return;
        // Both enter and exit must be non-zero: e.g. a real enter id with exit 0 skips custom
        // animations entirely, pop animations included, and only the fade transition applies.
        if (enter != 0 && exit != 0) transaction.setCustomAnimations(enter, exit, popEnterAnima, popExitAnim);
        transaction.replace(viewId, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (addToBack)
            transaction.addToBackStack(tag);
        transaction.commit();
        // Set right after commit is queued, so it names the requested fragment even though the
        // replace itself runs later on the main thread.
        currentFragmentId = fragmentId;
    }

    /**
     * Hook that maps an id to a fragment instance; returning null turns every switchFragment
     * overload into a no-op.
     */
    protected Fragment getFragment(int fragmentId) {
        return null;
    }

    /**
     * 添加Fragment，已添加时不重复添加
     *
     * @param layoutId 控件的父容器id
     */
    protected void addFragment(int layoutId, Fragment fragment, String tag) {
        // When the fragment is already added the add is skipped and an empty transaction is
        // committed, so repeated calls don't stack duplicates.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(layoutId, fragment, tag);
        }
        transaction.commit();
    }

    /**
     * Called once, after the first global layout, with the binding built in onCreate.
     */
    protected abstract void initView(T binding, Bundle savedInstanceState);

    //添加事件

    protected void initListeners(Bundle savedInstanceState) {

    }

    protected void initExtras(Bundle savedInstanceState) {

    }

    protected void initData(Bundle savedInstanceState) {

    }
    /**
     * 删除Fragment
     *
     * @param fragment 需要移除的Fragment
     */
    protected void removeFragment(Fragment fragment) {
        // Commits only a hide, so the fragment stays attached to fragmentManager and keeps its
        // state.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    protected void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    protected void removeFragmentById(int id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // findFragmentById resolves whatever fragment sits in container id at call time, and that
        // fragment is hidden.
        transaction.hide(fragmentManager.findFragmentById(id));
        transaction.commit();
    }

    /**
     * 设置点击事件
     * @param views
     */
    protected void setClickListeners(View... views) {
        // Routes every passed view's clicks to this activity's onClick, which is empty until a
        // subclass overrides it.
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * The isShowing check keeps repeated calls from reshowing the dialog created in onCreate.
     */
    protected void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * The text is updated whether or not the dialog is already visible; the dialog is shown only
     * if it was hidden.
     */
    protected void showLoadingMessage(String msg) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        } else {
            loadingDialog.setMessage(msg);
        }
    }

    protected void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * @param th
     */
    public void handleError(Throwable th, BaseView baseView) {
        LogHelper.logErrorFormat("throw error->","");
        // ErrorHandler turns the throwable into a message, onError2 toasts it, and then any open
        // loading dialog is closed.
        String msg = ErrorHandler.INSTANCE.getErrorMessage(th, MyApplication.instance, baseView);
        onError2(msg);
        hideLoading();
    }
    @Override
    public void onComplete2() {

    }

    /**
     * @param errorMessage
     */
    @Override
    public void onError2(String errorMessage) {
        // One specific server message is swapped for a fixed toast about the five-minute limit on
        // verification codes, and the method returns without logging.
        if ("验证码已发送".equals(errorMessage)) {
            ToastUtils.showShortToast("同一手机号五分钟内最多获取一次验证码");
            return;
        }
        // Messages under 50 characters are toasted as they are; a longer one, e.g. 120 characters,
        // becomes a generic network-error toast, while the full text is still logged below.
        if (errorMessage.length() < 50) {
            ToastUtils.showShortToast(errorMessage);
        } else {
            ToastUtils.showShortToast("网络异常");
            LogHelper.logErrorFormat(TAG, "请求失败");
        }
        LogHelper.logErrorFormat("retrofit-error:->",errorMessage);
    }

    /**
     * @param data
     */
    @Override
    public void onData(String data) {
        LogHelper.logErrorFormat("retrofit-data:->",data);
    }

    @Override
    public void onClick(@NonNull View v) {
    }

    /**
     * Both getters return the same binding, which is null until onCreate has run.
     */
    public T getBinding2() { return binding;}

    public T getBinding() { return binding;}

    //实例化视图

    private T binding;

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both inflates getLayoutId and attaches it as the content, so getLayoutId
        // must return a data-binding layout.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        activity = this;
        // The content root is observed so the init hooks run after the first global layout, when
        // views have been measured.
        final View contentView = findViewById(android.R.id.content);
        //更改状态栏文本颜色
        StatusBarUtils.setStatusBarDarkIcons(true, activity);
        loadingDialog = new LoadingDialog(this);
        fragmentManager = getSupportFragmentManager();
        // Added here and removed in onDestroy, which keeps ActivityStack in step with live
        // activities.
        ActivityStack.getInstance().addActivity(this);
        //首次布局完成后再初始化
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Removes itself before any work, so the init hooks run once even though global layout
            // fires on every relayout; removeOnGlobalLayoutListener exists only from API 16, and
            // older versions use removeGlobalOnLayoutListener.
            @Override
            public void onGlobalLayout() {
                //移除观察者
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    //移除视图绘制监听器
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                //初始化属性
                BaseActivity.this.initView(binding, savedInstanceState);
                //初始化点击监听器
                BaseActivity.this.initListeners(savedInstanceState);
                //初始化其他
                BaseActivity.this.initExtras(savedInstanceState);
                //初始化数据
                initData(savedInstanceState);
            }
        });
        // A non-null bundle means the system is recreating the activity; instead of restoring it,
        // the app starts SplashingActivity with NEW_TASK and CLEAR_TASK, which clears the current
        // task.
        if (savedInstanceState != null) {
            //状态恢复时重新从启动页进入
            Intent intent = new Intent(this, SplashingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.logInfoFormat(TAG, "rltCode:" + resultCode + ", reqCode:" + requestCode);
    }

    //销毁相关信息
    @Override
    protected void onDestroy() {
        // The null check covers activities destroyed without ever resuming, since the listener is
        // only created in onResume.
        if (connectionListener != null) {
            connectionListener.release();
            connectionListener = null;
        }
        // Runs on every activity destroy, whether or not this activity used QimoManager.
        QimoManager.release();
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        ActivityStack.getInstance().removeActivity(activity);
        super.onDestroy();
    }

    //暂停

    @Override
    protected void onPause() {
        super.onPause();
    }
    //注册融云连接状态监听
    @Override
    protected void onResume() {
        super.onResume();
        // Created once per activity but re-registered on every resume, so RongIM reports to
        // whichever activity resumed last.
        if (connectionListener == null) {
            connectionListener = new ChatConnectionListener(getSupportFragmentManager());
        }
        RongIM.setConnectionStatusListener(connectionListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //停止
    @Override
    protected void onStop() {
        super.onStop();
    }

    //连接监听器

    public void setConnectionListenerEnabled(boolean enabled) {
        // Has no effect before the first onResume, because the listener doesn't exist yet.
        if (connectionListener != null) connectionListener.setAutoReconnect(enabled);
    }

    public void showPopupWindow() {

        int screenWidth = AppUtils.getScreenWidth2(this);
        int screenHeight = AppUtils.getScreenHeight(this);

        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (popupWindow == null) {
            // Reused across calls, so calling showPopupWindow again doesn't build a second window.
            popupWindow = new ServiceFloatWindow(windowManager);
        }
        // Passes 80% of screen width and 55% of screen height as the last two sizes; e.g. a
        // 1080x1920 screen gives 864 and 1056 after the int cast.
        popupWindow.show(getApplicationContext(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                (int) (screenWidth * 0.8), (int) (screenHeight * 0.55), true);
        // Registers this activity for onItemSelected callbacks, then calls collapse on the window.
        popupWindow.setListener(this);

        if (null != popupWindow) {
            popupWindow.collapse();
        }

    }

    @Override
    public void onItemSelected(int position) {
        // Only position 3 reacts, by calling AppUtils.isDoubleClick; other positions do nothing
        // unless a subclass overrides this.
        if (position == 3) {
            AppUtils.isDoubleClick();
        }
    }

    public void onPopupCancel() {

    }

    public void setBarPadding(View view) {

    }
}
