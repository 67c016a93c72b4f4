/*
 * Shows the user's saved addresses in a list fetched from the server. Each row can set or clear
 * the default flag, open an edit screen or delete the address, and in choose mode a tapped row is
 * returned to the caller. The shared addresses list backs the adapter: initData replaces its
 * contents, deleteAddress removes from it, and the default checkbox changes its flags before
 * setDefaultAddress sends them. The add button and each edit link start AddAddressActivity with
 * the same request code, so any successful add or edit reloads the whole list in onActivityResult.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AddressInfo;
import com.ixvato.ixvato.databinding.ActivityManageAddressBinding;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * 地址管理
 */
public final class AddressManageActivity extends BaseActivity<ActivityManageAddressBinding> {

    /**
     * Handed to the adapter once in initView and changed in place afterwards, with the adapter
     * notified, so the adapter always reads the current entries.
     */
    private final List<AddressInfo.DataBean> addresses = new ArrayList<>();

    /**
     * Shared by the add and edit launches, so onActivityResult cannot tell them apart and reloads
     * in both cases.
     */
    private final int addRequestCode = 11;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_address;
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        ActivityManageAddressBinding binding = getBinding();
        // The back arrow and the add button are registered so their clicks reach onClick below.
        setClickListeners(binding != null && binding.baseTitle != null ? binding.baseTitle.layoutArrowBack : null,
                binding != null ? binding.btnAdd : null);
    }

    @Override
    protected void initView(ActivityManageAddressBinding binding, Bundle savedInstanceState) {
        if (binding != null && binding.baseTitle != null && binding.baseTitle.tvTitle != null) {
            binding.baseTitle.tvTitle.setText("地址管理");
        }
        // When the caller passes "chose" as true, tapping a row returns that address; otherwise a
        // row tap does nothing.
        final boolean isChoose = getIntent().getBooleanExtra("chose", false);
        if (binding != null && binding.rvAddress != null) {
            binding.rvAddress.setAdapter(new GenericRvAdapter<>(R.layout.item_recycleview_address, addresses, (itemView, data, index) -> {
                ((TextView) itemView.findViewById(R.id.tv_address_name)).setText(data.getName());
                ((TextView) itemView.findViewById(R.id.tv_address_phone)).setText(data.getMobile());
                ((TextView) itemView.findViewById(R.id.tv_address_detail)).setText(new StringBuilder(data.getProvince()).append(data.getCity()).append(data.getCounty()).append(data.getAddress()));
                ((CheckBox) itemView.findViewById(R.id.cb_address_default)).setText(data.isDefault() == 1 ? "默认地址" : "设为默认");
                ((CheckBox) itemView.findViewById(R.id.cb_address_default)).setChecked(data.isDefault() == 1);
                // Keeps at most one default locally: checking a box clears every flag and then
                // sets the tapped one, while unchecking only clears it. For example, with flags
                // 1,0,0 and the box on row 2 checked, the list becomes 0,0,1 before the request
                // goes out.
                itemView.findViewById(R.id.cb_address_default).setOnClickListener(v -> {
                    if (((CheckBox) itemView.findViewById(R.id.cb_address_default)).isChecked()) {
                        for (AddressInfo.DataBean address : addresses) {
                            address.setDefault(0);
                        }
                        addresses.get(index).setDefault(1);
                    } else {
                        addresses.get(index).setDefault(0);
                    }
                    setDefaultAddress(data, addresses.get(index).isDefault());
                });
                // Passes the row's address as a Parcelable under "edit"; a RESULT_OK return
                // reloads the whole list.
                itemView.findViewById(R.id.tv_address_edit).setOnClickListener(v -> startActivityForResult(new Intent(this, AddAddressActivity.class)
                        .putExtra("edit", (Parcelable) data), addRequestCode));
                itemView.findViewById(R.id.tv_address_delete).setOnClickListener(v -> deleteAddress(index));
                // In choose mode the caller receives the address under "address" with RESULT_OK,
                // and this screen closes.
                itemView.setOnClickListener(v -> {
                    if (isChoose) {
                        final Intent intent = new Intent();
                        intent.putExtra("address", (Parcelable) addresses.get(index));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                // The binder lambda must return kotlin Unit because the adapter's callback is a
                // Kotlin function type.
                return Unit.INSTANCE;
            }));
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData(Bundle savedInstanceState) {
        // Also called from onActivityResult and after a failed default change, and each call
        // refetches the whole list.
        showLoading();
        ApiClientB.getService(this)
                .getAddressList()
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(addressInfo -> {
                    // Code 0 replaces the list wholesale, and any other code keeps the old entries
                    // and shows the server message. In both cases the empty view and the loading
                    // indicator are updated, but the throwable path only goes to handleError.
                    if (addressInfo.getCode() == 0) {
                        addresses.clear();
                        addresses.addAll(addressInfo.getData());
                        getBinding().rvAddress.getAdapter().notifyDataSetChanged();
                    } else onError2(addressInfo.getMessage());
                    updateEmptyView();
                    hideLoading();
                }, throwable -> handleError(throwable, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for requests started here that return RESULT_OK, so a cancelled add or edit
        // leaves the list as it is.
        if (requestCode == addRequestCode && resultCode == RESULT_OK)
            initData(null);
    }

    @Override
    public void onClick(@NotNull View v) {
        switch (v.getId()) {
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.btn_add:
                startActivityForResult(new Intent(this, AddAddressActivity.class), addRequestCode);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void setDefaultAddress(AddressInfo.DataBean data, int isDefault) {
        showLoading();
        final HashMap<String, String> params = new HashMap<>();
        params.put("province", String.valueOf(data.getProvince()));
        params.put("city", String.valueOf(data.getCity()));
        params.put("county", String.valueOf(data.getCounty()));
        params.put("address", String.valueOf(data.getAddress()));
        params.put("mobile", String.valueOf(data.getMobile()));
        params.put("name", String.valueOf(data.getName()));
        params.put("is_china", String.valueOf(data.isChina()));
        params.put("is_default", String.valueOf(isDefault));
        params.put("address_id", String.valueOf(data.getAddressId()));
        // On a non-zero code or an error, the list is refetched so the flags the checkbox handler
        // set locally are replaced by the server's.
        ApiClientB.getService(this)
                .editAddress(params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(booleanResultInfo -> {
                    if (booleanResultInfo.getCode() != 0) onError2(booleanResultInfo.getMessage());
                    hideLoading();
                    if (booleanResultInfo.getCode() != 0) initData(null);
                }, throwable -> {
                    handleError(throwable, this);
                    initData(null);
                });
        // Runs right after subscribing, before any response, so the list redraws at once with the
        // local flags.
        ActivityManageAddressBinding binding = getBinding();
        if (binding != null && binding.rvAddress != null && binding.rvAddress.getAdapter() != null) {
            binding.rvAddress.getAdapter().notifyDataSetChanged();
        }
    }

    @SuppressLint("CheckResult")
    private void deleteAddress(int position) {
        showLoading();
        ApiClientB.getService(this)
                .deleteAddress(String.valueOf(addresses.get(position).getAddressId()))
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(booleanResultInfo -> {
                    // The row is removed locally only after the server reports code 0; any other
                    // code leaves the list unchanged and shows the message.
                    if (booleanResultInfo.getCode() == 0) {
                        addresses.remove(position);
                        ActivityManageAddressBinding binding = getBinding();
                        if (binding != null && binding.rvAddress != null && binding.rvAddress.getAdapter() != null) {
                            binding.rvAddress.getAdapter().notifyDataSetChanged();
                        }
                        updateEmptyView();
                    } else onError2(booleanResultInfo.getMessage());
                    hideLoading();
                }, throwable -> handleError(throwable, this));
    }

    /**
     * Shows the no-data text in place of the list when there are no addresses, and the list
     * otherwise.
     */
    private void updateEmptyView() {
        if (addresses.isEmpty()) {
            getBinding().tvNoData.setVisibility(View.VISIBLE);
            getBinding().rvAddress.setVisibility(View.GONE);
        } else {
            getBinding().tvNoData.setVisibility(View.GONE);
            getBinding().rvAddress.setVisibility(View.VISIBLE);
        }
    }
}
