/* Stand-in for Mantle's TextComponentData (other mod): a run of component text with tooltips and a scale. */
package slimeknights.mantle.client.book.data.element;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class TextComponentData {
    public static final TextComponentData LINEBREAK = new TextComponentData("\n");

    public ITextComponent text;
    public ITextComponent[] tooltips;
    public float scale = 1f;

    public TextComponentData(String text) {
        this(new StringTextComponent(text));
    }

    public TextComponentData(ITextComponent text) {
        this.text = text;
    }
}
