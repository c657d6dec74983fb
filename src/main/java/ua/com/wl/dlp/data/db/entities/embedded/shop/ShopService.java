package ua.com.wl.dlp.data.db.entities.embedded.shop;

import ga.b_2;

public final class ShopService {

    @b_2("name")
    private final String name;

    @b_2("thumb_icon_url")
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
