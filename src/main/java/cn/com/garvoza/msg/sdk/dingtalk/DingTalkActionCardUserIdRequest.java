package cn.com.garvoza.msg.sdk.dingtalk;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 发送 钉钉 卡片 消息 通过 钉钉账号
 */
public class DingTalkActionCardUserIdRequest implements MessageAbstractRequest {


    /**
     * 接口 地址
     */
    private static final String END_POINT = "/dingTalk/send/card/userId";


    /**
     * 钉钉账号 多个以 英文逗号 进行分隔
     */
    private String userId;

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
     * 通过 钉钉账号
     *
     * @param userId          钉钉账号 多个以 英文逗号 进行分隔
     * @param title           标题
     * @param content         内容
     * @param singleBtnTitle  单个按钮标题 <p>
     * @param singleBtnUrl    单个按钮url  <p>
     */
    public DingTalkActionCardUserIdRequest(String userId, String title, String content, String singleBtnTitle, String singleBtnUrl) {
        // This constructor fills only the single-button fields; the multi-button fields stay null
        // and are not sent.
        this.userId = userId;
        this.title = title;
        this.content = content;
        this.singleBtnTitle = singleBtnTitle;
        this.singleBtnUrl = singleBtnUrl;
    }


    /**
     * 钉钉 卡片接口 <p>
     * 通过 钉钉账号
     *
     * @param userId        钉钉账号 多个以 英文逗号 进行分隔
     * @param title         标题
     * @param content       内容
     * @param multiBtnTitle 多个按钮标题 <p>
     * @param multiBtnUrl   多个按钮url  <p>
     */
    public DingTalkActionCardUserIdRequest(String userId, String title, String content, List<String> multiBtnTitle, List<String> multiBtnUrl) {
        // This constructor fills only the multi-button fields; the single-button fields stay null
        // and are not sent.
        this.userId = userId;
        this.title = title;
        this.content = content;

        // Titles are joined with commas, for example ["A","B"] becomes "A,B"; a comma inside a
        // title would be read as a separator.
        this.multiBtnTitle = StringUtils.join(multiBtnTitle, ",");
        // URLs are joined in the same order as titles, so the two lists should line up one to one.
        this.multiBtnUrl = StringUtils.join(multiBtnUrl, ",");
    }


    /**
     * Built the same way as the phone-number card request, but the recipients go in the "userId"
     * key.
     */
    @Override
    public HttpResponse execute(MsgCenterClient client) {

        // The endpoint path is appended directly to the base URL returned by client.build().
        String url = client.build() + END_POINT;


        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("title", title);
        params.put("content", content);


        // Empty or null button fields are left out, so the server receives only the button style
        // that was set.
        if (StringUtils.isNotEmpty(singleBtnTitle)) {
            params.put("singleBtnTitle", singleBtnTitle);
        }


        if (StringUtils.isNotEmpty(singleBtnUrl)) {
            params.put("singleBtnUrl", singleBtnUrl);
        }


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
     * 钉钉账号 多个以 英文逗号 进行分隔
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 钉钉账号 多个以 英文逗号 进行分隔
     *
     * @param userId 钉钉账号 多个以 英文逗号 进行分隔
     */
    public void setUserId(String userId) {
        this.userId = userId;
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
