/* Stand-in for Mantle's PageData (other mod): a page of a section and its content; load() links the content to it. */
package slimeknights.mantle.client.book.data;

import slimeknights.mantle.client.book.data.content.PageContent;

public class PageData {
    public String name = "";
    public String type = "";
    public Object source;
    public SectionData parent;
    public PageContent content;

    public PageData(boolean custom) {
    }

    public void load() {
        if (content != null) {
            content.parent = this;
        }
    }
}
