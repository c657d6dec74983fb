/*
 * Parses one fixed JSON rank with the Gson instance from PageUrlParser.createGson. Then it checks
 * how the snake_case keys map onto RankResponse's fields and what progress the class computes from
 * selection_criteria.
 */
package rank

import app.util.net.PageUrlParser
import org.junit.Assert.assertEquals
import org.junit.Test

/** A rank as the server sends it, read with the app's Gson, and its progress. */
class RankResponseTest {

    /**
     * Only is_current_rank varies between calls. Money values arrive as strings and counts as
     * numbers, and one criterion has a required_value of 0.
     */
    private fun rank(current: Boolean) = PageUrlParser.createGson().fromJson(
        """{"id": 2, "rank_priority_number": 1, "name": "Silver", "description": "d", "thumb_icon": "i.png",
            "color": "#c0c0c0", "is_next_rank": true, "is_current_rank": $current, "is_previous_rank": false,
            "rank_permissions": {"cash_back_percentage": 5},
            "selection_criteria": {
              "payments_in_money_amount": {"current_value": "150.50", "required_value": "300.00"},
              "payment_count": {"current_value": 3, "required_value": 2},
              "accumulated_bonuses_amount": {"current_value": 7, "required_value": 0}}}""",
        RankResponse::class.java
    )

    @Test
    fun progressIsTheMeanOfTheRequiredCriteria() {
        val rank = rank(current = false)
        assertEquals("Silver", rank.name)
        assertEquals("i.png", rank.iconUrl)
        assertEquals(5, rank.permissions.cashBackPercentage)
        // money 150 of 300 = 50 %, payments 3 of 2 capped at 100 %, bonuses require nothing and are left out
        assertEquals(75f, rank.progress)
    }

    @Test
    fun theCurrentRankIsComplete() {
        // The same criteria that average to 75 in the other test give 100 once is_current_rank is
        // true.
        assertEquals(100f, rank(current = true).progress)
    }
}
