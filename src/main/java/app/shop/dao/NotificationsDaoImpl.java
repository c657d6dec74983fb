/*
 * Writes notification rows through Room as suspend calls: insert stores one Notification2 through
 * the insertion adapter, and deleteAll empties the table with a shared precompiled statement. Each
 * method hands a Callable to CoroutinesRoom.execute, and the Callable wraps its work in an
 * explicit transaction, so an exception part way through rolls the change back instead of leaving
 * a partial write.
 */
package app.shop.dao;

import androidx.sqlite.db.SupportSQLiteStatement;


import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import notification.Notification2;
import converters.OfferVariantTypeConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import converters.ListConverter;
import ua.com.wl.dlp.data.db.UployalDatabase;

public final class NotificationsDaoImpl implements NotificationDao {
    public final RoomDatabase database;
    /**
     * Compiled once and reused across calls, so each acquire in deleteAll must be paired with a
     * release.
     */
    public final DeleteNotificationsStatement deleteStatement;
    public final NotificationInsertionAdapter insertionAdapter;
    public final OfferVariantTypeConverter offerVariantConverter = new OfferVariantTypeConverter();
    public final ListConverter typeConverter = new ListConverter();

    /**
     * The insertion adapter receives this DAO as well as the database.
     */
    public NotificationsDaoImpl(UployalDatabase uployalDatabase) {
        this.database = uployalDatabase;
        this.insertionAdapter = new NotificationInsertionAdapter(this, uployalDatabase);
        this.deleteStatement = new DeleteNotificationsStatement(uployalDatabase);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable in a transaction context; the suspend call
        // resumes with Unit when it completes.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                SharedSQLiteStatement sharedSQLiteStatement = NotificationsDaoImpl.this.deleteStatement;
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                RoomDatabase roomDatabase = NotificationsDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    // Removes every row; the affected-row count that executeUpdateDelete returns
                    // is discarded.
                    statement.executeUpdateDelete();
                    // Without this mark endTransaction rolls back, so an exception thrown before
                    // it undoes the delete.
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    // Released only after the transaction ends, so the statement is free for the
                    // next caller even when the delete threw.
                    sharedSQLiteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(final Notification2 notification, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                RoomDatabase roomDatabase = NotificationsDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    // The adapter binds the notification to its insert and executes it; if that
                    // throws, setTransactionSuccessful is skipped and the insert is rolled back.
                    NotificationsDaoImpl.this.insertionAdapter.insert(notification);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }
}
