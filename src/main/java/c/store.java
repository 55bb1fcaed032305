/*
 * Reads and writes one byte record per named store, at record id 1.
 */
package c;

import javax.microedition.rms.RecordStore;

public final class store {
    // The one record of the store, or null when there is none
    public static byte[] readRecord(String name) {
        try {
            // Passing false means an absent store throws, and readRecord gives null, instead of
            // the store being created.
            RecordStore recordStore = RecordStore.openRecordStore(name, false);
            byte[] data = recordStore.getRecord(1);
            recordStore.closeRecordStore();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    public static void writeRecord(String name, byte[] data) throws Exception {
        RecordStore recordStore = RecordStore.openRecordStore(name, true);
        // The first write into a new store adds record id 1; later writes replace record 1.
        if (recordStore.getNumRecords() == 0)
            recordStore.addRecord(data, 0, data.length);
        else
            recordStore.setRecord(1, data, 0, data.length);
        recordStore.closeRecordStore();
    }
}
