import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GameMIDlet once in MicroEmulator's Headless runner, as a phone would, for all the tests.
 */
public class Phone {
    private static boolean started = false;

    private Phone() {
    }

    /** Returns the current screen, once the emulator has shown it. */
    public static synchronized Displayable start() throws InterruptedException {
        if (!started) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[]{"--appclassloader", "system", "GameMIDlet"});
            started = true;
        }
        Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        for (int i = 0; i < 100 && display.getCurrent() == null; i++) {
            Thread.sleep(50);
        }
        return display.getCurrent();
    }
}
