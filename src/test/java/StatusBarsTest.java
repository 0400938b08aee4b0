/*
 * Tests StatusBars: levels add up per bar, cap at 100 and count as full above 95, and two empty
 * 16-by-8 bars are drawn meeting at the bottom centre.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class StatusBarsTest {
    /** The placeholder art's colour; its frames are 16 by 8. */
    private static final int BAR = 0x606060;
    private static final int WHITE = 0xFFFFFF;

    @Before
    public void resetBars() throws InterruptedException {
        Phone.start();
        // Resets both levels so no test sees another's fill.
        StatusBars.initBars();
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masking drops the alpha byte so the value compares with plain RGB colours.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void initBarsEmptiesBothBarsThatMeetAtTheBottomCentre() {
        StatusBars.addBarLevel(100, 0);
        StatusBars.addBarLevel(100, 1);
        StatusBars.initBars();
        assertFalse(StatusBars.isBarFull(0));
        assertFalse(StatusBars.isBarFull(1));
        Image image = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
        StatusBars.drawBars(image.getGraphics());
        int centre = GameCanvas.screenWidth / 2;
        int bottom = GameCanvas.screenHeight - 1;
        // The left bar's top-left sits 16 left of centre and 7 above the bottom row, the right
        // bar's last pixel is 15 right of centre, and pixels just beyond stay white.
        assertEquals(BAR, pixel(image, centre - 16, bottom - 7));
        assertEquals(BAR, pixel(image, centre + 15, bottom));
        assertEquals(WHITE, pixel(image, centre - 17, bottom));
        assertEquals(WHITE, pixel(image, centre + 16, bottom));
        assertEquals(WHITE, pixel(image, centre, bottom - 8));
    }

    @Test
    public void levelIsCappedAt100AndFullAbove95() {
        StatusBars.addBarLevel(95, 0);
        assertFalse(StatusBars.isBarFull(0));
        StatusBars.addBarLevel(1, 0);
        assertTrue(StatusBars.isBarFull(0));
        assertFalse(StatusBars.isBarFull(1));
        StatusBars.addBarLevel(50, 0);
        StatusBars.addBarLevel(-5, 0);
        // 96 plus 50 would be 146; capped at 100, minus 5 gives 95, which is not full, whereas an
        // uncapped 141 would be.
        assertFalse(StatusBars.isBarFull(0));
    }

    @Test
    public void getBarXGivesTheLeftBarOrPastTheRightOne() {
        int centre = GameCanvas.screenWidth / 2;
        assertEquals(centre - 16, StatusBars.getBarX(0, 0));
        assertEquals(centre + 16 - 3, StatusBars.getBarX(0, 1));
    }
}
