/*
 * Checks each DingTalk request type against the test message center. A request is executed, the
 * taskId in its response data goes to DingTalkSendResultRequest, and the record read back must
 * hold the expected endpoint path and the exact fields the server received. File and image
 * requests arrive as multipart, so for them only the target parameter and the uploaded part's file
 * name and byte size are compared. A lookup of an unknown taskId must come back as 404.
 */
package cn.com.garvoza.msg.sdk.dingtalk;

import cn.com.garvoza.msg.sdk.MsgCenterStubBase;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.hutool.core.io.FileUtil;
import cn.hutool.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * 钉钉 消息：每次 发送 都 通过 DingTalkSendResultRequest 读回 消息中心 收到的 字段
 */
class DingTalkRequestTest extends MsgCenterStubBase {

    @TempDir
    Path dir;

    /**
     * 按 taskId 查询 发送记录，断言 接口地址，返回 收到的 字段
     */
    private static JSONObject stored(HttpResponse sent, String path) {
        // Both data calls first assert code 200, so a failed send or a failed lookup stops the
        // test before any field is compared. The record holds a path key and a fields key.
        JSONObject record = data(new DingTalkSendResultRequest(data(sent).getStr("taskId")).execute(client));
        assertEquals(path, record.getStr("path"));
        return record.getJSONObject("fields");
    }

    private File file(String name, String content) {
        // Writes the content as UTF-8 into the JUnit temporary directory and returns that file, so
        // the sizes asserted later equal the byte count of the ASCII content.
        return FileUtil.writeUtf8String(content, dir.resolve(name).toFile());
    }

    @Test
    void actionCardByPhoneWithSingleButton() {
        // In the single-button variant, the fourth and fifth arguments arrive as singleBtnTitle
        // and singleBtnUrl, and no multi-button field is sent.
        JSONObject fields = stored(new DingTalkActionCardPhoneRequest("13800000001,13800000002", "周报", "请查看", "查看", "https://example.com/r")
                .execute(client), "/dingTalk/send/card/phone");
        assertEquals("13800000001,13800000002", fields.getStr("phoneNumbers"));
        assertEquals("周报", fields.getStr("title"));
        assertEquals("请查看", fields.getStr("content"));
        assertEquals("查看", fields.getStr("singleBtnTitle"));
        assertEquals("https://example.com/r", fields.getStr("singleBtnUrl"));
        assertFalse(fields.containsKey("multiBtnTitle"));
    }

    @Test
    void actionCardByUserIdWithMultiButtonsJoinsListsInOrder() {
        // Button titles and URLs given as lists arrive as comma-joined strings in list order, so
        // two titles become "first,second". The single-button fields are absent.
        JSONObject fields = stored(new DingTalkActionCardUserIdRequest("u1", "审批", "待处理",
                Arrays.asList("同意", "拒绝"), Arrays.asList("https://a/ok", "https://a/no")).execute(client), "/dingTalk/send/card/userId");
        assertEquals("u1", fields.getStr("userId"));
        assertEquals("同意,拒绝", fields.getStr("multiBtnTitle"));
        assertEquals("https://a/ok,https://a/no", fields.getStr("multiBtnUrl"));
        assertFalse(fields.containsKey("singleBtnTitle"));
    }

    @Test
    void actionCardLeavesOutEmptyButtonFields() {
        // An empty button title is left out entirely, while the non-empty URL beside it is still
        // sent, so fields are dropped one at a time rather than as a pair.
        JSONObject fields = stored(new DingTalkActionCardPhoneRequest("13800000001", "t", "c", "", "https://example.com/r")
                .execute(client), "/dingTalk/send/card/phone");
        assertFalse(fields.containsKey("singleBtnTitle"));
        assertEquals("https://example.com/r", fields.getStr("singleBtnUrl"));
    }

    @Test
    void customContentByPhone() {
        // Comma-separated phone numbers and contents pass through as single strings, unchanged,
        // together with org, timing and signId.
        JSONObject fields = stored(new DingTalkCustomContentPhoneRequest("13800000001,13800000002", "甲,乙", "org1", "2026-12-31 09:00", "sign1")
                .execute(client), "/dingTalk/send/text/custom/phone");
        assertEquals("13800000001,13800000002", fields.getStr("phoneNumbers"));
        assertEquals("甲,乙", fields.getStr("contents"));
        assertEquals("org1", fields.getStr("orgNumbers"));
        assertEquals("2026-12-31 09:00", fields.getStr("timing"));
        assertEquals("sign1", fields.getStr("signId"));
    }

    @Test
    void customContentByUserIdSendsContentAsContents() {
        // The user-id variant has no timing argument, and its content reaches the server under the
        // key contents, just as in the phone variant.
        JSONObject fields = stored(new DingTalkCustomContentUserIdRequest("u1,u2", "甲,乙", "org1", "sign1")
                .execute(client), "/dingTalk/send/text/custom/userId");
        assertEquals("u1,u2", fields.getStr("userIds"));
        assertEquals("甲,乙", fields.getStr("contents"));
        assertEquals("org1", fields.getStr("orgNumbers"));
        assertEquals("sign1", fields.getStr("signId"));
    }

