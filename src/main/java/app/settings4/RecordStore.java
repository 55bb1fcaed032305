package app.settings4;

// The game's records, over MIDP's record store
public final class RecordStore {
	// The one record of the store, or null when there is none
	public static byte[] read(String name) {
		try {
			javax.microedition.rms.RecordStore store = javax.microedition.rms.RecordStore.openRecordStore(name, false);
			byte[] data = store.getRecord(1);
			store.closeRecordStore();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	public static void write(String name, byte[] data) throws Exception {
		javax.microedition.rms.RecordStore store = javax.microedition.rms.RecordStore.openRecordStore(name, true);
		if(store.getNumRecords() == 0) {
			store.addRecord(data, 0, data.length);
		} else {
			store.setRecord(1, data, 0, data.length);
		}
		store.closeRecordStore();
	}
}
