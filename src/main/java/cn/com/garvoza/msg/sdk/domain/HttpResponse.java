package cn.com.garvoza.msg.sdk.domain;

/**
 * 消息中心 响应
 */
public class HttpResponse {


    /**
     * 响应码 200 为成功
     */
    private Integer code;


    /**
     * 响应信息
     */
    private String msg;


    /**
     * 响应数据
     */
    private Object data;


    /**
     * 响应码 200 为成功
     */
    public Integer getCode() {
        // The code is boxed, so it is null when the answer has no code. Unboxing it then, as in
        // code == 200, throws NullPointerException.
        return code;
    }

    /**
     * 响应码 200 为成功
     *
     * @param code 响应码
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * 响应信息
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 响应信息
     *
     * @param msg 响应信息
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 响应数据
     */
    public Object getData() {
        // The data is untyped. Callers parse it as an object (taskId, msgId) or as an array
        // (device list).
        return data;
    }

    /**
     * 响应数据
     *
     * @param data 响应数据
     */
    public void setData(Object data) {
        this.data = data;
    }
}
