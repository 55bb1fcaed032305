/*
 * Reads and writes a single byte record per store name, kept at record id 1.
 */
package app.settings3;

import javax.microedition.rms.RecordStore;

public final class RecordStorage
{
    // The one record of the store, or null when there is none
    public static byte[] readRecord(final String name) {
        try {
            // Opening with false makes an absent store throw instead of being created.
            final RecordStore store = RecordStore.openRecordStore(name, false);
            final byte[] data = store.getRecord(1);
            store.closeRecordStore();
            return data;
        }
        catch (Exception ex) {
            return null;
        }
    }

    public static void writeRecord(final String name, final byte[] data) throws Exception {
        final RecordStore store = RecordStore.openRecordStore(name, true);
        // In a new store the first added record gets id 1, which readRecord fetches; later writes
        // overwrite record 1.
        if (store.getNumRecords() == 0) {
            store.addRecord(data, 0, data.length);
        }
        else {
            store.setRecord(1, data, 0, data.length);
        }
        // Any exception before this line propagates to the caller.
        store.closeRecordStore();
    }
}
