/* Stand-in for Mantle's TextData (other mod): a run of plain page text. */
package slimeknights.mantle.client.book.data.element;

public class TextData {
    public String text;
    public boolean underlined;
    public int color;

    public TextData(String text) {
        this.text = text;
    }
}
