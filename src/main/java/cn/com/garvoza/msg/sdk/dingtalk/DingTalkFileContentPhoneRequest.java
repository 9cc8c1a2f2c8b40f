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
 * 发送 文件 消息 手机号类型
 */
public class DingTalkFileContentPhoneRequest implements MessageAbstractRequest {


    /**
     * 接口 地址
     */
    private static final String END_POINT = "/dingTalk/send/file/phone";


    /**
     * 文件 二进制 内容
     */
    private File file;


    /**
     * 手机号 多个以 英文逗号 进行分隔
     */
    private String phoneNumbers;


    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }


    /**
     * 发送 文件 消息
     *
     * @param file         文件 二进制 内容
     * @param phoneNumbers 手机号 多个以 英文逗号 进行分隔
     */
    public DingTalkFileContentPhoneRequest(File file, String phoneNumbers) {
        this.file = file;
        this.phoneNumbers = phoneNumbers;
    }

    /**
     * This request does not use the shared helper; it builds and sends the request itself with its
     * own headers.
     */
    @Override
    public HttpResponse execute(MsgCenterClient client) {

        String url = client.build() + END_POINT;

        Map<String, Object> params = new HashMap<>();
        // The recipients are sent under the generic key "target" rather than "phoneNumbers".
        params.put("target", phoneNumbers);
        params.put("file", file);

        // 构建请求
        HttpRequest post = HttpUtil.createPost(url);
        // This header says JSON, but the body is set with form(), and a File value makes hutool
        // send multipart form data.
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
