/*
 * Overrides only the three hooks that LogisticsActivity calls from onCreate and from its request.
 * The extra read, the request's id field, the endpoint and the row adapter therefore switch
 * together, while loading, dialogs and the empty state stay the parent's.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.adapter.mechanism.LogisticsAfterAdapter;
import com.seldenix.space.zh.bean.LogisticsInfoBean;
import com.seldenix.space.zh.utils.UrlUtils;

import java.util.List;

/**
 * 查看退货物流: the shipments of a return (extra "returnId"), each shown by LogisticsAfterAdapter
 * as a courier timeline, a driver delivery or a pick-up by the seller. The screen is
 * LogisticsActivity's, with the return's id, waybill URL and adapter.
 */
public class LogisticsAfterActivity extends LogisticsActivity {

    @Override
    protected String getBillIdKey() {
        return "returnId";
    }

    @Override
    protected String getWaybillUrl() {
        return UrlUtils.API_geteway_return_getWaybillInfo;
    }

    @Override
    protected BaseLoadAdapter<LogisticsInfoBean> createAdapter(List<LogisticsInfoBean> list) {
        return new LogisticsAfterAdapter(this, null, list);
    }
}
