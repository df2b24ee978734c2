/*
 * Asks for the stations of one category and turns the returned list into PlaybackParams radio
 * entries with status 1. The category is identified by its title, not by its id.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.data.DataException;
import com.v.data.DataList;
import com.v.data.DataMapImpl;
import com.v.data.DataValue;

/**
 * 根据分类获取电台列表
 */
public class RadioListCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        // Only MediaParams requests are accepted, such as the category entries CategoryListCodec
        // builds.
        if(!(request instanceof MediaParams)) {
            throw new DataException("格式错误");
        }

        DataMapImpl params = new DataMapImpl();
        // Sends the category name as the radio "type" filter.
        params.put("type", ((MediaParams) request).getTitle());

        return params;
    }

    @Override
    public DataValue filterResponse(DataValue response) {
        System.out.println(response);
        // A response that is not a list fails with a DataException instead of producing an empty
        // list.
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

            // A missing logo becomes an empty image URL; "area" fills album.
            if( !dataList.getMap(i).containsKey("logo") )
            {
                radio.setImageUrl("");
            }
            else
                radio.setImageUrl( dataList.getMap(i).getString("logo") );
            // The album carries the station's "area" text, the same field HomeCodec and
            // SearchCodec fill for radio entries.
            radio.setAlbum( dataList.getMap(i).getString("area") );
            radio.setUrl( dataList.getMap(i).getString("url") );

            // Status 1 marks these as radio entries, as in RadioCodec and RadioAreaCodec.
            radio.setStatus(1);

            result.addItem(radio);
        }

        return result;
    }
}
