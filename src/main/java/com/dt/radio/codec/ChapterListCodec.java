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
public class ChapterListCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        if(!(request instanceof MediaParams)) {
            throw new DataException("格式错误");
        }

        DataMapImpl params = new DataMapImpl();
        params.put("classId", ((MediaParams) request).getFileList());

        // Page size and page number are sent only when their flags are set, so the server's
        // defaults apply otherwise.
        if( ((MediaParams) request).isLive() ) {
            params.put("perPage", ((MediaParams) request).getLength() );
        }

        if( ((MediaParams) request).isPlayable() ) {
            params.put("currentPage", ((MediaParams) request).getDuration() );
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
            PlaybackParams chapter = new PlaybackParams();

            chapter.peekSlot(dataList.getMap(i).getString("ftitle"));
            chapter.parseJson(dataList.getMap(i).getString("ftitle"));
            chapter.setArtist(dataList.getMap(i).getString("titlepic"));
            // A missing "smalltext" becomes an empty album rather than whatever getString returns
            // for an absent key.
            if( !dataList.getMap(i).containsKey("smalltext") )
            {
                chapter.setAlbum("");
            }
            else
                chapter.setAlbum(dataList.getMap(i).getString("smalltext"));
            chapter.setExtra(dataList.getMap(i).getString("title"));
            chapter.setSource(dataList.getMap(i).getString("id"));
            chapter.setUrl(dataList.getMap(i).getString("record"));
            chapter.setArtist(dataList.getMap(i).getString("titlepic"));

            chapter.setStatus(2);

            result.addItem(chapter);
        }

        return result;
    }
}
