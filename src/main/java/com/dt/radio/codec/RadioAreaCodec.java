/*
 * Sends a SearchParams id as "area" and turns the returned station list into PlaybackParams radio
 * entries with status 1. Suitable ids are the ones AreaListCodec produces, since it stores each
 * "area" string as a SearchParams id.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.dt.radio.model.SearchParams;
import com.v.data.DataException;
import com.v.data.DataList;
import com.v.data.DataMapImpl;
import com.v.data.DataValue;

/**
 * 根据地区获取电台
 */
public class RadioAreaCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        // Any other request type is rejected with a DataException.
        if(!(request instanceof SearchParams)) {
            throw new DataException("格式错误");
        }

        DataMapImpl params = new DataMapImpl();
        params.put("area", ((SearchParams) request).getId());

        return params;
    }

    @Override
    public DataValue filterResponse(DataValue response) {
        if(!(response instanceof DataList)) {
            throw new DataException("");
        }

        DataList dataList = (DataList) response;
        PlaybackParamsList result = new PlaybackParamsList();
        final int size = dataList.size();
        for(int i=0; i < size; ++i) {
            PlaybackParams radio = new PlaybackParams();

            radio.setId(dataList.getMap(i).getString("id"));
            radio.setTitle( dataList.getMap(i).getString("name") );

            // A missing logo becomes an empty image URL.
            if( !dataList.getMap(i).containsKey("logo") )
            {
                radio.setImageUrl("");
            }
            else
                radio.setImageUrl( dataList.getMap(i).getString("logo") );
            radio.setUrl( dataList.getMap(i).getString("url") );
            // Here the album holds the station's "variety", whereas RadioListCodec and HomeCodec
            // put "area" there.
            radio.setAlbum(dataList.getMap(i).getString("variety"));
            // Status 1 is the radio status shared with RadioCodec, RadioListCodec, HomeCodec and
            // SearchCodec.
            radio.setStatus(1);
            result.addItem(radio);
        }

        return result;
    }
}
