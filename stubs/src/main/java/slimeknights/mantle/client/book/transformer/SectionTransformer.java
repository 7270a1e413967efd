/* Stand-in for Mantle's SectionTransformer (other mod): changes the book's section of one name, adding it when missing. */
package slimeknights.mantle.client.book.transformer;

import slimeknights.mantle.client.book.BookTransformer;
import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.data.SectionData;

public abstract class SectionTransformer extends BookTransformer {
    private final String sectionName;

    public SectionTransformer(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public final void transform(BookData book) {
        for (SectionData section : book.sections) {
            if (section.name.equals(sectionName)) {
                transform(book, section);
                return;
            }
        }
        SectionData section = new SectionData(book, sectionName);
        book.sections.add(section);
        transform(book, section);
    }

    public abstract void transform(BookData book, SectionData section);
}
