/*
 * Builds a searchable index of a book's unlocked pages and ranks free-text queries against it.
 * `build` walks every section in order. It adds a divider entry per section, then hands each page
 * to `indexPage`, which renders the page's elements and pulls out a heading, body text and an
 * icon. `search` cleans and lowercases the query, scores every entry with `score`, attaches a body
 * snippet to lower-tier hits and sorts the results. `isCurrent` compares a signature taken at
 * build time with a fresh one, so the caller knows when to rebuild. `build` sets the static
 * `noStats` text that `join` later compares chunks against.
 */
package moe.ixrofen.tinkers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;

import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.data.PageData;
import slimeknights.mantle.client.book.data.SectionData;
import slimeknights.mantle.client.book.data.element.TextComponentData;
import slimeknights.mantle.client.book.data.element.TextData;
import slimeknights.mantle.client.screen.book.BookScreen;
import slimeknights.mantle.client.screen.book.element.BookElement;
import slimeknights.mantle.client.screen.book.element.ItemElement;
import slimeknights.mantle.client.screen.book.element.TextComponentElement;
import slimeknights.mantle.client.screen.book.element.TextElement;

/**
 * A client-side, in-memory full-text index over a book. Each unlocked section contributes a
 * divider entry plus one entry per page with searchable text; locked sections are not indexed.
 *
 * Ranking: title matches outrank body matches, exact > prefix > whole-word > all words present,
 * and every query word must match.
 */
final class BookSearchIndex {

    /** Rendered page content classes that carry no searchable prose. */
    private static final Set<String> SKIPPED_CONTENT = new HashSet<>(Arrays.asList(
            "ContentListing", "ContentListingCentered", "ContentPageIconList", "ContentIndex",
            "ContentSectionList", "ContentTableOfContents",
            "ContentBlank", "ContentError", "ContentDummy", "ContentLeftPadding", "ContentRightPadding",
            "ContentPadding", "ContentStructure", "ContentBlockInteraction"));

    /** One searchable page or section divider. {@code title} is a page heading or the section title. */
    static final class Entry {
        final int page;
        /**
         * The lowercase copies are computed once here, so `score`, `wordAt` and `snippet` never
         * lowercase per query. `snippet` finds positions in `bodyLower` and cuts the same range
         * from `body`, which assumes lowercasing keeps the string length.
         */
        final String title, section, body, titleLower, bodyLower;
        final ItemStack icon;
        final boolean isSection;

        Entry(int page, String title, String section, String body, ItemStack icon, boolean isSection) {
            this.page = page;
            this.title = title;
            this.section = section;
            this.body = body;
            this.titleLower = title.toLowerCase(Locale.ROOT);
            this.bodyLower = body.toLowerCase(Locale.ROOT);
            this.icon = icon;
            this.isSection = isSection;
        }
    }

    /** A ranked match. {@code snippet} is non-empty only when the match came from the body text. */
    static final class Result {
        final Entry entry;
        final int score;
        final String snippet;

        Result(Entry entry, int score, String snippet) {
            this.entry = entry;
            this.score = score;
            this.snippet = snippet;
        }
    }

    private final List<Entry> entries;
    /**
     * Holds the list built by `signatureOf`; `List.equals` compares element by element, so any
     * change in section identity, page count or unlock state makes `isCurrent` false.
     */
    private final Object signature;

    private BookSearchIndex(List<Entry> entries, Object signature) {
        this.entries = entries;
        this.signature = signature;
    }

    boolean isCurrent(BookData book, BookScreen.AdvancementCache advancements) {
        return signature.equals(signatureOf(book, advancements));
    }

    /** Snapshot of section identity, page count and unlock state; a change means the index is stale. */
    private static Object signatureOf(BookData book, BookScreen.AdvancementCache advancements) {
        List<Object> sig = new ArrayList<>();
        for (SectionData section : book.sections) {
            sig.add(System.identityHashCode(section)); // detects book rebuilds
            sig.add(section.getPageCount());
            sig.add(section.isUnlocked(advancements));
        }
        return sig;
    }

