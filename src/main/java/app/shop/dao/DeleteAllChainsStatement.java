/*
 * Room shared statement that deletes every row of the chains table; Room compiles createQuery once
 * and reuses the statement.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteAllChainsStatement extends SharedSQLiteStatement {
    public DeleteAllChainsStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM chains";
    }
}
