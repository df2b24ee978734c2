/*
 * Passes the request through unchanged and turns a response list of maps into a ChannelParamsList
 * whose ids are the entries' "kw" strings, in response order.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.ChannelParams;
import com.dt.radio.model.ChannelParamsList;
import com.v.data.DataException;
import com.v.data.DataList;
import com.v.data.DataValue;

/**
 * 关键字列表
 */
public class KeywordListCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        return request;
    }

    @Override
    public DataValue filterResponse(DataValue response) {
        if( !(response instanceof DataList) ) {
            throw new DataException("");
        }

        DataList dataList = (DataList) response;
        ChannelParamsList result = new ChannelParamsList();

        final int size = dataList.size();
        for(int i=0; i < size; ++i) {
            ChannelParams item = new ChannelParams();

            // Only the keyword is kept; SearchCodec sends a ChannelParams id as "keywords", so
            // these items can be passed to it directly.
            item.setId( dataList.getMap(i).getString("kw") );

            result.addItem(item);
        }

        return result;
    }
}
