/*
 * Adds a search box above a Mantle book screen and a ranked result panel below it, driven only by
 * Forge client events. onInit binds to a newly initialised BookScreen and builds the text widget,
 * and onOpen unbinds when any other screen opens. Query changes reach refresh() through the widget
 * responder or setQuery(); refresh() reuses or rebuilds a per-book BookSearchIndex and resets
 * scroll and selection. Every input handler checks active() first and cancels the event only when
 * the box or panel used it, so the book still gets everything else. All geometry is recomputed
 * from the live screen size on each call, and the two log methods run searches outside the UI.
 */
package moe.ixrofen.tinkers;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.screen.book.BookScreen;

/** In-book search field and result panel, drawn above the book. */
public final class BookSearch {

    // Geometry. Everything is positioned from the live screen and re-read every
    // frame, so the panel stays centered on the page.
    private static final int FIELD_WIDTH = 160;
    /**
     * The widget is created FIELD_WIDTH - 8 by FIELD_HEIGHT - 6 and placed 4 and 3 pixels in, so
     * it sits inset inside the drawn box.
     */
    private static final int FIELD_HEIGHT = 14;
    private static final int PANEL_WIDTH = 250;
    private static final int ROW_HEIGHT = 20;
    private static final int MAX_ROWS = 10;
    /**
     * Used both as the widget's limit and as the cut in setQuery(), so typed and programmatic text
     * obey the same cap.
     */
    private static final int MAX_LENGTH = 64;

    // GLFW key and modifier codes.
    private static final int GLFW_KEY_ESCAPE = 256;
    private static final int GLFW_KEY_ENTER = 257;
    private static final int GLFW_KEY_KP_ENTER = 335;
    private static final int GLFW_KEY_BACKSPACE = 259;
    private static final int GLFW_KEY_DOWN = 264;
    private static final int GLFW_KEY_UP = 265;
    private static final int GLFW_KEY_PAGE_UP = 266;
    private static final int GLFW_KEY_PAGE_DOWN = 267;
    private static final int GLFW_KEY_F = 70;
    private static final int GLFW_MOD_CONTROL = 2;

    /** Panel depth, so it lifts over the page art. */
    private static final float Z = 500f;

    private static final Logger LOG = LogManager.getLogger("BookSearch");
    /**
     * Weak keys let an index go once its BookData is no longer referenced elsewhere; an entry is
     * reused only after isCurrent() confirms it.
     */
    private static final Map<BookData, BookSearchIndex> INDEXES = new WeakHashMap<>();

    /**
     * The book screen being served, or null; active() compares events against this instance.
     */
    private static BookScreen screen;
    private static String query = "";
    private static TextFieldWidget field;
    /**
     * True only while setQuery() writes into the widget, so the responder ignores that write.
     */
    private static boolean syncing;
    /** Anchor of a click-drag selection; -1 when no drag is in progress. */
    private static int dragAnchor = -1;
    /**
     * Time in milliseconds of the last plain left click in the field; shift-clicks reset it to 0
     * so the next click can't count as a double-click.
     */
    private static long lastClick;
    /**
     * Changed only through setFocused(), which keeps the widget's focus in step.
     */
    private static boolean focused;
    /**
     * Last value sent to the key-repeat call, so that call is made only when the value changes.
     */
    private static boolean repeatEnabled;
    private static List<BookSearchIndex.Result> results = Collections.emptyList();
    /**
     * Index of the first visible result row; both this and selected are reset to 0 by refresh().
     */
    private static int scroll;
    private static int selected;

    private BookSearch() {
    }

    @SubscribeEvent
    public static void onInit(GuiScreenEvent.InitGuiEvent.Post event) {
        // A second init of the same instance returns early, keeping the widget and query intact.
        if (!(event.getGui() instanceof BookScreen) || event.getGui() == screen) {
            return;
        }

        screen = (BookScreen) event.getGui();
        // Position and width are set by placeField() every frame.
        field = new TextFieldWidget(Minecraft.func_71410_x().field_71466_p, 0, 0, FIELD_WIDTH - 8, FIELD_HEIGHT - 6, new StringTextComponent("Search"));
        field.func_146185_a(false);
        field.func_146203_f(MAX_LENGTH);
        field.func_146205_d(false);
        field.func_212954_a(text -> {
            // Programmatic sync must not loop back through refresh.
            if (!syncing && !text.equals(query)) {
                query = text;
                refresh();
            }
        });

        // A new book starts empty and unfocused; setFocused(false) also turns key repeat back off
        // if it was left on.
        query = "";
        results = Collections.emptyList();
        scroll = 0;
        selected = 0;
        setFocused(false);
    }

