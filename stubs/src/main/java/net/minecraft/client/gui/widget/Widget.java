/* Stand-in for Minecraft's Widget (host): a box on screen that may take input. */
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

public class Widget {
    public int field_230690_l_;
    public int field_230691_m_;
    protected int width;
    protected int height;

    public Widget(int x, int y, int width, int height) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.width = width;
        this.height = height;
    }

    public void func_230991_b_(int newWidth) {
        width = newWidth;
    }

    public int func_230998_h_() {
        return width;
    }

    protected boolean isInside(double x, double y) {
        return x >= field_230690_l_ && y >= field_230691_m_ && x < field_230690_l_ + width && y < field_230691_m_ + height;
    }

    /**
     * Draws nothing here, unlike Minecraft's Widget, which draws a button background and its
     * label.
     */
    public void func_230431_b_(MatrixStack matrices, int mouseX, int mouseY, float partialTicks) {
    }
}
