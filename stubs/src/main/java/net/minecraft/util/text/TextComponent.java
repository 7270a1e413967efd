/* Stand-in for Minecraft's TextComponent (host): its string is its own contents followed by its siblings'. */
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Its string is its own contents, then each sibling's string in order; appending a sibling or
 * setting a style changes this component and returns it.
 */
public abstract class TextComponent implements IFormattableTextComponent {
    private final List<ITextComponent> siblings = new ArrayList<>();
    private Style style = Style.field_240709_b_;

    protected abstract String getContents();

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(getContents());
        for (ITextComponent sibling : siblings) {
            text.append(sibling.getString());
        }
        return text.toString();
    }

    @Override
    public Style func_150256_b() {
        return style;
    }

    @Override
    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public IFormattableTextComponent func_230530_a_(Style newStyle) {
        style = newStyle;
        return this;
    }
}
