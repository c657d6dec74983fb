/*
 * Result of a date comparison, with ERROR as its own outcome; each predicate tests one constant,
 * and nowOrAfter and nowOrBefore also accept EQUALS, while ERROR satisfies neither.
 */
package ua.com.wl.dlp.utils;

public enum DatesComparison
{
	ERROR,
	AFTER,
	BEFORE,
	EQUALS;

	public final boolean after()
	{
		return this == AFTER;
	}

	public final boolean before()
	{
		return this == BEFORE;
	}

	/**
	 * No-argument overload, separate from Object.equals(Object), which enum constants keep as
	 * identity.
	 */
	public final boolean equals()
	{
		return this == EQUALS;
	}

	public final boolean error()
	{
		return this == ERROR;
	}

	public final boolean nowOrAfter()
	{
		return equals() || after();
	}

	public final boolean nowOrBefore()
	{
		return equals() || before();
	}
}
