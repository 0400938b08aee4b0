/*
 * Keeps two on/off preferences, sound and vibration, in a device record store named "gs.db", and
 * caches them in static fields. The first getter or setter call loads both flags once. Each read
 * or write opens the store, seeds it with two records if it is empty, touches one record and
 * closes it again. Setters change the cached value first and then persist it, dropping any storage
 * error, so the cache can differ from what is stored.
 */
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class SettingsStore {
    private static boolean loaded = false;
    /**
     * Byte 0 sits at offset 0 and byte 1 at offset 1, so a one-byte slice taken at offset 1 or 0
     * stores the flag true or false.
     */
    private static final byte[] recordData = new byte[]{0, (byte) 1};
    private static boolean soundOn;
    private static boolean vibrationOn;
    private static RecordStore recordStore = null;

    private SettingsStore() {
    }

    // Record 1 holds the sound flag, record 2 the vibration flag, one byte each.
    private static void openStore() throws RecordStoreException {
        if (recordStore == null) {
            recordStore = RecordStore.openRecordStore("gs.db", true);
        }
        // A fresh store numbers its records from 1, so these two adds create records 1 and 2, each
        // holding 1, meaning both flags start on.
        if (recordStore.getNumRecords() == 0) {
            recordStore.addRecord(recordData, 1, 1);
            recordStore.addRecord(recordData, 1, 1);
        }
    }

    private static void closeStore() throws RecordStoreException {
        if (recordStore != null) {
            recordStore.closeRecordStore();
            recordStore = null;
        }
    }

    private static void writeFlag(final int id, final boolean value) throws RecordStoreException {
        openStore();
        if (id != 1 && id != 2) throw new IllegalArgumentException("Invalid id: " + id);
        // Picks offset 1 for true and 0 for false, so the single byte written equals the flag.
        recordStore.setRecord(id, recordData, value ? 1 : 0, 1);
        closeStore();
    }

    private static boolean readFlag(final int id) throws RecordStoreException {
        openStore();
        if (id != 1 && id != 2) throw new IllegalArgumentException("Invalid id: " + id);
        byte[] record = recordStore.getRecord(id);
        // A missing record or one that is not exactly one byte reads as on.
        boolean flag = true;
        if (record != null && record.length == 1) flag = record[0] == 1;
        closeStore();
        return flag;
    }

    private static void loadSettings() {
        try {
            soundOn = readFlag(1);
            vibrationOn = readFlag(2);
        } catch (Exception ignored) {
            System.out.println("Can't get initial state!");
            soundOn = true;
            vibrationOn = true;
        }
        // Set even after a failed load, so a failed load is never retried.
        loaded = true;
    }

    public static boolean isSoundOn() {
        if (!loaded) {
            loadSettings();
        }
        return soundOn;
    }

    public static boolean isVibrationOn() {
        if (!loaded) {
            loadSettings();
        }
        return vibrationOn;
    }

    public static void setSoundOn(final boolean value) {
        if (!loaded) {
            loadSettings();
        }
        soundOn = value;
        try {
            writeFlag(1, value);
        } catch (Exception ignored) {
        }
    }

    public static void setVibrationOn(final boolean value) {
        if (!loaded) {
            loadSettings();
        }
        vibrationOn = value;
        try {
            writeFlag(2, value);
        } catch (Exception ignored) {
        }
    }
}
