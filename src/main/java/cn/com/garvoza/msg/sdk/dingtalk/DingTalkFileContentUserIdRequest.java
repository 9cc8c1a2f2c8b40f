package cn.com.garvoza.msg.sdk.dingtalk;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 发送 文件 消息 钉钉账号类型
 */
public class DingTalkFileContentUserIdRequest implements MessageAbstractRequest {


    /**
     * 接口 地址
     */
    private static final String END_POINT = "/dingTalk/send/file/userId";


    /**
     * 文件 二进制 内容
     */
    private File file;


    /**
     * 钉钉账号 多个以 英文逗号 进行分隔
     */
    private String userIds;


    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    /**
     * 发送 文件 消息
     *
     * @param file    文件 二进制 内容
     * @param userIds 钉钉账号 多个以 英文逗号 进行分隔
     */
    public DingTalkFileContentUserIdRequest(File file, String userIds) {
        this.file = file;
        this.userIds = userIds;
    }

    /**
     * This is the same flow as the phone-number file request, but the user IDs go in the "target"
     * key.
     */
    @Override
    public HttpResponse execute(MsgCenterClient client) {

        String url = client.build() + END_POINT;

        Map<String, Object> params = new HashMap<>();
        params.put("target", userIds);
        params.put("file", file);

        // 构建请求
        HttpRequest post = HttpUtil.createPost(url);
        // This header says JSON, but form() with a File value sends multipart form data.
        post.header("Content-type", "application/json");


        // 中间层  appKey
        post.header("appKey", client.getAppKey());


        // 签名
        post.header("sign", client.getSign());


        // 请求时间
        post.header("timestamps", client.getRequestTime());


        // 填充body 参数
        post.form(params);


        // 执行 请求 获取响应
        cn.hutool.http.HttpResponse execute = post.execute();


        // 将响应 json 装换成 HttpResponse 对象
        return JSONUtil.toBean(execute.body(), HttpResponse.class);
    }
}
