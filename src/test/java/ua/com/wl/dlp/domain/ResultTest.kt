/*
 * Checks Result's flatMapWith. Its block runs on a success value as a side step, and a throw from
 * that block turns the chain into a Failure holding that same throwable, which the later map
 * passes on unchanged. A block that returns normally keeps the original value for the next step,
 * so "profile" maps to its length, 7.
 */
package ua.com.wl.dlp.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ResultTest {

    @Test
    fun failedSideStepTurnsTheChainIntoItsFailure() {
        val saveError = IllegalStateException("save failed")
        val result = Result.Success("profile")
            .flatMapWith { throw saveError }
            .map { it.length }

        assertSame(saveError, (result as Result.Failure).throwable)
    }

    @Test
    fun sideStepThatPassesKeepsTheValue() {
        val saved = mutableListOf<String>()
        val result = Result.Success("profile").flatMapWith { saved += it }.map { it.length }

        assertEquals(Result.Success(7), result)
        assertEquals(listOf("profile"), saved)
    }
}
