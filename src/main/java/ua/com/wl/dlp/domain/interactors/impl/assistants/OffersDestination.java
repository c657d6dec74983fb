/*
 * Six plain constants with no attached values or behavior.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants;

public enum OffersDestination
{
	RUBRIC,
	SEARCH,
	PROMOS,
	NOVELTIES,
	FAVOURITES,
	IN_MEMORY
}
