/*
 * Contract for a message request: execute sends it through a client.
 */
package cn.com.garvoza.msg.sdk;

import cn.com.garvoza.msg.sdk.domain.HttpResponse;

/**
 * 发送各种标准化类型消息 请求抽象类
 */
public interface MessageAbstractRequest {

    HttpResponse execute(MsgCenterClient client);
}
