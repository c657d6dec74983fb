/*
 * Statement that clears the rubric index rows for a single rubric id bound to its one parameter;
 * rows of other rubrics remain.
 */
package app.shop.dao;

import androidx.room.SharedSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;

public final class DeleteRubricIndicesStatement extends SharedSQLiteStatement {
    public DeleteRubricIndicesStatement(UployalDatabase uployalDatabase) {
        super(uployalDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM indices_in_rubric WHERE rubric_id = ?";
    }
}
