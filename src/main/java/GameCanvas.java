/*
 * Full-screen canvas that stores the screen size in static fields when built, resets the status
 * bars, and paints them over a white background.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas {
    public static int screenWidth;
    public static int screenHeight;

    public GameCanvas() {
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        StatusBars.initBars();
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, screenWidth, screenHeight);
        StatusBars.drawBars(g);
    }
}
