/*
 * Concrete OffersRemoteMediator built with superclass arguments zero, zero and null.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators.offer;

public final class OfferRemoteMediatorImpl extends OffersRemoteMediator
{
	protected OfferRemoteMediatorImpl()
	{
		super(0, 0, null);
	}
}