    @SubscribeEvent
    public static void onOpen(GuiOpenEvent event) {
        // Any other screen, including null when the GUI closes, unbinds the book and drops focus,
        // so stale handlers never act on it.
        if (event.getGui() != screen) {
            setFocused(false);
            screen = null;
        }
    }

    private static boolean active(GuiScreenEvent event) {
        return screen != null && event.getGui() == screen;
    }

    private static void setFocused(boolean on) {
        focused = on;
        if (field != null) {
            field.func_146195_b(on);
        }

        // Key repeat is enabled only while the field has focus.
        if (on != repeatEnabled) {
            repeatEnabled = on;
            Minecraft.func_71410_x().field_195559_v.func_197967_a(on);
        }

        // Focusing re-runs the search so results match the current advancement cache.
        if (on) {
            refresh();
        }
    }

    private static void refresh() {
        if (screen == null) {
            return;
        }
        BookData book = screen.book;
        BookSearchIndex idx = INDEXES.get(book);
        // Rebuilt when missing or when isCurrent() rejects it against this screen's advancement
        // cache.
        if (idx == null || !idx.isCurrent(book, screen.advancementCache)) {
            idx = BookSearchIndex.build(book, screen.advancementCache);
            INDEXES.put(book, idx);
        }
        // Scroll and selection go back to the top so they never point past the end of a shorter
        // list.
        results = idx.search(query);
        scroll = 0;
        selected = 0;
    }

    /**
     * Replace the query wholesale, cut to {@code MAX_LENGTH}, and bring the field
     * in line with it without re-entering the responder.
     */
    private static void setQuery(String text) {
        // A 70-character paste keeps its first 64 characters.
        query = text.length() > MAX_LENGTH ? text.substring(0, MAX_LENGTH) : text;
        // Skips the write when the widget already holds the text, avoiding a redundant widget
        // update.
        if (field != null && !field.func_146179_b().equals(query)) {
            syncing = true;
            field.func_146180_a(query);
            syncing = false;
        }
        refresh();
    }

    /**
     * Lay out the field for this frame from the live geometry. {@code reserved}
     * is the space held back for a trailing count.
     */
    private static void placeField(int reserved) {
        field.field_230690_l_ = fieldX() + 4;
        field.field_230691_m_ = fieldY() + 3;
        // The widget narrows by the reserved width; a count drawn 12 pixels wide with its 4-pixel
        // gap gives reserved 16 and a widget 136 wide.
        field.func_230991_b_(FIELD_WIDTH - 8 - reserved);
    }

    /**
     * Seat the cursor where a click lands, with the x clamped to the widget's
     * horizontal bounds.
     */
    private static void clickField(double mx) {
        // Last pixel inside the widget; clamping makes a click in the box padding seat the cursor
        // at the nearest end of the text.
        double right = field.field_230690_l_ + field.func_230998_h_() - 1;
        double x = Math.max(field.field_230690_l_, Math.min(right, mx));
        // The y is one pixel below the widget's top, so the call always lands inside it
        // vertically.
        field.func_231044_a_(x, field.field_230691_m_ + 1, 0);
    }

    /**
     * Used only by double-click word selection.
     */
    private static boolean isWordChar(char c) {
        // Words are split on whitespace only.
        return !Character.isWhitespace(c);
    }

    private static void open(int row) {
        // Covers rowAt() returning -1 and Enter with an empty result list.
        if (row < 0 || row >= results.size()) {
            return;
        }
        BookSearchIndex.Entry e = results.get(row).entry;
        // Focus is dropped first so key repeat is switched off before the page changes.
        setFocused(false);
        screen.openPage(e.page + 1, true);
    }

