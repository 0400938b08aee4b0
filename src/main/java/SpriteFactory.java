import java.io.IOException;

import javax.microedition.lcdui.Image;

public class SpriteFactory {
    private SpriteFactory() {
    }

    /**
     * Loads sprite id from the resource /id.png. Sprite 9 is the two status bars: 8 fill stages,
     * row 0 the left bar and row 1 the right one.
     */
    public static SpriteSheet getSprite(int id) {
        if (id != 9) throw new IllegalArgumentException("Invalid id: " + id);
        try {
            return new SpriteSheet(Image.createImage("/" + id + ".png"), 8, 2);
        } catch (IOException e) {
            throw new RuntimeException("Can't load sprite " + id + ": " + e);
        }
    }
}
