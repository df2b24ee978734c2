/*
 * Passes the request through unchanged and turns a response map into a SimpleParams holding the
 * welcome image address.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.SimpleParams;
import com.v.data.DataMap;
import com.v.data.DataException;
import com.v.data.DataValue;

/**
 * 欢迎页图片
 */
public class WelcomeCodec implements ResultFilter {

	@Override
	public DataValue filterRequest(DataValue request) {
		return request;
	}

	@Override
	public DataValue filterResponse(DataValue response) {
		// A response that is not a map is rejected with a DataException instead of giving an empty
		// result.
		if(!(response instanceof DataMap)) {
            throw new DataException("格式错误");
        }

        DataMap dataMap = (DataMap) response;
        SimpleParams result = new SimpleParams();
        // Only the welcome image address is kept, stored as the id.
        result.setId(dataMap.getString("welcomeImg"));

		return result;
	}
}
