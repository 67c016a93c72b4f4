/*
 * Displays bank cards, one row for each entry in the list given to setItems. onCreateViewHolder
 * delegates to createBankCardHolder and onBindViewHolder delegates to bindBankCard, so every row
 * shares one layout and one holder class. Each row loads the card icon with Glide, shows the bank
 * name and fills the card value into a fixed text template. Three tap targets post events on the
 * default EventBus. Changing the edit-mode flag triggers a full refresh.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdMineBankCardListInfo;
import com.ixvato.ixvato.bean.eventbus.EdDeleteBankCardEvent;

import java.util.List;

/**
 * Lists the user's bank cards. Taps are sent out as EdDeleteBankCardEvent built from getAdapterPosition(), not
 * through a listener.
 */
public class EdMineBankCardListAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;

    private List<EdMineBankCardListInfo.DataBean> items;

    /**
     * Changed only through setEditMode.
     */
    private boolean editMode;

    public EdMineBankCardListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        // Gives zero rows while no list has been set.
        if (items != null) {
            return items.size();
        }
        return 0;
    }


    @NonNull
    public BankCardViewHolder createBankCardHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycleview_mine_bank, parent, false);
        return new BankCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns BankCardViewHolder.
        bindBankCard((BankCardViewHolder) holder, position);
    }

    public void bindBankCard(@NonNull BankCardViewHolder holder, int position) {
        // Needs a non-null list, and RecyclerView only asks for positions below getItemCount.
        holder.bind(items.get(position));
    }

    public void setItems(List<EdMineBankCardListInfo.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        // notifyDataSetChanged rebinds every visible row once the flag has changed.
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBankCardHolder(parent, viewType);
    }

    public class BankCardViewHolder extends RecyclerView.ViewHolder {

        private ImageView bankIcon;

        private TextView bankName;

        private TextView cardNumber;

        private ImageView deleteIcon;

        private ImageView editIcon;

        private TextView editText;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            bankIcon = (ImageView) itemView.findViewById(R.id.iv_bank);
            bankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            cardNumber = (TextView) itemView.findViewById(R.id.tv_bank_num);
            deleteIcon = (ImageView) itemView.findViewById(R.id.img_delete_bank_card);
            editIcon = (ImageView) itemView.findViewById(R.id.img_edit_bank_card);
            editText= (TextView) itemView.findViewById(R.id.tv_edit_bank_card);
        }

        public void bind(EdMineBankCardListInfo.DataBean item) {
            // The same default drawable serves as the placeholder while loading and as the
            // fallback when a load fails. dontAnimate shows the result without a fade.
            com.bumptech.glide.Glide.with(context).load(item.getIcon()).error(R.mipmap.bank_default).placeholder(R.mipmap.bank_default).dontAnimate().centerCrop().into(bankIcon);
            bankName.setText(item.getBank_name());
            // The card value is placed into a fixed template; for example, 1234 gives 尾号1234储蓄卡.
            cardNumber.setText(String.format("尾号%s储蓄卡", item.getBank_card()));

            // The delete and edit icons stay hidden whatever the edit mode
            deleteIcon.setVisibility(View.GONE);
            editIcon.setVisibility(View.GONE);

            // The handlers read getAdapterPosition when tapped, so they report the row's current
            // index. The delete icon posts the one-argument form of the event.
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EdDeleteBankCardEvent(getAdapterPosition()));
                }
            });
            editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit icon and the edit text both build the event with a second argument
                    // of true, unlike the delete icon's one-argument form.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EdDeleteBankCardEvent(getAdapterPosition(),true));

                }
            });
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EdDeleteBankCardEvent(getAdapterPosition(),true));
                }
            });

        }
    }
}
