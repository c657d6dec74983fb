/*
 * Holds one shop service as parsed by Gson: a name and an icon URL, read from the name and
 * thumb_icon_url keys. The no-argument constructor leaves both fields null.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop;

import com.google.gson.annotations.SerializedName;

public final class ShopService {

    @SerializedName("name")
    private final String name;

    @SerializedName("thumb_icon_url")
    private final String thumbIconUrl;

    public ShopService() {
        this(null, null);
    }

    public ShopService(String name, String thumbIconUrl) {
        this.name = name;
        this.thumbIconUrl = thumbIconUrl;
    }

    public final String getName() {
        return name;
    }

    public final String getThumbIconUrl() {
        return thumbIconUrl;
    }
}
