package com.ixvato.ixvato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixvato.ixvato.R;

public class InviteFriendsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Twelve slots: root at 0, the base_title include at 1 inside the root, and the ten id'd views
     * at 2 through 11.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_arrow_back, 2);
        sViewsWithIds.put(R.id.img_local_city_del, 3);
        sViewsWithIds.put(R.id.iv_arrow_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rlt_invite_bg, 6);
        sViewsWithIds.put(R.id.tv_reduce_fat, 7);
        sViewsWithIds.put(R.id.tv_send, 8);
        sViewsWithIds.put(R.id.tv_invite_link, 9);
        sViewsWithIds.put(R.id.tv_invite_code, 10);
        sViewsWithIds.put(R.id.space, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final com.ixvato.ixvato.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final android.widget.ImageView imgLocalCityDel;
    @NonNull
    public final android.widget.ImageView ivArrowBack;
    @NonNull
    public final android.widget.RelativeLayout layoutArrowBack;
    @NonNull
    public final android.widget.RelativeLayout rltInviteBg;
    @NonNull
    public final android.widget.Space space;
    @NonNull
    public final android.widget.TextView tvInviteCode;
    @NonNull
    public final android.widget.TextView tvInviteLink;
    @NonNull
    public final android.widget.TextView tvReduceFat;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.TextView tvTitle;

    // Dirty flag value
    private long dirtyFlags = -1L;

    public InviteFriendsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the superclass to track one observed local field, the included title, known
        // as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.baseTitle = (com.ixvato.ixvato.databinding.BaseTitleBinding) bindings[1];
        // Links the title binding to this one as its containing binding.
        setContainedBinding(this.baseTitle);
        this.imgLocalCityDel = (android.widget.ImageView) bindings[3];
        this.ivArrowBack = (android.widget.ImageView) bindings[4];
        this.layoutArrowBack = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has used it to find slot 0.
        this.rootLayout.setTag(null);
        this.rltInviteBg = (android.widget.RelativeLayout) bindings[6];
        this.space = (android.widget.Space) bindings[11];
        this.tvInviteCode = (android.widget.TextView) bindings[10];
        this.tvInviteLink = (android.widget.TextView) bindings[9];
        this.tvReduceFat = (android.widget.TextView) bindings[7];
        this.tvSend = (android.widget.TextView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    // field id 0 marks a change of any property
    private boolean onChangeBaseTitle(com.ixvato.ixvato.databinding.BaseTitleBinding BaseTitle, int fieldId) {
        // Field id 0 ORs in bit 0x1 and returns true so a rebind is requested; other ids change
        // nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title; any other id falls through and reports no change.
            case 0 :
                return onChangeBaseTitle((com.ixvato.ixvato.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving during the pass sets a
        // new bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(baseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the mapping below keeps for a full invalidation; assigning it
                // also drops a pending 0x1, e.g. flags 0x1 become 0x2.
                dirtyFlags = 0x2L;
        }
        // Invalidates the title as well, so its own pending state is set before the rebind
        // request.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags first, then the title's; a pending title alone makes this return true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and nothing is stored; this class keeps no variables.
        return true;
    }

    @NonNull
    public static InviteFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil so the binding is built from the inflated layout, which may be
        // attached to root.
        return (InviteFriendsBinding)android.databinding.DataBindingUtil.inflate(inflater, com.ixvato.ixvato.R.layout.activity_invite_friends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InviteFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteFriendsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs bind and its tag check.
        return bind(inflater.inflate(com.ixvato.ixvato.R.layout.activity_invite_friends, null, false), bindingComponent);
    }
    @NonNull
    public static InviteFriendsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteFriendsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be exactly the layout's tag string; null or any other tag throws with the
        // tag in the message.
        if (!"layout/activity_invite_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InviteFriendsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
