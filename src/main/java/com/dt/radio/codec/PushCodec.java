/*
 * Requests the push list for an app id taken from a MediaParams and maps each pushed item to a
 * PlaybackParams whose status comes from the item's "type" string. Only some types also copy the
 * audio address, and type 3 items are rebuilt into book-style entries.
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
 * 推送列表
 */
public class PushCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        if(!(request instanceof MediaParams)) {
            throw new DataException("格式错误");
        }

        DataMapImpl params = new DataMapImpl();
        params.put("app", ((MediaParams) request).getId());

        return params;
    }

    @Override
    public DataValue filterResponse(DataValue response) {
        if (!(response instanceof DataList)) {
            throw new DataException("");
        }

        DataList dataList = (DataList) response;
        PlaybackParamsList result = new PlaybackParamsList();

        final int size = dataList.size();
        for (int i = 0; i < size; ++i) {

            PlaybackParams push = new PlaybackParams();

            push.setId(dataList.getMap(i).getString("id"));
            push.setTitle(dataList.getMap(i).getString("title"));
            push.setImageUrl(dataList.getMap(i).getString("pushpic"));
            //按推送类型设置状态
            String strType = dataList.getMap(i).getString("type");
            // A null or empty "type" gives status -1 without being parsed; any other non-numeric
            // text, such as "a", still makes Integer.parseInt throw NumberFormatException.
            if(strType == null || "".equals(strType))
            {
                push.setStatus(-1);
            }
            else
            {
                int nType = Integer.parseInt(strType);
                // Types 1 to 7 map to statuses 0, 5, 2, 6, 1, 7 and 8, and any other number, such
                // as 9, gives -1. Types 1, 3 and 5 also set the url from "record".
                if(nType == 1)
                {
                    push.setStatus(0);
                    push.setUrl(dataList.getMap(i).getString("record"));
                }
                else if(nType == 2)
                {
                    push.setStatus(5);
                }
                else if(nType == 3)
                {
                    // Status 2, with "content" in extra and the numeric id in source, matches the
                    // book entries built by BookListCodec and HomeCodec.
                    push.setStatus(2);
                    push.setUrl(dataList.getMap(i).getString("record"));
                    push.setExtra(dataList.getMap(i).getString("content"));
                    // Overwrites the id with the title, matching how book entries are
                    // keyed elsewhere.
                    push.setId(dataList.getMap(i).getString("title"));
                    push.setSource(dataList.getMap(i).getString("id"));
                }
                else if(nType == 4)
                {
                    push.setStatus(6);
                }
                else if(nType == 5)
                {
                    // Type 5 gets status 1, the status radio entries get elsewhere, and keeps the
                    // "record" address as its url.
                    push.setStatus(1);
                    push.setUrl(dataList.getMap(i).getString("record"));
                }
                else if(nType == 6)
                {
                    push.setStatus(7);
                }
                else if(nType == 7)
                {
                    push.setStatus(8);
                }
                else
                {
                    push.setStatus(-1);
                }
            }
            result.addItem(push);
        }
        return result;
    }
}
