/*
 * Promotion kinds whose getValue string is identical to the constant's own name.
 */
package ua.com.wl.dlp.domain.interactors;

public enum PromoOverallType
{
	DISCOUNT("DISCOUNT"),
	CASH_BACK("CASH_BACK");
	private final String value;

	PromoOverallType(String str) {
		this.value = str;
	}

	public final String getValue()
	{
		return this.value;
	}
}
