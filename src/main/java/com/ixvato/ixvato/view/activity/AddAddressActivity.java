/*
 * An Android screen for adding a delivery address, or editing one passed in as the "edit" extra.
 * initView fills the form when editing. initListeners fetches the province/city/county tree and
 * hands it to initPick, which builds a three-level picker; picking writes "province-city[-county]"
 * into tvArea. onClick sends the add button to saveAddress, which checks the fields, splits the
 * area text and posts an add or edit request depending on editData. The picker exists only after
 * the area request succeeds, so tapping the area before that does nothing.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AddressInfo;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.CityInfo;
import com.ixvato.ixvato.databinding.AddAddressActivityBinding;
import com.ixvato.ixvato.databinding.BaseTitleBinding;
import com.ixvato.ixvato.httplib.ApiClientB;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.ToastUtils2;
import com.ixvato.ixvato.widget.custom.SlideSwitch;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AddAddressActivity extends BaseActivity<AddAddressActivityBinding> {

    /** Local state */
    private final List<CityInfo.DataBean.ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Kept in step with options1Items: entry i holds the cities of province i, so the picker's
     * options1 and options2 indices address it directly.
     */
    private final List<List<CityInfo.DataBean.ProvinceBean.CityBean>> options2Items = new ArrayList<>();
    /**
     * Entry [i][j] holds the counties of city j in province i, with the same indexing as the two
     * lists above so the selection listener can use one index triple for all three.
     */
    private final List<List<List<CityInfo.DataBean.ProvinceBean.CityBean.CountryBean>>> options3Items = new ArrayList<>();
    /**
     * Scratch list that initPick replaces for each province with cities; each finished list is
     * then stored in options3Items.
     */
    private List<List<CityInfo.DataBean.ProvinceBean.CityBean.CountryBean>> provinceAreaList = new ArrayList<>();
    /**
     * Stays null until initPick runs after the area request succeeds; onClick checks for null
     * before using it.
     */
    private OptionsPickerView<?> pvOptions;
    /**
     * Null means add mode; non-null switches the title, button text, prefilled fields and the
     * request sent by saveAddress.
     */
    private AddressInfo.DataBean editData;
    /**
     * Lazily created map from view id to view, filled by findCachedViewById.
     */
    private HashMap viewCache;

    @Override
    protected void initView(AddAddressActivityBinding binding, Bundle savedInstanceState) {
        // getParcelableExtra returns null when the intent has no "edit" extra, which selects add
        // mode for the rest of the screen.
        editData = (AddressInfo.DataBean) getIntent().getParcelableExtra("edit");
        if (binding != null) {
            BaseTitleBinding titleBar = binding.titleBar;
            if (titleBar != null) {
                TextView tvTitle = titleBar.tvTitle;
                if (tvTitle != null) {
                    // The title chosen here is read back in saveAddress, which builds the success
                    // toast from it.
                    tvTitle.setText(editData == null ? "新增收货地址" : "编辑收货地址");
                }
            }
        }
        if (binding != null) {
            Button btnAdd = binding.btnAdd;
            if (btnAdd != null) {
                btnAdd.setText(editData == null ? "确认添加" : "确认修改");
            }
        }
        if (binding != null) {
            SlideSwitch slideSwitch = binding.slideSwitch;
            if (slideSwitch != null) {
                slideSwitch.setShowText(true);
            }
        }

        if (binding != null) {
            SlideSwitch slideSwitch = binding.slideSwitch;
            if (slideSwitch != null) {
                // The R.color constants passed here are resource ids, not resolved color values.
                slideSwitch.setOffColor(R.color.base_title_tv_color4);
            }
        }

        if (binding != null) {
            SlideSwitch slideSwitch = binding.slideSwitch;
            if (slideSwitch != null) {
                slideSwitch.setOnColor(R.color.base_title_tv_color42);
            }
        }

        // Prefilling happens only in edit mode, so the inner editData null checks always see a
        // non-null value.
        if (this.editData != null) {
            if (binding != null) {
                EditText etName = binding.etName;
                if (etName != null) {
                    etName.setText(editData != null ? editData.getName() : null);
                }
            }

            if (binding != null) {
                EditText etPhone = binding.etPhone;
                if (etPhone != null) {
                    etPhone.setText(editData != null ? editData.getMobile() : null);
                }
            }

            if (binding != null) {
                EditText etAddressDetail = binding.etAddressDetail;
                if (etAddressDetail != null) {
                    etAddressDetail.setText(editData != null ? editData.getAddress() : null);
                }
            }

            if (binding != null) {
                TextView tvArea = binding.tvArea;
                if (tvArea != null) {
                    // Rebuilds the same text the picker writes: province "A", city "B", county "C"
                    // gives "A-B-C", and an empty county gives "A-B", so saveAddress can split an
                    // unchanged area the same way.
                    StringBuilder builder = new StringBuilder(new StringBuilder()
                            .append(editData != null ? editData.getProvince() : null).append('-')
                            .append(editData != null ? editData.getCity() : null).toString());
                    if (String.valueOf(editData != null ? editData.getCounty() : null).length() > 0) {
                        builder.append("-" + (editData != null ? editData.getCounty() : null));
                    }

                    tvArea.setText(builder);
                }
            }

            if (binding != null) {
                SlideSwitch slideSwitch = binding.slideSwitch;
                if (slideSwitch != null) {
                    // The switch is turned on for addresses whose isChina() is 0. saveAddress
                    // reads it back the same way.
                    slideSwitch.setInviteStatues(editData != null && editData.isChina() == 0);
                }
            }

        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initListeners(Bundle savedInstanceState) {
        // hideLoading runs only in the success consumer below; the failure path goes to
        // handleError instead.
        this.showLoading();
        ApiService service = ApiClientB.getService(this);
        // The result of subscribe is not stored, which is why the CheckResult lint warning is
        // suppressed on this method.
        service.getAreas().compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<CityInfo>() {
            @Override
            public final void accept(CityInfo info) {
                // A code of 0 means success; any other code shows the server's message and leaves
                // the picker unbuilt.
                if (info.getCode() == 0) {
                    AddAddressActivity.this.initPick(info.getData().getCitylist());
                } else {
                    AddAddressActivity.this.onError2(info.getMessage());
                }

                AddAddressActivity.this.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                AddAddressActivity.this.handleError(throwable, AddAddressActivity.this);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The back arrow, add button and area text all share this activity's onClick, which tells
        // them apart by view id.
        View[] views = new View[3];
        AddAddressActivityBinding binding = this.getBinding2();
        RelativeLayout layoutArrowBack;
        if (binding != null && binding.titleBar != null) {
            layoutArrowBack = binding.titleBar.layoutArrowBack;
        } else {
            layoutArrowBack = null;
        }
        views[0] = layoutArrowBack;
        AddAddressActivityBinding binding2 = this.getBinding2();
        views[1] = binding2 != null ? binding2.btnAdd : null;
        AddAddressActivityBinding binding3 = this.getBinding2();
        views[2] = binding3 != null ? binding3.tvArea : null;
        this.setClickListeners(views);
    }

    /**
     * 获取省市区数据完成后回调
     *
     * @param data 后台数据
     */
    private final void initPick(List<CityInfo.DataBean.ProvinceBean> data) {
        final OptionsPickerView.OnOptionsSelectListener listener = new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public final void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Uses the same index triple on all three lists; this stays in range because
                // initPick adds exactly one entry per province to each level and fills empty
                // levels with a blank item.
                CityInfo.DataBean.ProvinceBean provinceBean = options1Items.get(options1);
                CityInfo.DataBean.ProvinceBean.CityBean cityBean = options2Items.get(options1).get(options2);
                CityInfo.DataBean.ProvinceBean.CityBean.CountryBean countryBean = options3Items.get(options1).get(options2).get(options3);
                TextView tvArea = AddAddressActivity.this.getBinding2().tvArea;
                // The text comes from each bean's toString, so what appears in tvArea, and later
                // in the request, depends on how those bean classes print.
                StringBuilder builder = new StringBuilder(provinceBean + "-" + cityBean);
                // The county part is appended only when its text is non-empty. The area text
                // therefore has two or three "-"-separated parts, which saveAddress depends on
                // when it splits the text.
                if (countryBean.toString().length() > 0) {
                    builder.append("-" + countryBean);
                }
                tvArea.setText(builder);
            }
        };
        // The listener is bound at build time but reads the item lists only when a choice is made,
        // after the rest of this method has filled them.
        this.pvOptions = new OptionsPickerView.Builder(this, listener).setDividerColor(Color.GRAY).setOutSideCancelable(false).setBgColor(Color.WHITE).setSubmitText("完成").setLineSpacingMultiplier(2.0f).setSubmitColor(Color.parseColor("#333333")).setCancelColor(Color.parseColor("#333333")).setContentTextSize(16).setTextColorCenter(Color.parseColor("#286ACB")).setTextColorOut(Color.parseColor("#333333")).build();

        // The lists are only appended to and never cleared, so each call to initPick adds another
        // copy of the data after any earlier one.
        this.options1Items.addAll(data);

        // An empty child list is replaced by a single blank placeholder item
        for (CityInfo.DataBean.ProvinceBean provinceBean : data) {
            // Example: a province with no cities gets [blank] as its cities and [[blank]] as its
            // counties, so selecting (i, 0, 0) still resolves.
            if (provinceBean.getChild().isEmpty()) {
                this.options2Items.add(CollectionsKt.arrayListOf(new CityInfo.DataBean.ProvinceBean.CityBean[]{new CityInfo.DataBean.ProvinceBean.CityBean()}));
                List<List<CityInfo.DataBean.ProvinceBean.CityBean.CountryBean>> emptyProvinceAreas = new ArrayList<>();
                emptyProvinceAreas.add(CollectionsKt.arrayListOf(new CityInfo.DataBean.ProvinceBean.CityBean.CountryBean[]{new CityInfo.DataBean.ProvinceBean.CityBean.CountryBean()}));
                this.options3Items.add(emptyProvinceAreas);
            } else {
                this.options2Items.add(provinceBean.getChild());
                // A new list is needed per province because the previous one is already stored in
                // options3Items; reusing it would merge the counties of different provinces.
                this.provinceAreaList = new ArrayList<>();

                for (CityInfo.DataBean.ProvinceBean.CityBean cityBean : provinceBean.getChild()) {
                    if (cityBean.getChild().isEmpty()) {
                        this.provinceAreaList.add(CollectionsKt.arrayListOf(new CityInfo.DataBean.ProvinceBean.CityBean.CountryBean[]{new CityInfo.DataBean.ProvinceBean.CityBean.CountryBean()}));
                    } else {
                        this.provinceAreaList.add(cityBean.getChild());
                    }
                }

                this.options3Items.add(this.provinceAreaList);
            }
        }

        OptionsPickerView picker = this.pvOptions;
        if (picker != null) {
            // Hands the three linked lists to the picker so that its second and third wheels
            // follow the selected province and city.
            picker.setPicker(this.options1Items, this.options2Items, this.options3Items);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                saveAddress();
                break;
            case R.id.layout_arrow_back:
                finish();
                break;
            case R.id.tv_area:
                OptionsPickerView<?> picker = this.pvOptions;
                if (picker != null) {
                    // Every time the picker opens, the selection resets to the first province,
                    // city and county rather than the current area text or the edit data.
                    picker.setSelectOptions(0, 0, 0);
                }

                picker = this.pvOptions;
                if (picker != null) {
                    picker.show();
                }
        }
    }

    /**
     * 添加或者编辑地址
     */
    @SuppressLint("CheckResult")
    private final void saveAddress() {
        //检测输入数据
        String name = this.getBinding2().etName.getText().toString();
        String phone = this.getBinding2().etPhone.getText().toString();
        // 1 is sent unless the switch is open, in which case 0 is sent, the same rule initView
        // uses when it sets the switch from editData.
        int isChina = 1;

        AddAddressActivityBinding binding = this.getBinding2();
        if (binding != null && binding.slideSwitch != null && binding.slideSwitch.isOpen()) {
            isChina = 0;
        }

        String addressDetail = this.getBinding2().etAddressDetail.getText().toString();
        String area = this.getBinding2().tvArea.getText().toString();
        // Fields are checked in order: name, phone, area, detail. The first empty one shows a
        // toast and no request is sent. Only length is checked, so whitespace-only input passes.
        if (name.length() == 0) {
            ToastUtils2.toast("请输入收货人姓名");
        } else {
            if (phone.length() == 0) {
                ToastUtils2.toast("请输入手机号码");
            } else {
                if (area.length() == 0) {
                    ToastUtils2.toast("请选择区域");
                } else {
                    if (addressDetail.length() == 0) {
                        ToastUtils2.toast("请输入详细地址");
                    } else {
                        this.showLoading();
                        //是否为国内：1中国 0国外 Integer
                        ToastUtils2.toast("当前选择：" + (isChina == 0 ? "海外" : "国内"));
                        // The area text has the form province-city or province-city-county
                        List<String> parts = StringsKt.split(area, new String[]{"-"}, false, 0);
                        // parts.get(1) needs the area text to hold at least one "-". A third part,
                        // when present, is sent as the county; otherwise an empty county is sent.
                        Map<String, String> params = new HashMap<>();
                        params.put("province", parts.get(0));
                        params.put("city", parts.get(1));
                        String county;
                        // Example: "A-B-C" splits into three parts and sends county "C"; "A-B"
                        // gives two parts and sends an empty county.
                        if (parts.size() == 3) {
                            county = parts.get(2);
                        } else {
                            county = "";
                        }

                        params.put("county", county);
                        params.put("address", addressDetail);
                        params.put("mobile", phone);
                        params.put("name", name);
                        params.put("is_china", String.valueOf(isChina));
                        // Every save sends is_default as "0"; this screen never marks an address
                        // as default.
                        params.put("is_default", "0");
                        Flowable request;
                        // Add mode calls addAddress. Edit mode adds address_id to the same
                        // parameters and calls editAddress.
                        if (this.editData == null) {
                            request = ApiClientB.getService(this).addAddress(params);
                        } else {
                            AddressInfo.DataBean data = this.editData;
                            // editData was checked just above, so data is non-null here and the id
                            // is sent as its decimal text.
                            params.put("address_id", String.valueOf(data != null ? Integer.valueOf(data.getAddressId()) : null));
                            request = ApiClientB.getService(this).editAddress(params);
                        }

                        request.compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo>() {
                            @Override
                            public final void accept(BooleanResultInfo info) {
                                // On code 0 the toast is the current title text followed by a
                                // fixed suffix, so its wording follows the add or edit mode set in
                                // initView.
                                if (info.getCode() == 0) {
                                    StringBuilder builder = new StringBuilder();
                                    AddAddressActivityBinding activityBinding = AddAddressActivity.this.getBinding2();
                                    CharSequence text;
                                    if (activityBinding != null && activityBinding.titleBar != null && activityBinding.titleBar.tvTitle != null) {
                                        text = activityBinding.titleBar.tvTitle.getText();
                                    } else {
                                        text = null;
                                    }
                                    ToastUtils2.toast(builder.append(text).append("成功").toString());
                                    // RESULT_OK tells the starting activity that the save
                                    // succeeded before this screen closes.
                                    AddAddressActivity.this.setResult(RESULT_OK);
                                    AddAddressActivity.this.finish();
                                } else {
                                    AddAddressActivity.this.onError2(info.getMessage());
                                }

                                // Runs for both success and error codes; after a successful save
                                // it runs after finish has already been requested.
                                AddAddressActivity.this.hideLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable throwable) {
                                // Request failures go to the base class handler and skip
                                // hideLoading here.
                                AddAddressActivity.this.handleError(throwable, AddAddressActivity.this);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource the base activity inflates for this screen.
        return R.layout.activity_add_address;
    }

    /**
     * Looks the id up in the map first and calls findViewById only on a miss. A null result is
     * stored too, but it reads back as a miss, so the next call looks the view up again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * After clearing, the next findCachedViewById call for each id runs findViewById again; if the
     * map was never created, nothing happens.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
