package cn.com.garvoza.msg.sdk.util;

import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

/**
 * 请求 消息中心 工具类
 */
public class HttpRequestMessageUtil {


    /**
     * 以 json 请求体 请求 消息中心
     *
     * @param client 消息中心 客户端 已生成 签名
     * @param params 请求体 参数
     * @param url    请求地址
     * @return 消息中心 响应
     */
    public static HttpResponse requestMsgCenter(MsgCenterClient client, JSONObject params, String url) {

        // 构建请求
        HttpRequest post = HttpUtil.createPost(url);
        // The body is params as a JSON string. The sign and timestamps headers are read as the
        // client's last build left them, and before any build both are null.
        post.header("Content-type", "application/json");


        // 中间层  appKey
        post.header("appKey", client.getAppKey());


        // 签名
        post.header("sign", client.getSign());


        // 请求时间
        post.header("timestamps", client.getRequestTime());


        // 填充body 参数
        post.body(params.toString());


        // 执行 请求 获取响应
        cn.hutool.http.HttpResponse execute = post.execute();


        // 将响应 json 装换成 HttpResponse 对象
        return JSONUtil.toBean(execute.body(), HttpResponse.class);
    }
}
