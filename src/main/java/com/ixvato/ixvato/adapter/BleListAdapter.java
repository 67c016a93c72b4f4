/*
 * Backs a ListView of Bluetooth LE devices kept in a list that starts empty. addDevice appends a
 * device and refreshes the view, and getView fills one reusable row per device with its address.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.BluetoothLeDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class BleListAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount, getItem and getView all index into this list, and getDevices returns the same
     * reference, so changes made through it show only after the adapter is notified.
     */
    private List<BluetoothLeDeviceBean> devices;
    private LayoutInflater inflater;

    public BleListAdapter(Context context){
        this.context=context;
        devices  =new ArrayList<>();
        inflater=LayoutInflater.from(context);
    }

    public BluetoothLeDeviceBean getDevice(int position){
        return devices.get(position);
    }

    public List<BluetoothLeDeviceBean> getDevices(){
        return devices;
    }

    public void addDevice(BluetoothLeDeviceBean deviceBean){
        if (devices==null){
            devices=new ArrayList<>();
            return;
        }
        devices.add(deviceBean);
        // Without this call the ListView keeps its old row count until something else refreshes
        // it.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int i) {
        return devices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        DeviceViewHolder viewHolder=null;
        // A null view means no recycled row is available, so the layout is inflated and its
        // lookups are cached in a holder stored as the view's tag; recycled rows read the holder
        // back from the tag.
        if(view == null){
            view =  inflater.inflate(R.layout.lv_item_ble,parent,false);
            viewHolder = new DeviceViewHolder();
            viewHolder.bindView = (TextView) view.findViewById(R.id.tv_bind);
            viewHolder.addressView = (TextView) view.findViewById(R.id.tv_ble_adr);
            view.setTag(viewHolder);
        }else{
            viewHolder = (DeviceViewHolder) view.getTag();
        }

        // A device with no address gets a fixed placeholder label, so a recycled row never keeps
        // the previous device's address.
        if(devices.get(i).getBluetoothAddress() == null){
            viewHolder.addressView.setText("未知名");
        }else{
            viewHolder.addressView.setText(devices.get(i).getBluetoothAddress());
        }

        return view;
    }

    class DeviceViewHolder{
        TextView bindView;
        TextView addressView;
    }
}
