/*
 * Shared setup for the SDK tests. Before a test class runs, it starts a MsgCenterStub on a free
 * local port and builds a client that signs with the same appKey and appSecret, so requests pass
 * the server's signature check. The server stops after all tests in that class. Subclasses use url
 * and client, and check responses with succeeds and data.
 */
package cn.com.garvoza.msg.sdk;

import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.hutool.core.net.NetUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import msgcenter.MsgCenterStub;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 测试 基类：在 空闲端口 启动 消息中心 替身，客户端 以 替身 的 appKey、appSecret 签名
 */
public abstract class MsgCenterStubBase {

    protected static final String APP_KEY = "testKey";

    protected static final String APP_SECRET = "testSecret";

    protected static String url;

    protected static MsgCenterClient client;

    private static MsgCenterStub stub;

    @BeforeAll
    static void startStub() {
        int port = NetUtil.getUsableLocalPort();
        stub = new MsgCenterStub(port, APP_KEY, APP_SECRET);
        stub.start();
        url = "http://localhost:" + port;
        client = new MsgCenterClient(url, APP_KEY, APP_SECRET);
    }

    @AfterAll
    static void stopStub() {
        stub.stop();
    }

    /**
     * 断言 响应 成功
     */
    protected static void succeeds(HttpResponse response) {
        // The response msg becomes the failure message, so a refused or unknown call reports why
        // it failed.
        assertEquals(200, response.getCode(), response.getMsg());
    }

    /**
     * 断言 响应 成功，返回 data
     */
    protected static JSONObject data(HttpResponse response) {
        succeeds(response);
        return JSONUtil.parseObj(response.getData());
    }
}
