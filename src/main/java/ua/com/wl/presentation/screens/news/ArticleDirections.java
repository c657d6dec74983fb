/*
 * Describes navigation to the article destination: getActionId names the action, and getArguments
 * packs the news item id into a fresh Bundle under news_item_id.
 */
package ua.com.wl.presentation.screens.news;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.uployal.pro.R;

@SuppressWarnings("unused")
public final class ArticleDirections implements NavDirections {

    public final int newsItemId;

    public ArticleDirections(int newsItemId) {
        this.newsItemId = newsItemId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("news_item_id", this.newsItemId);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.article;
    }

    /**
     * Equality and the hash use only newsItemId, since the action id is the same for every
     * instance.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArticleDirections)) {
            return false;
        }
        ArticleDirections that = (ArticleDirections) other;
        return this.newsItemId == that.newsItemId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so id 42 hashes to 42.
        return Integer.hashCode(newsItemId);
    }

    @Override
    public final String toString() {
        return "Article(" + "newsItemId=" + newsItemId + ")";
    }
}
