/*
 * Tests SettingsStore on the emulator's record store "gs.db", each test starting from a deleted
 * store and a cleared load flag: sound and vibration each sit in a one-byte record, 1 and 2,
 * holding 0 or 1, and a missing or wrong-sized record reads as on.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Before;
import org.junit.Test;

public class SettingsStoreTest {
    @Before
    public void freshStore() throws Exception {
        Phone.start();
        try {
            RecordStore.deleteRecordStore("gs.db");
        } catch (RecordStoreNotFoundException ignored) {
        }
        reload();
    }

    /** Makes the next read come from the record store again, as after a restart. */
    private static void reload() throws Exception {
        Field loaded = SettingsStore.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        // The field is static, so no instance is passed.
        loaded.setBoolean(null, false);
    }

    private static byte[] record(int id) throws Exception {
        RecordStore store = RecordStore.openRecordStore("gs.db", false);
        byte[] data = store.getRecord(id);
        store.closeRecordStore();
        return data;
    }

    @Test
    public void freshStoreReadsOn() {
        assertTrue(SettingsStore.isSoundOn());
        assertTrue(SettingsStore.isVibrationOn());
    }

    @Test
    public void eachSettingIsKeptInItsOwnRecord() throws Exception {
        SettingsStore.setSoundOn(false);
        assertArrayEquals(new byte[]{0}, record(1));
        // Writing sound alone already creates record 2, holding vibration's default of on.
        assertArrayEquals(new byte[]{1}, record(2));
        SettingsStore.setVibrationOn(false);
        assertArrayEquals(new byte[]{0}, record(2));
        reload();
        assertFalse(SettingsStore.isSoundOn());
        assertFalse(SettingsStore.isVibrationOn());
        SettingsStore.setSoundOn(true);
        assertArrayEquals(new byte[]{1}, record(1));
    }

    @Test
    public void recordOfWrongSizeReadsOn() throws Exception {
        RecordStore store = RecordStore.openRecordStore("gs.db", true);
        // In a new store these get ids 1 and 2, the two setting records, each two bytes long.
        store.addRecord(new byte[]{0, 0}, 0, 2);
        store.addRecord(new byte[]{0, 0}, 0, 2);
        store.closeRecordStore();
        assertTrue(SettingsStore.isSoundOn());
    }
}
