package ua.com.wl.utils;

import androidx.paging.PageEvent;
import androidx.paging.PagingData;

import kotlin.collections.EmptyList;

public final class PagingDataUtils {
    /**
     * Emits a single PagingData with no items, so collectors see an empty list rather than
     * waiting.
     */
    public static final kotlinx.coroutines.flow.p emptyPagingFlow() {
        EmptyList emptyList = EmptyList.INSTANCE;
        PageEvent.StaticList staticList = new PageEvent.StaticList<>(emptyList, null, null);
        PagingData pagingData = new PagingData<>(new kotlinx.coroutines.flow.p(staticList), PagingData.e, PagingData.f);
        return new kotlinx.coroutines.flow.p(pagingData);
    }

    /**
     * Emits null once, unlike emptyPagingFlow, so collectors must handle a missing PagingData.
     */
    public static final kotlinx.coroutines.flow.p nullPagingFlow() {
        return new kotlinx.coroutines.flow.p(null);
    }
}