    static BookSearchIndex build(BookData book, BookScreen.AdvancementCache advancements) {
        // Stored in a static field rather than passed along, so `join(TextComponentData[], Set)`
        // sees the translated notice for every page indexed in this build.
        noStats = I18n.func_135052_a("tool_stat.tconstruct.extra.no_stats", new Object[0]);
        List<Entry> entries = new ArrayList<>();
        // Running page number across the unlocked sections only: as in Mantle, locked sections are
        // skipped and take no page numbers, which keeps entry page numbers aligned with the book's.
        int pageNumber = 0;
        for (SectionData section : book.sections) {
            if (!section.isUnlocked(advancements)) {
                continue; // locked sections are not indexed
            }
            String sectionTitle = clean(section.getTitle());

            // The section divider gets its own entry so every section is searchable by name.
            // The special "index" section is skipped, as it only lists the sections.
            if (section.getPageCount() > 0 && !"index".equals(section.name)) {
                // The divider takes the number of the section's first page. `order` then sorts it
                // directly ahead of that page.
                entries.add(new Entry(pageNumber, sectionTitle, "Section", "", ItemStack.field_190927_a, true));
            }

            for (int i = 0; i < section.pages.size(); i++) {
                Entry entry = indexPage(book, section.pages.get(i), pageNumber + i, sectionTitle);
                if (entry != null) {
                    entries.add(entry);
                }
            }
            // Advances by `getPageCount()` even for skipped or null pages, so the next section
            // starts at the right number.
            pageNumber += section.getPageCount();
        }
        return new BookSearchIndex(entries, signatureOf(book, advancements));
    }

    /** Walks a page's rendered elements to pull a heading, readable body text and an icon. */
    private static Entry indexPage(BookData book, PageData data, int pageNumber, String sectionTitle) {
        // Returns null for listing, padding and structure pages, so they add no entry at all.
        if (data.content == null || SKIPPED_CONTENT.contains(data.content.getClass().getSimpleName())) {
            return null;
        }

        ArrayList<BookElement> elements = new ArrayList<>();
        try {
            // A page whose content throws while building is skipped instead of breaking the whole
            // index.
            data.content.build(book, elements, pageNumber % 2 == 0); // even pages are left pages
        } catch (Throwable ignored) {
            return null;
        }

        String heading = null;
        StringBuilder body = new StringBuilder();
        // Keeps a repeated underlined stat label from adding the same text to this page's body
        // more than once.
        Set<String> seenStats = new HashSet<>(); // underlined text chunks already indexed on this page
        ItemStack icon = ItemStack.field_190927_a;
        for (BookElement element : elements) {
            if (element instanceof TextElement) {
                TextData[] lines = ((TextElement) element).text;
                String text = join(lines);
                boolean underlined = lines.length > 0 && lines[0] != null && lines[0].underlined;
                // Only the first non-empty underlined text block becomes the heading. Later
                // underlined blocks fall through both branches and are dropped.
                if (heading == null && underlined && !text.isEmpty()) {
                    heading = text; // first underlined block is the page heading
                } else if (!underlined) {
                    append(body, text); // skip any remaining title lines too
                }
            } else if (element instanceof TextComponentElement) {
                append(body, join(((TextComponentElement) element).text, seenStats));
            } else if (element instanceof ItemElement) {
                if (icon.func_190926_b()) {
                    // Use the first non-empty item in the cycle as the icon.
                    for (ItemStack stack : ((ItemElement) element).itemCycle) {
                        if (!stack.func_190926_b()) {
                            icon = stack.func_77946_l();
                            break;
                        }
                    }
                }
            }
        }

        if (heading == null) {
            // Fallback heading: looks up `<section name>.<page name>` in the book's strings, else
            // uses the section title.
            String key = data.parent.name + "." + data.name;
            String translated = book.strings.get(key);
            heading = translated != null ? clean(translated) : sectionTitle;
        }
        // A page with neither a heading nor body text yields no entry. Since the fallback usually
        // supplies the section title, this mostly drops pages in sections with an empty title.
        if (heading.isEmpty() && body.length() == 0) {
            return null;
        }
        return new Entry(pageNumber, heading, sectionTitle, body.toString().trim(), icon, false);
    }

