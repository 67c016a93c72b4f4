/*
 * Shows group members with avatar and nickname as a tap-to-pick list with the checkbox hidden, and
 * passes the tapped position to an ItemSelectListener. setUsers takes the member list, drops
 * entries whose user id matches the logged-in account id read from UserPrefs, and redraws. Removal
 * happens in place on the caller's list, so the position given to the listener indexes that same
 * filtered list.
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

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.GetGroupUserInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.UserPrefs;

import java.util.List;

public class RemindGroupListAdapter extends RecyclerView.Adapter<RemindGroupListAdapter.RemindGroupViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<GetGroupUserInfo.DataBean.UserListBean> users;
    private ItemSelectListener listener;

    public RemindGroupListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (users != null) {
            return users.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RemindGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                    int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_select_group_list, parent, false);
        return new RemindGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RemindGroupViewHolder holder, int position) {
        holder.listener= listener;
        holder.bind(users.get(position));
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Works directly on the list the caller passed in, so the caller's list loses the matching
     * entries too; a null list throws at users.size().
     */
    public void setUsers(List<GetGroupUserInfo.DataBean.UserListBean> users) {
        // 移除自身的账号
        this.users = users;
        // An entry whose id equals the current account's id is removed by index.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUser_id() == Integer.valueOf(UserPrefs.getAccountId())){
                users.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    class RemindGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // for bind
        private RelativeLayout layout;
        private ImageView headImage;
        private TextView nameText;
        private CheckBox checkBox;

        private ItemSelectListener listener;


        public RemindGroupViewHolder(View itemView) {
            super(itemView);

            // find view
            layout = (RelativeLayout) itemView.findViewById(R.id.layout_select_group);
            headImage = (ImageView) itemView.findViewById(R.id.img_user_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_user_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox_user_statues);
        }

        public void bind(GetGroupUserInfo.DataBean.UserListBean user) {
            // 获取用户信息 bean
            String headUrl = user.getHead_url();
            // The default avatar shows while the head image loads and when loading fails;
            // dontAnimate keeps a recycled row from fading out of the previous avatar.
            Glide.with(context).load(headUrl).error(R.mipmap.nan_normal).placeholder(R.mipmap.nan_normal).centerCrop().dontAnimate().into(headImage);
            String nickName = user.getNick_name();
            if (!TextUtils.isEmpty(nickName)) {
                // The else branch clears a recycled row's old name when the nickname is null or
                // empty.
                nameText.setText(nickName + "");
            } else {
                nameText.setText("");
            }
            // The layout is shared with the contact-selection list and has a checkbox, but here a
            // member is picked by tapping the row, so the box stays hidden.
            checkBox.setVisibility(View.GONE);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            // Only the row layout is registered in bind, so this is the branch a tap reaches.
            if (i == R.id.layout_select_group) {
                if (listener != null) {
                    listener.onItemSelected(getAdapterPosition());
                }
            }
        }
    }
}
