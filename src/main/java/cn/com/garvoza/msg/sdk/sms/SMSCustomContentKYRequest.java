/*
 * Posts a custom-text SMS request. execute copies the phone numbers, content, an optional timing
 * value and an optional signature id into a JSON body. It sends that body to build() plus the
 * fixed path through HttpRequestMessageUtil.requestMsgCenter. The three constructors differ only
 * in how many of the optional values they fill.
 */
package cn.com.garvoza.msg.sdk.sms;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

public class SMSCustomContentKYRequest implements MessageAbstractRequest {

    private static final String END_POINT = "/sms/send/custom/ky";

    private String phoneNumbers;

    private String content;

    private String timing;

    private String signId;

    /**
     * timing and signId stay null with this form.
     */
    public SMSCustomContentKYRequest(String phoneNumbers, String content) {
        this.phoneNumbers = phoneNumbers;
        this.content = content;
    }

    /**
     * timing has no setter, so a constructor is the only way to set it.
     */
    public SMSCustomContentKYRequest(String phoneNumbers, String content, String timing) {
        this.phoneNumbers = phoneNumbers;
        this.content = content;
        this.timing = timing;
    }

    public SMSCustomContentKYRequest(String phoneNumbers, String content, String timing, String signId) {
        this.phoneNumbers = phoneNumbers;
        this.content = content;
        this.timing = timing;
        this.signId = signId;
    }

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    @Override
    public HttpResponse execute(MsgCenterClient msgCenterClient) {
        String url = msgCenterClient.build() + END_POINT;
        JSONObject postData = new JSONObject();
        postData.put("phoneNumbers", phoneNumbers);
        // The body key is contents, not the field name content, so renaming either side changes
        // the request.
        postData.put("contents", content);
        // put is called for timing and signId whichever constructor was used.
        postData.put("timing", timing);
        postData.put("signId", signId);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }
}
