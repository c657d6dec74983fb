package ua.com.wl.presentation.screens.home

import api.response.PagedResult
import app.repository.ApiService

/** The first page of cities, as the guest's sign-in loads it. */
internal suspend fun ApiService.loadCities(pageSize: Int) = fetchCities(1, pageSize)

/** A page's items under the name the home's helpers read. */
internal val <T> PagedResult<T>.content: List<T> get() = items
