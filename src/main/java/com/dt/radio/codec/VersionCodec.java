package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.SettingsParams;
import com.v.data.DataException;
import com.v.data.DataMap;
import com.v.data.DataMapImpl;
import com.v.data.DataValue;

/**
 * 版本检测
 */
public class VersionCodec implements ResultFilter {

    /**
     * Wraps the version-check input as a map with a single "version" field; any other request type
     * is rejected.
     */
    @Override
    public DataValue filterRequest(DataValue request) {
        if(!(request instanceof SettingsParams)) {
            throw new DataException("格式错误");
        }

        DataMapImpl params = new DataMapImpl();
        params.put("version", ((SettingsParams) request).getVersion());

        return params;
    }

    @Override
    public DataValue filterResponse(DataValue response) {
        if(!(response instanceof DataMap)) {
            throw new DataException("");
        }

        DataMap dataMap = (DataMap) response;
        SettingsParams result = new SettingsParams();
        result.setId(dataMap.getString("id"));

        // The capitalised "Version" key takes priority; when neither spelling exists, setVersion is
        // never called.
        if(dataMap.containsKey("Version"))
        {
            result.setVersion(dataMap.getString("Version"));
        }
        else if(dataMap.containsKey("version"))
        {
            result.setVersion(dataMap.getString("version"));
        }

        result.setTime(dataMap.getString("time"));
        result.setUrl(dataMap.getString("url"));

        // Falls back to lowercase "context" whenever "Context" is absent, so the notes are always
        // set, possibly from a missing key.
        if(dataMap.containsKey("Context"))
        {
            result.setNotes(dataMap.getString("Context"));
        }
        else
        {
            result.setNotes(dataMap.getString("context"));
        }

        result.setType(dataMap.getString("type"));

        return result;
    }
}
