/*
 * Loads a bundled JSON of provinces, cities and areas from assets and flattens it into three
 * index-aligned name lists plus an id-to-name map. A three-level picker then shows those lists,
 * and its choice is written to a text view as "province city area". initView finds the text view
 * and loads the data before initListeners registers the click, so the view exists when the
 * listener is set. Each click builds a new picker and shows it, or loads the data first if the
 * lists are still empty.
 */
package com.ixvato.ixvato.view.activity;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.AreaDataBean;
import com.ixvato.ixvato.utils.LogHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddressTestActivity extends BaseActivity {
    private TextView addressView;
    private OptionsPickerView pickerView;
    /**
     * Index-aligned with the two lists below: the cities of province i are
     * cityNamesByProvince.get(i), and the areas of its city j are
     * areaNamesByProvince.get(i).get(j).
     */
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNamesByProvince = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNamesByProvince = new ArrayList<>();
    /**
     * Scratch references set to fresh lists on each parse iteration, so lists already added to the
     * outer lists are not altered.
     */
    ArrayList<String> cityNames;
    ArrayList<ArrayList<String>> areaNamesByCity;
    ArrayList<String> areaNames;
    String cityJson;
    private String provinceId;
    private String cityId;
    private String province;
    private String city;
    private String area;
    /**
     * Holds ids from all three levels in one map, so a later entry with the same id replaces the
     * earlier name.
     */
    private Map<String, String> idNameMap = new HashMap<>();
    AreaDataBean areaData;

    private void loadCityJson() {
        try {
            // Reads the asset as UTF-8 line by line and drops the line breaks when joining, which
            // JSON parsing does not need.
            InputStreamReader inputReader = new InputStreamReader(getAssets().open("city_selector.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder result = new StringBuilder();
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
            inputReader.close();
            bufReader.close();
            cityJson = result.toString();
            Log.i("TAG", result.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs even when reading fails; cityJson then keeps its earlier value, and parsing
            // returns early if that yields no city list.
            parseCityData();
        }

    }

    /**
     * Parses cityJson with Gson and stops when there is no city list or it is empty; the lists are
     * only appended to.
     */
    private void parseCityData() {
        areaData = new Gson().fromJson(cityJson, new TypeToken<AreaDataBean>() {
        }.getType());
        if (areaData == null || areaData.getCitylist() == null) {
            return;
        }
        if (areaData.getCitylist().size() == 0) {
            return;
        }
        // Each province adds exactly one entry to each of the three outer lists, which keeps them
        // aligned for the picker.
        for (int i = 0; i < areaData.getCitylist().size(); i++) {
            AreaDataBean.CitylistBean citylistBean = areaData.getCitylist().get(i);
            provinceNames.add(citylistBean.getName());
            idNameMap.put(citylistBean.getId(), citylistBean.getName());

            // A province without cities gets one empty city with one empty area, so every level
            // still has an entry at that index.
            if (citylistBean == null || citylistBean.getChild() == null || citylistBean.getChild().size() == 0) {
                cityNames = new ArrayList<>();
                cityNames.add("");
                areaNamesByCity = new ArrayList<>();
                areaNames = new ArrayList<>();
                areaNames.add("");
                areaNamesByCity.add(areaNames);
                areaNamesByProvince.add(areaNamesByCity);
            } else {
                cityNames = new ArrayList<>();
                areaNamesByCity = new ArrayList<>();
                for (int j = 0; j < citylistBean.getChild().size(); j++) {
                    AreaDataBean.CitylistBean.ChildBeanX childrenBean = citylistBean.getChild().get(j);
                    cityNames.add(childrenBean.getName());
                    idNameMap.put(childrenBean.getId(), childrenBean.getName());
                    areaNames = new ArrayList<>();
                    // Likewise, a city without areas gets a single empty area name.
                    if (childrenBean == null || childrenBean.getChild() == null || childrenBean.getChild().size() == 0) {
                        areaNames.add("");
                    } else {
                        for (int k = 0; k < childrenBean.getChild().size(); k++) {
                            AreaDataBean.CitylistBean.ChildBeanX.ChildBean areaBeanList = childrenBean.getChild().get(k);
                            LogHelper.logErrorFormat("childrenBean.getName():", areaBeanList.getName());
                            areaNames.add(areaBeanList.getName());
                            idNameMap.put(areaBeanList.getId(), areaBeanList.getName());
                        }
                        LogHelper.logErrorFormat("City_AreaList.size()=", areaNames.size());
                    }
                    areaNamesByCity.add(areaNames);
                }
                areaNamesByProvince.add(areaNamesByCity);
                LogHelper.logErrorFormat("CityList.sice():", cityNames.size());
            }
            cityNamesByProvince.add(cityNames);
        }
    }

    private void showCityPicker() {
        // The callback receives the selected index at each level. For example, (2, 0, 1) reads
        // provinceNames[2], cityNamesByProvince[2][0] and areaNamesByProvince[2][0][1].
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province_str = provinceNames.get(options1);
                String city_str = (String) cityNamesByProvince.get(options1).get(options2);
                String area_str = (String) (areaNamesByProvince.get(options1).get(options2).get(options3));
                province = province_str;
                city = city_str;
                area = area_str;
                // Scans the whole map using == comparisons, and the last matching key wins for
                // provinceId and cityId; an area match is only logged.
                for (Map.Entry<String, String> entry : idNameMap.entrySet()) {
                    if (province == entry.getValue()) {
                        provinceId = entry.getKey();
                    }
                    if (city == entry.getValue()) {
                        cityId = entry.getKey();
                    }
                    if (area == entry.getValue()) {
                        LogHelper.logErrorFormat("3:", entry.getKey());
                    }
                }
                String address = province + " " +
                        city + " " +
                        area;

                addressView.setText(address);
            }
        })
                .setDividerColor(0xFF888888)
                .setOutSideCancelable(false)
                .setBgColor(0xFFFFFFFF)
                .setSubmitText("完成")
                .setLineSpacingMultiplier(2.0f)
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#286ACB"))
                .setTextColorOut(Color.parseColor("#333333"))
                .build();
        // When the lists are empty, the data is loaded and parsed without showing the picker, so
        // the picker appears on the next click.
        if (provinceNames.size() == 0 || cityNamesByProvince.size() == 0 || areaNamesByProvince.size() == 0) {
            loadCityJson();
        } else {
            pickerView.setPicker(provinceNames, cityNamesByProvince, areaNamesByProvince);
            pickerView.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_test;
    }

    @Override
    protected void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        addressView = this.findViewById(R.id.tv_address);
        loadCityJson();
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        super.initListeners(savedInstanceState);
        // Only addressView is registered here, so onClick handles taps on it.
        setClickListeners(addressView);
    }

    @Override
    public void onClick(@NonNull View view) {
        // Any click delivered here opens the picker, whichever view was clicked.
        super.onClick(view);
        showCityPicker();
    }
}
