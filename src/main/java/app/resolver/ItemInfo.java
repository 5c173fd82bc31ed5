/*
 * Gson model of an item record read from the code, buyer and item keys. Only buyer and the nested
 * SourceItem have getters.
 */
package app.resolver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemInfo {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("buyer")
    @Expose
    private String buyer;
    @SerializedName("item")
    @Expose
    private SourceItem item;

    public String getBuyer() {
        return buyer;
    }

    public SourceItem getItem() {
        return item;
    }
}
