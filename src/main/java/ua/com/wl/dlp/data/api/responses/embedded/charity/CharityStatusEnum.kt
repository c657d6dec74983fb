/*
 * Mirrors the social-project statuses that the projects list uses to filter and label its entries.
 */
package ua.com.wl.dlp.data.api.responses.embedded.charity

/**
 * A social project's status as the server sends it: collecting (ACTIVE), or ended, by its dates or
 * closed by hand (the statuses the projects list filters by, `SocialProjectStatus`). The screens
 * show days left only for ACTIVE.
 */
enum class CharityStatusEnum {
    ACTIVE,
    FINISHED,
    FINISHED_MANUALLY
}
