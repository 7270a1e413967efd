/* Stand-in for Minecraft's KeyboardListener (host): whether held keys repeat into the open screen. */
package net.minecraft.client;

public class KeyboardListener {
    public boolean sendRepeatsToGui;

    public void func_197967_a(boolean repeat) {
        sendRepeatsToGui = repeat;
    }
}
