/*
 * Posts a template message request for a set of user ids. The four constructor values become a
 * JSON body under keys of the same names. That body goes to the base address from
 * MsgCenterClient.build() joined with the fixed path, through
 * HttpRequestMessageUtil.requestMsgCenter, and its HttpResponse is returned unchanged. The setters
 * may replace any value between construction and execute, which reads the fields only when called.
 */
package cn.com.garvoza.msg.sdk.dingtalk;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

public class DingTalkTemplateContentUserIdRequest implements MessageAbstractRequest {

    /**
     * Joined to build() by plain string concatenation; the path brings its own leading slash.
     */
    private static final String END_POINT = "/dingTalk/send/text/template/sign/userId";

    private String userIds;

    private String signId;

    private String templateCode;

    private String templateParams;

    public DingTalkTemplateContentUserIdRequest(String userIds, String signId, String templateCode, String templateParams) {
        this.userIds = userIds;
        this.signId = signId;
        this.templateCode = templateCode;
        this.templateParams = templateParams;
    }

    @Override
    public HttpResponse execute(MsgCenterClient msgCenterClient) {
        // Address and body are rebuilt on each call, so one instance can be sent again after a
        // setter changes a field.
        String url = msgCenterClient.build() + END_POINT;
        JSONObject postData = new JSONObject();
        postData.put("userIds", userIds);
        postData.put("signId", signId);
        postData.put("templateCode", templateCode);
        postData.put("templateParams", templateParams);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateParams() {
        return templateParams;
    }

    public void setTemplateParams(String templateParams) {
        this.templateParams = templateParams;
    }
}
