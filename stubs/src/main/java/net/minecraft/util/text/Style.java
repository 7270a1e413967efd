/* Stand-in for Minecraft's Style (host): a text colour and underline. */
package net.minecraft.util.text;

/**
 * Holds only colour and underline; Minecraft's Style also has bold, italic, font.
 */
public final class Style {
    public static final Style field_240709_b_ = new Style(null, false);

    public final Color color;
    private final boolean underlined;

    private Style(Color color, boolean underlined) {
        this.color = color;
        this.underlined = underlined;
    }

    public Style func_240718_a_(Color newColor) {
        return new Style(newColor, underlined);
    }

    public Style func_240712_a_(TextFormatting format) {
        if (format == TextFormatting.UNDERLINE) {
            return new Style(color, true);
        }
        return new Style(new Color(format.color), underlined);
    }

    public boolean func_150234_e() {
        return underlined;
    }
}
