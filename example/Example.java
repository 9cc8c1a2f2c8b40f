/*
 * Sends a DingTalk template message and an SMS through the message center, then asks for that SMS
 * task's send result, printing code, msg and data for each response. The result query runs only
 * when the SMS send answered 200, because it needs the taskId from that response's data.
 */
import cn.com.garvoza.msg.sdk.MsgCenterClient;
import cn.com.garvoza.msg.sdk.dingtalk.DingTalkTemplateContentPhoneRequest;
import cn.com.garvoza.msg.sdk.domain.HttpResponse;
import cn.com.garvoza.msg.sdk.sms.SMSCustomContentKYRequest;
import cn.com.garvoza.msg.sdk.sms.SMSSendResultRequest;
import cn.hutool.json.JSONUtil;

/**
 * 示例：发送 钉钉 模板消息 与 短信，再 查询 短信 发送结果
 */
public class Example {

    /**
     * @param args 消息中心 地址 appKey appSecret
     */
    public static void main(String[] args) {
        // Arguments are the message center URL without a trailing slash, then appKey, then
        // appSecret. Fewer than three arguments throws ArrayIndexOutOfBoundsException.
        MsgCenterClient client = new MsgCenterClient(args[0], args[1], args[2]);

        print("dingTalk template", new DingTalkTemplateContentPhoneRequest("13800000000", "sign01", "TPL_001", "{\"name\":\"Li\"}").execute(client));

        HttpResponse sms = new SMSCustomContentKYRequest("13800000000", "hello").execute(client);
        print("sms", sms);

        if (sms.getCode() == 200) {
            // The send's data is a JSON object, and its taskId field is the key the result request
            // needs.
            String taskId = JSONUtil.parseObj(sms.getData()).getStr("taskId");
            print("sms result", new SMSSendResultRequest(taskId).execute(client));
        }
    }

    private static void print(String name, HttpResponse response) {
        System.out.println(name + ": code=" + response.getCode() + " msg=" + response.getMsg() + " data=" + response.getData());
    }
}
