/*
 * Stand-in for Forge's GuiScreenEvent (host): the input and drawing events of an open screen. The
 * game posts a Pre event before the screen handles the input, and skips the screen when it is
 * canceled.
 */
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.eventbus.api.Event;

public class GuiScreenEvent extends Event {
    private final Screen gui;

    public GuiScreenEvent(Screen gui) {
        this.gui = gui;
    }

    public Screen getGui() {
        return gui;
    }

    public static class InitGuiEvent extends GuiScreenEvent {
        InitGuiEvent(Screen gui) {
            super(gui);
        }

        /**
         * Carries no widget list here; Forge's InitGuiEvent.Post also lets listeners add and
         * remove the screen's widgets.
         */
        public static class Post extends InitGuiEvent {
            public Post(Screen gui) {
                super(gui);
            }
        }
    }

    public static class MouseClickedEvent extends GuiScreenEvent {
        MouseClickedEvent(Screen gui) {
            super(gui);
        }

        public static class Pre extends MouseClickedEvent {
            private final double mouseX, mouseY;
            private final int button;

            public Pre(Screen gui, double mouseX, double mouseY, int button) {
                super(gui);
                this.mouseX = mouseX;
                this.mouseY = mouseY;
                this.button = button;
            }

            public double getMouseX() {
                return mouseX;
            }

            public double getMouseY() {
                return mouseY;
            }

            public int getButton() {
                return button;
            }
        }
    }

    public static class MouseDragEvent extends GuiScreenEvent {
        MouseDragEvent(Screen gui) {
            super(gui);
        }

        /**
         * Holds only x and the button here; Forge's Pre also gives y and the drag distances.
         */
        public static class Pre extends MouseDragEvent {
            private final double mouseX;
            private final int mouseButton;

            public Pre(Screen gui, double mouseX, int mouseButton) {
                super(gui);
                this.mouseX = mouseX;
                this.mouseButton = mouseButton;
            }

            public double getMouseX() {
                return mouseX;
            }

            public int getMouseButton() {
                return mouseButton;
            }
        }
    }

    public static class MouseReleasedEvent extends GuiScreenEvent {
        MouseReleasedEvent(Screen gui) {
            super(gui);
        }

        /**
         * Holds only the button here; Forge's Pre also gives the mouse position.
         */
        public static class Pre extends MouseReleasedEvent {
            private final int button;

            public Pre(Screen gui, int button) {
                super(gui);
                this.button = button;
            }

            public int getButton() {
                return button;
            }
        }
    }

    public static class MouseScrollEvent extends GuiScreenEvent {
        MouseScrollEvent(Screen gui) {
            super(gui);
        }

        public static class Pre extends MouseScrollEvent {
            private final double mouseX, mouseY, scrollDelta;

            public Pre(Screen gui, double mouseX, double mouseY, double scrollDelta) {
                super(gui);
                this.mouseX = mouseX;
                this.mouseY = mouseY;
                this.scrollDelta = scrollDelta;
            }

            public double getMouseX() {
                return mouseX;
            }

            public double getMouseY() {
                return mouseY;
            }

            public double getScrollDelta() {
                return scrollDelta;
            }
        }
    }

    public static class KeyboardKeyPressedEvent extends GuiScreenEvent {
        KeyboardKeyPressedEvent(Screen gui) {
            super(gui);
        }

        public static class Pre extends KeyboardKeyPressedEvent {
            private final int keyCode, scanCode, modifiers;

            public Pre(Screen gui, int keyCode, int scanCode, int modifiers) {
                super(gui);
                this.keyCode = keyCode;
                this.scanCode = scanCode;
                this.modifiers = modifiers;
            }

            public int getKeyCode() {
                return keyCode;
            }

            public int getScanCode() {
                return scanCode;
            }

            public int getModifiers() {
                return modifiers;
            }
        }
    }

    public static class KeyboardCharTypedEvent extends GuiScreenEvent {
        KeyboardCharTypedEvent(Screen gui) {
            super(gui);
        }

        public static class Pre extends KeyboardCharTypedEvent {
            private final char codePoint;
            private final int modifiers;

            public Pre(Screen gui, char codePoint, int modifiers) {
                super(gui);
                this.codePoint = codePoint;
                this.modifiers = modifiers;
            }

            public char getCodePoint() {
                return codePoint;
            }

            public int getModifiers() {
                return modifiers;
            }
        }
    }

    public static class DrawScreenEvent extends GuiScreenEvent {
        DrawScreenEvent(Screen gui) {
            super(gui);
        }

        /**
         * Canceling this Post event is allowed here; Forge throws, as it is not cancelable.
         */
        public static class Post extends DrawScreenEvent {
            private final MatrixStack matrixStack;
            private final int mouseX, mouseY;
            private final float renderPartialTicks;

            public Post(Screen gui, MatrixStack matrixStack, int mouseX, int mouseY, float renderPartialTicks) {
                super(gui);
                this.matrixStack = matrixStack;
                this.mouseX = mouseX;
                this.mouseY = mouseY;
                this.renderPartialTicks = renderPartialTicks;
            }

            public MatrixStack getMatrixStack() {
                return matrixStack;
            }

            public int getMouseX() {
                return mouseX;
            }

            public int getMouseY() {
                return mouseY;
            }

            public float getRenderPartialTicks() {
                return renderPartialTicks;
            }
        }
    }
}
