/*
 * On success, builds the response data from the server body according to a MergeMode. MERGE and
 * REPLACE check their inputs and record the failure code with a reason. The IGNORE modes quietly
 * keep success with no response data when an input is null. UNMERGE, UNREPLACE and a null mode
 * only set the success code.
 */
package com.v.http.session;

import com.v.data.DataValue;

public class MergeSession extends AbstractResult {
    /**
     * Stays null until a merge or replace succeeds and assigns it.
     */
    private DataValue responseData;
    private final DataValue requestData;
    private final MergeMode mode;
    private final Class dataClass;
    public MergeSession(DataValue source, MergeMode mode, Class responseDataClass) {
        this.requestData = source;
        this.mode = mode;
        this.dataClass = responseDataClass;
    }

    @Override
    public void setSuccess(DataValue data) {
        // Sets the success code first; each failure branch below then overwrites it with failureCode.
        super.setSuccess(data);
        if (this.mode == MergeMode.REPLACE) {
            if (dataClass == null) {
                setStatus(getConfig().getFailureCode(), "ResponseDataClass is null");
            } else if (data == null) {
                setStatus(getConfig().getFailureCode(), "无返回内容");
            } else {
                try {
                    // newInstance needs an accessible no-argument constructor. If it fails,
                    // responseData keeps its earlier value and the failure code is recorded.
                    responseData = (DataValue) dataClass.newInstance();
                    responseData.replace(data);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    setStatus(getConfig().getFailureCode(), "响应Data实例化失败");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    setStatus(getConfig().getFailureCode(), "响应Data实例化参数错误");
                }
            }
        } else if (this.mode == MergeMode.IGNORE_REPLACE) {
            // Returning here keeps the success code set above, so a missing class or body still
            // counts as success, with null response data.
            if (dataClass == null || data == null) return;

            try {
                responseData = (DataValue) dataClass.newInstance();
                responseData.replace(data);
            } catch (InstantiationException e) {
                e.printStackTrace();
                setStatus(getConfig().getFailureCode(), "响应Data实例化失败");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                setStatus(getConfig().getFailureCode(), "响应Data实例化参数错误");
            }

        } else if (this.mode == MergeMode.MERGE) {
            if (requestData == null) {
                setStatus(getConfig().getFailureCode(), "RequestData is null");
            } else if (data == null) {
                setStatus(getConfig().getFailureCode(), "无返回内容");
            } else {
                // This shares the object rather than copying it, so after the merge getRequestData
                // and getResponseData return the same changed object.
                this.responseData = this.requestData;
                responseData.merge(data);
            }

        } else if (this.mode == MergeMode.IGNORE_MERGE) {
            if (requestData == null || data == null) return;
            this.responseData = this.requestData;
            responseData.merge(data);
        }
    }

    @Override
    public DataValue getResponseData() {
        return responseData;
    }

    @Override
    public DataValue getRequestData() {
        return requestData;
    }
}
