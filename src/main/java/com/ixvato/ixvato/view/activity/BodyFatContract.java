/*
 * Groups the view, presenter and model interfaces of one screen; the model reads the latest
 * BodyRecord for a subId and stores a BodyFatData measurement with a subId and sync type.
 */
package com.ixvato.ixvato.view.activity;

import com.ixvato.ixvato.bean.BodyFatData;
import com.ixvato.ixvato.db.entity.BodyRecord;

public class BodyFatContract {

    interface BodyFatView  {
        void showProgress();

        void showResult(Object result);

        void showMessage(String msg);

        void showMessageId(int msgId);
    }

    interface BodyFatPresenter {
        void onLoad();

        void onRefresh();

        void onSave();

        void onDelete();
    }

    interface BodyFatModel {
        BodyRecord queryHistory(String subId);

        void saveBodyFat(BodyFatData data, String subId, String syncType);
    }
}
