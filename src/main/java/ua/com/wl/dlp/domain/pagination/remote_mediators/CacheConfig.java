/*
 * Holds one immutable flag, useDbCache, which is false when built with no arguments. Equality and
 * hashing depend only on that flag, so two configs with the same flag are equal and hash to 1 for
 * true or 0 for false.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators;

public final class CacheConfig
{
	public final boolean useDbCache;

	public CacheConfig()
	{
		this(false);
	}

	public CacheConfig(boolean useDbCache)
	{
		this.useDbCache = useDbCache;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this != obj)
			return (obj instanceof CacheConfig) && this.useDbCache == ((CacheConfig)obj).useDbCache;
		else
			return true;
	}

	@Override
	public final int hashCode()
	{
		return this.useDbCache ? 1 : 0;
	}

	@Override
	public final String toString()
	{
		return "CacheConfig(useDbCache=" + this.useDbCache + ')';
	}
}
