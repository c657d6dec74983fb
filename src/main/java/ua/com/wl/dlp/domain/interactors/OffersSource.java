/*
 * Chooses the id scope for offers: chainId returns the number only for CHAIN and shopId only for
 * SHOP, so ALL yields null from both.
 */
package ua.com.wl.dlp.domain.interactors;

public enum OffersSource
{
	ALL,
	SHOP,
	CHAIN;

	public final Integer chainId(Integer num)
	{
		return this == CHAIN ? num : null;
	}

	public final Integer shopId(Integer num)
	{
		return this == SHOP ? num : null;
	}
}
