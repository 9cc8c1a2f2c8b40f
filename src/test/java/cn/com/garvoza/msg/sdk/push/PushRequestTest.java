/*
 * Exercises JiPushRequest and DeviceRequest against the test message center. Each test changes a
 * device's alias or tags, or sends a push, and then reads the state back through DeviceRequest's
 * query calls. The server keeps this state for the whole test class, so every test uses its own
 * registration ids and alias names to avoid seeing another test's devices.
 */
package cn.com.garvoza.msg.sdk.push;

import cn.com.garvoza.msg.sdk.MsgCenterStubBase;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 极光推送 与 设备 别名、标签：每次 改动 都 通过 DeviceRequest 的 查询 读回
 */
class PushRequestTest extends MsgCenterStubBase {

    private static DeviceRequest device(String registrationId, String alias, String addTags, String removeTags) {
        // Only the registration id, alias, tags to add and tags to remove vary. The platform is
        // fixed to all, and the msgId, which only selectPushDetail uses, is null.
        return new DeviceRequest("jpushKey", "jpushSecret", registrationId, alias, addTags, removeTags, "all", null);
    }

    private static String alias(String registrationId) {
        // A device that was never given an alias, or whose alias was removed, reads back as null.
        return data(device(registrationId, null, null, null).getDeviceAliasTags(client)).getStr("alias");
    }

    private static List<String> tags(String registrationId) {
        // Tags come back as a JSON array in the order they were first added.
        return data(device(registrationId, null, null, null).getDeviceAliasTags(client)).getJSONArray("tags").toList(String.class);
    }

    private static Set<String> devicesWithAlias(String alias) {
        HttpResponse response = device(null, alias, null, null).getAliasDeviceList(client);
        succeeds(response);
        // The alias lookup's data is a bare JSON array of registration ids, so it is parsed with
        // parseArray and compared as a set, where order does not matter.
        return new HashSet<>(JSONUtil.parseArray(response.getData()).toList(String.class));
    }

    @Test
    void sendPushThenSelectItsDetail() {
        // The method really is spelled snedPush. Its data carries a msgId, which selectPushDetail
        // then uses to read back the title, content and target that were sent.
        String msgId = data(new JiPushRequest("jpushKey", "jpushSecret", "标题", "内容", "reg-push", null, null, "all")
                .snedPush(client)).getStr("msgId");
        JSONObject detail = data(new DeviceRequest("jpushKey", "jpushSecret", null, null, null, null, null, msgId).selectPushDetail(client));
        assertEquals("标题", detail.getStr("title"));
        assertEquals("内容", detail.getStr("content"));
        assertEquals("all", detail.getStr("target"));
    }

    @Test
    void addAliasAndTagsThenRemoveATagWithTheSameCall() {
        succeeds(device("reg-add", "alice", "vip,beta,cn", null).addAliasTagsOrRemoveTags(client));
        // A second call on the same device with only removeTags drops beta and leaves the alias
        // from the first call in place, so "vip,beta,cn" ends as [vip, cn].
        succeeds(device("reg-add", null, null, "beta").addAliasTagsOrRemoveTags(client));
        assertEquals("alice", alias("reg-add"));
        assertEquals(Arrays.asList("vip", "cn"), tags("reg-add"));
    }

    @Test
    void deleteAliasClearsItFromEveryDevice() {
        succeeds(device("reg-del-1", "bob", null, null).addAliasTagsOrRemoveTags(client));
        succeeds(device("reg-del-2", "bob", null, null).addAliasTagsOrRemoveTags(client));
        // Deleting by alias alone, with no registration id, clears that alias from both devices
        // that carried it.
        succeeds(device(null, "bob", null, null).deleteDeviceAlias(client));
        assertTrue(devicesWithAlias("bob").isEmpty());
        assertNull(alias("reg-del-1"));
    }

    @Test
    void deleteTagsRemovesThemFromEveryDevice() {
        succeeds(device("reg-tag-1", null, "old,keep", null).addAliasTagsOrRemoveTags(client));
        succeeds(device("reg-tag-2", null, "old", null).addAliasTagsOrRemoveTags(client));
        // Deleting a tag with no registration id removes it from each device, so reg-tag-1 is left
        // with keep and reg-tag-2 with nothing.
        succeeds(device(null, null, null, "old").deleteDeviceTags(client));
        assertEquals(Arrays.asList("keep"), tags("reg-tag-1"));
        assertTrue(tags("reg-tag-2").isEmpty());
    }

    @Test
    void listDevicesByAlias() {
        succeeds(device("reg-team-1", "team", null, null).addAliasTagsOrRemoveTags(client));
        succeeds(device("reg-team-2", "team", null, null).addAliasTagsOrRemoveTags(client));
        succeeds(device("reg-other", "other", null, null).addAliasTagsOrRemoveTags(client));
        assertEquals(new HashSet<>(Arrays.asList("reg-team-1", "reg-team-2")), devicesWithAlias("team"));
    }

    @Test
    void unbindAliasKeepsTags() {
        succeeds(device("reg-unbind-alias", "carol", "t1", null).addAliasTagsOrRemoveTags(client));
        // Unbinding needs only the registration id. The alias goes, but the tag t1 must survive.
        succeeds(device("reg-unbind-alias", null, null, null).unbindDeviceAlias(client));
        assertNull(alias("reg-unbind-alias"));
        assertEquals(Arrays.asList("t1"), tags("reg-unbind-alias"));
    }

    @Test
    void unbindTagsKeepsAlias() {
        succeeds(device("reg-unbind-tags", "dave", "t1,t2", null).addAliasTagsOrRemoveTags(client));
        succeeds(device("reg-unbind-tags", null, null, null).unbindDeviceTags(client));
        assertEquals("dave", alias("reg-unbind-tags"));
        assertTrue(tags("reg-unbind-tags").isEmpty());
    }
}
