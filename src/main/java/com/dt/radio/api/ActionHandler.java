/*
 * Dispatches numbered actions: the code becomes a server action name that is set on the request,
 * and the request data is run through the configured ActionFilter and sent. A reply that is a map
 * holding an "error" key is recorded as an error. Any other reply is filtered again and stored as
 * the success result. Failures to resolve the name, send or convert data also end up as error
 * statuses in the ResultHolder rather than as thrown exceptions.
 */
package com.dt.radio.api;

import com.dt.radio.net.BaseRequest;
import com.v.data.DataException;
import com.v.data.DataMap;
import com.v.data.DataValue;
import com.v.http.session.AbstractDispatcher;
import com.v.http.session.ClientConfig;
import com.v.http.session.RequestSource;
import com.v.http.session.ResultHolder;
import com.v.net.request.Request;
import com.v.util.StringUtils;

import java.io.IOException;

public class ActionHandler extends AbstractDispatcher {
    private ActionFilter filter;

    /**
     * Codes 1 to 18 must stay aligned with ActionRouter's codec table and the codes RadioApi uses;
     * any other code yields null, which dispatch reports as an unknown action. Codes 17 and 18
     * give two distinct names.
     */
    protected String actionName(int actionCode) {
        String name;
        switch (actionCode) {
            case 1:
                name = "getWelcomeImg";
                break;
            case 2:
                name = "searchAllList";
                break;
            case 3:
                name = "getNewsContent";
                break;
            case 4:
                name = "getRadioAreaClass";
                break;
            case 5:
                name = "getRadioContent";
                break;
            case 6:
                name = "getNewsList";
                break;
            case 7:
                name = "getBookList";
                break;
            case 8:
                name = "getChapterList";
                break;
            case 9:
                name = "getChapterContent";
                break;
            case 10:
                name = "getHomeList";
                break;
            case 11:
                name = "getRadioTypeList";
                break;
            case 12:
                name = "getRadioAreaList";
                break;
            case 13:
                name = "getAllClass";
                break;
            case 14:
                name = "suggest";
                break;
            case 15:
                name = "getNewSearchTags";
                break;
            case 16:
                name = "getPush";
                break;
            case 17:
                name = "AppUpdata";
                break;
            case 18:
                name = "AppUpdate";
                break;
            default:
                name = null;
                break;
        }
        return name;
    }

    @Override
    public void dispatch(int actionCode, Request request,
                         RequestSource client, ResultHolder result) {
        // Locking on the request keeps two dispatches that share one request object from
        // interleaving setAction and send.
        synchronized (request) {
            ClientConfig clientConfig = getConfig();
            // Only a BaseRequest can carry the action name; any other request type gets an error
            // status without being sent.
            if (request instanceof BaseRequest) {
                String name = actionName(actionCode);
                if (!StringUtils.isEmpty(name)) {
                    BaseRequest baseRequest = (BaseRequest) request;
                    baseRequest.setAction(name);
                    try {
                        DataValue requestData = client.getRequestData();
                        DataValue responseData = request.send(
                                filter.filterRequest(actionCode, requestData));
                        if (responseData instanceof DataMap) {
                            // A server-side error skips the response filter: its message becomes
                            // the result body under the configured error code.
                            if (((DataMap) responseData).containsKey("error")) {
                                result.setStatusWithBody(getConfig().getErrorCode(),
                                        ((DataMap) responseData).getString("error"),
                                        null);
                            } else {
                                result.setSuccess(filter.filterResponse(
                                        actionCode, responseData));
                            }
                        } else {
                            // Non-map responses skip the error check and go straight to the
                            // response filter.
                            result.setSuccess(filter.filterResponse(
                                    actionCode, responseData));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Send failures report a communication-failed message; conversion failures
                        // below report a conversion-failed one.
                        result.setStatusWithBody(clientConfig.getErrorCode(), "通讯失败", null);
                    } catch (DataException e) {
                        e.printStackTrace();
                        result.setStatusWithBody(clientConfig.getErrorCode(), "转换失败", null);
                    }
                } else {
                    result.setStatusWithBody(clientConfig.getErrorCode(),
                            "协议号" + actionCode + "找不到Action", null);
                }
            } else {
                result.setStatusWithBody(clientConfig.getErrorCode(),
                        "只能使用ADtTextRequestIo", null);
            }
        }
    }

    public void setFilter(ActionFilter filter) {
        this.filter = filter;
    }
}
