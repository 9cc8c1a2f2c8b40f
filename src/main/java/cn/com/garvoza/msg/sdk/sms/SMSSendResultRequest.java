/*
 * Queries the outcome of an SMS task by id. Unlike the send requests, it builds the HTTP call
 * itself. It posts a JSON body holding taskId, with a JSON content type and with appKey, sign and
 * timestamps headers taken from the client. The response body is then mapped straight onto
 * HttpResponse.
 */
package cn.com.garvoza.msg.sdk.sms;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONUtil;

import java.util.HashMap;
import java.util.Map;

public class SMSSendResultRequest implements MessageAbstractRequest {

    private static final String END_POINT = "/query/smsResult";

    private String taskId;

    public SMSSendResultRequest(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Only a setter exists, so one instance can query several tasks in turn.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public HttpResponse execute(MsgCenterClient msgCenterClient) {
        String url = msgCenterClient.build() + END_POINT;
        Map<String, Object> contentParam = new HashMap<>();
        contentParam.put("taskId", taskId);
        HttpRequest httpRequest = HttpUtil.createPost(url);
        // The header says JSON, and the body below is the same parameters as JSON.
        httpRequest.header("Content-type", "application/json");
        httpRequest.header("appKey", msgCenterClient.getAppKey());
        httpRequest.header("sign", msgCenterClient.getSign());
        httpRequest.header("timestamps", msgCenterClient.getRequestTime());
        httpRequest.body(JSONUtil.toJsonStr(contentParam));
        cn.hutool.http.HttpResponse httpResponse = httpRequest.execute();
        // The body is parsed without checking the HTTP status.
        return JSONUtil.toBean(httpResponse.body(), HttpResponse.class);
    }

}
