/*
 * Draws two level bars, left and right of the screen centre at the bottom edge, from one sprite
 * sheet: row 0 for the left bar and row 1 for the right. initBars resets both levels and, on its
 * first call only, loads sprite 9 and works out positions from the GameCanvas size. It must run
 * before drawBars or getBarX. Levels go up by given amounts and are capped at 100.
 */
import javax.microedition.lcdui.Graphics;

public class StatusBars {
    private static SpriteSheet barSprite = null;
    private static int leftX;
    private static int rightX;
    private static int barY;
    private static int[] barLevels = new int[2];

    private StatusBars() {
    }

    public static void initBars() {
        barLevels[1] = 0;
        barLevels[0] = 0;
        if (barSprite == null) {
            barSprite = SpriteFactory.getSprite(9);
            rightX = GameCanvas.screenWidth / 2;
            leftX = rightX - barSprite.frameWidth;
            barY = GameCanvas.screenHeight - barSprite.frameHeight;
        }
    }

    public static int getBarX(int x, int barIndex) {
        // The x argument is unused; the right result sits 3 pixels short of one frame width beyond
        // rightX.
        return barIndex == 0 ? leftX : rightX + barSprite.frameWidth - 3;
    }

    public static void addBarLevel(int levelDiff, int barIndex) {
        barLevels[barIndex] = barLevels[barIndex] + levelDiff;
        barLevels[barIndex] = Math.min(barLevels[barIndex], 100);
    }

    public static boolean isBarFull(int barIndex) {
        // Full means 96 or more, so reaching 100 is not needed.
        return barLevels[barIndex] > 95;
    }

    public static void drawBars(Graphics g) {
        barSprite.setRow(0);
        // Maps level 0 to 95 onto frames 0 to columnCount-1. With 11 columns, level 50 gives
        // 500/95 = frame 5, and both 95 and 100 give the last frame, 10.
        barSprite.setFrame(barLevels[0] * (barSprite.columnCount - 1) / 95);
        barSprite.drawAt(g, leftX, barY);
        barSprite.setRow(1);
        barSprite.setFrame(barLevels[1] * (barSprite.columnCount - 1) / 95);
        barSprite.drawAt(g, rightX, barY);
    }
}
