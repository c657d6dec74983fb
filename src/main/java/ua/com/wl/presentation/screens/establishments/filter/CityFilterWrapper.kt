/*
 * Row model for the city filter: id, display name and selected state.
 */
package ua.com.wl.presentation.screens.establishments.filter

data class CityFilterWrapper(val id: Int, val name: String, val isSelected: Boolean)
