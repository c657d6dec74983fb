/*
 * Carries the one required navigation argument, an int news item id, to the article screen.
 * fromBundle reads it from a Bundle under the key news_item_id. Instances compare, hash and print
 * by that id alone, so two instances with the same id are equal.
 */
package ua.com.wl.presentation.screens.article;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ArticleFragmentArgs implements NavArgs {
    public final int newsItemId;

    public ArticleFragmentArgs(int newsItemId) {
        this.newsItemId = newsItemId;
    }

    public static final ArticleFragmentArgs fromBundle(Bundle bundle) {
        // The key is checked first because Bundle.getInt returns 0 for a missing key, which would
        // otherwise pass silently as id 0.
        if (!bundleHas(bundle, ArticleFragmentArgs.class, "news_item_id")) {
            throw new IllegalArgumentException("Required argument \"news_item_id\" is missing and does not have an android:defaultValue");
        }
        return new ArticleFragmentArgs(bundle.getInt("news_item_id"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleFragmentArgs)) {
            return false;
        }
        return this.newsItemId == ((ArticleFragmentArgs) obj).newsItemId;
    }

    @Override
    public final int hashCode() {
        // Using the id itself as the hash keeps hashCode consistent with equals.
        return this.newsItemId;
    }

    @Override
    public final String toString() {
        return "ArticleFragmentArgs(newsItemId=" + this.newsItemId + ")";
    }

    /** As Safe Args reads an argument: the bundle unpacks with this class's loader, then the key is looked up. */
    private static boolean bundleHas(Bundle bundle, Class<?> argsClass, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