    // --- geometry --------------------------------------------------------

    private static int fieldX() {
        return screen.field_230708_k_ / 2 - FIELD_WIDTH / 2;
    }

    private static int fieldY() {
        // Top edge of the book page; the field sits FIELD_HEIGHT + 4 above it.
        int top = screen.field_230709_l_ / 2 - BookScreen.PAGE_HEIGHT_UNSCALED / 2;
        // A page top at 30 gives 12; a page top at 10 would give -8 and is clamped to 2.
        return Math.max(2, top - FIELD_HEIGHT - 4);
    }

    private static int panelX() {
        return screen.field_230708_k_ / 2 - PANEL_WIDTH / 2;
    }

    private static int panelY() {
        // The panel starts 2 pixels under the field box.
        return fieldY() + FIELD_HEIGHT + 2;
    }

    private static int rows() {
        int fit = (screen.field_230709_l_ - panelY() - 4) / ROW_HEIGHT;
        // Visible rows are the smallest of MAX_ROWS, the rows that fit and the result count, never
        // below 1. With height 240 and panelY 28, fit is 208 / 20 = 10; 3 results give 3 rows, and
        // none give 1 row for the "No matches" line.
        return Math.max(1, Math.min(MAX_ROWS, Math.min(fit, Math.max(1, results.size()))));
    }

    /** The panel only exists alongside the field and a query to rank against. */
    private static boolean panelShown() {
        // A query of only spaces hides the panel.
        return focused && !query.trim().isEmpty();
    }

    private static boolean inField(double x, double y) {
        // Half-open bounds, matching the box drawn in drawField().
        return x >= fieldX() && x < fieldX() + FIELD_WIDTH
                && y >= fieldY() && y < fieldY() + FIELD_HEIGHT;
    }

    private static boolean inPanel(double x, double y) {
        return panelShown()
                && x >= panelX() && x < panelX() + PANEL_WIDTH
                && y >= panelY() && y < panelY() + rows() * ROW_HEIGHT + 2;
    }

    private static int rowAt(double y) {
        // The -1 skips the top border pixel; with y = panelY + 25, (24) / 20 gives row 1. Cast
        // truncation toward zero maps the border pixel itself to row 0.
        int row = (int) ((y - panelY() - 1) / ROW_HEIGHT);
        // The result is an absolute index into results, not a visible row.
        return row < 0 || row >= rows() ? -1 : scroll + row;
    }

    private static void select(int index) {
        if (results.isEmpty()) {
            return;
        }
        // The index is clamped into the list, then scroll moves the least amount that keeps it
        // visible; with 10 rows and scroll 0, selecting 12 sets scroll to 3.
        selected = Math.max(0, Math.min(results.size() - 1, index));
        if (selected < scroll) {
            scroll = selected;
        } else if (selected >= scroll + rows()) {
            scroll = selected - rows() + 1;
        }
    }

    // --- input -----------------------------------------------------------

