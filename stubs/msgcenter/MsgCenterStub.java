/*
 * Stand-in for the message center, which can't be had here: a plain server for the SDK's tests and
 * example, not the real service. It checks the SDK's signature, stores what each call sends and
 * answers from what it stored; it sends nothing on to DingTalk, SMS gateways or JPush.
 */
package msgcenter;

import cn.hutool.core.net.multipart.MultipartFormData;
import cn.hutool.core.net.multipart.UploadFile;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.http.server.HttpServerRequest;
import cn.hutool.http.server.HttpServerResponse;
import cn.hutool.http.server.SimpleServer;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息中心 替身 <p>
 * 校验 签名，保存 收到的 消息，按 保存的 内容 应答，不向外 发送
 */
public class MsgCenterStub {


    /**
     * 发送 接口 地址
     */
    private static final List<String> SEND_PATHS = Arrays.asList(
            "/dingTalk/send/card/phone", "/dingTalk/send/card/userId",
            "/dingTalk/send/text/custom/phone", "/dingTalk/send/text/custom/userId",
            "/dingTalk/send/file/phone", "/dingTalk/send/file/userId",
            "/dingTalk/send/image/phone", "/dingTalk/send/image/UserId",
            "/dingTalk/send/link/phone",
            "/dingTalk/send/text/template/sign/phone", "/dingTalk/send/text/template/sign/userId",
            "/sms/send/custom/ky", "/sms/send/template/sign/ali", "/sms/send/template/sign/ky");

    private final SimpleServer server;

    private final String appKey;

    private final String appSecret;

    /**
     * 最后 发放的 taskId / msgId
     */
    private long lastId;

    /**
     * taskId -> 发送 记录 (path, fields)
     */
    private final Map<String, JSONObject> tasks = new HashMap<>();

    /**
     * msgId -> 推送 内容
     */
    private final Map<String, JSONObject> pushes = new HashMap<>();

    /**
     * registrationId -> 别名
     */
    private final Map<String, String> aliases = new HashMap<>();

    /**
     * registrationId -> 标签
     */
    private final Map<String, Set<String>> tags = new HashMap<>();

    /**
     * @param port      监听 端口
     * @param appKey    中间层 appKey
     * @param appSecret 中间层 appSecret
     */
    public MsgCenterStub(int port, String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.server = new SimpleServer(port);
        server.addAction("/", this::handle);
    }

    /**
     * 启动 并 一直 服务 到 进程 结束
     *
     * @param args 端口 appKey appSecret
     */
    public static void main(String[] args) {
        new MsgCenterStub(Integer.parseInt(args[0]), args[1], args[2]).start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.getRawServer().stop(0);
    }

    private synchronized void handle(HttpServerRequest request, HttpServerResponse response) {
        JSONObject answer;
        String sign = SecureUtil.md5(appKey + appSecret + request.getHeader("timestamps"));
        if (!appKey.equals(request.getHeader("appKey")) || !sign.equals(request.getHeader("sign"))) {
            answer = answer(401, "appKey or sign is wrong", null);
        } else {
            answer = route(request.getPath(), request);
        }
        response.write(answer.toString(), "application/json;charset=UTF-8");
    }

    private JSONObject route(String path, HttpServerRequest request) {
        if (SEND_PATHS.contains(path)) {
            String taskId = nextId();
            tasks.put(taskId, new JSONObject().set("path", path).set("fields", fields(request)));
            return answer(200, "success", new JSONObject().set("taskId", taskId));
        }
        if ("/query/dingTalkResult".equals(path) || "/query/smsResult".equals(path)) {
            return found(tasks.get(JSONUtil.parseObj(request.getBody()).getStr("taskId")), "taskId");
        }
        if (!path.startsWith("/push/")) {
            return answer(404, "no such path: " + path, null);
        }
        JSONObject body = JSONUtil.parseObj(request.getBody());
        String registrationId = body.getStr("registrationId");
        String alias = body.getStr("alias");
        List<String> removeTags = StrUtil.split(body.getStr("removeTags"), ',', true, true);
        Object data = null;
        switch (path.substring("/push".length())) {
            case "/addAlias":
                if (registrationId != null) {
                    if (alias != null) {
                        aliases.put(registrationId, alias);
                    }
                    Set<String> deviceTags = tags.computeIfAbsent(registrationId, key -> new LinkedHashSet<>());
                    deviceTags.addAll(StrUtil.split(body.getStr("addTags"), ',', true, true));
                    deviceTags.removeAll(removeTags);
                }
                break;
            case "/sendPush":
                String msgId = nextId();
                pushes.put(msgId, body);
                data = new JSONObject().set("msgId", msgId);
                break;
            case "/deleteAlias":
                aliases.values().removeIf(value -> value.equals(alias));
                break;
            case "/deleteTags":
                tags.values().forEach(deviceTags -> deviceTags.removeAll(removeTags));
                break;
            case "/getAlias":
                List<String> registrationIds = new ArrayList<>();
                aliases.forEach((key, value) -> {
                    if (value.equals(alias)) {
                        registrationIds.add(key);
                    }
                });
                data = registrationIds;
                break;
            case "/getAliasTags":
                data = new JSONObject().set("alias", aliases.get(registrationId))
                        .set("tags", tags.getOrDefault(registrationId, new LinkedHashSet<>()));
                break;
            case "/unbindAlias":
                aliases.remove(registrationId);
                break;
            case "/unbindTags":
                tags.remove(registrationId);
                break;
            case "/SELECT_PUSH_DETAIL":
                return found(pushes.get(body.getStr("msgId")), "msgId");
            default:
                return answer(404, "no such path: " + path, null);
        }
        return answer(200, "success", data);
    }

    /**
     * 收到的 字段：json 请求体，或 上传时 的 target 与 文件 (字段名 -> 文件名、大小)
     */
    private JSONObject fields(HttpServerRequest request) {
        if (!request.isMultipart()) {
            return JSONUtil.parseObj(request.getBody());
        }
        MultipartFormData form = request.getMultipart();
        JSONObject fields = new JSONObject().set("target", form.getParam("target"));
        form.getFileMap().forEach((name, files) -> {
            UploadFile file = files[0];
            fields.set(name, new JSONObject().set("fileName", file.getFileName()).set("size", file.size()));
        });
        return fields;
    }

    private JSONObject found(JSONObject record, String idName) {
        return record == null ? answer(404, "unknown " + idName, null) : answer(200, "success", record);
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private static JSONObject answer(int code, String msg, Object data) {
        return new JSONObject().set("code", code).set("msg", msg).set("data", data);
    }
}
