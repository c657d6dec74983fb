/*
 * Declares promo listing, single promo lookup and a paged promo flow. The flow is filtered by
 * source, chain, two type values, status, overall type and ordering. DefaultArgs fills defaulted
 * arguments before calling pagedPromos.
 */
package app.repository;

import androidx.paging.PagingData;
import androidx.paging.PagingConfig;

import api.response.PagedResult;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.promotion.Promotion;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.PromoOrderBy;
import ua.com.wl.dlp.domain.interactors.PromoOverallType;
import ua.com.wl.dlp.domain.interactors.PromoSource;
import ua.com.wl.dlp.domain.interactors.PromoStatus;
import ua.com.wl.dlp.domain.interactors.PromoType;

public interface PromoRepository {
    Object getPromos(PromoSource promoSource, Integer chainId, PromoType promoType, PromoType promoType2, PromoStatus promoStatus, PromoOverallType promoOverallType, PromoOrderBy promoOrderBy, int page, int pageSize, Continuation<? super Result<? extends PagedResult<Promotion>>> continuation);
    Object getPromo(int promoId, Continuation<? super Result<Promotion>> continuation);

    Flow<PagingData<Promotion>> pagedPromos(
        PromoSource promoSource,
        Integer chainId,
        PromoType promoType,
        PromoType promoType2,
        PromoStatus promoStatus,
        PromoOverallType promoOverallType,
        PromoOrderBy promoOrderBy,
        int page,
        int pageSize,
        PagingConfig pagingConfig
    );

    final class DefaultArgs {
        // Each set bit in the mask replaces the matching argument with its default; the status is always null.
        public static Flow pagedPromos$default(PromoRepository promoRepository, PromoSource promoSource, Integer chainId, PromoType promoType, PromoType promoType2, PromoOverallType promoOverallType, PromoOrderBy promoOrderBy, PagingConfig pagingConfig, int defaultsMask) {
            // Bit 1 swaps in PromoSource.ALL, and bits 2, 4 and 8 null the chain id and both
            // types. Bits 0x20 and 0x40 null the overall type and the ordering. Bit 0x80 sends
            // page -1, otherwise 0, and bit 0x100 sends page size 1, otherwise 0; bit 0x10 is
            // never read. Example: mask 0x1FF yields ALL, six nulls, page -1 and size 1.
            return promoRepository.pagedPromos((defaultsMask & 1) != 0 ? PromoSource.ALL : promoSource, (defaultsMask & 2) != 0 ? null : chainId, (defaultsMask & 4) != 0 ? null : promoType, (defaultsMask & 8) != 0 ? null : promoType2, null, (defaultsMask & 0x20) != 0 ? null : promoOverallType, (defaultsMask & 0x40) != 0 ? null : promoOrderBy, (defaultsMask & 0x80) != 0 ? -1 : 0, (defaultsMask & 0x100) != 0 ? 1 : 0, pagingConfig);
        }
    }
}
