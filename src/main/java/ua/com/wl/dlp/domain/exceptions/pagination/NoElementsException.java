package ua.com.wl.dlp.domain.exceptions.pagination;

import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException;

public final class NoElementsException extends CoreRuntimeException
{
	/**
	 * Message and cause are left null, so this carries no message or cause of its own.
	 */
	public NoElementsException()
	{
		super(null, null);
	}
}
