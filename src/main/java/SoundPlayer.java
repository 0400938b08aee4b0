/*
 * Plays short Nokia tone clips and the vibrator, gated by the flags in SettingsStore and by a
 * local mute flag. One shared Sound object is reused: playClip builds a new one when nothing is
 * playing, or stops and reloads the current one, and records the priority of the clip it started.
 * While priority is locked, a request of lower priority than the playing clip is dropped; when
 * unlocked, any request cuts in. Clip priorities run from 1, the lowest, to 4, the highest.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DeviceControl;

public class SoundPlayer {
    private static Sound sound = null;
    /**
     * Priority of the clip most recently started; it is read only when a new request arrives while
     * a clip is still playing.
     */
    private static int priority = 0;
    private static boolean muted = false;
    private static boolean priorityLocked = false;

    private static final byte[] lowPriorityTone = new byte[]{2, 74, 58, -128, 64, 0, -13, 72, 34, -61, 76, 53, 2, -84, 34, -64, 0};
    private static final byte[] highPriorityTone = new byte[]{2, 74, 58, 64, 4, 0, 17, 36, -125, 16, 46, -62, -52, 42, -62, -120, 38, 64, 0};
    private static final byte[] normalPriorityTone = new byte[]{2, 74, 58, 64, 4, 0, 13, 36, -126, 80, 41, 2, -48, 39, 16, 0};
    private static final byte[] shortLowPriorityTone = new byte[]{2, 74, 58, 64, 4, 0, 9, 36, -125, 112, 53, 16, 0};
    private static final byte[] mediumUrgentTone = new byte[]{2, 74, 58, 64, 4, 0, 29, 24, 74, 40, 55, 20, -110, -119, 118, -112, -127, 104, -108, -118, 13, -59, 36, -102, 0};
    private static final byte[] longUrgentTone = new byte[]{2, 74, 58, 64, 4, 0, 43, 24, 97, -124, 32, 77, -124, 96, 78, 5, 96, 78, 4, 88, 66, 8, 48, -62, 16, 73, 22, 32, -60, 18, 85, -124, 32, 69, -128, 0};
    private static final byte[] shortUrgentTone = new byte[]{2, 74, 58, 64, 4, 0, 13, 26, 69, -120, 56, -61, 108, 56, -128, 0};


    private static synchronized void setMuted(boolean flag) {
        muted = flag;
    }

    /**
     * Locking and unlocking both clear mute and silence current output, so the new rule applies
     * from a quiet start.
     */
    public static synchronized void lockPriority() {
        priorityLocked = true;
        muted = false;
        stopAll();
    }

    public static synchronized void unlockPriority() {
        priorityLocked = false;
        muted = false;
        stopAll();
    }

    private SoundPlayer() {
    }

    /**
     * Stops vibration even when vibration is turned off in settings, and does nothing to sound if
     * no clip was ever played.
     */
    public static void stopAll() {
        if (sound != null) {
            sound.stop();
        }
        DeviceControl.stopVibra();
    }

    /**
     * Muting also cuts off the current clip; unmuting does not resume it.
     */
    public static void mute() {
        setMuted(true);
        stopAll();
    }

    public static void unmute() {
        setMuted(false);
    }

    // A playing tone is only interrupted by one of equal or higher priority while priority is locked.
    private static void playClip(int prio, byte[] clip) {
        if (!muted && SettingsStore.isSoundOn()) {
            try {
                // When the last clip has finished, a new Sound is created without any priority
                // check.
                if (sound == null || sound.getState() != Sound.SOUND_PLAYING) {
                    sound = new Sound(clip, Sound.FORMAT_TONE);
                    sound.setGain(128);
                    sound.play(1);
                    priority = prio;
                } else {
                    // Example: priority is locked and a priority-3 clip is playing. A priority-1
                    // request returns here and the clip keeps playing, while a priority-4 request
                    // stops it and takes over.
                    if (prio < priority && priorityLocked) return;
                    sound.stop();
                    sound.init(clip, Sound.FORMAT_TONE);
                    sound.play(1);
                    priority = prio;
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static void playLongUrgentTone() {
        playClip(4, longUrgentTone);
    }

    public static void playShortUrgentTone() {
        playClip(4, shortUrgentTone);
    }

    public static void playLowPriorityTone() {
        playClip(1, lowPriorityTone);
    }

    /**
     * Plays the same clip at the same priority as playLowPriorityTone.
     */
    public static void playLowPriorityToneAgain() {
        playClip(1, lowPriorityTone);
    }

    public static void playNormalPriorityTone() {
        playClip(2, normalPriorityTone);
    }

    public static void playHighPriorityTone() {
        playClip(3, highPriorityTone);
    }

    public static void playShortLowPriorityTone() {
        playClip(1, shortLowPriorityTone);
    }

    public static void playMediumUrgentTone() {
        playClip(4, mediumUrgentTone);
    }

    /**
     * Ignores the mute flag and checks only the vibration setting; the Nokia call asks for
     * frequency 100 for 300 milliseconds.
     */
    public static void vibrate() {
        if (SettingsStore.isVibrationOn()) {
            try {
                DeviceControl.startVibra(100, 300L);
            } catch (Exception ignored) {
            }
        }
    }
}
