/*
 * Posts a template SMS request. execute places the phone numbers, signature id, template code and
 * template parameters into a JSON body under keys of the same names. It sends that body to build()
 * plus the fixed path through HttpRequestMessageUtil.requestMsgCenter and returns the response.
 * The body matches SMSTemplateContentKYRequest; only the path differs. Setters allow changing any
 * value before a later execute.
 */
package cn.com.garvoza.msg.sdk.sms;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

public class SMSTemplateContentAliRequest implements MessageAbstractRequest {

    /**
     * Appended to the base from build(); this path alone separates the request from the otherwise
     * identical template type.
     */
    private static final String END_POINT = "/sms/send/template/sign/ali";

    private String phoneNumbers;

    private String signId;

    private String templateCode;

    private String templateParams;

    public SMSTemplateContentAliRequest(String phoneNumbers, String signId, String templateCode, String templateParams) {
        this.phoneNumbers = phoneNumbers;
        this.signId = signId;
        this.templateCode = templateCode;
        this.templateParams = templateParams;
    }

    @Override
    public HttpResponse execute(MsgCenterClient msgCenterClient) {
        // Reads the current field values on each call, so changes made through the setters apply
        // to the next send.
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
