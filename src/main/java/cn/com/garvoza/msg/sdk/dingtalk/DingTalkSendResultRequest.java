/*
 * Asks the message center for the result of a DingTalk send task, identified by its task ID.
 * execute joins the client's base URL with a fixed path, then posts the ID as JSON with the
 * client's appKey, sign and timestamps headers. It maps the reply body onto the SDK's
 * HttpResponse.
 */
package cn.com.garvoza.msg.sdk.dingtalk;

import cn.com.garvoza.msg.sdk.MessageAbstractRequest;
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

public class DingTalkSendResultRequest implements MessageAbstractRequest {

  private static final String END_POINT = "/query/dingTalkResult";

  /**
   * taskId
   */
  private String taskId;

  public DingTalkSendResultRequest(String taskId) {
    this.taskId = taskId;
  }

  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }

  @Override
  public HttpResponse execute(MsgCenterClient client) {
    String url = client.build() + END_POINT;
    // The task ID goes as a JSON body, as the Content-type header says.
    JSONObject params = new JSONObject();
    params.put("taskId", taskId);
    HttpRequest post = HttpUtil.createPost(url);
    post.header("Content-type", "application/json");
    post.header("appKey", client.getAppKey());
    post.header("sign",client.getSign());
    post.header("timestamps",client.getRequestTime());
    post.body(params.toString());
    // The Hutool response type is written out in full because the SDK's own HttpResponse is
    // imported under that simple name.
    cn.hutool.http.HttpResponse execute = post.execute();
    return JSONUtil.toBean(execute.body(), HttpResponse.class);
  }
}
