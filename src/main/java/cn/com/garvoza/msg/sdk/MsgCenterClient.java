package cn.com.garvoza.msg.sdk;

import cn.hutool.crypto.SecureUtil;

/**
 * 消息中心 客户端 <p>
 * 保存 消息中心 地址 与 中间层 appKey、appSecret，每次请求前 生成 签名 与 请求时间
 */
public class MsgCenterClient {


    /**
     * 消息中心 地址 结尾不带 /
     */
    private final String url;


    /**
     * 中间层 appKey
     */
    private final String appKey;


    /**
     * 中间层 appSecret
     */
    private final String appSecret;


    /**
     * 签名 md5(appKey + appSecret + requestTime)
     */
    private String sign;


    /**
     * 请求时间 毫秒时间戳
     */
    private String requestTime;


    /**
     * 消息中心 客户端
     *
     * @param url       消息中心 地址 结尾不带 /
     * @param appKey    中间层 appKey
     * @param appSecret 中间层 appSecret
     */
    public MsgCenterClient(String url, String appKey, String appSecret) {
        this.url = url;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }


    /**
     * 生成 本次请求的 请求时间 与 签名
     *
     * @return 消息中心 地址
     */
    public String build() {
        // Each build overwrites requestTime and sign, so the getters give the values of the latest
        // build. Example: key testKey, secret testSecret and time 1700000000000 sign md5 of
        // testKeytestSecret1700000000000.
        this.requestTime = String.valueOf(System.currentTimeMillis());
        this.sign = SecureUtil.md5(appKey + appSecret + requestTime);
        return url;
    }


    /**
     * 中间层 appKey
     */
    public String getAppKey() {
        return appKey;
    }


    /**
     * 签名
     */
    public String getSign() {
        // This is null until build has run once.
        return sign;
    }


    /**
     * 请求时间
     */
    public String getRequestTime() {
        return requestTime;
    }
}
