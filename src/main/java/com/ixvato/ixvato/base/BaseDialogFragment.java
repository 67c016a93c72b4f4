/*
 * Base for data-bound dialog fragments. onCreateView takes the subclass's view from createView,
 * binds it and returns the binding root, and onViewCreated then calls initView. Child fragments
 * inside the dialog are swapped through switchFragment, using the child fragment manager and the
 * subclass's getFragment. childFragmentManager and activity are set in onCreateView, so the
 * fragment helpers work only after the view exists.
 */
package com.ixvato.ixvato.base;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment implements View.OnClickListener{

    protected T binding;
    private boolean viewCreated = false;
    protected int currentFragmentId = -1;
    protected Fragment currentFragment = null;
    protected Activity activity;
    protected FragmentManager childFragmentManager;
    protected Dialog dialog;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        viewCreated = true;
        childFragmentManager = getChildFragmentManager();
        activity = getActivity();
        // createView must return a view inflated from a data-binding layout; bind wraps that view,
        // and its root is what the dialog displays.
        binding = DataBindingUtil.bind(createView(inflater,container,savedInstanceState));
        return binding.getRoot();
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding and childFragmentManager are already set when
        // initView runs.
        initView(savedInstanceState);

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
        // Same rules as the activity version but without pop animations: enter and exit must both
        // be non-zero, and a null from getFragment returns before commit with currentFragmentId
        // unchanged.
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
     * The default returns null, which makes every switchFragment call a no-op until a subclass
     * overrides it.
     */
    protected Fragment getFragment(int fragmentId) {
        return null;
    }

    /*
     * remove
     */
    protected void removeFragment(Fragment fragment){
        // Hides rather than detaches the fragment, so it stays in childFragmentManager.
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    protected void removeFragmentById(int id){
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.hide(childFragmentManager.findFragmentById(id));
        transaction.commit();
    }
    /**
     * 设置点击事件
     * @param views
     */
    protected void setClickListeners(View... views){
        // Clicks from each view reach this fragment's onClick, which is empty by default.
        for (View view:views){
            view.setOnClickListener(this);
        }
    }

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public Dialog getDialog() {
        return super.getDialog();
    }

    /*
     * 结束
     * */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /*
     * 停止时
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {

    }
}
