/*
 * Promo states whose getValue string is identical to the constant's own name.
 */
package ua.com.wl.dlp.domain.interactors;

public enum PromoStatus
{
	USED("USED"),
	ACTIVE("ACTIVE"),
	SCHEDULED("SCHEDULED");
	private final String value;

	PromoStatus(String str) {
		this.value = str;
	}

	public final String getValue()
	{
		return this.value;
	}
}
