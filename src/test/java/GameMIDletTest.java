/*
 * Starts the application in the emulator and checks that the shown screen is a GameCanvas whose
 * static size fields match the size that screen reports.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;

public class GameMIDletTest {
    @Test
    public void startShowsTheGameCanvasAndKeepsItsSize() throws InterruptedException {
        Displayable screen = Phone.start();
        assertTrue(screen instanceof GameCanvas);
        assertEquals(screen.getWidth(), GameCanvas.screenWidth);
        assertEquals(screen.getHeight(), GameCanvas.screenHeight);
    }
}
