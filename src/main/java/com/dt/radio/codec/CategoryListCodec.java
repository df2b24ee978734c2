/*
 * Builds a two-level category tree from the response: each top-level map becomes a MediaParams
 * group, and each map in its "child" list becomes a child MediaParams stored in the group's
 * chapters list. Groups and children both get an offset, chosen from fixed group ids or from the
 * child's "next" value. The request passes through unchanged.
 */
package com.dt.radio.codec;

import com.dt.radio.api.ResultFilter;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.MediaParamsList;
import com.v.data.DataException;
import com.v.data.DataList;
import com.v.data.DataMap;
import com.v.data.DataValue;

/**
 * 获取分类列表
 */
public class CategoryListCodec implements ResultFilter {

    @Override
    public DataValue filterRequest(DataValue request) {
        return request;
    }

    @Override
    public DataValue filterResponse(DataValue response) {
        System.out.println(response);
        if(!(response instanceof DataList)) {
            throw new DataException("格式错误");
        }

        DataList dataList = (DataList) response;
        MediaParamsList result = new MediaParamsList();
        final int size = dataList.size();
        for(int i=0; i < size; ++i) {
            MediaParams group = new MediaParams();

            DataMap item = (DataMap) dataList.get(i);

            group.setTitle(item.getString("title"));
            group.setImage(item.getString("icon"));
            // The numeric "id" is turned into a string so the offset checks below can compare it
            // with the literals "64" and "900"; group 64 gets offset 0 and group 900 gets offset
            // 1.
            group.setId(String.valueOf(item.getInt("id")));
            //按分类id设置偏移
            if("64".equals(group.getId()))
			{
				group.setOffset(0);
	        }
			else if("900".equals(group.getId()))
			{
				group.setOffset(1);
			}			
			else
			{			
				// Any group id other than 64 or 900, such as 120, falls here and gets offset 2.
				group.setOffset(2);
				
            }

            // The group is added to the result before its children are read, so the chapters list
            // attached to it below is reachable through that same object.
            result.addItem(group);

            DataList group_list = (DataList) item.get("child") ;
            int group_count = group_list.size();
            // The chapters list is created only when there is at least one child; for a group with
            // an empty "child" list, setChapters is never called.
            if(group_count > 0) {
                MediaParamsList childList = new MediaParamsList();
                group.setChapters(childList);

                for (int ii = 0; ii < group_count; ++ii) {
                    MediaParams child = new MediaParams();

                    DataMap ii_item = group_list.getMap(ii);
                    // A child without a "title" key takes its title from "variety" instead;
                    // status, id and icon are copied only when their keys are present.
                    if(ii_item.containsKey("title"))
                    {
                        child.setTitle(ii_item.getString("title"));
                    }
                    else
                    {
                        child.setTitle(ii_item.getString("variety"));
                    }

                    if(ii_item.containsKey("status"))
                        child.setType( ii_item.getInt("status"));

                    if(ii_item.containsKey("id"))
                        child.setId(String.valueOf(ii_item.getInt("id")));

                    if(ii_item.containsKey("icon"))
                        child.setImage(ii_item.getString("icon"));

                    //按next字段设置偏移
                    int nType = ii_item.getInt("next");
                    // next values 2, 16, 5 and 10 map to offsets 0, 1, 2 and 4; any other value,
                    // such as 7, leaves setOffset uncalled for that child.
                    if(nType == 2)
                    {
                        child.setOffset(0);
                    }
                    else if(nType == 16)
                    {
                        child.setOffset(1);
                    }
                    else if(nType == 5)
                    {
                        child.setOffset(2);
                    }
                    else if(nType == 10)
                    {
                        child.setOffset(4);
                    }

                    childList.addItem(child);
                }
            }
        }

        return result;
    }
}
