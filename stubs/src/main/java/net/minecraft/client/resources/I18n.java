/* Stand-in for Minecraft's I18n (host): translations by key; a key with none translates to itself. */
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

public final class I18n {
    /** The loaded language: key to text, with %s for arguments. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private I18n() {}

    public static String func_135052_a(String key, Object... args) {
        String text = LANGUAGE.get(key);
        return text == null ? key : String.format(text, args);
    }
}
