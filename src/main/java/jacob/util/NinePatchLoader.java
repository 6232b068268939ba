package jacob.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes a NinePatchDrawable from a raw .9.png read from a file (not compiled by aapt, so the
 * decoded bitmap still has its 1-px border and no nine-patch chunk).
 */
public class NinePatchLoader {

    /**
     * The black marks on the top row and left column give the horizontal and vertical stretch
     * areas; the border itself is cut off the drawn image.
     */
    public static NinePatchDrawable createNinePatchDrawable(Resources res, Bitmap bitmap,
            String srcName) {
        List<Integer> xDivs = stretchDivs(bitmap, true);
        List<Integer> yDivs = stretchDivs(bitmap, false);
        Bitmap image = Bitmap.createBitmap(bitmap, 1, 1, bitmap.getWidth() - 2,
                bitmap.getHeight() - 2);
        return new NinePatchDrawable(res, image, buildChunk(xDivs, yDivs), new Rect(), srcName);
    }

    /** Start and end (exclusive), in image pixels, of each run of black border pixels. */
    private static List<Integer> stretchDivs(Bitmap bitmap, boolean topRow) {
        int length = (topRow ? bitmap.getWidth() : bitmap.getHeight()) - 2;
        List<Integer> divs = new ArrayList<Integer>();
        boolean inRun = false;
        for (int i = 0; i < length; i++) {
            int pixel = topRow ? bitmap.getPixel(i + 1, 0) : bitmap.getPixel(0, i + 1);
            boolean black = pixel == Color.BLACK;
            if (black != inRun) {
                divs.add(i);
                inRun = black;
            }
        }
        if (inRun) {
            divs.add(length);
        }
        return divs;
    }

    /**
     * The chunk as the platform reads it (Res_png_9patch, in the device's byte order): a 32-byte
     * header, then the x divs, the y divs and one "no colour" hint per region.
     */
    private static byte[] buildChunk(List<Integer> xDivs, List<Integer> yDivs) {
        int colors = (xDivs.size() + 1) * (yDivs.size() + 1);
        ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * (xDivs.size() + yDivs.size() + colors))
                .order(ByteOrder.nativeOrder());
        chunk.put((byte) 1); // wasDeserialized: any value but -1 marks a chunk
        chunk.put((byte) xDivs.size());
        chunk.put((byte) yDivs.size());
        chunk.put((byte) colors);
        chunk.putInt(0); // x divs offset, set when the platform reads the chunk
        chunk.putInt(0); // y divs offset
        chunk.putInt(0); // padding left, right, top, bottom
        chunk.putInt(0);
        chunk.putInt(0);
        chunk.putInt(0);
        chunk.putInt(0); // colours offset
        for (int x : xDivs) {
            chunk.putInt(x);
        }
        for (int y : yDivs) {
            chunk.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            chunk.putInt(1); // NO_COLOR
        }
        return chunk.array();
    }
}
