/*
 * Tests SoundPlayer by catching what the Nokia sound and vibration classes print to System.out:
 * setup turns both settings on, unlocks priority and redirects output, and each test compares the
 * lines for plays, stops and vibration against the expected order.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Reads what the Nokia stand-ins print: low tones are 17 bytes, high ones 19.
 */
public class SoundPlayerTest {
    /**
     * Lines the Sound class prints; a low tone's data is 17 bytes and a high one's 19, and gain is
     * 128 in each.
     */
    private static final String PLAY_LOW = "Sound: play 17 bytes, gain 128\n";
    private static final String PLAY_HIGH = "Sound: play 19 bytes, gain 128\n";
    private static final String STOP_HIGH = "Sound: stop 19 bytes, gain 128\n";
    private static final String STOP_LOW = "Sound: stop 17 bytes, gain 128\n";
    private static final String STOP_VIBRA = "Vibra: stop\n";
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void quietPhone() throws InterruptedException {
        Phone.start();
        SettingsStore.setSoundOn(true);
        SettingsStore.setVibrationOn(true);
        // Clears any lock left by an earlier test so the first tone is not dropped.
        SoundPlayer.unlockPriority();
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    private String printed() {
        // println ends lines with the platform separator, so turning it into "\n" lets the
        // expected strings match on any system; the reset makes the next call return only newer
        // output.
        String text = out.toString().replace(System.lineSeparator(), "\n");
        out.reset();
        return text;
    }

    @Test
    public void tonePlaysItsClip() {
        SoundPlayer.playLowPriorityTone();
        assertEquals(PLAY_LOW, printed());
    }

    @Test
    public void lockDropsLowerTonesAndUnlockLetsAnyToneReplace() {
        SoundPlayer.lockPriority();
        SoundPlayer.playHighPriorityTone();
        printed();
        SoundPlayer.playLowPriorityTone();
        assertEquals("", printed());
        SoundPlayer.playHighPriorityTone();
        // While locked, a tone of equal priority still replaces the playing one: stop, then play.
        assertEquals(STOP_HIGH + PLAY_HIGH, printed());
        SoundPlayer.unlockPriority();
        SoundPlayer.playHighPriorityTone();
        printed();
        SoundPlayer.playLowPriorityTone();
        // Once unlocked, even a low tone stops the high one and plays.
        assertEquals(STOP_HIGH + PLAY_LOW, printed());
    }

    @Test
    public void muteStopsAllAndSilencesTonesUntilUnmute() {
        SoundPlayer.playLowPriorityTone();
        printed();
        SoundPlayer.mute();
        assertEquals(STOP_LOW + STOP_VIBRA, printed());
        SoundPlayer.playLowPriorityTone();
        assertEquals("", printed());
        SoundPlayer.unmute();
        SoundPlayer.playLowPriorityTone();
        assertEquals(PLAY_LOW, printed());
    }

    @Test
    public void soundSettingOffPlaysNothing() {
        SettingsStore.setSoundOn(false);
        SoundPlayer.playLongUrgentTone();
        assertEquals("", printed());
    }

    @Test
    public void vibrateFollowsTheVibrationSettingAlone() {
        SoundPlayer.mute();
        printed();
        SoundPlayer.vibrate();
        // Vibration still runs while muted, as 100 for 300 ms.
        assertEquals("Vibra: start 100 for 300 ms\n", printed());
        SettingsStore.setVibrationOn(false);
        SoundPlayer.vibrate();
        assertEquals("", printed());
    }

    @Test
    public void stopAllStopsToneAndVibration() {
        SoundPlayer.playLowPriorityTone();
        printed();
        SoundPlayer.stopAll();
        assertEquals(STOP_LOW + STOP_VIBRA, printed());
    }
}
