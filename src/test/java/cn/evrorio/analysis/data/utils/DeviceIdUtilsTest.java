/*
 * Robolectric tests for DeviceIdUtils, plus one test each for MacUtils and RomUtils. getDeviceId
 * keeps the id as one encrypted value, in both a system setting and a file on external storage.
 * Those writes can land after the call returns, so the tests poll with waitFor before checking
 * them. setUp starts each test with storage mounted and the storage permissions granted.
 */
package cn.evrorio.analysis.data.utils;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.provider.Settings;

import cn.evrorio.analysis.data.DataApi;
import cn.evrorio.analysis.data.common.utils.AESUtils;
import cn.evrorio.analysis.data.common.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdUtilsTest {
    /**
     * Name of the Settings.System entry that holds the encrypted id; the tests read, clear and
     * overwrite it directly.
     */
    private static final String KEY = "4DyOQTU2bbOx00gaPOkL6g";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // getIdFilePath depends on this storage state, and the no-storage test overrides it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private String setting() {
        return Settings.System.getString(app.getContentResolver(), KEY);
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Polls up to 200 times at 20 ms, about 4 s in all, and returns quietly on timeout,
        // leaving the assertions that follow to fail.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void idIsKeptInSettingAndFileAndReadBack() throws Exception {
        String id = new DeviceIdUtils().getDeviceId(app);
        assertNotNull(id);
        waitFor(() -> setting() != null && FileUtils.readString(DeviceIdUtils.getIdFilePath()) != null);
        // The stored value decrypts to the id behind a 7-character prefix, and the file holds
        // exactly the same ciphertext as the setting.
        assertEquals("testin_" + id, AESUtils.decrypt(setting(), "AES_KEY_16_BYTES"));
        assertEquals(setting(), FileUtils.readString(DeviceIdUtils.getIdFilePath()));
        assertEquals(id, new DeviceIdUtils().getDeviceId(app));

        // With the setting gone, the file gives the same id back and restores the setting.
        Settings.System.putString(app.getContentResolver(), KEY, null);
        assertEquals(id, new DeviceIdUtils().getDeviceId(app));
        waitFor(() -> setting() != null);
        // substring(7) drops the prefix that was checked above.
        assertEquals(id, AESUtils.decrypt(setting(), "AES_KEY_16_BYTES").substring(7));
    }

    @Test
    public void noStorageGivesNoFileButStillAnId() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertNull(DeviceIdUtils.getIdFilePath());
        assertNotNull(new DeviceIdUtils().getDeviceId(app));
    }

    @Test
    public void valueThatDoesNotDecryptIsReplaced() throws Exception {
        // Puts in a value that fails to decrypt; getDeviceId must then build a new id and
        // overwrite the entry.
        Settings.System.putString(app.getContentResolver(), KEY, "bm90IGVuY3J5cHRlZA==");
        String id = new DeviceIdUtils().getDeviceId(app);
        assertNotNull(id);
        assertTrue(id.length() == 32 || id.length() == 36);
        waitFor(() -> !"bm90IGVuY3J5cHRlZA==".equals(setting()));
        assertEquals("testin_" + id, AESUtils.decrypt(setting(), "AES_KEY_16_BYTES"));
    }

    @Test
    public void macFollowsTheSwitch() {
        // The finally block restores this shared static switch, so later tests see MAC reading
        // turned on.
        DataApi.macEnabled = false;
        try {
            assertNull(MacUtils.getMac(app));
        } finally {
            DataApi.macEnabled = true;
        }
        String mac = MacUtils.getMac(app);
        assertNotEquals("02:00:00:00:00:00", mac);
    }

    @Test
    public void romIsDetectedFromItsProperty() {
        // detectRom returns the ROM name at index 0 and its version at index 1.
        org.robolectric.shadows.ShadowSystemProperties.override("ro.build.version.opporom", "V7.1");
        String[] rom = new RomUtils().detectRom();
        assertEquals("ColorOS", rom[0]);
        assertEquals("V7.1", rom[1]);
    }
}
