/*
 * Gson model read from the name and id keys. Only id is exposed, and it is null when the JSON
 * lacks it.
 */
package app.resolver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SourceItem {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

}
