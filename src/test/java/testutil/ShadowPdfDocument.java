/*
 * Records text instead of drawing a PDF. startPage adds a numbered header to one shared buffer and
 * returns a real Page whose canvas appends each drawText string to that buffer. writeTo then emits
 * the buffer after a %PDF line.
 */
package testutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The host's PDF engine: Robolectric has no native PdfDocument, so pages are kept as the text drawn
 * on them and written out one "page N" block each. A closed document refuses new pages, as on a
 * phone. Use: @Config(shadows = ShadowPdfDocument.class); hand the save a content Uri whose stream
 * the test registered with shadowOf(getContentResolver()).registerOutputStream(uri, bytes).
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Shared by all pages, so text drawn on an earlier page's canvas after a later startPage lands
     * under the later page's header.
     */
    private final StringBuilder pages = new StringBuilder();
    private boolean closed;
    private int count;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        if (closed) throw new IllegalStateException("document is closed!");
        pages.append("page ").append(++count).append('\n');
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                pages.append(text).append('\n');
            }
        };
        // Page's constructor is not public, so it is reached by reflection; a changed signature
        // throws NoSuchMethodException here.
        java.lang.reflect.Constructor<PdfDocument.Page> page =
                PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        return page.newInstance(canvas, info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // Writes everything recorded so far; for example, two pages with "Total" drawn on the
        // first give %PDF, page 1, Total, page 2, one per line.
        out.write(("%PDF\n" + pages).getBytes(StandardCharsets.UTF_8));
    }

    @Implementation
    protected void close() {
        // Only startPage checks this flag, so writeTo still works after close.
        closed = true;
    }
}
