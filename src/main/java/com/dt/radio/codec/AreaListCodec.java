/*
 * Passes the request through unchanged and turns a response list of maps into a SearchParamsList,
 * one SearchParams per entry, whose id is that entry's "area" string.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.SearchParams;
import com.dt.radio.model.SearchParamsList;
import com.v.data.DataException;
import com.v.data.DataList;
import com.v.data.DataValue;

/**
 * 获取地区列表
 */
public class AreaListCodec implements ResultFilter {

	@Override
	public DataValue filterRequest(DataValue request) {
		return request;
	}

	@Override
	public DataValue filterResponse(DataValue response) {
        // Any response that is not a DataList is rejected with a DataException before any item is
        // read.
        if(!(response instanceof DataList)) {
            throw new DataException("格式错误");
        }

        DataList dataList = (DataList) response;
        SearchParamsList result = new SearchParamsList();

        final int size = dataList.size();
        for(int i=0; i < size; ++i) {
            result.addItem(new SearchParams().setId( dataList.getMap(i).getString("area") ));
        }

		return result;
	}
}
