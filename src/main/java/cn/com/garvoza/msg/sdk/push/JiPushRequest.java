/*
 * Sends a push message through the message center. snedPush puts all eight constructor values into
 * a JSON body under keys matching the field names. It posts that body to build() plus the send
 * path via HttpRequestMessageUtil.requestMsgCenter and returns the resulting HttpResponse.
 */
package cn.com.garvoza.msg.sdk.push;

import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

/**
 * 极光推送请求
 */
public class JiPushRequest {
    /**
     * 发送推送消息 接口
     */
    private static final String END_POINT = "/push/sendPush";

    private String appKey;
    private String masterSecret;
    private String title;
    private String content;
    private String registrationId;
    private String alias;
    private String addTags;
    private String target;

    /**
     * No setters exist, so every value, the credentials included, is fixed at construction.
     */
    public JiPushRequest(String appKey, String masterSecret, String title, String content, String registrationId, String alias, String addTags, String target) {
        this.appKey = appKey;
        this.masterSecret = masterSecret;
        this.title = title;
        this.content = content;
        this.registrationId = registrationId;
        this.alias = alias;
        this.addTags = addTags;
        this.target = target;
    }

    /**
     * 发送推送消息
     *
     * @param msgCenterClient
     */
    public HttpResponse snedPush(MsgCenterClient msgCenterClient) {
        String url = msgCenterClient.build() + END_POINT;
        JSONObject postData = new JSONObject();
        // The credentials travel in the body with the message fields. registrationId, alias,
        // addTags and target are all sent together in the same body.
        postData.put("appKey", appKey);
        postData.put("masterSecret", masterSecret);
        postData.put("title", title);
        postData.put("content", content);
        postData.put("registrationId", registrationId);
        postData.put("alias", alias);
        postData.put("addTags", addTags);
        postData.put("target", target);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }
}
