/*
 * Drives the book search box through Forge events alone. Each test opens the encyclopedia screen,
 * posts key, character, mouse and draw events to the event bus, and reads back the strings drawn
 * through a font renderer that records instead of rendering. Setup runs before every test: it
 * restarts the launcher, resets the shared shift flag and reposts the open and init events on a
 * fresh screen. A post result tells whether the search feature canceled the event, so true means
 * the box took the input and false means the book still receives it. Ranking, snippets and logging
 * are checked by calling BookSearchIndex and BookSearch directly.
 */
package moe.ixrofen.tinkers;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.data.PageData;
import slimeknights.mantle.client.book.data.SectionData;
import slimeknights.mantle.client.screen.book.BookScreen;
import slimeknights.tconstruct.library.book.TinkerBook;
import standin.DataSet;
import standin.Launcher;

/** The search box and result panel on the started mod's encyclopedia, 400 by 240. */
class BookSearchTest {
    /**
     * Strings drawn since the last draw() call, appended by the recording font renderer.
     */
    private final List<String> drawn = new ArrayList<>();
    private BookScreen screen;

    @BeforeEach
    void openEncyclopedia() throws Exception {
        Launcher.start(Dist.CLIENT, DataSet.MODS);
        // The recorded strings are the only view the tests get of the box and result panel, in the
        // order they were drawn.
        Minecraft.func_71410_x().field_71466_p = new FontRenderer() {
            @Override
            public int func_238405_a_(MatrixStack m, String text, float x, float y, int color) {
                drawn.add(text);
                return 0;
            }
        };
        // Shift is a static flag that the mouse tests set, so clearing it here keeps one test's
        // shift-clicks out of the next.
        Screen.shiftDown = false;
        screen = new BookScreen(TinkerBook.ENCYCLOPEDIA);
        // A size of 400 by 240 fixes where the box and the result rows lie for the click
        // coordinates used below.
        screen.field_230708_k_ = 400;
        screen.field_230709_l_ = 240;
        // The open event is posted before the init event, matching the order a screen goes through
        // when it is shown.
        post(new GuiOpenEvent(screen));
        post(new InitGuiEvent.Post(screen));
    }

    /**
     * Forge's post returns true when a listener canceled the event, which these tests read as the
     * search feature consuming the input.
     */
    private boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    private boolean key(int key, int modifiers) {
        // Key presses are posted as Pre events with scan code 0 and the given modifier bits.
        return post(new KeyboardKeyPressedEvent.Pre(screen, key, 0, modifiers));
    }

    private boolean click(double x, double y, int button) {
        return post(new MouseClickedEvent.Pre(screen, x, y, button));
    }

    /**
     * Each character is posted as its own event, as typing would produce.
     */
    private void type(String text) {
        for (char c : text.toCharArray()) {
            post(new KeyboardCharTypedEvent.Pre(screen, c, 0));
        }
    }

    /**
     * Key 70 with modifier 2 is the Ctrl+F shortcut that the placeholder text advertises; the
     * return value reports only whether that shortcut was taken, not the typing after it.
     */
    private boolean search(String query) {
        boolean taken = key(70, 2);
        type(query);
        return taken;
    }

    /**
     * Clearing first makes the result hold only this frame, and returning a copy stops a later
     * draw from altering a list a test kept.
     */
    private List<String> draw() {
        drawn.clear();
        post(new DrawScreenEvent.Post(screen, new MatrixStack(), 0, 0, 0));
        return new ArrayList<>(drawn);
    }

    @Test
    void ctrlFTypeMoveAndEnterOpensThePage() {
        // Unfocused and empty, the box draws only its placeholder.
        assertEquals(asList("Search this book (Ctrl+F)"), draw());
        assertTrue(search("iron"));
        // With results open, a frame draws the query, the result count, and then each result's
        // title followed by its section name.
        assertEquals(asList("iron", "2", "Iron", "Tier Two Materials", "Iron", "Tier Two Armor"), draw());
        // Down then Enter opens the selected second result at page 8; afterwards only the query is
        // drawn, so the panel has closed.
        assertTrue(key(264, 0));
        assertTrue(key(257, 0));
        assertEquals(8, screen.page);
        assertEquals(asList("iron"), draw());
    }

