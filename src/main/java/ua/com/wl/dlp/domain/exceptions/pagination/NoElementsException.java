package ua.com.wl.dlp.domain.exceptions.pagination;

import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException;

public final class NoElementsException extends CoreRuntimeException
{
	/**
	 * Every argument except the third is left null, so this carries no message or cause of its
	 * own.
	 */
	public NoElementsException()
	{
		super(null, null, 3, null);
	}
}
