/*
 * Asks for every episode of an audio book and turns the returned list into PlaybackParams entries
 * with status 3.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.data.DataException;
import com.v.data.DataList;
import com.v.data.DataMapImpl;
import com.v.data.DataValue;

/**
 * 根据书籍名称获取有声书籍集数
 */
public class ChapterListCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        if(!(request instanceof PlaybackParams)) {
            throw new DataException("格式错误");
        }

        DataMapImpl params = new DataMapImpl();
        // When the request comes from a book entry built by BookListCodec or HomeCodec, its id is
        // the "ftitle" text, and that is what is sent here as "bookName".
        params.put("bookName", ((PlaybackParams) request).getId());
        params.putInt("needAll", 1);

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

            chapter.setId(dataList.getMap(i).getString("id"));

            chapter.setTitle(dataList.getMap(i).getString("title"));
            // Each episode keeps its server "id" as its id and its "mp3_time" text in the lyric
            // field.
            chapter.setLyric(dataList.getMap(i).getString("mp3_time"));
            chapter.setUrl(dataList.getMap(i).getString("record"));
            chapter.setStatus(3);

            result.addItem(chapter);
        }

        return result;
    }
}
