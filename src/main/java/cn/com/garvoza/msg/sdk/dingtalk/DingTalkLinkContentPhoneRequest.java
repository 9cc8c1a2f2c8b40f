package cn.com.garvoza.msg.sdk.dingtalk;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

/**
 * 发送 链接 消息 手机号类型
 */
public class DingTalkLinkContentPhoneRequest implements MessageAbstractRequest {


    /**
     * 接口 地址
     */
    private static final String END_POINT = "/dingTalk/send/link/phone";


    /**
     * 手机号 多个以 英文逗号 进行分隔
     */
    private String phoneNumbers;


    /**
     * 组织code 多个以 英文逗号 进行分隔
     */
    private String orgNumbers;


    /**
     * 标题
     */
    private String title;


    /**
     * 内容
     */
    private String text;


    /**
     * 链接地址
     */
    private String linkUrl;


    /**
     * 图片地址
     */
    private String pictureUrl;


    /**
     * 签名 ID
     */
    private String signId;

    /**
     * 是否定时 发送
     */
    private String timing ;


    /**
     * All eight keys are always sent, including nulls such as orgNumbers and timing when the
     * shorter constructors were used.
     */
    @Override
    public HttpResponse execute(MsgCenterClient client) {

        String url = client.build() + END_POINT;

        // The body carries title, text, linkUrl and pictureUrl, and this class does not check any
        // of them.
        JSONObject params = new JSONObject();
        params.put("phoneNumbers", phoneNumbers);
        params.put("title", title);
        params.put("text", text);
        params.put("linkUrl", linkUrl);
        params.put("pictureUrl", pictureUrl);
        params.put("orgNumbers", orgNumbers);
        params.put("timing", timing);
        params.put("signId", signId);

        // 发送消息
        return HttpRequestMessageUtil.requestMsgCenter(client, params, url);
    }


    /**
     * 发送 链接 消息 手机号类型
     *
     * @param phoneNumbers 手机号 多个以 英文逗号 进行分隔
     * @param title        标题
     * @param text         内容
     * @param linkUrl      链接地址
     * @param pictureUrl   图片地址
     */
    public DingTalkLinkContentPhoneRequest(String phoneNumbers, String title, String text, String linkUrl, String pictureUrl) {
        // With this constructor orgNumbers, signId and timing stay null and are still sent.
        this.phoneNumbers = phoneNumbers;
        this.title = title;
        this.text = text;
        this.linkUrl = linkUrl;
        this.pictureUrl = pictureUrl;
    }


    /**
     * 发送 链接 消息 手机号类型
     *
     * @param phoneNumbers 手机号 多个以 英文逗号 进行分隔
     * @param title        标题
     * @param text         内容
     * @param linkUrl      链接地址
     * @param pictureUrl   图片地址
     * @param signId       指定签名发送
     */
    public DingTalkLinkContentPhoneRequest(String phoneNumbers, String title, String text, String linkUrl, String pictureUrl, String signId) {
        // With this constructor orgNumbers and timing stay null and are still sent.
        this.phoneNumbers = phoneNumbers;
        this.title = title;
        this.text = text;
        this.linkUrl = linkUrl;
        this.pictureUrl = pictureUrl;
        this.signId = signId;
    }


    /**
     * 发送 链接 消息 手机号类型
     *
     * @param phoneNumbers 手机号 多个以 英文逗号 进行分隔
     * @param orgNumbers   组织code 多个以 英文逗号 进行分隔
     * @param title        标题
     * @param text         内容
     * @param linkUrl      链接地址
     * @param pictureUrl   图片地址
     * @param signId       指定签名发送
     * @param timing       定时发送
     */
    public DingTalkLinkContentPhoneRequest(String phoneNumbers, String orgNumbers, String title, String text, String linkUrl, String pictureUrl, String signId,String timing) {
        // orgNumbers is the second parameter here, and signId comes before timing, which is the
        // reverse of the order in the custom content request.
        this.phoneNumbers = phoneNumbers;
        this.orgNumbers = orgNumbers;
        this.title = title;
        this.text = text;
        this.linkUrl = linkUrl;
        this.pictureUrl = pictureUrl;
        this.signId = signId;
        // timing is stored as a plain String and sent unchanged.
        this.timing = timing ;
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
     * 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 内容
     */
    public String getText() {
        return text;
    }


    /**
     * 内容
     *
     * @param text 内容
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 链接地址
     */
    public String getLinkUrl() {
        return linkUrl;
    }


    /**
     * 链接地址
     *
     * @param linkUrl 链接地址
     */
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * 图片地址
     */
    public String getPictureUrl() {
        return pictureUrl;
    }


    /**
     * 图片地址
     *
     * @param pictureUrl 图片地址
     */
    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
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
     * 是否定时 发送
     */
    public String getTiming() {
        return timing;
    }

    /**
     * 是否定时 发送
     *
     * @param timing 是否定时 发送
     */
    public void setTiming(String timing) {
        this.timing = timing;
    }
}
