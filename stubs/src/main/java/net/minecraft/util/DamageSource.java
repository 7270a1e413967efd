/* Stand-in for Minecraft's DamageSource (host): the kind of damage an entity takes. */
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_76369_e = new DamageSource("drown");
    public static final DamageSource field_76376_m = new DamageSource("magic");

    public final String msgId;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }
}
