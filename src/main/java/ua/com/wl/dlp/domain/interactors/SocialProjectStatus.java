/*
 * Status filters: single constants carry their own name, and combined ones carry comma-joined
 * lists, e.g. FINISHED_AND_FINISHED_MANUALLY gives FINISHED,FINISHED_MANUALLY.
 */
package ua.com.wl.dlp.domain.interactors;

public enum SocialProjectStatus
{
	ACTIVE("ACTIVE"),
	FINISHED("FINISHED"),
	FINISHED_MANUALLY("FINISHED_MANUALLY"),
	ACTIVE_AND_FINISHED_AND_FINISHED_MANUALLY("ACTIVE,FINISHED,FINISHED_MANUALLY"),
	FINISHED_AND_FINISHED_MANUALLY("FINISHED,FINISHED_MANUALLY");
	private final String value;

	SocialProjectStatus(String str) {
		this.value = str;
	}

	public final String getValue()
	{
		return this.value;
	}
}
