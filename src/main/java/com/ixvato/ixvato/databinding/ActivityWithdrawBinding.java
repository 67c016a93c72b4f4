/*
 * Gives typed access to the views of the withdraw screen's layout. One mapBindings pass over the
 * root fills a 22-slot array, and the constructor casts each slot into a public field. The title
 * bar is an included layout whose own binding, titleBar, is held as a child: invalidation,
 * lifecycle owner and pending-binding checks are passed on to it, and its change reports come back
 * through onFieldChange. A 64-bit dirty mask, read and written only while synchronized on the
 * instance, records what must be rebound. Bit 0 marks a change reported by the child and bit 1
 * marks a full invalidation. Instances come from the static inflate and bind methods, which accept
 * only a root tagged for this layout.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.widget.custom.TextEditTextView;

public class ActivityWithdrawBinding extends ViewDataBinding {
    /**
     * Describes the include that sits in slot 1 (layoutContent): the base_title layout is bound
     * into slot 2 and becomes titleBar.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, and slots 1 and 2
     * are filled through sIncludes, so id slots start at 3.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final View divider;
    @android.support.annotation.NonNull
    public final View divider1;
    /**
     * Filled from id et_bank_cardId, slot 9. Several fields below are named differently from the
     * ids that fill them, so match them through the static map before renaming views in the
     * layout.
     */
    @android.support.annotation.NonNull
    public final EditText tvBankCard;
    /**
     * Filled from id et_name, slot 7.
     */
    @android.support.annotation.NonNull
    public final EditText tvHolderName;
    /**
     * Filled from id et_withdraw_money, slot 16. The cast needs that view to be a TextEditTextView
     * in the layout.
     */
    @android.support.annotation.NonNull
    public final TextEditTextView etAmount;
    /**
     * Filled from id iv_withdraw_all, slot 19.
     */
    @android.support.annotation.NonNull
    public final ImageView ivAllWithdraw;
    /**
     * Has no entry in sViewsWithIds. It fills slot 1 as the parent of the title include, and the
     * constructor clears its tag.
     */
    @android.support.annotation.NonNull
    public final RelativeLayout layoutContent;
    /**
     * The included title's binding from slot 2. The constructor makes it a contained binding, and
     * setLifecycleOwner, executeBindings, invalidateAll and hasPendingBindings all call into it.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding titleBar;
    @android.support.annotation.NonNull
    public final RelativeLayout rtlAllWithdraw;
    @android.support.annotation.NonNull
    public final TextView tvAccountBalance;
    /**
     * Filled from id tv_account_balance_num, slot 13.
     */
    @android.support.annotation.NonNull
    public final TextView tvAllMoney;
    @android.support.annotation.NonNull
    public final TextView tvAllSnap;
    @android.support.annotation.NonNull
    public final TextView tvBank;
    @android.support.annotation.NonNull
    public final TextView tvBankId;
    /**
     * Filled from id tv_commission_charges, slot 17.
     */
    @android.support.annotation.NonNull
    public final TextView tvFee;
    @android.support.annotation.NonNull
    public final TextView tvConfirmWithdraw;
    /**
     * Filled from id tv_current_balance, slot 4.
     */
    @android.support.annotation.NonNull
    public final TextView tvMoney;
    @android.support.annotation.NonNull
    public final TextView tvCurrentBalanceSnap;
    @android.support.annotation.NonNull
    public final TextView tvName;
    /**
     * Filled from id tv_select_bank, slot 11.
     */
    @android.support.annotation.NonNull
    public final TextView tvBankName;
    @android.support.annotation.NonNull
    public final TextView tvWithdrawMoney;
    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 2 before the
     * instance is returned.
     */
    private long mDirtyFlags = -1L;

    static {
        // 22 slots: the root, layoutContent, the included title, and the ids in slots 3 through
        // 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Index 1 holds one include, the base_title layout, whose binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"base_title"}, new int[]{2}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_balance_snap, 3);
        sViewsWithIds.put(R.id.tv_current_balance, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.tv_bankId, 8);
        sViewsWithIds.put(R.id.et_bank_cardId, 9);
        sViewsWithIds.put(R.id.tv_bank, 10);
        sViewsWithIds.put(R.id.tv_select_bank, 11);
        sViewsWithIds.put(R.id.tv_account_balance, 12);
        sViewsWithIds.put(R.id.tv_account_balance_num, 13);
        sViewsWithIds.put(R.id.divider1, 14);
        sViewsWithIds.put(R.id.tv_withdraw_money, 15);
        sViewsWithIds.put(R.id.et_withdraw_money, 16);
        sViewsWithIds.put(R.id.tv_commission_charges, 17);
        sViewsWithIds.put(R.id.rtl_all_withdraw, 18);
        sViewsWithIds.put(R.id.iv_withdraw_all, 19);
        sViewsWithIds.put(R.id.tv_all_snap, 20);
        sViewsWithIds.put(R.id.tv_confirm_withdraw, 21);
    }

    public ActivityWithdrawBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observable local field, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once. A view the layout lacks leaves its slot null, so the NonNull
        // fields rely on the layout keeping every listed id.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[5];
        this.divider1 = (View) bindings[14];
        this.tvBankCard = (EditText) bindings[9];
        this.tvHolderName = (EditText) bindings[7];
        this.etAmount = (TextEditTextView) bindings[16];
        this.ivAllWithdraw = (ImageView) bindings[19];
        this.titleBar = (BaseTitleBinding) bindings[2];
        // Makes this binding the title binding's container, so the child's rebind requests are
        // handled through this binding.
        setContainedBinding(this.titleBar);
        this.layoutContent = (RelativeLayout) bindings[1];
        // Clears the tag that let mapBindings place this id-less view, leaving the tag free for
        // other use.
        this.layoutContent.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rtlAllWithdraw = (RelativeLayout) bindings[18];
        this.tvAccountBalance = (TextView) bindings[12];
        this.tvAllMoney = (TextView) bindings[13];
        this.tvAllSnap = (TextView) bindings[20];
        this.tvBank = (TextView) bindings[10];
        this.tvBankId = (TextView) bindings[8];
        this.tvFee = (TextView) bindings[17];
        this.tvConfirmWithdraw = (TextView) bindings[21];
        this.tvMoney = (TextView) bindings[4];
        this.tvCurrentBalanceSnap = (TextView) bindings[3];
        this.tvName = (TextView) bindings[6];
        this.tvBankName = (TextView) bindings[11];
        this.tvWithdrawMoney = (TextView) bindings[15];
        // Stores this binding on the root view, so later lookups on that view find this instance.
        setRootTag(root);
        // Sets the mask to 2, invalidates the title binding and schedules the first bind.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. bind then rejects the root unless it
        // carries this layout's tag.
        return bind(inflater.inflate(R.layout.activity_withdraw, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for the layout id. The cast holds only if that
        // lookup maps activity_withdraw to this class.
        return (ActivityWithdrawBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_withdraw, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including none, falls through to the exception. With no tag the message
        // ends in "null".
        if ("layout/activity_withdraw_0".equals(view.getTag())) {
            return new ActivityWithdrawBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * fieldId 0 stands for the whole child having changed. It sets bit 0 and returns true to ask
     * for a rebind; any other fieldId returns false and leaves the mask alone. Example: a mask of
     * 0 becomes 1, so hasPendingBindings turns true.
     */
    private boolean onChangeLayoutBaseTitle(BaseTitleBinding LayoutBaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @android.support.annotation.NonNull
    public static ActivityWithdrawBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title the same lifecycle owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Stores nothing and reports success for any variable id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is handled; every other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the mask under the lock, so a bit set during this pass is kept for the
        // next one. No view here is updated from the value it reads.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title binding's pending work in this same pass.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is replaced by bit 1, and the mask stays
            // nonzero either way.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set here. Otherwise the title binding is asked, so a change
            // pending only in the child still counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
