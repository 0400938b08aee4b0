/*
 * Draws one frame of an image cut into an equal grid; setRow and setFrame choose the cell that
 * later drawAt calls copy, anchored top-left at the given point.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One image cut into a grid of equal frames: columnCount columns by rowCount rows.
 */
public class SpriteSheet {
    public final int frameWidth;
    public final int frameHeight;
    public final int columnCount;
    private final Image image;
    private int row = 0;
    private int frame = 0;

    public SpriteSheet(Image image, int columnCount, int rowCount) {
        this.image = image;
        this.columnCount = columnCount;
        // Integer division drops any leftover pixels, so a 130-pixel-wide image with 8 columns
        // gives 16-pixel frames.
        frameWidth = image.getWidth() / columnCount;
        frameHeight = image.getHeight() / rowCount;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void drawAt(Graphics g, int x, int y) {
        g.drawRegion(image, frame * frameWidth, row * frameHeight, frameWidth, frameHeight,
                Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
