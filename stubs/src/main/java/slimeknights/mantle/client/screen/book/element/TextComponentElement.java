/* Stand-in for Mantle's TextComponentElement (other mod): component text on a page. */
package slimeknights.mantle.client.screen.book.element;

import slimeknights.mantle.client.book.data.element.TextComponentData;

public class TextComponentElement extends SizedBookElement {
    public TextComponentData[] text;

    public TextComponentElement(int x, int y, int width, int height, TextComponentData... text) {
        super(x, y, width, height);
        this.text = text;
    }
}
