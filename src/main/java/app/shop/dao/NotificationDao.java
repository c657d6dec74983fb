package app.shop.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import notification.Notification2;

/**
 * Suspend-style DAO: each method takes a continuation and returns an Object result.
 */
public interface NotificationDao {

    Object insert(Notification2 item, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
