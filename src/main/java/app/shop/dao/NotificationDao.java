package app.shop.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import notification.Notification;

/**
 * Suspend-style DAO: each method takes a continuation and returns an Object result.
 */
public interface NotificationDao {

    Object insert(Notification item, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
