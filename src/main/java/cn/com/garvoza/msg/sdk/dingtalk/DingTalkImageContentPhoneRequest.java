/*
 * Sends an image to recipients chosen by phone number. execute joins the client's base address
 * with this endpoint and puts the numbers under "target" and the file under "imageFile" as form
 * fields. It adds the appKey, sign and request-time headers taken from the client, posts the
 * request, and maps the JSON reply body onto HttpResponse.
 */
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
 * 根据 手机号 发送 图片 消息
 */
public class DingTalkImageContentPhoneRequest implements MessageAbstractRequest {


    /**
     * 接口 地址
     */
    private static final String END_POINT = "/dingTalk/send/image/phone";


    /**
     * 手机号
     */
    private String phoneNumbers;


    /**
     * 图片文件
     */
    private File file;


    /**
     * 根据 手机号 发送 图片 消息
     *
     * @param phoneNumbers 手机号
     * @param imgFile      图片文件
     */
    public DingTalkImageContentPhoneRequest(String phoneNumbers, File imgFile) {
        // Stored as given, with no check for null or empty values.
        this.phoneNumbers = phoneNumbers;
        this.file = imgFile;
    }

    public String getPhoneNumbers() {
        return phoneNumbers;
    }


    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }


    @Override
    public HttpResponse execute(MsgCenterClient client) {

        // This is plain concatenation, so any separator between base and path must come from
        // build().
        String url = client.build() + END_POINT;

        Map<String, Object> params = new HashMap<>();
        // Recipients use the key "target", not "phoneNumbers" as in the JSON text requests.
        params.put("target", phoneNumbers);
        // The key is "imageFile", while the file-message requests use "file".
        params.put("imageFile", file);


        // 构建请求
        HttpRequest post = HttpUtil.createPost(url);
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