    @SubscribeEvent
    public static void onMouseClicked(GuiScreenEvent.MouseClickedEvent.Pre event) {
        if (!active(event)) {
            return;
        }
        double mx = event.getMouseX();
        double my = event.getMouseY();

        // Every click inside the field box is consumed here and never reaches the book.
        if (inField(mx, my)) {
            // Click-to-focus; right-click clears the query.
            if (event.getButton() == 1) {
                setQuery("");
            }
            if (!focused) {
                setFocused(true);
            }

            if (event.getButton() == 0 && field != null) {
                long now = System.currentTimeMillis();
                boolean shift = Screen.func_231173_s_();
                // Where the cursor sat *before* this click - the shift-click anchor.
                int anchor = field.func_146198_h();
                // The cursor moves to the click point before the selection is adjusted below.
                clickField(mx);

                // Shift-click keeps the old cursor as the far end, and that end also anchors a
                // following drag.
                if (shift) {
                    // Extend the selection from the old cursor.
                    field.func_146199_i(anchor);
                    dragAnchor = anchor;
                    lastClick = 0;
                } else {
                    // Two plain left clicks within 250 ms count as a double-click.
                    if (now - lastClick < 250) {
                        // Double-click: select the whole word.
                        String text = field.func_146179_b();
                        // The cursor is expanded outward over non-whitespace; in "iron ingot" with
                        // the cursor at 6, start becomes 5 and end 10.
                        int start = field.func_146198_h();
                        int end = start;
                        while (start > 0 && isWordChar(text.charAt(start - 1))) {
                            start--;
                        }
                        while (end < text.length() && isWordChar(text.charAt(end))) {
                            end++;
                        }
                        field.func_146190_e(end);
                        field.func_146199_i(start);
                        // No drag anchor, so dragging after a double-click doesn't replace the
                        // word selection.
                        dragAnchor = -1;
                    } else {
                        // A plain single click starts a possible drag from the new cursor.
                        dragAnchor = field.func_146198_h();
                    }
                    lastClick = now;
                }
            }
            event.setCanceled(true);
            return;
        }

        if (inPanel(mx, my)) {
            // Only a left click opens a row, but every button over the panel is swallowed.
            if (event.getButton() == 0) {
                open(rowAt(my));
            }
            event.setCanceled(true);
            return;
        }

        // A click elsewhere unfocuses but is not canceled, so the book still handles it.
        if (focused) {
            setFocused(false);
        }
    }

