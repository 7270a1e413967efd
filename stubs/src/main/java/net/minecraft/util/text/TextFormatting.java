/* Stand-in for Minecraft's TextFormatting (host): formatting codes, and stripping of section-sign codes. */
package net.minecraft.util.text;

public enum TextFormatting {
    AQUA(0x55FFFF), UNDERLINE(0);

    final int color;

    TextFormatting(int color) {
        this.color = color;
    }

    public static String func_110646_a(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