    @Test
    void fileByPhoneUploadsTheFile() {
        // File requests take the file first and the target second. "hello" is 5 bytes, hence size
        // 5.
        JSONObject fields = stored(new DingTalkFileContentPhoneRequest(file("report.txt", "hello"), "13800000001")
                .execute(client), "/dingTalk/send/file/phone");
        assertEquals("13800000001", fields.getStr("target"));
        assertEquals("report.txt", fields.getJSONObject("file").getStr("fileName"));
        assertEquals(5, fields.getJSONObject("file").getInt("size"));
    }

    @Test
    void fileByUserIdUploadsTheFile() {
        // "a,b\n1,2\n" is two lines of three characters plus two newlines, which is 8 bytes.
        JSONObject fields = stored(new DingTalkFileContentUserIdRequest(file("data.csv", "a,b\n1,2\n"), "u1")
                .execute(client), "/dingTalk/send/file/userId");
        assertEquals("u1", fields.getStr("target"));
        assertEquals("data.csv", fields.getJSONObject("file").getStr("fileName"));
        assertEquals(8, fields.getJSONObject("file").getInt("size"));
    }

    @Test
    void imageByPhoneUploadsTheImage() {
        // Image requests take the target first and the file second, the reverse of file requests.
        // The upload part is named imageFile, and "png-bytes" is 9 bytes.
        JSONObject fields = stored(new DingTalkImageContentPhoneRequest("13800000001", file("logo.png", "png-bytes"))
                .execute(client), "/dingTalk/send/image/phone");
        assertEquals("13800000001", fields.getStr("target"));
        assertEquals("logo.png", fields.getJSONObject("imageFile").getStr("fileName"));
        assertEquals(9, fields.getJSONObject("imageFile").getInt("size"));
    }

    @Test
    void imageByUserIdUploadsTheImage() {
        // This endpoint path ends in UserId with a capital U, unlike the other userId paths, and
        // the stored path must match it exactly.
        JSONObject fields = stored(new DingTalkImageContentUserIdRequest("u1", file("photo.jpg", "jpg"))
                .execute(client), "/dingTalk/send/image/UserId");
        assertEquals("u1", fields.getStr("target"));
        assertEquals("photo.jpg", fields.getJSONObject("imageFile").getStr("fileName"));
        assertEquals(3, fields.getJSONObject("imageFile").getInt("size"));
    }

    @Test
    void linkByPhone() {
        // The argument order is phone, org, title, text, link URL, picture URL, signId, timing.
        // Each assertion below pins one position, so swapping any two arguments fails.
        JSONObject fields = stored(new DingTalkLinkContentPhoneRequest("13800000001", "org1", "公告", "正文",
                "https://example.com/n", "https://example.com/p.png", "sign1", "2026-12-31 09:00").execute(client), "/dingTalk/send/link/phone");
        assertEquals("13800000001", fields.getStr("phoneNumbers"));
        assertEquals("org1", fields.getStr("orgNumbers"));
        assertEquals("公告", fields.getStr("title"));
        assertEquals("正文", fields.getStr("text"));
        assertEquals("https://example.com/n", fields.getStr("linkUrl"));
        assertEquals("https://example.com/p.png", fields.getStr("pictureUrl"));
        assertEquals("sign1", fields.getStr("signId"));
        assertEquals("2026-12-31 09:00", fields.getStr("timing"));
    }

    @Test
    void templateByPhone() {
        // The template parameter string must read back character for character as passed, quotes
        // included.
        JSONObject fields = stored(new DingTalkTemplateContentPhoneRequest("13800000001", "sign1", "TPL_1", "{\"code\":\"1234\"}")
                .execute(client), "/dingTalk/send/text/template/sign/phone");
        assertEquals("13800000001", fields.getStr("phoneNumbers"));
        assertEquals("sign1", fields.getStr("signId"));
        assertEquals("TPL_1", fields.getStr("templateCode"));
        assertEquals("{\"code\":\"1234\"}", fields.getStr("templateParams"));
    }

    @Test
    void templateByUserId() {
        JSONObject fields = stored(new DingTalkTemplateContentUserIdRequest("u1,u2", "sign1", "TPL_2", "{\"n\":\"1\"}")
                .execute(client), "/dingTalk/send/text/template/sign/userId");
        assertEquals("u1,u2", fields.getStr("userIds"));
        assertEquals("sign1", fields.getStr("signId"));
        assertEquals("TPL_2", fields.getStr("templateCode"));
        assertEquals("{\"n\":\"1\"}", fields.getStr("templateParams"));
    }

    @Test
    void sendResultOfUnknownTaskIdIsAFailureCode() {
        // An unknown taskId does not throw. It comes back as a response with code 404, which is
        // why this test reads getCode directly instead of going through data().
        assertEquals(404, new DingTalkSendResultRequest("no-such-task").execute(client).getCode());
    }
}
