/*
 * Posts a template SMS request. execute puts the phone numbers, signature id, template code and
 * template parameters into a JSON body keyed by those same names. It sends that body to build()
 * plus the fixed path via HttpRequestMessageUtil.requestMsgCenter and returns the response. The
 * body is the same as in SMSTemplateContentAliRequest; only the path differs. Any value may be
 * replaced through its setter before a later execute.
 */
package cn.com.garvoza.msg.sdk.sms;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

public class SMSTemplateContentKYRequest implements MessageAbstractRequest {

    /**
     * Concatenated onto the base from build(); this path is the only difference from the other
     * template request type.
     */
    private static final String END_POINT = "/sms/send/template/sign/ky";

    private String phoneNumbers;

    private String signId;

    private String templateCode;

    private String templateParams;

    public SMSTemplateContentKYRequest(String phoneNumbers, String signId, String templateCode, String templateParams) {
        this.phoneNumbers = phoneNumbers;
        this.signId = signId;
        this.templateCode = templateCode;
        this.templateParams = templateParams;
    }

    @Override
    public HttpResponse execute(MsgCenterClient msgCenterClient) {
        // Address and body are built fresh from the fields on each call, so a setter change takes
        // effect on the next send.
        String url = msgCenterClient.build() + END_POINT;
        JSONObject postData = new JSONObject();
        postData.put("phoneNumbers", phoneNumbers);
        postData.put("signId", signId);
        postData.put("templateCode", templateCode);
        postData.put("templateParams", templateParams);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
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
