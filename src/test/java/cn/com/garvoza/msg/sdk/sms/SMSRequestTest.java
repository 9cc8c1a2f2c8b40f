/*
 * Checks the SMS request types the same way as the DingTalk tests: send, take the taskId from the
 * response, read the record back through SMSSendResultRequest, and compare the endpoint path and
 * every received field. The last test signs with a wrong appSecret and expects 401, which covers
 * the signature the client computes before each request.
 */
package cn.com.garvoza.msg.sdk.sms;

import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.MsgCenterStubBase;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.hutool.json.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 短信：每次 发送 都 通过 SMSSendResultRequest 读回 消息中心 收到的 字段；签名
 */
class SMSRequestTest extends MsgCenterStubBase {

    /**
     * 按 taskId 查询 发送记录，断言 接口地址，返回 收到的 字段
     */
    private static JSONObject stored(HttpResponse sent, String path) {
        JSONObject record = data(new SMSSendResultRequest(data(sent).getStr("taskId")).execute(client));
        assertEquals(path, record.getStr("path"));
        return record.getJSONObject("fields");
    }

    @Test
    void customContentKY() {
        // The argument order is phone, contents, timing, signId. The two-argument constructor used
        // elsewhere leaves timing and signId to the request class.
        JSONObject fields = stored(new SMSCustomContentKYRequest("13800000001", "验证码 1234", "2026-12-31 09:00", "sign1")
                .execute(client), "/sms/send/custom/ky");
        assertEquals("13800000001", fields.getStr("phoneNumbers"));
        assertEquals("验证码 1234", fields.getStr("contents"));
        assertEquals("2026-12-31 09:00", fields.getStr("timing"));
        assertEquals("sign1", fields.getStr("signId"));
    }

    @Test
    void templateAli() {
        // The Ali and KY template requests take the same four arguments, phone, signId,
        // templateCode and templateParams, and differ only in the endpoint path.
        JSONObject fields = stored(new SMSTemplateContentAliRequest("13800000001", "sign1", "SMS_1", "{\"code\":\"1234\"}")
                .execute(client), "/sms/send/template/sign/ali");
        assertEquals("13800000001", fields.getStr("phoneNumbers"));
        assertEquals("sign1", fields.getStr("signId"));
        assertEquals("SMS_1", fields.getStr("templateCode"));
        assertEquals("{\"code\":\"1234\"}", fields.getStr("templateParams"));
    }

    @Test
    void templateKY() {
        JSONObject fields = stored(new SMSTemplateContentKYRequest("13800000002", "sign2", "KY_1", "{\"n\":\"2\"}")
                .execute(client), "/sms/send/template/sign/ky");
        assertEquals("13800000002", fields.getStr("phoneNumbers"));
        assertEquals("sign2", fields.getStr("signId"));
        assertEquals("KY_1", fields.getStr("templateCode"));
        assertEquals("{\"n\":\"2\"}", fields.getStr("templateParams"));
    }

    @Test
    void clientWithWrongSecretIsRefused() {
        // Only the secret differs, so md5(appKey + appSecret + requestTime) no longer matches what
        // the server computes from its own secret. The server answers 401 before routing the
        // request.
        MsgCenterClient wrong = new MsgCenterClient(url, APP_KEY, "wrongSecret");
        assertEquals(401, new SMSCustomContentKYRequest("13800000001", "hi").execute(wrong).getCode());
    }
}
