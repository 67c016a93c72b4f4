/*
 * Lists contacts with avatar, name and checkbox for choosing people, keeping each contact's
 * selected flag in its ContactListInfo.DataBean. setContacts shows every contact as selectable.
 * setContactsWithUsers also takes the current group members and sets canCheck false on contacts
 * already in the group; bind then shows those rows with a disabled, unchecked box and no row
 * click. Taps write the new selected state into the bean at the holder's position and pass that
 * position to the ItemSelectListener.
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
import com.ixvato.ixvato.bean.ContactListInfo;
import com.ixvato.ixvato.bean.GetGroupUserInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.List;

public class SelectGroupListAdapter extends RecyclerView.Adapter<SelectGroupListAdapter.SelectGroupViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ContactListInfo.DataBean> contacts;
    private ItemSelectListener listener;
    /**
     * Null until setContactsWithUsers runs, and bind ignores canCheck while it is null; once set,
     * a later setContacts keeps it, so the canCheck flags keep applying.
     */
    private List<GetGroupUserInfo.DataBean.UserListBean> existingUsers;

    public SelectGroupListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (contacts != null) {
            return contacts.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public SelectGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                    int viewType) {
        View view = inflater.inflate(R.layout.rlv_item_select_group_list, parent, false);
        return new SelectGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectGroupViewHolder holder, int position) {
        holder.listener= listener;
        holder.bind(contacts.get(position));
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setContacts(List<ContactListInfo.DataBean> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    public void setContactsWithUsers(List<ContactListInfo.DataBean> contacts,
                                     List<GetGroupUserInfo.DataBean.UserListBean> users){
        this.contacts = contacts;

        this.existingUsers = users;

        // The inner loop stops at the first member with a matching user id after setting canCheck
        // false, and each non-matching member visited before that sets it true. Members [5, 7] and
        // contact 7: u=0 sets true, u=1 matches and sets false; contact 9 ends true. With no
        // members the inner loop never runs and each contact keeps its earlier canCheck.
        for (int c = 0; c < contacts.size(); c++) {
            for (int u = 0; u < users.size(); u++) {
                if (contacts.get(c).getUser_id() == users.get(u).getUser_id()){
                    ContactListInfo.DataBean dataBean = contacts.get(c);
                    dataBean.setCanCheck(false);
                    break;
                }
                contacts.get(c).setCanCheck(true);
            }
        }

        notifyDataSetChanged();
    }

    class SelectGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // for bind
        private RelativeLayout layout;
        private ImageView headImage;
        private TextView nameText;
        private CheckBox checkBox;

        private ItemSelectListener listener;


        public SelectGroupViewHolder(View itemView) {
            super(itemView);

            // find view
            layout = (RelativeLayout) itemView.findViewById(R.id.layout_select_group);
            headImage = (ImageView) itemView.findViewById(R.id.img_user_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_user_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox_user_statues);
        }

        public void bind(ContactListInfo.DataBean user) {
            // 获取用户信息 bean
            String headUrl = user.getHead_url();
            Glide.with(context).load(headUrl).error(R.mipmap.nan_normal).placeholder(R.mipmap.nan_normal).centerCrop().dontAnimate().into(headImage);
            String nickName = user.getName();
            if (!TextUtils.isEmpty(nickName)) {
                nameText.setText(nickName + "");
            } else {
                nameText.setText("");
            }

            // 是否可以勾选
            if (existingUsers != null){
                // Returning here leaves the row without a click handler and the box disabled and
                // unchecked, whatever the bean's select flag says.
                if (!user.isCanCheck()) {
                    checkBox.setEnabled(false);
                    checkBox.setClickable(false);
                    checkBox.setChecked(false);
                    layout.setOnClickListener(null);
                    return;
                }else {
                    // Re-enabled explicitly because a recycled holder may come from a disabled
                    // row.
                    checkBox.setEnabled(true);
                    checkBox.setClickable(true);
                }
            }

            // Set on every bind so a recycled holder does not keep the previous contact's check
            // state.
            checkBox.setChecked(user.isSelect());
            checkBox.setOnClickListener(this);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.checkBox_user_statues) {
                // The box has already flipped itself before this listener runs, so isChecked gives
                // the new state to store.
                if (checkBox.isChecked()) {
                    contacts.get(getAdapterPosition()).setSelect(true);
                } else {
                    contacts.get(getAdapterPosition()).setSelect(false);
                }
            } else if (i == R.id.layout_select_group) {
                // A row tap leaves the box unchanged, so the bean gets the opposite of what it
                // shows; the box catches up when the row is rebound.
                if (!checkBox.isChecked()) {
                    contacts.get(getAdapterPosition()).setSelect(true);
                } else {
                    contacts.get(getAdapterPosition()).setSelect(false);
                }

            }
            if (listener != null) {
                listener.onItemSelected(getAdapterPosition());
            }
        }
    }
}
