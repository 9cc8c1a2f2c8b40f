package cn.com.garvoza.msg.sdk.dingtalk;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 发送 钉钉 卡片 消息 通过 手机号
 */
public class DingTalkActionCardPhoneRequest implements MessageAbstractRequest {


    /**
     * 接口 地址
     */
    private static final String END_POINT = "/dingTalk/send/card/phone";


    /**
     * 手机号 多个以 英文逗号 进行分隔
     */
    private String phoneNumbers;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 单个按钮标题 <p>
     * 按钮只有 介于单个和多个之间才有效
     */
    private String singleBtnTitle;


    /**
     * 单个按钮url  <p>
     * 按钮只有 介于单个和多个之间才有效
     */
    private String singleBtnUrl;


    /**
     * 多个按钮标题 <p>
     * 按钮只有 介于单个和多个之间才有效
     */
    private String multiBtnTitle;


    /**
     * 多个按钮url <p>
     * 按钮只有 介于单个和多个之间才有效
     */
    private String multiBtnUrl;


    /**
     * 钉钉 卡片接口 <p>
     * 通过 手机号
     *
     * @param phoneNumbers 手机号 多个以 英文逗号 进行分隔
     * @param title        标题
     * @param content      内容
     */
    public DingTalkActionCardPhoneRequest(String phoneNumbers, String title, String content, String singleBtnTitle, String singleBtnUrl) {
        // This constructor fills only the single-button fields; the multi-button fields stay null
        // and are skipped in execute.
        this.phoneNumbers = phoneNumbers;
        this.title = title;
        this.content = content;
        this.singleBtnTitle = singleBtnTitle;
        this.singleBtnUrl = singleBtnUrl;
    }


    /**
     * 钉钉 卡片接口 <p>
     * 通过 手机号
     *
     * @param phoneNumbers  手机号 多个以 英文逗号 进行分隔
     * @param title         标题
     * @param content       内容
     * @param multiBtnTitle 多个按钮标题
     * @param multiBtnUrl   多个按钮url
     */
    public DingTalkActionCardPhoneRequest(String phoneNumbers, String title, String content, List<String> multiBtnTitle, List<String> multiBtnUrl) {
        // This constructor fills only the multi-button fields, so the single-button fields stay
        // null and are left out of the request.
        this.phoneNumbers = phoneNumbers;
        this.title = title;
        this.content = content;
        // Button titles are joined with commas, for example ["A","B"] becomes "A,B"; a title that
        // itself contains a comma would be split into two on the receiving side.
        this.multiBtnTitle = StringUtils.join(multiBtnTitle, ",");
        // URLs are joined the same way as titles and are matched to them by position, so both
        // lists should have the same length and order.
        this.multiBtnUrl = StringUtils.join(multiBtnUrl, ",");
    }


    @Override
    public HttpResponse execute(MsgCenterClient client) {

        // The endpoint path is appended directly, so client.build() must return the base URL
        // without a trailing slash.
        String url = client.build() + END_POINT;

        // phoneNumbers, title and content are always put into the body, even when they are null.
        JSONObject params = new JSONObject();
        params.put("phoneNumbers", phoneNumbers);
        params.put("title", title);
        params.put("content", content);


        // Blank button fields are omitted rather than sent as empty strings, so only the button
        // style that was set reaches the server.
        if (StringUtils.isNotEmpty(singleBtnTitle)) {
            params.put("singleBtnTitle", singleBtnTitle);
        }


        if (StringUtils.isNotEmpty(singleBtnUrl)) {
            params.put("singleBtnUrl", singleBtnUrl);
        }


        // A null list joins to null and an empty list joins to "", and isNotEmpty skips both
        // cases.
        if (StringUtils.isNotEmpty(multiBtnTitle)) {
            params.put("multiBtnTitle", multiBtnTitle);
        }


        if (StringUtils.isNotEmpty(multiBtnUrl)) {
            params.put("multiBtnUrl", multiBtnUrl);
        }


        // 发送消息
        return HttpRequestMessageUtil.requestMsgCenter(client, params, url);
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
    public String getContent() {
        return content;
    }

    /**
     * 内容
     *
     * @param content 内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 单个按钮标题 <p>
     * 按钮只有 介于单个和多个之间才有效
     */
    public String getSingleBtnTitle() {
        return singleBtnTitle;
    }

    /**
     * 单个按钮标题 <p>
     * 按钮只有 介于单个和多个之间才有效
     *
     * @param singleBtnTitle 单个按钮标题 <p>
     *                       按钮只有 介于单个和多个之间才有效
     */
    public void setSingleBtnTitle(String singleBtnTitle) {
        this.singleBtnTitle = singleBtnTitle;
    }

    /**
     * 单个按钮url  <p>
     * 按钮只有 介于单个和多个之间才有效
     */
    public String getSingleBtnUrl() {
        return singleBtnUrl;
    }

    /**
     * 单个按钮url  <p>
     * 按钮只有 介于单个和多个之间才有效
     *
     * @param singleBtnUrl 单个按钮url  <p>
     *                     按钮只有 介于单个和多个之间才有效
     */
    public void setSingleBtnUrl(String singleBtnUrl) {
        this.singleBtnUrl = singleBtnUrl;
    }

    /**
     * 多个按钮标题 <p>
     * 按钮只有 介于单个和多个之间才有效
     */
    public String getMultiBtnTitle() {
        return multiBtnTitle;
    }

    /**
     * 多个按钮标题 <p>
     * 按钮只有 介于单个和多个之间才有效
     *
     * @param multiBtnTitle 多个按钮标题 <p>
     *                      按钮只有 介于单个和多个之间才有效
     */
    public void setMultiBtnTitle(String multiBtnTitle) {
        this.multiBtnTitle = multiBtnTitle;
    }

    /**
     * 多个按钮url <p>
     * 按钮只有 介于单个和多个之间才有效
     */
    public String getMultiBtnUrl() {
        return multiBtnUrl;
    }

    /**
     * 多个按钮url <p>
     * 按钮只有 介于单个和多个之间才有效
     *
     * @param multiBtnUrl 多个按钮url <p>
     *                    按钮只有 介于单个和多个之间才有效
     */
    public void setMultiBtnUrl(String multiBtnUrl) {
        this.multiBtnUrl = multiBtnUrl;
    }
}
