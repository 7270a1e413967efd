/*
 * Stand-in for Minecraft's FontRenderer (host): every character is 6 pixels wide. It draws
 * nothing; a run subclasses it to see what was drawn.
 */
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public int func_238405_a_(MatrixStack matrices, String text, float x, float y, int color) {
        return (int) x + func_78256_a(text);
    }

    /** The longest start of the text that fits in the width. */
    public String func_238412_a_(String text, int width) {
        int end = 0;
        while (end < text.length() && func_78256_a(text.substring(0, end + 1)) <= width) {
            end++;
        }
        return text.substring(0, end);
    }
}