    private static String join(TextData[] lines) {
        StringBuilder b = new StringBuilder();
        for (TextData line : lines) {
            if (line != null && line.text != null) {
                // Lines are joined with a space, and `clean` then collapses any doubled
                // whitespace.
                b.append(line.text).append(' ');
            }
        }
        return clean(b.toString());
    }

    /**
     * Stays empty until `build` runs, so only trimmed chunks equal to the empty string are
     * filtered before that.
     */
    private static String noStats = "";

    private static String join(TextComponentData[] chunks, Set<String> seenStats) {
        StringBuilder b = new StringBuilder();
        for (TextComponentData chunk : chunks) {
            if (chunk == null) continue;
            // Non-underlined chunks with tooltips are skipped, as is the "No Stats" notice.
            // Underlined chunks are indexed only once per page.
            boolean underlined = chunk.text != null && chunk.text.func_150256_b().func_150234_e();
            if ((!underlined && chunk.tooltips != null) || chunk.text == null) continue;
            String string = chunk.text.getString();
            if (string.trim().equals(noStats)) continue;
            // `Set.add` returns false on a repeat, so an underlined label already seen on this
            // page is skipped.
            if (underlined && !seenStats.add(string.trim())) continue;
            b.append(string).append(' ');
        }
        return clean(b.toString());
    }

    private static void append(StringBuilder b, String s) {
        if (s.isEmpty()) {
            return;
        }
        // Adds a separator only between pieces, so the body never starts with a space.
        if (b.length() > 0) {
            b.append(' ');
        }
        b.append(s);
    }

    /** Strips §-style formatting and collapses whitespace. */
    static String clean(String s) {
        if (s == null) {
            return "";
        }
        String stripped = TextFormatting.func_110646_a(s);
        // Falls back to the raw text if stripping yields null, then collapses every whitespace run
        // to one space. Because of this, `search` can split the query on a single space.
        return (stripped != null ? stripped : s).replaceAll("\\s+", " ").trim();
    }

