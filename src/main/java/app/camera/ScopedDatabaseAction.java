/*
 * One small action object that serves several callback interfaces, with its behaviour picked by
 * type and by which method is called. As a database function, type 1 prunes old events and any
 * other type records a transport's next request time. As a completion resolver it waits for a
 * session update id, and call() skips bytes on a wrapped stream. target holds whichever object the
 * chosen path needs and is cast on use, so a mismatched target fails with ClassCastException.
 */
package app.camera;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ScopedDatabaseAction implements futures.CompletionResolver, storage.DatabaseFunction, util.ValueCallback, io.sentry.instrumentation.file.a_2 {
    public final int type;
    public final long argument;
    public final Object target;

    public ScopedDatabaseAction(Object target, long argument, int type) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Fixes type at 2, which apply handles through its default branch.
     */
    public ScopedDatabaseAction(long argument, transport.TransportTarget transportTarget) {
        this.type = 2;
        this.argument = argument;
        this.target = transportTarget;
    }

    @Override
    public String attachCompleter(futures.ResultCompleter completer) {
        FileResolveTask fileResolveTask = (FileResolveTask) this.target;
        fileResolveTask.getClass();
        fileResolveTask.addResultListener(new SessionUpdateWaiter(this.argument, completer));
        // The tag includes the id. For example, argument 7 gives "waitForSessionUpdateId:7".
        return "waitForSessionUpdateId:" + this.argument;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 1:
                storage.EventStore eventStore = (storage.EventStore) this.target;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                eventStore.getClass();
                // argument is a cutoff in milliseconds. Rows whose timestamp_ms is strictly below
                // it are counted per transport_name and then deleted.
                String[] cutoffArgs = {String.valueOf(this.argument)};
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", cutoffArgs);
                // The counts go to the event store before the delete, because afterwards those
                // rows no longer exist.
                storage.EventStore.useCursor(cursor, new storage.CursorHandler(eventStore, 1));
                // Returns the number of rows deleted.
                return Integer.valueOf(database.delete("events", "timestamp_ms < ?", cutoffArgs));
            default:
                transport.TransportTarget transportTarget = (transport.TransportTarget) this.target;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                ContentValues contentValues = new ContentValues();
                contentValues.put("next_request_ms", Long.valueOf(this.argument));
                // Update, then insert: if no row matches the backend name and priority, a new row
                // is inserted with the same next_request_ms.
                if (db.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", new String[]{transportTarget.backendName, String.valueOf(encoding.PriorityMapping.toValue(transportTarget.priority))}) < 1) {
                    contentValues.put("backend_name", transportTarget.backendName);
                    contentValues.put("priority", Integer.valueOf(encoding.PriorityMapping.toValue(transportTarget.priority)));
                    db.insert("transport_contexts", null, contentValues);
                }
                return null;
        }
    }

    @Override
    public Object call() {
        io.sentry.instrumentation.file.c_2 instrumented = (io.sentry.instrumentation.file.c_2) this.target;
        try {
            // Any throwable from skip, checked or not, is passed through unwrapped.
            return Long.valueOf(instrumented.d.skip(this.argument));
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw is never reached. It only lets the
            // method end without a return value.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Does nothing beyond a cast and getClass(), which throw on a null argument or one that is not
     * an EventPayload.
     */
    @Override
    public void invoke(Object obj) {
        ((events.EventPayload) obj).getClass();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast has no effect at run time and the original throwable is thrown
        // as it is.
        throw (T) thrown;
    }
}
