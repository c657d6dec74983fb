/*
 * Builds flows that each emit a single value and then complete: one emits an empty PagingData, and
 * the other emits null.
 */
package ua.com.wl.utils;

import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PagingDataUtils {
    public static final Flow emptyPagingFlow() {
        return FlowKt.flowOf(PagingData.Companion.empty());
    }

    public static final Flow nullPagingFlow() {
        return FlowKt.flowOf((Object) null);
    }
}
