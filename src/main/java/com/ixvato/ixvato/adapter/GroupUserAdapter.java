/*
 * Lists group users with an avatar, a nickname and a selection checkbox. Each user's selected flag
 * lives in the UserListBean objects of the list passed in. On each bind the adapter copies its
 * current listener into the holder. The holder's click handler sets the flag for its adapter
 * position and then reports that position to the listener. Because the listener is copied at bind
 * time, setListener reaches only rows bound after the call.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.GetGroupUserInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.List;

public class GroupUserAdapter extends RecyclerView.Adapter<GroupUserAdapter.GroupUserViewHolder> {

    private Context                     context;
    private LayoutInflater              inflater;
    private List<GetGroupUserInfo.DataBean.UserListBean> users;
    private ItemSelectListener          listener;

    public GroupUserAdapter(Context context, List<GetGroupUserInfo.DataBean.UserListBean> users) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.users = users;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than causing an error.
        if (users != null) {
            return users.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public GroupUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupUserViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    public GroupUserViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_select_group_list, parent, false);
        GroupUserViewHolder holder = new GroupUserViewHolder(view);
        return holder;
    }

    public void bindHolder(@NonNull final GroupUserViewHolder holder, int position) {
        // The listener is handed over on every bind, so recycled holders pick up the newest one.
        holder.listener = this.listener;
        holder.bind(users.get(position));
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }



    class GroupUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView           avatarView;
        TextView            nameView;
        CheckBox            checkBox;
        ItemSelectListener  listener;
        RelativeLayout      layout;

        public GroupUserViewHolder(View view) {
            super(view);
            layout = (RelativeLayout) view.findViewById(R.id.layout_select_group);
            avatarView = (ImageView) view.findViewById(R.id.img_user_head);
            nameView = (TextView) view.findViewById(R.id.tv_user_name);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox_user_statues);
        }

        public void bind(GetGroupUserInfo.DataBean.UserListBean bean) {
            String url = bean.getHead_url();
            // Avatars are centre-cropped with one fallback image for both loading and failure, and
            // dontAnimate makes recycled rows switch images without a fade.
            com.bumptech.glide.Glide.with(context).load(url).error(R.mipmap.nan_normal).placeholder(R.mipmap.nan_normal).centerCrop().dontAnimate().into(avatarView);

            String name = bean.getNick_name();
            // An empty or null nickname becomes blank text, which clears whatever name a recycled
            // row showed before.
            if (!TextUtils.isEmpty(name)) {
                nameView.setText("" + name);
            } else {
                nameView.setText("");
            }
            // The box follows the stored flag, so a recycled row does not keep another user's
            // tick.
            checkBox.setChecked(bean.isSelect());
            // The holder handles clicks on both the box and the whole row, and the handlers are
            // registered again on each bind.
            checkBox.setOnClickListener(this);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.checkBox_user_statues:
                    // A click on the CheckBox has already toggled it, so its new checked state is
                    // copied to the bean as it is.
                    if (checkBox.isChecked()) {
                        users.get(getAdapterPosition()).setSelect(true);
                    } else {
                        users.get(getAdapterPosition()).setSelect(false);
                    }
                    break;
                case R.id.layout_select_group:
                    // A click on the row leaves the box untouched, so the bean gets the opposite
                    // of the box's current state. The box shows the change only after the row is
                    // bound again.
                    if (!checkBox.isChecked()) {
                        users.get(getAdapterPosition()).setSelect(true);
                    } else {
                        users.get(getAdapterPosition()).setSelect(false);
                    }
                    break;
            }

            // The listener hears about both kinds of click, after the flag has been updated.
            if (listener != null) {
                listener.onItemSelected(getAdapterPosition());
            }
        }
    }
}