    /** Ranked results for {@code query}. Empty if nothing matches. */
    List<Result> search(String query) {
        String q = clean(query).toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            return Collections.emptyList();
        }
        // Multi-word queries must match every word (see `containsAll`), while the full phrase `q`
        // is used for the exact, prefix and whole-word tiers.
        String[] words = q.split(" ");
        List<Result> results = new ArrayList<>();
        for (Entry e : entries) {
            int score = score(e, q, words);
            if (score <= 0) {
                continue;
            }
            // Snippets only for body matches; title matches get no preview.
            String snippet = score < 400 ? snippet(e, words) : "";
            results.add(new Result(e, score, snippet));
        }
        // Best score first, then by page so ties read in book order. A section
        // divider sorts just ahead of its own content (page*2) so it introduces it.
        results.sort((a, b) -> b.score != a.score ? Integer.compare(b.score, a.score)
                : Integer.compare(order(a), order(b)));
        return results;
    }

    /** Reading-order key: a section divider sorts just ahead of the page with the same number. */
    private int order(Result r) {
        // Example: a divider on page 5 gets key 10 and the content page 5 gets 11, so the divider
        // reads first when scores tie.
        return r.entry.page * 2 + (r.entry.isSection ? 0 : 1);
    }

    /** Tiered relevance; 0 = no match (every query word must appear). */
    private static int score(Entry e, String q, String[] words) {
        String t = e.titleLower;
        int score;
        if (t.equals(q)) {
            score = 1000;
        } else if (t.startsWith(q)) {
            score = 800;
        } else if (wordAt(t, q) >= 0) {
            score = 650;
        } else if (containsAll(t, words)) {
            // Every word must start a word somewhere in the title, in any order. For example,
            // "ingot iron" matches the title "iron ingot".
            score = 450;
        } else {
            // The rest are body matches. Section dividers have no body, so without a title match they're out.
            if (e.isSection) {
                return 0;
            }
            // The title is included here, so a query can match with one word in the title and
            // another in the body.
            if (!containsAll(t + " " + e.bodyLower, words)) {
                return 0;
            }
            // The whole phrase starting a word in the body scores 250; only scattered words score
            // 200.
            score = wordAt(e.bodyLower, q) >= 0 ? 250 : 200;
        }
        // Section dividers get a small bonus so they lead pages with the same score.
        return e.isSection ? score + 5 : score;
    }

    private static boolean containsAll(String haystack, String[] words) {
        for (String w : words) {
            if (wordAt(haystack, w) < 0) {
                return false;
            }
        }
        return true;
    }

    /** Index of {@code needle} where it starts at a word boundary, or -1. */
    static int wordAt(String haystack, String needle) {
        int from = haystack.indexOf(needle);
        while (from >= 0) {
            // A hit counts only at the start or after a non-letter, non-digit character. Example:
            // "ron" in "iron ingot" is found at index 1 after "i", so the search resumes at index
            // 2, finds nothing and returns -1.
            if (from == 0 || !Character.isLetterOrDigit(haystack.charAt(from - 1))) {
                return from;
            }
            from = haystack.indexOf(needle, from + 1);
        }
        return -1;
    }

    /** A small window of body text around the earliest query word, for the row's second line. */
    private static String snippet(Entry e, String[] words) {
        int best = -1;
        String hit = "";
        for (String w : words) {
            int i = wordAt(e.bodyLower, w);
            // Keeps the earliest-starting query word, so the window opens at the first hit in the
            // body.
            if (i >= 0 && (best < 0 || i < best)) {
                best = i;
                hit = w;
            }
        }
        if (best < 0) {
            return "";
        }
        // Example: a hit at index 40 gives start 24. If a space lies between 24 and 40, the window
        // starts after it, and it ends 60 characters past the hit word or at the body's end.
        int start = Math.max(0, best - 16);
        if (start > 0) {
            int sp = e.body.indexOf(' ', start);
            if (sp >= 0 && sp < best) {
                start = sp + 1; // don't cut mid-word
            }
        }
        int end = Math.min(e.body.length(), best + hit.length() + 60);
        // The ellipsis is added only when text before the window was cut off.
        return (start > 0 ? "…" : "") + e.body.substring(start, end);
    }

    /** Diagnostic: distinct index words ranked by result count. */
    List<String> wordReport(int topN) {
        // vocabulary of all distinct words in the index (titles + bodies) of at least 3 letters
        Set<String> vocab = new TreeSet<>();
        for (Entry e : entries) {
            for (String part : new String[] {e.titleLower, e.bodyLower}) {
                // Splits on runs of non-letters, so digits and punctuation separate words. Words
                // shorter than three letters are left out of the report.
                for (String w : part.split("[^\\p{L}]+")) {
                    if (w.length() >= 3) {
                        vocab.add(w);
                    }
                }
            }
        }
        List<int[]> rows = new ArrayList<>();
        List<String> words = new ArrayList<>(vocab);
        for (int i = 0; i < words.size(); i++) {
            // Runs a full search for each vocabulary word, so the cost grows with vocabulary size
            // times entry count.
            List<Result> r = search(words.get(i));
            int title = 0, body = 0;
            for (Result x : r) {
                // Scores of 450 and above, including section dividers at 455 and higher, count as
                // title matches; everything lower counts as a body match.
                if (x.score >= 450) title++; else body++;
            }
            rows.add(new int[] {i, title + body, title, body});
        }
        // `List.sort` is stable, so words with equal counts keep the alphabetical order that came
        // from the `TreeSet`.
        rows.sort((a, b) -> Integer.compare(b[1], a[1]));
        List<String> out = new ArrayList<>();
        out.add(entries.size() + " entries, " + words.size() + " distinct words");
        for (int i = 0; i < Math.min(topN, rows.size()); i++) {
            int[] r = rows.get(i);
            out.add(String.format("%-18s %4d  (title %d, text %d)", words.get(r[0]), r[1], r[2], r[3]));
        }
        return out;
    }
}
