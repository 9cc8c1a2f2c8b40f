package cn.com.garvoza.msg.sdk.dingtalk;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

/**
 * 发送 分隔自定义内容分条单发消息 钉钉账号类型
 */
public class DingTalkCustomContentUserIdRequest implements MessageAbstractRequest {


    /**
     * 接口 地址
     */
    private static final String END_POINT = "/dingTalk/send/text/custom/userId";


    /**
     * 钉钉账号 多个以 英文逗号 进行分隔
     */
    private String userIds;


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
     * 分隔自定义内容分条单发消息 钉钉账号类型
     *
     * @param userIds 钉钉账号
     * @param content 内容
     */
    public DingTalkCustomContentUserIdRequest(String userIds, String content) {
        // With this constructor orgNumbers and signId stay null but are still put into the request
        // body.
        this.userIds = userIds;
        this.content = content;
    }


    /**
     * 分隔自定义内容分条单发消息 钉钉账号类型
     *
     * @param userIds    钉钉账号 多个以 英文逗号 进行分隔
     * @param content    内容 多个以 英文逗号 进行分隔
     * @param orgNumbers 组织code 多个以 英文逗号 进行分隔
     */
    public DingTalkCustomContentUserIdRequest(String userIds, String content, String orgNumbers) {
        this.userIds = userIds;
        this.content = content;
        this.orgNumbers = orgNumbers;
    }

    /**
     * 分隔自定义内容分条单发消息 钉钉账号类型
     *
     * @param userIds    钉钉账号 多个以 英文逗号 进行分隔
     * @param content    内容 多个以 英文逗号 进行分隔
     * @param orgNumbers 组织code 多个以 英文逗号 进行分隔
     * @param signId     指定签名发送
     */
    public DingTalkCustomContentUserIdRequest(String userIds, String content, String orgNumbers, String signId) {
        this.userIds = userIds;
        this.content = content;
        this.orgNumbers = orgNumbers;
        this.signId = signId;
    }


    /**
     * 钉钉账号 多个以 英文逗号 进行分隔
     */
    public String getUserIds() {
        return userIds;
    }

    /**
     * 钉钉账号 多个以 英文逗号 进行分隔
     *
     * @param userIds 钉钉账号 多个以 英文逗号 进行分隔
     */
    public void setUserIds(String userIds) {
        this.userIds = userIds;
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
     * This class has no timing field, unlike the phone-number variant, so no "timing" key is sent.
     */
    @Override
    public HttpResponse execute(MsgCenterClient client) {

        String url = client.build() + END_POINT;

        // Every key is always put, even when its value is null.
        JSONObject params = new JSONObject();
        params.put("userIds", userIds);
        // The server key is "contents" while the field is content; both this list and userIds are
        // comma-separated.
        params.put("contents", content);
        params.put("orgNumbers", orgNumbers);
        params.put("signId", signId);

        // 发送消息
        return HttpRequestMessageUtil.requestMsgCenter(client, params, url);
    }
}
