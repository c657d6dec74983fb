/*
 * Chooses the id scope for promos: each id method returns its number only for its matching
 * constant, so ALL always yields null.
 */
package ua.com.wl.dlp.domain.interactors;

public enum PromoSource
{
	ALL,
	SHOP,
	OFFER,
	CATEGORY;

	public final Integer categoryId(Integer num)
	{
		return this == CATEGORY ? num : null;
	}

	public final Integer offerId(Integer num)
	{
		return this == OFFER ? num : null;
	}

	public final Integer shopId(Integer num)
	{
		return this == SHOP ? num : null;
	}
}
