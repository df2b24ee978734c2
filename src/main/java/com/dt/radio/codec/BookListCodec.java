/*
 * Converts a MediaParams page request into a map holding the category id and optional paging
 * fields, and converts the returned list into PlaybackParams book entries with status 2. Each
 * entry is keyed by its "ftitle" string, while the numeric "id" goes to the source field.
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
 * 获取栏目下的文章列表
 */
public class BookListCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        if(!(request instanceof MediaParams)) {
            throw new DataException("格式错误");
        }

        // classId is always sent, but perPage and currentPage are added only when the request
        // reports them as set, so an unset paging value is left out rather than sent.
        DataMapImpl params = new DataMapImpl();
        params.put("classId", ((MediaParams) request).getId());

        if( ((MediaParams) request).hasPerPage() ) {
            params.put("perPage", ((MediaParams) request).getPerPage() );
        }

        if( ((MediaParams) request).hasCurrentPage() ) {
            params.put("currentPage", ((MediaParams) request).getCurrentPage() );
        }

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
            PlaybackParams book = new PlaybackParams();

            book.setId(dataList.getMap(i).getString("ftitle"));
            book.setTitle(dataList.getMap(i).getString("ftitle"));
            book.setImageUrl(dataList.getMap(i).getString("titlepic"));
            // When the entry has no "smalltext" key, the album is set to an empty string.
            if( !dataList.getMap(i).containsKey("smalltext") )
            {
                book.setAlbum("");
            }
            else
                book.setAlbum(dataList.getMap(i).getString("smalltext"));
            book.setExtra(dataList.getMap(i).getString("title"));
            book.setSource(dataList.getMap(i).getString("id"));
            book.setUrl(dataList.getMap(i).getString("record"));
            book.setImageUrl(dataList.getMap(i).getString("titlepic"));

            // Status 2 is the same value HomeCodec and SearchCodec give their book entries.
            book.setStatus(2);

            result.addItem(book);
        }

        return result;
    }
}
