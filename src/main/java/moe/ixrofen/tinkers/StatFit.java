/*
 * Rearranges a book page's element list in place, in up to three passes, and stops as soon as the
 * lowest text bottom is at or above LIMIT. Every text measurement goes through bottom(), which
 * counts newlines times LINE at each component's scale, and maxBottom() takes the largest of
 * these. isStat() treats every TextComponentElement as a stat, so the stat shift and the final
 * compression move text bodies below the heading row as well. Splitting adds new elements to both
 * the page list and the local text list, so later passes measure and scale them too.
 */
package moe.ixrofen.tinkers;

import java.util.ArrayList;
import java.util.List;

import slimeknights.mantle.client.book.data.element.TextComponentData;
import slimeknights.mantle.client.screen.book.element.BookElement;
import slimeknights.mantle.client.screen.book.element.ItemElement;
import slimeknights.mantle.client.screen.book.element.SizedBookElement;
import slimeknights.mantle.client.screen.book.element.TextComponentElement;
import slimeknights.mantle.client.screen.book.element.TextElement;

/**
 * Keeps a page's text columns and stat elements above {@link #LIMIT}.
 *
 * <p>When some text reaches past the limit, the stat elements are pulled up to
 * sit {@link #MIN_GAP} under the heading row, overflowing text below the
 * heading is split in half with the second half moved into the heading's
 * rightmost column, and if that still doesn't fit, the stats and text are
 * scaled down toward the heading row.</p>
 */
final class StatFit {

    /** The lowest y the text may reach. */
    static final int LIMIT = 166;

    /** Height of one text line in pixels at scale 1. */
    private static final int LINE = 9;
    /** The breathing room left between the heading and the stat row. */
    static final int MIN_GAP = 6;

    private StatFit() {}

    /**
     * The list is changed in place: element y values and text arrays are rewritten, and new
     * elements may be inserted.
     */
    static void fit(ArrayList<BookElement> elements) {
        List<TextComponentElement> text = new ArrayList<>();
        for (BookElement element : elements) {
            if (element instanceof TextComponentElement) {
                TextComponentElement t = (TextComponentElement) element;
                if (t.text != null && t.text.length > 0) {
                    text.add(t);
                }
            }
        }
        // Text that already fits is left alone, as are pages with no non-empty text, so the passes
        // below always have at least one text element.
        if (text.isEmpty() || maxBottom(text) <= LIMIT) {
            return;
        }

        // the heading row is the topmost text line
        int headingY = Integer.MAX_VALUE;
        for (TextComponentElement t : text) {
            headingY = Math.min(headingY, t.y);
        }
        // the lowest point reached by the heading row's text
        int headerBottom = 0;
        // When several elements share the heading row, the lowest of their bottoms is used.
        for (TextComponentElement t : text) {
            if (t.y == headingY) {
                headerBottom = Math.max(headerBottom, bottom(t));
            }
        }

        // close any gap between the heading and the stat row below it
        int statsY = Integer.MAX_VALUE;
        for (BookElement element : elements) {
            // Only elements at or below headerBottom count, so anything beside the heading is
            // never moved; for example, with headerBottom 40 and statsY 60 the shift is 60 - 40 -
            // 6 = 14, so the stats land at 46.
            if (isStat(element) && element.y >= headerBottom) {
                statsY = Math.min(statsY, element.y);
            }
        }
        // A gap of MIN_GAP or less is left as it is, so stats are only ever moved up.
        if (statsY != Integer.MAX_VALUE && statsY - headerBottom > MIN_GAP) {
            int shift = statsY - headerBottom - MIN_GAP;
            for (BookElement element : elements) {
                if (isStat(element) && element.y >= headerBottom) {
                    element.y -= shift;
                }
            }
        }

        // the rightmost column of the heading row
        int columnX = Integer.MIN_VALUE;
        int columnWidth = 0;
        // At least one text element sits at headingY, so columnX and columnWidth are always set
        // from a real element here.
        for (TextComponentElement t : text) {
            if (t.y == headingY && t.x > columnX) {
                columnX = t.x;
                columnWidth = t.width;
            }
        }

        // overflowing text left of that column is split in half by lines;
        // the second half goes into the column
        for (TextComponentElement t : new ArrayList<>(text)) {
            // The heading row itself is never split, and neither is text at or right of the
            // column, since it has nowhere to go.
            if (t.y != headingY && bottom(t) > LIMIT && columnX > t.x) {
                List<List<TextComponentData>> runs = lines(t);
                // ceil: the left column carries any odd line
                int left = (runs.size() + 1) / 2;
                List<TextComponentData> a = new ArrayList<>();
                List<TextComponentData> b = new ArrayList<>();
                for (int i = 0; i < runs.size(); i++) {
                    (i < left ? a : b).addAll(runs.get(i));
                }

                t.text = a.toArray(new TextComponentData[0]);
                // The new half starts on the same row and with the same height as the original,
                // placed at the heading column's x and width.
                TextComponentElement second = new TextComponentElement(
                        columnX, t.y, columnWidth, t.height,
                        b.toArray(new TextComponentData[0]));

                // The new half goes right after its source in the page list.
                elements.add(elements.indexOf(t) + 1, second);
                text.add(second);
            }
        }
        // This measures after the stat shift and includes the new halves, so it can fit without
        // any scaling.
        int bottom = maxBottom(text);
        if (bottom <= LIMIT) {
            return;
        }

        // still overflowing: compress stats and text toward the heading row
        float ratio = (float) (LIMIT - headingY) / (bottom - headingY);

        for (BookElement element : elements) {
            if (isStat(element) && element.y > headingY) {
                element.y = headingY + Math.round((element.y - headingY) * ratio);
            }
        }

        // Every component's scale is multiplied by the same ratio; bottom() then counts
        // LINE × scale × ratio per newline.
        for (TextComponentElement t : text) {
            for (int i = 0; i < t.text.length; i++) {
                if (t.text[i] == TextComponentData.LINEBREAK) {
                    // LINEBREAK is a shared instance, so scale a copy instead
                    t.text[i] = new TextComponentData("\n");
                }
                t.text[i].scale *= ratio;
            }
        }
    }