    @Test
    void titleTiersOutrankBodyMatchesAndSectionsLeadTies() {
        BookData book = TinkerBook.ENCYCLOPEDIA;
        // Titles and language entries are overwritten so that several entries hold "iron" and
        // "ore" in different orders and places, in titles as well as in flavor text.
        book.strings.put("tier_two_materials", "Raw Iron Ore");
        book.strings.put("tier_three_materials", "Iron Ore Veins");
        book.strings.put("tier_one_armor", "Iron Ore");
        I18n.LANGUAGE.put("material.tconstruct.wood", "Iron Ore");
        I18n.LANGUAGE.put("material.tconstruct.zombie", "Raw Iron Ore");
        I18n.LANGUAGE.put("material.tconstruct.chain", "Ore of Iron");
        I18n.LANGUAGE.put("material.tconstruct.iron.flavor", "Ore, smelted");
        I18n.LANGUAGE.put("material.tconstruct.cobalt.flavor", "Harder than iron ore");
        // Hits appear only if the leading, trailing and doubled spaces and the capitals in the
        // query are ignored; the expected list fixes the whole ranking, and a repeated page number
        // belongs to a different entry.
        List<BookSearchIndex.Result> found = BookSearchIndex.build(book, null).search(" Iron  ORE ");
        assertEquals(asList(6, 0, 4, 3, 12, 8, 4, 3), found.stream().map(r -> r.entry.page).collect(toList()));
    }

    @Test
    void snippetsOpenAtTheFirstHitAndWordsMatchAtWordStarts() {
        I18n.LANGUAGE.put("material.tconstruct.cobalt.flavor",
                "Light and fast, for mining in a hurry, and cobalt shines blue like the deep sea at night");
        BookSearchIndex index = BookSearchIndex.build(TinkerBook.ENCYCLOPEDIA, null);
        // A snippet that starts after the beginning of the text opens with an ellipsis, and here
        // it is cut mid-word at "nig".
        assertEquals("\u2026and fast, for mining in a hurry, and cobalt shines blue like the deep sea at nig",
                index.search("mining").get(0).snippet);
        // "Light" comes before "hurry" in the text, so this snippet opens at the text's leading
        // quote with no ellipsis, even though "hurry" was typed first.
        assertEquals("\"Light and fast, for mining in a hurry, and cobalt shines blue lik",
                index.search("hurry light").get(0).snippet);
        // The top hit for "cobalt" carries no snippet, even though the word also appears in its
        // flavor text.
        assertEquals("", index.search("cobalt").get(0).snippet);
        assertEquals(1, index.search("sturdy").size());
        // Fragments from inside a word find nothing, and every query word must match, since "iron"
        // alone has hits; the last three words are expected in no indexed text.
        for (String query : new String[] {"ron", "ining", "iron zinc", "stats", "durability", "head"}) {
            assertTrue(index.search(query).isEmpty(), query);
        }
    }

    @Test
    void lockedSectionsAreLeftOutAndTheIndexIsRebuiltWhenTheBookChanges() {
        List<SectionData> sections = screen.book.sections;
        // An advancement requirement locks the first section, so its entries must drop out of the
        // results.
        sections.get(0).requirements.add("tconstruct:tier_one");
        search("wood");
        assertEquals(asList("wood", "0", "No matches"), draw());
        // Enter is still consumed when there are no results.
        assertTrue(key(257, 0));
        search("iron");
        key(257, 0);
        // Enter without moving the selection opens the first result, and shown names the iron
        // page.
        assertEquals(1, screen.page);
        assertEquals("iron", screen.shown.name);
        // Changing only a language string leaves the built index as it was, so "soft" finds
        // nothing until the book itself changes below.
        I18n.LANGUAGE.put("material.tconstruct.iron.flavor", "Soft");
        search("soft");
        assertEquals(asList("soft", "0", "No matches"), draw());
        // Adding a page changes the book, and the rebuilt index then holds the new flavor text;
        // the row joins the section name and the quoted snippet with a middle dot.
        sections.get(1).pages.add(new PageData(true));
        search("soft");
        assertEquals(asList("soft", "1", "Iron", "Tier Two Materials \u00B7 \"Soft\""), draw());
        // Completing the advancement unlocks the first section, and wood is found again.
        screen.advancementCache.done.add("tconstruct:tier_one");
        search("wood");
        assertEquals(asList("wood", "1", "Wood", "Tier One Materials"), draw());
    }

    @Test
    void keysAndClicksTheBoxDoesNotUseReachTheBook() {
        // While the box is unfocused, F without Ctrl and a typed character both pass through to
        // the book.
        assertFalse(key(70, 0));
        assertFalse(post(new KeyboardCharTypedEvent.Pre(screen, 'f', 0)));
        // A click at the top center of the screen focuses the box.
        assertTrue(click(200, 8, 0));
        type("iron");
        // Scroll and release events pass through while no results panel is open.
        assertFalse(post(new MouseScrollEvent.Pre(screen, 10, 100, -1)));
        assertFalse(post(new MouseReleasedEvent.Pre(screen, 0)));
        // The first Escape empties the text but keeps focus, so an empty string is drawn instead
        // of the placeholder; the second Escape unfocuses the box, and the third passes through to
        // the book.
        assertTrue(key(256, 0));
        assertEquals(asList(""), draw());
        assertTrue(key(256, 0));
        assertEquals(asList("Search this book (Ctrl+F)"), draw());
        assertFalse(key(256, 0));
        search("iron");
        // A click outside the panel passes through and closes the results, leaving only the query
        // drawn.
        assertFalse(click(10, 200, 0));
        assertEquals(asList("iron"), draw());
        // Once the screen is closed, the shortcut is no longer taken.
        post(new GuiOpenEvent(null));
        assertFalse(key(70, 2));
    }

