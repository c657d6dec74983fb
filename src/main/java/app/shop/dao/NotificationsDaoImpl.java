package app.shop.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import notification.Notification2;
import eg.OfferVariantTypeConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import n1.ListConverter;
import ua.com.wl.dlp.data.db.UployalDatabase;

public final class NotificationsDaoImpl implements NotificationDao {
    public final RoomDatabase database;
    public final DeleteNotificationsStatement deleteStatement;
    public final NotificationInsertionAdapter insertionAdapter;
    /**
     * Neither converter field is used by the two methods shown.
     */
    public final OfferVariantTypeConverter offerVariantConverter = new OfferVariantTypeConverter();
    public final ListConverter typeConverter = new ListConverter();

    public NotificationsDaoImpl(UployalDatabase uployalDatabase) {
        this.database = uployalDatabase;
        this.insertionAdapter = new NotificationInsertionAdapter(this, uployalDatabase);
        this.deleteStatement = new DeleteNotificationsStatement(uployalDatabase);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // The delete runs as a suspending call through CoroutinesRoom and resumes the given
        // continuation.
        return CoroutinesRoom.c(this.database, new Callable() {
            @Override
            public final Object call() {
                SharedSQLiteStatement sharedSQLiteStatement = NotificationsDaoImpl.this.deleteStatement;
                // The statement comes from the shared statement and goes back through d() in
                // finally, even when D() throws.
                h2.f_2 statement = sharedSQLiteStatement.a();
                RoomDatabase roomDatabase = NotificationsDaoImpl.this.database;
                // r() follows D() only on success; m() runs in finally either way, and it runs
                // before the statement is handed back.
                roomDatabase.c();
                try {
                    statement.D();
                    roomDatabase.r();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.m();
                    sharedSQLiteStatement.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(final Notification2 notification, Continuation<? super Unit> continuation) {
        // Same c()/r()/m() shape as deleteAll: r() only after g() returns, m() always.
        return CoroutinesRoom.c(this.database, new Callable() {
            @Override
            public final Object call() {
                RoomDatabase roomDatabase = NotificationsDaoImpl.this.database;
                roomDatabase.c();
                try {
                    NotificationsDaoImpl.this.insertionAdapter.g(notification);
                    roomDatabase.r();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.m();
                }
            }
        }, continuation);
    }
}