    /**
     * Every TextComponentElement counts, a TextElement counts only when it is at most 10 high and
     * below y 12, and an ItemElement counts only when it is at most 8 wide.
     */
    private static boolean isStat(BookElement element) {
        if (element instanceof TextComponentElement) {
            return true;
        }
        if (element instanceof TextElement) {
            return ((SizedBookElement) element).height <= 10 && element.y > 12;
        }
        return element instanceof ItemElement && ((SizedBookElement) element).width <= 8;
    }

    private static int maxBottom(List<TextComponentElement> text) {
        // Starting at 0 means an empty list, or bottoms above 0, give 0.
        int bottom = 0;
        for (TextComponentElement t : text) {
            bottom = Math.max(bottom, bottom(t));
        }
        return bottom;
    }

    private static List<List<TextComponentData>> lines(TextComponentElement t) {
        List<List<TextComponentData>> lines = new ArrayList<>();
        List<TextComponentData> current = new ArrayList<>();
        for (TextComponentData data : t.text) {
            current.add(data);
            // a line ends after any component whose text holds a newline
            if (data.text != null && data.text.getString().indexOf('\n') >= 0) {
                lines.add(current);
                current = new ArrayList<>();
            }
        }
        // Components after the last newline form a final line, so they are never dropped.
        if (!current.isEmpty()) {
            lines.add(current);
        }
        return lines;
    }

    /** The y a component's text reaches, counting one scaled line per newline. */
    private static int bottom(TextComponentElement t) {
        float lines = 0f;
        for (TextComponentData data : t.text) {
            String s = data.text == null ? "" : data.text.getString();
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == '\n') {
                    // A scale of zero or less counts as 1; three newlines at scale 0.5 add 13.5,
                    // which rounds to 14.
                    lines += LINE * (data.scale <= 0f ? 1f : data.scale);
                }
            }
        }
        return t.y + Math.round(lines);
    }
}
