/*
 * Suspend writes only: insert takes one Notification2, and deleteAll takes no filter.
 */
package app.shop.dao

import notification.Notification2

/**
 * The notifications DAO (NotificationsDaoImpl); suspend functions.
 */
interface NotificationDao {

    suspend fun insert(item: Notification2)

    suspend fun deleteAll()
}
