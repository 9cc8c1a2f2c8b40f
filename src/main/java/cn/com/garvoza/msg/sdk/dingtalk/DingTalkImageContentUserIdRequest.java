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
 * 根据 钉钉账号 发送 图片 消息
 */
public class DingTalkImageContentUserIdRequest implements MessageAbstractRequest {


    /**
     * 接口 地址
     */
    private static final String END_POINT = "/dingTalk/send/image/UserId";


    /**
     * 用户身份 ID
     */
    private String userIds;


    /**
     * 图片文件
     */
    private File file;

    /**
     * 根据  用户身份 ID 发送 图片消息
     * @param userIds 用户身份 ID
     * @param imgFile 图片文件
     */
    public DingTalkImageContentUserIdRequest(String userIds, File imgFile) {
        this.userIds = userIds;
        this.file = imgFile;
    }


    /**
     * 用户身份 ID
     */
    public String getUserIds() {
        return userIds;
    }


    /**
     *  用户身份 ID
     * @param userIds 用户身份 ID
     */
    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }


    /**
     * 图片文件
     */
    public File getFile() {
        return file;
    }

    /**
     * 图片文件
     * @param file 图片文件
     */
    public void setFile(File file) {
        this.file = file;
    }

    /**
     * This request uploads an image to user IDs and sets its headers itself rather than through
     * the shared helper.
     */
    @Override
    public HttpResponse execute(MsgCenterClient client) {

        // The endpoint ends in "UserId" with a capital U, unlike the other userId paths, and the
        // server may match paths case by case.
        String url = client.build() + END_POINT;

        Map<String, Object> params = new HashMap<>();
        // The user IDs go under the generic "target" key.
        params.put("target", userIds);
        params.put("imageFile", file);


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
