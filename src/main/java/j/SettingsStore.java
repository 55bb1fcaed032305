/*
 * Saves one byte array as record 1 of a named record store and reads it back: read turns any
 * exception into null, and write creates the store if absent and throws on failure.
 */
package j;

import javax.microedition.rms.RecordStore;

public final class SettingsStore
{
  // The one record of the store, or null when there is none
  public static byte[] read(String name)
  {
    try
    {
      RecordStore store = RecordStore.openRecordStore(name, false);
      byte[] data = store.getRecord(1);
      store.closeRecordStore();
      return data;
    }
    catch (Exception exception)
    {
      return null;
    }
  }

  public static void write(String name, byte[] data)
    throws Exception
  {
    RecordStore store = RecordStore.openRecordStore(name, true);
    if (store.getNumRecords() == 0) store.addRecord(data, 0, data.length);
    else store.setRecord(1, data, 0, data.length);
    store.closeRecordStore();
  }
}
