/*
 * Sends a templated DingTalk text message to phone numbers through the message center. The
 * constructor or setters fill four string fields. At call time, execute copies them into a JSON
 * object whose keys match the field names. It hands that object to
 * HttpRequestMessageUtil.requestMsgCenter with the client's base URL plus a fixed path, and
 * returns that helper's HttpResponse.
 */
package cn.com.garvoza.msg.sdk.dingtalk;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

public class DingTalkTemplateContentPhoneRequest implements MessageAbstractRequest {

  private static final String END_POINT = "/dingTalk/send/text/template/sign/phone";

  private String phoneNumbers;

  private String signId;

  private String templateCode;

  /**
   * Kept as a single string and passed through as is; execute neither splits nor checks it.
   */
  private String templateParams;

  public DingTalkTemplateContentPhoneRequest(String phoneNumbers, String signId, String templateCode, String templateParams) {
    this.phoneNumbers = phoneNumbers;
    this.signId = signId;
    this.templateCode = templateCode;
    this.templateParams = templateParams;
  }

  @Override
  public HttpResponse execute(MsgCenterClient client) {
    String url = client.build() + END_POINT;
    JSONObject params = new JSONObject();
    params.put("phoneNumbers", phoneNumbers);
    params.put("signId", signId);
    params.put("templateCode", templateCode);
    params.put("templateParams", templateParams);
    // Unlike the result query, which builds its request inline, this class leaves headers and
    // response parsing to the shared helper.
    return HttpRequestMessageUtil.requestMsgCenter(client, params, url);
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
