/*
 * Common envelope fields that Gson fills in every response type; subclasses add their payload
 * under data or datas.
 */
package chest.fitness.master.workout.net.response;

import java.io.Serializable;

/**
 * BaseResponse
 */
public class BaseResponse implements Serializable {

    /**
     * 返回码
     */
    @SuppressWarnings("UnusedDeclaration")
    @com.google.gson.annotations.SerializedName("code")
    public int code;

    /**
     * 消息体
     */
    @com.google.gson.annotations.SerializedName("msg")
    private String message;

    /**
     * 列表个数
     */
    @com.google.gson.annotations.SerializedName("count")
    private int count;

    /**
     * message and count are private and have no accessor in this class, so this string is the only
     * place here where they are read.
     */
    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", count=" + count +
                '}';
    }
}
