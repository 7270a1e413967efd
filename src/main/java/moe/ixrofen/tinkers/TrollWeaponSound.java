/*
 * Two static event handlers share one flag: an attack sets it when the held item is in the listed
 * set, and the next "entity.player.attack.sweep" sound consumes it, dropping the sound when it
 * plays close to the local player. Because the flag is static and not tied to any entity, the state is shared
 * across all events.
 */
package moe.ixrofen.tinkers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Silences the sweep sound played when attacking with one of the listed
 * heavy weapons.
 */
public class TrollWeaponSound {

    /**
     * Entries are matched against ResourceLocation.toString(), so they must be written as
     * namespace:path.
     */
    private static final Set<String> TROLL_WEAPONS = new HashSet<>(Arrays.asList(
            "iceandfire:troll_weapon_axe",
            "iceandfire:troll_weapon_hammer",
            "iceandfire:troll_weapon_trunk",
            "iceandfire:troll_weapon_trunk_frost",
            "iceandfire:troll_weapon_column",
            "iceandfire:troll_weapon_column_forest",
            "iceandfire:troll_weapon_column_frost",
            "undergarden:cloggrum_battleaxe",
            "undergarden:forgotten_battleaxe"
    ));

    // Set by an attack with a listed weapon; cleared at the next sweep sound.
    private static boolean suppressNextSweep = false;

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        Item item = event.getPlayer().func_184614_ca().func_77973_b();
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        // Every attack overwrites the flag, so hitting with an unlisted item, or with an item that
        // has no registry key, cancels a pending suppression.
        suppressNextSweep = id != null && TROLL_WEAPONS.contains(id.toString());
    }

    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        if (suppressNextSweep && "entity.player.attack.sweep".equals(event.getName())) {
            // The flag is cleared before the distance check, so a sweep that is too far away still
            // uses it up.
            suppressNextSweep = false;

            // only a sweep within two blocks of the local player
            ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
            if (player == null) {
                return;
            }
            ISound sound = event.getSound();
            if (player.func_70092_e(sound.func_147649_g(), sound.func_147654_h(), sound.func_147651_i()) <= 4.0) {
                // A null result sound means nothing is played for this event.
                event.setResultSound(null);
            }
        }
    }
}
