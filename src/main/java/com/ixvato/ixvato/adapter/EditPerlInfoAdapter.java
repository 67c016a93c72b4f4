/*
 * Drives a form-like list of profile fields, where each item's getType picks one of three row
 * layouts. The three rows are a name row, a text row that is either an edit box or a read-only
 * choice, and a gender row with two checkboxes. onBindViewHolder binds the matching holder and
 * gives it the adapter's listener. Text rows report taps on their content area through that
 * listener, while the gender row flips the item's flag itself and refreshes the whole list. The
 * text row's look depends on its position rather than on item fields, so the order of the list
 * passed to setItems matters.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EditPerlInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;

import java.util.List;

public class EditPerlInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These constants equal the view type numbers that getItemViewType returns and
     * onCreateViewHolder checks.
     */
    private static final int TYPE_NAME_ONLY = 0;

    private static final int TYPE_EDITABLE = 1;

    private static final int TYPE_GENDER = 2;

    private Context context;

    private List<EditPerlInfo> items;
    //item点击监听
    private ItemSelectListener listener;

    private LayoutInflater inflater;

    public EditPerlInfoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry binds nothing.
        EditPerlInfo object = items.get(position);
        if (object != null) {
            if (holder instanceof NameViewHolder) {
                NameViewHolder object1 = (NameViewHolder) holder;
                object1.bind(object);
                // Each holder receives the listener after bind and reads it only when clicked.
                object1.listener = listener;
            } else if (holder instanceof EditableViewHolder) {
                EditableViewHolder object2 = (EditableViewHolder) holder;
                object2.bind(object);
                object2.listener = listener;
            }else if (holder instanceof GenderViewHolder) {
                GenderViewHolder object3 = (GenderViewHolder) holder;
                object3.bind(object);
                object3.listener = listener;
            }
        }
    }

    /*=========================================*/
    /*===============外部接入接口==============*/
    /*=========================================*/
    //item点击监听
    public void setOnItemClickListener(ItemSelectListener itemClickListener) {
        listener = itemClickListener;
    }

    //设置数据
    public void setItems(List<EditPerlInfo> editPerlInfos) {
        // This only stores the reference and sends no notifyDataSetChanged. Rows already on screen
        // show the new list only after the adapter is refreshed elsewhere.
        items=editPerlInfos;
    }

    /*=========================================*/
    /*===============Recyclerview==============*/
    /*=========================================*/

    @Override
    public int getItemViewType(int position) {
        // The item's own type field becomes the view type, so it has to be 0, 1 or 2 to match a
        // layout in onCreateViewHolder.
        return items.get(position).getType();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 inflates the name layout, 1 the editable layout and 2 the gender layout.
        if(viewType==0){
            View view = inflater.inflate(R.layout.rlv_item_edit_info_type1, parent, false);
            return new NameViewHolder(view);
        }else if(viewType==1){
            View view = inflater.inflate(R.layout.rlv_item_edit_info_type2, parent, false);
            return new EditableViewHolder(view);
        }else if(viewType==2){
            View view = inflater.inflate(R.layout.rlv_item_edit_info_type3, parent, false);
            return new GenderViewHolder(view);
        }
        return null;

    }


    class NameViewHolder extends RecyclerView.ViewHolder {

        private ItemSelectListener listener;

        private ImageView headView;

        private TextView nameView;

        public NameViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_rlv_item_name);
            headView = (ImageView) itemView.findViewById(R.id.img_user_head);



        }

        /**
         * When the item name is empty, the name text is left unchanged.
         */
        public void bind(EditPerlInfo editPerlInfo) {
            if(editPerlInfo!=null){
                if(!TextUtils.isEmpty(editPerlInfo.getItemName())){
                    nameView.setText(editPerlInfo.getItemName());
                }

            }
        }


    }


    class EditableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout contentLayout;

        private RelativeLayout contentLayout2;


        private ItemSelectListener listener;
        private TextView nameView;
        private TextView contentView;
        private View divider;

        private EditText contentEdit;

        public EditableViewHolder(View itemView) {
            super(itemView);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.layout_item_content);
            contentLayout2 = (RelativeLayout) itemView.findViewById(R.id.layout_item_contents);


            nameView = (TextView) itemView.findViewById(R.id.tv_rlv_item_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_rlv_item_content);
            contentEdit= (EditText) itemView.findViewById(R.id.edit_rlv_item_content);

            divider= itemView.findViewById(R.id.type2_line);
        }

        public void bind(EditPerlInfo editPerlInfo) {
            // The layout and mode below are keyed on the value getAdapterPosition() returns, not on fields of the
            // item.
            int position=getAdapterPosition();
            // Rows 2 and 6 get the bg_height50 height and a visible divider; every other row gets
            // the base_title_top_tv19 height and no divider.
            if(position==2||position==6){
                ViewGroup.LayoutParams params = contentLayout2.getLayoutParams();
                // getDimension returns pixels as a float. Passing it through a string and
                // parseFloat gives back the same float, and the cast truncates it; for example,
                // 131.25 becomes 131.
                params.height=(int)Float.parseFloat(String.valueOf(context.getResources().getDimension(R.dimen.bg_height50)));
                params.width= RelativeLayout.LayoutParams.MATCH_PARENT;
                contentLayout2.setLayoutParams(params);

                divider.setVisibility(View.VISIBLE);
            }else{
                ViewGroup.LayoutParams params = contentLayout2.getLayoutParams();
                params.height=(int)Float.parseFloat(String.valueOf(context.getResources().getDimension(R.dimen.base_title_top_tv19)));
                params.width= RelativeLayout.LayoutParams.MATCH_PARENT;
                contentLayout2.setLayoutParams(params);

                divider.setVisibility(View.GONE);
            }

            //需要填写
            if(position==1||position==2||position==4){
                // Rows 1, 2 and 4 replace the content text with an edit box whose hint is the item
                // content. For example, content abc shows an empty box with the hint abc.
                contentView.setVisibility(View.GONE);
                contentEdit.setVisibility(View.VISIBLE);
                // Name and hint are written only when the content is non-empty; with empty content
                // both keep their previous text.
                if(!TextUtils.isEmpty(editPerlInfo.getContent())){
                    nameView.setText(editPerlInfo.getItemName());
                    contentEdit.setHint(editPerlInfo.getContent());
                }
            }else {
                //选择
                contentView.setVisibility(View.VISIBLE);
                contentEdit.setVisibility(View.GONE);
                // In this branch the check is on the item name instead: with an empty name,
                // neither the name nor the content is written.
                if(!TextUtils.isEmpty(editPerlInfo.getItemName())){
                    nameView.setText(editPerlInfo.getItemName());
                    contentView.setText(editPerlInfo.getContent());
                }

                // Only row 6 changes the content text color.
                if (position==6){
                    contentView.setTextColor(context.getResources().getColor(R.color.base_title_tv_color1));
                }
            }

            // The holder itself is the click handler, so a tap reports the position that is
            // current at tap time.
            contentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener arrives from onBindViewHolder; before the first bind it is null and
            // taps do nothing.
            if (listener != null) {
                listener.onItemSelected(getAdapterPosition());
            }
        }
    }


    class GenderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemSelectListener listener;
        private TextView nameView;
        private CheckBox manBox;
        private CheckBox womanBox;


        public GenderViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_rlv_item_name);
            manBox= (CheckBox) itemView.findViewById(R.id.check_man);
            womanBox= (CheckBox) itemView.findViewById(R.id.check_woman);
        }

        public void bind(EditPerlInfo editPerlInfo) {
            if (editPerlInfo != null) {
                if (!TextUtils.isEmpty(editPerlInfo.getItemName())) {
                    nameView.setText(editPerlInfo.getItemName());
                }
                // isMax true checks the first box and clears the second, and false does the
                // opposite, so exactly one box is checked after bind.
                if (editPerlInfo.isMax()){
                    manBox.setChecked(true);
                    womanBox.setChecked(false);
                }else{
                    manBox.setChecked(false);
                    womanBox.setChecked(true);
                }
            }

            manBox.setOnClickListener(this);
            womanBox.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The item is looked up through getAdapterPosition() at click time. The adapter-level listener is not
            // used here.
            EditPerlInfo item = items.get(getAdapterPosition());
            if (id == R.id.check_man) {
                item.setMax(true);
            } else if (id == R.id.check_woman) {
                item.setMax(false);
            }
            // Rebinding every row restores the one-of-two checkbox pair from the updated flag.
            notifyDataSetChanged();
        }
    }







}
