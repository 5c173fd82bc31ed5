/*
 * Gson model of a JSON reply whose keys map onto private fields, server_time to serverTime. Only
 * the nested result can be read, through getResult, which stays null when the reply has no result
 * key.
 */
package app.resolver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {

    @SerializedName("poster")
    @Expose
    private String poster;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("result")
    @Expose
    private ApiResult result;
    @SerializedName("sources")
    @Expose
    private List<Object> sources = null;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("server_time")
    @Expose
    private String serverTime;

    public ApiResult getResult() {
        return result;
    }

}
