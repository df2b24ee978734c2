/*
 * Turns a UserParams request into a plain map for sending, with "sg" taken from getId and
 * "version" from getVersion; a request of any other type makes filterRequest throw DataException.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.UserParams;
import com.v.data.DataException;
import com.v.data.DataMapImpl;
import com.v.data.DataValue;

public class ParamEncoder implements ResultFilter {

	@Override
	public DataValue filterResponse(DataValue resultParam) {
		return null;
	}

	@Override
	public DataValue filterRequest(DataValue request) {
		if (request instanceof UserParams) {
			DataMapImpl map = new DataMapImpl();
			map.putString("sg", ((UserParams) request).getId());
			map.putString("version", ((UserParams) request).getVersion());

			return map;
		}

		throw new DataException("格式错误");
	}

}
