/*
 * Callback giving a list position and the tapped setting entry.
 */
package com.ixvato.ixvato.listener;

import com.ixvato.ixvato.bean.MineSettingInfo;

public interface ItemClickListener {
    void onItemClick(int position, MineSettingInfo.MineSettingTypeInfo typeInfo);
}
