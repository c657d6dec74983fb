/*
 * Builds a Rank from selection criteria and checks that computeProgress averages the percentage of
 * each criterion and cuts the result to a whole number.
 */
package app.rank

import app.rank3.RankSelectionCriteria as Criteria
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rank.computeProgress over the criteria kept with a stored rank. */
class RankTest {

    @Test
    fun meanOfThePercentagesIsCutToAWholeNumber() {
        // money 10 of 30 = 33.3 %, days 1 of 2 = 50 %: (33.3 + 50) / 2 = 41.6 -> 41
        val criteria = Criteria(
            spentMoneyCurrentValue = "10.00", spentMoneyRequiredValue = "30.00",
            daysRegisteredCurrentValue = 1, daysRegisteredRequiredValue = 2
        )
        assertEquals(41f, Rank(isNext = true, nextRankCriteria = criteria).computeProgress())
    }

    @Test
    fun aPreviousRankWithEveryCriterionMetIsComplete() {
        val criteria = Criteria(paymentsCountCurrentValue = 5, paymentsCountRequiredValue = 4)
        // Five payments of four required would be 125 percent, yet the previous rank is expected
        // at exactly 100.
        assertEquals(100f, Rank(isPrevious = true, nextRankCriteria = criteria).computeProgress())
    }
}
