/*
 * Final UseCase subclass whose constructor passes null to the superclass.
 */
package ua.com.wl.dlp.domain.interactors.impl;

import ua.com.wl.dlp.domain.UseCase;

public final class BaseUseCaseImpl extends UseCase
{
	protected BaseUseCaseImpl() {
		super(null);
	}
}
