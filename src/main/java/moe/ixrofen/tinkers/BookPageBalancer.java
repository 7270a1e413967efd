/*
 * Balances a book to an even page count and logs a census of its pages. transform adds up each
 * section's page count and remembers the last section that has pages. It then logs the census and,
 * if the total is odd, appends one blank page to that section.
 */
package moe.ixrofen.tinkers;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import slimeknights.mantle.client.book.BookTransformer;
import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.data.PageData;
import slimeknights.mantle.client.book.data.SectionData;
import slimeknights.mantle.client.book.data.content.ContentBlank;
import slimeknights.mantle.client.screen.book.BookScreen;

/**
 * Appends a blank page to the last non-empty section when the total page count is odd,
 * so the book spread never ends mid-pair. Logs a physical page census.
 */
public class BookPageBalancer extends BookTransformer {

    /**
     * Shared by transform and logCensus so that all output goes to one named logger.
     */
    private static final Logger CENSUS = LogManager.getLogger("MoecraftBookCensus");

    @Override
    public void transform(BookData book) {
        int total = 0;
        SectionData lastNonEmpty = null;
        for (SectionData section : book.sections) {
            int count = section.getPageCount();
            total += count;
            // Empty sections are never chosen, so the blank always joins real pages. With sections
            // of 3, 0 and 2 pages, the total is 5 and the third section is chosen.
            if (count > 0) {
                lastNonEmpty = section;
            }
        }
        logCensus(book, total);
        // A book with no pages, or an even total, is left alone. In the 3, 0, 2 example the total
        // of 5 becomes 6.
        if (lastNonEmpty != null && total % 2 != 0) {
            PageData blank = new PageData(true);
            // The blank copies the chosen section's source and parent before load() is called, so
            // it is set up like the pages already in that section.
            blank.source = lastNonEmpty.source;
            blank.parent = lastNonEmpty;
            blank.content = new ContentBlank();
            blank.load();
            lastNonEmpty.pages.add(blank);
            CENSUS.info("total was odd; appended one ContentBlank to end of section '{}'", lastNonEmpty.name);
        }
    }

    /**
     * Runs before any blank is added, so it shows the unbalanced counts. physical is a running
     * offset: sections of 3 and 2 pages log 1..3 and 4..5.
     */
    private void logCensus(BookData book, int total) {
        CENSUS.info("=== book page census: {} sections, {} pages, PAGE_WIDTH={} PAGE_HEIGHT={} ===", book.sections.size(), total, BookScreen.PAGE_WIDTH, BookScreen.PAGE_HEIGHT);
        int physical = 0;
        for (SectionData section : book.sections) {
            CENSUS.info("section '{}': {} pages, physical {}..{}", section.name, section.getPageCount(), physical + 1, physical + section.getPageCount());
            for (int index = 0; index < section.pages.size(); index++) {
                PageData page = section.pages.get(index);
                CENSUS.info("  physical {}: name={} type={} content={}", physical + index + 1, page.name, page.type, page.content == null ? "null" : page.content.getClass().getSimpleName());
            }
            physical += section.getPageCount();
        }
    }
}
