/*
 * Stand-in for Minecraft's TextFieldWidget (host): a one-line text box that really edits. Typing
 * inserts at the cursor, replacing the selection, within the maximum length; backspace and delete
 * remove; arrows, home and end move the cursor (with shift, extending the selection); a click
 * places the cursor by font width. The responder hears every change of the value.
 */
package net.minecraft.client.gui.widget;

import java.util.function.Consumer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends Widget {
    private static final int KEY_BACKSPACE = 259, KEY_DELETE = 261, KEY_RIGHT = 262, KEY_LEFT = 263;
    private static final int KEY_HOME = 268, KEY_END = 269;

    private final FontRenderer font;
    private String value = "";
    private int maxLength = 32;
    private int cursor;
    private int highlight;
    private boolean bordered = true;
    private boolean canLoseFocus = true;
    private boolean focused;
    private Consumer<String> responder;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent message) {
        super(x, y, width, height);
        this.font = font;
    }

    public void func_146185_a(boolean border) {
        bordered = border;
    }

    public void func_146203_f(int length) {
        maxLength = length;
        if (value.length() > length) {
            setAndNotify(value.substring(0, length));
        }
    }

    public void func_146205_d(boolean canLose) {
        canLoseFocus = canLose;
    }

    public void func_212954_a(Consumer<String> listener) {
        responder = listener;
    }

    public void func_146195_b(boolean focus) {
        focused = focus;
    }

    public String func_146179_b() {
        return value;
    }

    public void func_146180_a(String text) {
        setAndNotify(text.length() > maxLength ? text.substring(0, maxLength) : text);
        func_146202_e();
    }

    public int func_146198_h() {
        return cursor;
    }

    /** Sets the selection's other end. */
    public void func_146199_i(int pos) {
        highlight = clamp(pos);
    }

    /** Moves the cursor and collapses the selection there. */
    public void func_146190_e(int pos) {
        cursor = clamp(pos);
        highlight = cursor;
    }

    public void func_146202_e() {
        func_146190_e(value.length());
    }

    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        boolean inside = isInside(mouseX, mouseY);
        if (canLoseFocus) {
            focused = inside;
        }
        if (focused && inside && button == 0) {
            int offset = (int) mouseX - field_230690_l_ - (bordered ? 4 : 0);
            func_146190_e(font.func_238412_a_(value, offset).length());
        }
        return inside;
    }

    public boolean func_231046_a_(int key, int scanCode, int modifiers) {
        if (!focused) {
            return false;
        }
        int start = Math.min(cursor, highlight);
        int end = Math.max(cursor, highlight);
        // Only these six keys are handled here; Minecraft's text box also takes select-all, copy,
        // cut, paste and whole-word moves with control.
        switch (key) {
            case KEY_BACKSPACE:
            case KEY_DELETE:
                if (start == end) {
                    start = key == KEY_BACKSPACE ? Math.max(0, start - 1) : start;
                    end = key == KEY_DELETE ? Math.min(value.length(), end + 1) : end;
                }
                replace(start, end, "");
                return true;
            case KEY_LEFT:
            case KEY_RIGHT:
            case KEY_HOME:
            case KEY_END:
                int to = key == KEY_HOME ? 0 : key == KEY_END ? value.length() : cursor + (key == KEY_LEFT ? -1 : 1);
                if (Screen.func_231173_s_()) {
                    cursor = clamp(to);
                } else {
                    func_146190_e(to);
                }
                return true;
            default:
                return false;
        }
    }

    public boolean func_231042_a_(char c, int modifiers) {
        if (!focused || c < ' ' || c == '\u00a7' || c == 127) {
            return false;
        }
        replace(Math.min(cursor, highlight), Math.max(cursor, highlight), String.valueOf(c));
        return true;
    }

    @Override
    public void func_230431_b_(MatrixStack matrices, int mouseX, int mouseY, float partialTicks) {
        // Only the value is drawn, at the widget's corner; Minecraft's text box also draws its
        // border, the cursor and the selection highlight.
        font.func_238405_a_(matrices, value, field_230690_l_, field_230691_m_, 0xE0E0E0);
    }

    private void replace(int start, int end, String text) {
        String result = value.substring(0, start) + text + value.substring(end);
        // A result past the maximum length is dropped whole here, unlike Minecraft, which cuts the
        // inserted text to fit the room left.
        if (result.length() > maxLength) {
            return;
        }
        setAndNotify(result);
        func_146190_e(start + text.length());
    }

    private void setAndNotify(String text) {
        value = text;
        if (responder != null) {
            responder.accept(text);
        }
    }

    private int clamp(int pos) {
        return Math.max(0, Math.min(value.length(), pos));
    }
}
