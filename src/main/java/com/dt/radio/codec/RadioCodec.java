/*
 * Sends a PlaybackParams id as "radioId" and maps the single station map in the response onto a
 * PlaybackParams with status 1, adding the station's "intro" as info text.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.PlaybackParams;
import com.v.data.DataException;
import com.v.data.DataMap;
import com.v.data.DataMapImpl;
import com.v.data.DataValue;

/**
 * 获取电台详情
 */
public class RadioCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        // Requests that are not PlaybackParams are rejected before any parameter is built.
        if(!(request instanceof PlaybackParams)) {
            throw new DataException("格式错误");
        }

        DataMapImpl params = new DataMapImpl();
        params.put("radioId", ((PlaybackParams) request).getId());

        return params;
    }

    @Override
    public DataValue filterResponse(DataValue response) {
        if(!(response instanceof DataMap)) {
            throw new DataException("格式错误");
        }

        DataMap dataMap = (DataMap) response;
        PlaybackParams result = new PlaybackParams();
        // No album is set here, unlike the list codecs, which fill it from "area" or "variety".
        result.setId(dataMap.getString("id"));
        result.setImageUrl(dataMap.getString("logo"));
        result.setTitle( dataMap.getString("name") );
        result.setInfoText( dataMap.getString("intro") );
        result.setUrl( dataMap.getString("url") );

        result.setStatus(1);

        return result;
    }
}
