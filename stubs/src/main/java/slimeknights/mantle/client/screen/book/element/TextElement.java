/* Stand-in for Mantle's TextElement (other mod): plain text on a page. */
package slimeknights.mantle.client.screen.book.element;

import slimeknights.mantle.client.book.data.element.TextData;

public class TextElement extends SizedBookElement {
    public TextData[] text;

    public TextElement(int x, int y, int width, int height, TextData... text) {
        super(x, y, width, height);
        this.text = text;
    }
}