    @SubscribeEvent
    public static void onMouseDragged(GuiScreenEvent.MouseDragEvent.Pre event) {
        // Only a left-button drag that began in the field, while focused, moves the selection.
        if (!active(event) || !focused || field == null || dragAnchor < 0 || event.getMouseButton() != 0) {
            return;
        }
        clickField(event.getMouseX());
        // The anchor is re-applied after each cursor move, so the selection always spans from the
        // anchor to the pointer.
        field.func_146199_i(dragAnchor);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onMouseReleased(GuiScreenEvent.MouseReleasedEvent.Pre event) {
        if (!active(event) || event.getButton() != 0) {
            return;
        }
        // Any left release over this screen ends the drag, even outside the field.
        dragAnchor = -1;
    }

    @SubscribeEvent
    public static void onMouseScroll(GuiScreenEvent.MouseScrollEvent.Pre event) {
        if (!active(event) || !inPanel(event.getMouseX(), event.getMouseY())) {
            return;
        }
        // Canceled only over the panel.
        scroll = Math.max(0, Math.min(Math.max(0, results.size() - rows()), scroll - (int) Math.signum(event.getScrollDelta())));
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onKeyPressed(GuiScreenEvent.KeyboardKeyPressedEvent.Pre event) {
        if (!active(event)) {
            return;
        }
        int key = event.getKeyCode();
        boolean ctrl = (event.getModifiers() & GLFW_MOD_CONTROL) != 0;

        // While unfocused only Ctrl+F is taken; every other key is left to the book.
        if (!focused) {
            if (ctrl && key == GLFW_KEY_F) {
                setFocused(true);
                selectAll();
                event.setCanceled(true);
            }
            return;
        }

        switch (key) {
            case GLFW_KEY_ESCAPE:
                // The first Escape clears the query, the second drops focus; both are canceled so
                // Escape never closes the book while the box has focus.
                if (!query.isEmpty()) {
                    setQuery("");
                } else {
                    setFocused(false);
                }
                break;
            case GLFW_KEY_ENTER:
            case GLFW_KEY_KP_ENTER:
                open(selected);
                break;
            case GLFW_KEY_DOWN:
                select(selected + 1);
                break;
            case GLFW_KEY_UP:
                select(selected - 1);
                break;
            case GLFW_KEY_PAGE_UP:
                // Page keys move by the visible row count; select() clamps to the list ends.
                select(selected - rows());
                break;
            case GLFW_KEY_PAGE_DOWN:
                select(selected + rows());
                break;
            // Without Ctrl this case falls through to default, so a plain F key reaches the
            // widget.
            case GLFW_KEY_F:
                if (ctrl) {
                    selectAll();
                    break;
                }
            default:
                if (field != null) {
                    // Every other key goes to the field.
                    field.func_231046_a_(key, event.getScanCode(), event.getModifiers());
                }
                break;
        }
        // Every key is canceled while focused, so the book's own key handling never runs.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onCharTyped(GuiScreenEvent.KeyboardCharTypedEvent.Pre event) {
        if (active(event) && focused) {
            char c = event.getCodePoint();
            // Characters below space are dropped; the event is still canceled below.
            if (field != null && c >= ' ') {
                // Lets the widget do its own length and filter checks.
                field.func_231042_a_(c, event.getModifiers());
            }
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onDraw(GuiScreenEvent.DrawScreenEvent.Post event) {
        if (!active(event)) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer font = mc.field_71466_p;
        MatrixStack matrices = event.getMatrixStack();

        // The field is drawn at normal depth; only the panel is translated by Z, inside a push/pop
        // so the offset doesn't leak into later drawing.
        drawField(matrices, font, event.getMouseX(), event.getMouseY(), event.getRenderPartialTicks());

        matrices.func_227860_a_();
        matrices.func_227861_a_(0, 0, Z);
        if (panelShown()) {
            drawPanel(matrices, font, mc.func_175599_af(), event.getMouseX(), event.getMouseY());
        }
        matrices.func_227865_b_();
    }

    private static void selectAll() {
        if (field != null) {
            field.func_146202_e();
            field.func_146199_i(0);
        }
    }

    private static void drawField(MatrixStack m, FontRenderer font, int mx, int my, float pt) {
        int x = fieldX();
        int y = fieldY();
        boolean hover = inField(mx, my);

        // The border colour follows state, with focus taking precedence over hover.
        AbstractGui.func_238467_a_(m, x - 1, y - 1, x + FIELD_WIDTH + 1, y + FIELD_HEIGHT + 1,
                focused ? 0xFFFFFFFF : hover ? 0xFFC0C0C0 : 0xFF808080);
        AbstractGui.func_238467_a_(m, x, y, x + FIELD_WIDTH, y + FIELD_HEIGHT, 0xF0000000);

        // Vanilla draws the text itself; this only sizes it around a trailing count.
        int ty = y + (FIELD_HEIGHT - 8) / 2;
        // The count appears under the same condition as the panel, and its width plus a 4-pixel
        // gap is held back from the widget.
        String count = focused && !query.trim().isEmpty() ? String.valueOf(results.size()) : "";
        int countW = count.isEmpty() ? 0 : font.func_78256_a(count) + 4;

        // The placeholder is shown only when the box is unfocused and empty, and the widget is not
        // drawn at all then.
        if (query.isEmpty() && !focused) {
            font.func_238405_a_(m, "Search this book (Ctrl+F)", x + 4, ty, 0xFF707070);
            return;
        }

        if (field != null) {
            // The layout must be updated before each render because the screen size and count
            // width can change between frames.
            placeField(countW);
            field.func_230431_b_(m, mx, my, pt);
        }
        if (!count.isEmpty()) {
            // The count is right-aligned inside the box, in a separate colour when there are no
            // results.
            font.func_238405_a_(m, count, x + FIELD_WIDTH - countW, ty, results.isEmpty() ? 0xFFFF6060 : 0xFF808080);
        }
    }

    private static void drawPanel(MatrixStack m, FontRenderer font, ItemRenderer itemRenderer, int mx, int my) {
        int x = panelX();
        int y = panelY();
        int rows = rows();
        int height = rows * ROW_HEIGHT + 2;

        AbstractGui.func_238467_a_(m, x - 1, y - 1, x + PANEL_WIDTH + 1, y + height + 1, 0xFF5000A0);
        AbstractGui.func_238467_a_(m, x, y, x + PANEL_WIDTH, y + height, 0xF0100010);

        // An empty result list still gets a one-row panel that carries this message.
        if (results.isEmpty()) {
            font.func_238405_a_(m, "No matches", x + 6, y + 7, 0xFFA0A0A0);
            return;
        }

        // A hover highlight appears only while the pointer is over the panel.
        int hover = inPanel(mx, my) ? rowAt(my) : -1;
        // A scrollbar appears only when results outnumber rows, and it takes 4 more pixels from
        // the text area.
        boolean bar = results.size() > rows;
        int right = x + PANEL_WIDTH - (bar ? 8 : 4);
        // Text starts at x + 23, after the icon column.
        int textWidth = right - (x + 23);

        // The loop stops early when the last page is only partly filled.
        for (int row = 0; row < rows && scroll + row < results.size(); row++) {
            int index = scroll + row;
            BookSearchIndex.Result result = results.get(index);
            BookSearchIndex.Entry entry = result.entry;

            int ry = y + 1 + row * ROW_HEIGHT;
            // Selected and hovered rows get different fills; when a row is both, the selected fill
            // is used.
            if (index == selected || index == hover) {
                AbstractGui.func_238467_a_(m, x + 1, ry, right + 2, ry + ROW_HEIGHT,
                        index == selected ? 0x50FFFFFF : 0x28FFFFFF);
            }

            if (!entry.icon.func_190926_b()) {
                float z = itemRenderer.field_77023_b;
                // The item renderer keeps its own depth, so it is raised by Z to sit on the lifted
                // panel and then restored for later rendering.
                itemRenderer.field_77023_b += Z;
                itemRenderer.func_180450_b(entry.icon, x + 3, ry + 2);
                itemRenderer.field_77023_b = z;
            } else if (entry.isSection) {
                font.func_238405_a_(m, "\u00BB", x + 7, ry + 6, 0xFFFFC040);
            }

            // Two lines: the title, then the section and snippet.
            int textX = x + 23;
            font.func_238405_a_(m, trim(font, entry.title, textWidth), textX, ry + 2, 0xFFFFFFFF);

            String detail = entry.isSection ? "Section" : entry.section;
            if (!result.snippet.isEmpty()) {
                detail += " \u00B7 " + result.snippet;
            }
            font.func_238405_a_(m, trim(font, detail, textWidth), textX, ry + 11, 0xFF909090);
        }

        if (bar) {
            int track = height - 2;
            // The thumb is proportional with an 8-pixel minimum; a track of 200 with 10 rows and
            // 25 results gives 80.
            int thumb = Math.max(8, track * rows / results.size());
            // At the maximum scroll of 15 the thumb reaches y + 1 + 120; Math.max(1, …) keeps the
            // divisor non-zero.
            int thumbY = y + 1 + (track - thumb) * scroll / Math.max(1, results.size() - rows);
            AbstractGui.func_238467_a_(m, x + PANEL_WIDTH - 5, y + 1, x + PANEL_WIDTH - 2, y + 1 + track, 0xFF303030);
            AbstractGui.func_238467_a_(m, x + PANEL_WIDTH - 5, thumbY, x + PANEL_WIDTH - 2, thumbY + thumb, 0xFFA0A0A0);
        }
    }

    private static String trim(FontRenderer font, String text, int width) {
        if (font.func_78256_a(text) <= width) {
            return text;
        }
        // The text is cut to leave room for the ellipsis, so the result fits within the given
        // width.
        return font.func_238412_a_(text, width - font.func_78256_a("\u2026")) + "\u2026";
    }

    // --- dev console -----------------------------------------------------

    /** Dump the learned vocabulary. Log only. */
    public static void logWordReport(BookData book, int max) {
        loaded(book);
        // A fresh index is built with a null advancement cache on each call and is not stored in
        // INDEXES.
        for (String line : BookSearchIndex.build(book, null).wordReport(max)) {
            LOG.info("[words] {}", line);
        }
    }

    /** Run a query and log the ranked results, with a snippet for each. Log only. */
    public static void logSearch(BookData book, String text) {
        loaded(book);
        List<BookSearchIndex.Result> found = BookSearchIndex.build(book, null).search(text);
        LOG.info("[search] '{}': {} results", text, found.size());
        // At most 15 results are logged, though the logged count covers all of them.
        for (int i = 0; i < Math.min(15, found.size()); i++) {
            BookSearchIndex.Result r = found.get(i);
            LOG.info("[search]   {} p{} {} | {} | {}", r.score, r.entry.page, r.entry.title, r.entry.section, r.snippet);
        }
    }

    private static void loaded(BookData book) {
        // Load the book if it has no sections yet, rather than index nothing.
        if (book.sections.isEmpty()) {
            book.load();
        }
    }
}
