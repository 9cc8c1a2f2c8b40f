package cn.com.garvoza.msg.sdk.dingtalk;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

/**
 * 发送 分隔自定义内容分条单发消息 手机号类型
 */
public class DingTalkCustomContentPhoneRequest implements MessageAbstractRequest {


    /**
     * 接口 地址
     */
    private static final String END_POINT = "/dingTalk/send/text/custom/phone";


    /**
     * 手机号 多个以 英文逗号 进行分隔
     */
    private String phoneNumbers;


    /**
     * 内容 多个以 英文逗号 进行分隔
     */
    private String content;


    /**
     * 组织code 多个以 英文逗号 进行分隔
     */
    private String orgNumbers;


    /**
     * 签名 ID
     */
    private String signId;

    /**
     * 是否定时 发送
     */
    private String timing ;


    /**
     * 分隔自定义内容分条单发消息 手机号类型
     *
     * @param phoneNumbers 手机号 多个以 英文逗号 进行分隔
     * @param content      内容 多个以 英文逗号 进行分隔
     */
    public DingTalkCustomContentPhoneRequest(String phoneNumbers, String content) {
        // With this constructor orgNumbers, timing and signId stay null, and execute still sends
        // all three keys.
        this.phoneNumbers = phoneNumbers;
        this.content = content;
    }


    /**
     * 分隔自定义内容分条单发消息 手机号类型
     *
     * @param phoneNumbers 手机号 多个以 英文逗号 进行分隔
     * @param content      内容 多个以 英文逗号 进行分隔
     * @param orgNumbers   组织code 多个以 英文逗号 进行分隔
     */
    public DingTalkCustomContentPhoneRequest(String phoneNumbers, String content, String orgNumbers) {
        this.phoneNumbers = phoneNumbers;
        this.content = content;
        this.orgNumbers = orgNumbers;
    }

    /**
     * 分隔自定义内容分条单发消息 手机号类型
     *
     * @param phoneNumbers 手机号 多个以 英文逗号 进行分隔
     * @param content      内容 多个以 英文逗号 进行分隔
     * @param orgNumbers   组织code 多个以 英文逗号 进行分隔
     * @param timing       定时发送
     */
    public DingTalkCustomContentPhoneRequest(String phoneNumbers, String content, String orgNumbers, String timing) {
        // timing is a String that is passed through unchanged; this class does not check its
        // format.
        this.phoneNumbers = phoneNumbers;
        this.content = content;
        this.orgNumbers = orgNumbers;
        this.timing = timing ;
    }

    /**
     * 分隔自定义内容分条单发消息 手机号类型
     *
     * @param phoneNumbers 手机号 多个以 英文逗号 进行分隔
     * @param content      内容 多个以 英文逗号 进行分隔
     * @param orgNumbers   组织code 多个以 英文逗号 进行分隔
     * @param timing       定时发送
     * @param signId       指定签名发送
     */
    public DingTalkCustomContentPhoneRequest(String phoneNumbers, String content, String orgNumbers,String timing, String signId) {
        // The parameter order is orgNumbers, timing, signId, which differs from the link request,
        // where signId comes before timing.
        this.phoneNumbers = phoneNumbers;
        this.content = content;
        this.orgNumbers = orgNumbers;
        this.timing = timing ;
        this.signId = signId;
    }


    /**
     * 组织code 多个以 英文逗号 进行分隔
     */
    public String getOrgNumbers() {
        return orgNumbers;
    }

    /**
     * 组织code 多个以 英文逗号 进行分隔
     *
     * @param orgNumbers 组织code 多个以 英文逗号 进行分隔
     */
    public void setOrgNumbers(String orgNumbers) {
        this.orgNumbers = orgNumbers;
    }

    /**
     * 手机号 多个以 英文逗号 进行分隔
     */
    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * 手机号 多个以 英文逗号 进行分隔
     *
     * @param phoneNumbers 手机号 多个以 英文逗号 进行分隔
     */
    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    /**
     * 内容 多个以 英文逗号 进行分隔
     */
    public String getContent() {
        return content;
    }

    /**
     * 内容 多个以 英文逗号 进行分隔
     *
     * @param content 内容 多个以 英文逗号 进行分隔
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 指定签名发送
     */
    public String getSignId() {
        return signId;
    }

    /**
     * 指定签名发送
     *
     * @param signId 指定签名发送
     */
    public void setSignId(String signId) {
        this.signId = signId;
    }

    /**
     * The server key is "contents", not "content", while the field here is content.
     */
    @Override
    public HttpResponse execute(MsgCenterClient client) {

        String url = client.build() + END_POINT;

        // Every key is always put, including null ones, unlike the card requests, which skip blank
        // values.
        JSONObject params = new JSONObject();
        params.put("phoneNumbers", phoneNumbers);
        // phoneNumbers and content are both comma-separated lists; the server may pair them by
        // position, so their counts should match.
        params.put("contents", content);
        params.put("orgNumbers", orgNumbers);
        params.put("timing", timing);
        params.put("signId", signId);

        // 发送消息
        return HttpRequestMessageUtil.requestMsgCenter(client, params, url);
    }
}
