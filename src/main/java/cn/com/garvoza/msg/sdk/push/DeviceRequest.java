/*
 * Wraps eight device and push-detail calls to the message center, each a method that posts a JSON
 * body to its own path. Every method follows the same steps: append its path constant to
 * msgCenterClient.build(), put appKey and masterSecret plus the fields that call needs into a
 * fresh JSONObject, and return what HttpRequestMessageUtil.requestMsgCenter returns. All values
 * come from the constructor and there are no setters, so one instance carries one fixed set of
 * inputs. The methods share no other state and may be called in any order or repeatedly.
 */
package cn.com.garvoza.msg.sdk.push;

import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.util.HttpRequestMessageUtil;
import cn.hutool.json.JSONObject;

public class DeviceRequest {

    /**
     * Each path is appended directly to the base returned by build(), so each starts with its own
     * slash.
     */
    private static final String ADD_ALIAS_TAGS_OR_REMOVE_TAGS = "/push/addAlias";
    private static final String DELETE_DEVICE_ALIAS = "/push/deleteAlias";
    private static final String DELETE_DEVICE_TAGS = "/push/deleteTags";
    private static final String GET_ALIAS_DEVICE_LIST = "/push/getAlias";
    private static final String UNBIND_DEVICE_ALIAS = "/push/unbindAlias";
    private static final String UNBIND_DEVICE_TAGS = "/push/unbindTags";
    private static final String GET_DEVICE_ALIAS_TAGS = "/push/getAliasTags";
    private static final String SELECT_PUSH_DETAIL = "/push/SELECT_PUSH_DETAIL";

    /**
     * appKey and masterSecret are sent by every method. Each of the other fields is read only by
     * the methods whose bodies include it, and a call that does not read a field ignores it.
     */
    private String appKey;
    private String masterSecret;
    private String registrationId;
    private String alias;
    private String addTags;
    private String removeTags;
    private String platform;
    private String msgId;

    /**
     * Callers must pass all eight values even when one call uses only two or three of them. The
     * unused values never reach that call's body, because it does not read them.
     */
    public DeviceRequest(String appKey, String masterSecret, String registrationId, String alias, String addTags, String removeTags, String platform, String msgId) {
        this.appKey = appKey;
        this.masterSecret = masterSecret;
        this.registrationId = registrationId;
        this.alias = alias;
        this.addTags = addTags;
        this.removeTags = removeTags;
        this.platform = platform;
        this.msgId = msgId;
    }

    /**
     * 给设备增加别名、增加标签、移除标签
     *
     * @param msgCenterClient
     */
    public HttpResponse addAliasTagsOrRemoveTags(MsgCenterClient msgCenterClient) {
        // The same endpoint adds an alias, adds tags and removes tags.
        String url = msgCenterClient.build() + ADD_ALIAS_TAGS_OR_REMOVE_TAGS;
        // registrationId names the device, and alias, addTags and removeTags are all put in one
        // body whatever their values.
        JSONObject postData = new JSONObject();
        postData.put("appKey", appKey);
        postData.put("masterSecret", masterSecret);
        postData.put("registrationId", registrationId);
        postData.put("alias", alias);
        postData.put("addTags", addTags);
        postData.put("removeTags", removeTags);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }

    /**
     * 删除设备别名
     *
     * @param msgCenterClient
     */
    public HttpResponse deleteDeviceAlias(MsgCenterClient msgCenterClient) {
        String url = msgCenterClient.build() + DELETE_DEVICE_ALIAS;
        JSONObject postData = new JSONObject();
        // Keyed by alias and platform rather than by registrationId.
        postData.put("appKey", appKey);
        postData.put("masterSecret", masterSecret);
        postData.put("alias", alias);
        postData.put("platform", platform);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }

    /**
     * 删除设备标签
     *
     * @param msgCenterClient
     */
    public HttpResponse deleteDeviceTags(MsgCenterClient msgCenterClient) {
        // Tags to delete come from removeTags, the same field the add call sends.
        String url = msgCenterClient.build() + DELETE_DEVICE_TAGS;
        JSONObject postData = new JSONObject();
        // No registrationId is sent; besides the credentials, the body names only removeTags and
        // platform.
        postData.put("appKey", appKey);
        postData.put("masterSecret", masterSecret);
        postData.put("removeTags", removeTags);
        postData.put("platform", platform);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }

    /**
     * 根据别名查看别名下面的注册id列表
     *
     * @param msgCenterClient
     */
    public HttpResponse getAliasDeviceList(MsgCenterClient msgCenterClient) {
        String url = msgCenterClient.build() + GET_ALIAS_DEVICE_LIST;
        JSONObject postData = new JSONObject();
        // Builds the same body as deleteDeviceAlias; only the path differs.
        postData.put("appKey", appKey);
        postData.put("masterSecret", masterSecret);
        postData.put("alias", alias);
        postData.put("platform", platform);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }

    /**
     * 解绑设备别名
     *
     * @param msgCenterClient
     */
    public HttpResponse unbindDeviceAlias(MsgCenterClient msgCenterClient) {
        String url = msgCenterClient.build() + UNBIND_DEVICE_ALIAS;
        JSONObject postData = new JSONObject();
        // unbindDeviceAlias, unbindDeviceTags and getDeviceAliasTags send an identical body of
        // credentials plus registrationId, so the path alone selects the action.
        postData.put("appKey", appKey);
        postData.put("masterSecret", masterSecret);
        postData.put("registrationId", registrationId);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }

    /**
     * 解绑设备标签
     *
     * @param msgCenterClient
     */
    public HttpResponse unbindDeviceTags(MsgCenterClient msgCenterClient) {
        String url = msgCenterClient.build() + UNBIND_DEVICE_TAGS;
        JSONObject postData = new JSONObject();
        postData.put("appKey", appKey);
        postData.put("masterSecret", masterSecret);
        postData.put("registrationId", registrationId);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }

    /**
     * 获取设备的别名与标签
     *
     * @param msgCenterClient
     */
    public HttpResponse getDeviceAliasTags(MsgCenterClient msgCenterClient) {
        // Only reads device state, yet it is posted like the calls that change it.
        String url = msgCenterClient.build() + GET_DEVICE_ALIAS_TAGS;
        JSONObject postData = new JSONObject();
        postData.put("appKey", appKey);
        postData.put("masterSecret", masterSecret);
        postData.put("registrationId", registrationId);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }

    /**
     * 查询指定messageId的推送详情
     * @param msgCenterClient
     */
    public HttpResponse selectPushDetail(MsgCenterClient msgCenterClient) {
        String url = msgCenterClient.build() + SELECT_PUSH_DETAIL;
        JSONObject postData = new JSONObject();
        // msgId is the only field beyond the credentials, so registrationId, alias, tags and
        // platform play no part in this query.
        postData.put("appKey", appKey);
        postData.put("masterSecret", masterSecret);
        postData.put("msgId", msgId);
        return HttpRequestMessageUtil.requestMsgCenter(msgCenterClient, postData, url);
    }
}
