/*
 * Lists users' invitation codes. Each row shows an avatar loaded by Glide from the user's head
 * URL, the nickname, the code after a label, and a marker shown only when the code has been used.
 * setData keeps the given list reference and redraws all rows. getItemCount treats a null list as
 * empty. Rows have no click handling.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.InviteCodeListInfo;

import java.util.List;

public class InviteCodeListAdpter extends RecyclerView.Adapter<InviteCodeListAdpter.InviteCodeViewHolder>{
    /**
     * Null until setData is called; getItemCount returns 0 in that case.
     */
    private List<InviteCodeListInfo.DataBeanX.DataBean> users;

    private LayoutInflater inflater;

    private Context context;

    public InviteCodeListAdpter( Context context) {
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {

        if(users!=null){
            return users.size();
        }
        return 0;
    }




    @NonNull
    @Override
    public InviteCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull InviteCodeViewHolder holder, int position) {
            bindHolder(holder,position);
    }

    @NonNull
    public InviteCodeViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        InviteCodeViewHolder holder=null;
        View view;
        view=inflater.inflate(R.layout.rlv_item_invite_code_layout,parent,false);
        holder=new InviteCodeViewHolder(view);
        return holder;
    }

    /**
     * The list is never null here, because RecyclerView binds only positions below getItemCount,
     * which is 0 while the list is null.
     */
    public void bindHolder(@NonNull InviteCodeViewHolder holder, final int position){
        holder.bindData(users.get(position));
    }

    public void setData(List<InviteCodeListInfo.DataBeanX.DataBean> users){
        this.users=users;
        notifyDataSetChanged();
    }

    public class InviteCodeViewHolder extends RecyclerView.ViewHolder{
         private ImageView avatar;
         private TextView nameText;
         private TextView codeText;
         private TextView usedText;

        public InviteCodeViewHolder(View itemView) {
            super(itemView);
            avatar=itemView.findViewById(R.id.img_user_heads);
            nameText=itemView.findViewById(R.id.img_user_name);
            codeText=itemView.findViewById(R.id.img_user_code);
            usedText=itemView.findViewById(R.id.img_user_code_is_use);
        }



        /**
         * Glide ties the load to the context's lifecycle. Loading into the same ImageView replaces
         * any request still pending from the row's earlier use.
         */
        public void bindData(InviteCodeListInfo.DataBeanX.DataBean user ) {
            // Load the avatar image from its URL
            com.bumptech.glide.Glide.with(context).load(user.getHead_url()).into(avatar);
            String  name=user.getNick_name();
            String  code=user.getCode();
            int isUsed=user.getIs_use();
            // Both texts are cleared first, so an empty name or code leaves that field blank
            // instead of showing the previous user's text.
            nameText.setText("");
            codeText.setText("");
            if(!TextUtils.isEmpty(name)){
                nameText.setText(name);
            }
            if(!TextUtils.isEmpty(code)){
                codeText.setText("邀请码: "+code);
            }
            // Only an is_use value of exactly 1 shows the marker; 0 or any other value hides it
            // with GONE.
            if(isUsed==1){
                usedText.setVisibility(View.VISIBLE);
            }else{
                usedText.setVisibility(View.GONE);
            }

        }

    }
}