    @Test
    void pageKeysWheelAndRowClicksMoveThroughTheResults() {
        screen.field_230709_l_ = 120;
        search("tier");
        // Page down twice, up, then page up move the selection before the click; a left click on
        // the row at y 24 then opens page 5.
        key(267, 0);
        key(267, 0);
        key(265, 0);
        key(266, 0);
        assertTrue(click(200, 24, 0));
        assertEquals(5, screen.page);
        search("tier");
        // Each of six downward wheel steps is consumed, and then one step goes back up.
        for (int i = 0; i < 6; i++) {
            assertTrue(post(new MouseScrollEvent.Pre(screen, 200, 30, -1)));
        }
        post(new MouseScrollEvent.Pre(screen, 200, 30, 1));
        // A right-click on a row is consumed but leaves the panel open, since the left click at
        // the same spot still opens page 7 and closes the panel.
        assertTrue(click(200, 44, 1));
        assertTrue(click(200, 44, 0));
        assertEquals(7, screen.page);
        assertEquals(asList("tier"), draw());
    }

    @Test
    void mouseSelectsReplacesAndClearsText() {
        search("iron ingot");
        draw();
        // The shift-click extends a selection from the cursor at the end of the text to x 154, so
        // typing "ore" replaces "ingot".
        Screen.shiftDown = true;
        assertTrue(click(154, 8, 0));
        Screen.shiftDown = false;
        type("ore");
        assertEquals("iron ore", draw().get(0));
        // A click at x 124 and a drag to 148 select "iron"; once the button is released, further
        // drags are no longer taken.
        click(124, 8, 0);
        assertTrue(post(new MouseDragEvent.Pre(screen, 148, 0)));
        post(new MouseReleasedEvent.Pre(screen, 0));
        assertFalse(post(new MouseDragEvent.Pre(screen, 160, 0)));
        type("gold");
        assertEquals("gold ore", draw().get(0));
        // After the click at x 160, typing turns "gold ore" into "gold dust".
        click(160, 8, 0);
        type("dust");
        assertEquals("gold dust", draw().get(0));
        // A shift-click and a drag followed by typing "ore" give back "gold ore"; the click at x
        // 136 then puts the cursor after "go", so "x" lands inside the word.
        Screen.shiftDown = true;
        click(124, 8, 0);
        Screen.shiftDown = false;
        post(new MouseDragEvent.Pre(screen, 154, 0));
        type("ore");
        click(136, 8, 0);
        type("x");
        assertEquals("goxld ore", draw().get(0));
        // A right-click on the box empties it and keeps focus, so an empty string is drawn.
        assertTrue(click(200, 8, 1));
        assertEquals(asList(""), draw());
    }

    @Test
    void logMethodsLoadTheBookAndLogRankedResultsAndTheWordReport() {
        List<String> log = new ArrayList<>();
        // Collects each message from the BookSearch logger with runs of spaces collapsed to one,
        // so column padding does not affect the comparison.
        AbstractAppender appender = new AbstractAppender("test", null, null, true, null) {
            @Override
            public void append(LogEvent event) {
                log.add(event.getMessage().getFormattedMessage().replaceAll(" +", " "));
            }
        };
        // A log4j appender that has not been started receives no events, so it is started before
        // being attached.
        appender.start();
        ((Logger) LogManager.getLogger("BookSearch")).addAppender(appender);
        BookData book = TinkerBook.ENCYCLOPEDIA;
        // The sections are emptied first, yet the search below still finds results, so the log
        // methods load the book themselves.
        book.sections.clear();
        BookSearch.logSearch(book, "mining");
        // The count 4 limits the report to four words, each logged with its title and text counts
        // after a line giving the totals.
        BookSearch.logWordReport(book, 4);
        assertEquals(asList("[search] 'mining': 1 results",
                "[search] 250 p4 Cobalt | Tier Three Materials | \u2026and fast, for mining in a hurry\"",
                "[words] 22 entries, 26 distinct words", "[words] tier 8 (title 8, text 0)",
                "[words] armor 4 (title 4, text 0)", "[words] materials 4 (title 4, text 0)",
                "[words] and 2 (title 0, text 2)"), log);
    }
}
