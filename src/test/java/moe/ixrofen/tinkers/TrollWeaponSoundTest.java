/*
 * Checks that after the local player attacks with a troll weapon, the next sweep sound is silenced
 * once. Each test starts the launcher and installs its player as Minecraft's local player. It then
 * posts attack events with a chosen held item and play-sound events at chosen positions, and reads
 * whether each sound was kept.
 */
package moe.ixrofen.tinkers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.DataSet;
import standin.Launcher;

/** The sweep sound after an attack with a troll weapon. */
class TrollWeaponSoundTest {
    /**
     * Same path in two namespaces, so only the iceandfire namespace can make the difference; both
     * are registered when the class loads.
     */
    private static final Item TROLL = item("iceandfire", "troll_weapon_axe"), OTHER = item("minecraft", "troll_weapon_axe");
    private final ClientPlayerEntity player = new ClientPlayerEntity();

    private static Item item(String ns, String path) {
        Item item = new Item().setRegistryName(new ResourceLocation(ns, path));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    @BeforeEach
    void start() throws Exception {
        Launcher.start(Dist.CLIENT, DataSet.MODS);
        Minecraft.func_71410_x().field_71439_g = player;
    }

    private void attack(Item item) {
        player.mainHand = new ItemStack(item);
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player));
    }

    private static boolean plays(String name, double x, double y, double z) {
        ISound sound = new ISound() {
            public double func_147649_g() { return x; }
            public double func_147654_h() { return y; }
            public double func_147651_i() { return z; }
        };
        PlaySoundEvent event = new PlaySoundEvent(name, sound);
        MinecraftForge.EVENT_BUS.post(event);
        // A kept sound comes back as the same object; a silenced one does not.
        return event.resultSound == sound;
    }

    @Test
    void theNextNearSweepAfterATrollWeaponAttackIsSilenced() {
        assertTrue(plays("entity.player.attack.sweep", 1, 1, 1));
        attack(TROLL);
        assertFalse(plays("entity.player.attack.sweep", 1, 1, 1));
        // The silenced sweep spends the flag, so the next sweep plays.
        assertTrue(plays("entity.player.attack.sweep", 1, 1, 1));
    }

    @Test
    void otherSoundsPlayOtherItemsCancelAndAFarSweepUsesTheFlag() {
        attack(TROLL);
        // A non-sweep sound plays and leaves the flag for the sweep after it.
        assertTrue(plays("entity.player.attack.strong", 1, 1, 1));
        assertFalse(plays("entity.player.attack.sweep", 1, 1, 1));
        attack(TROLL);
        // Attacking with another item clears the flag set by the troll weapon.
        attack(OTHER);
        assertTrue(plays("entity.player.attack.sweep", 1, 1, 1));
        attack(TROLL);
        // With the player at the origin this sweep lies at squared distance 5, against 3 for the
        // near one; it still plays but spends the flag, so the near sweep after it plays too.
        assertTrue(plays("entity.player.attack.sweep", 2, 1, 0));
        assertTrue(plays("entity.player.attack.sweep", 1, 1, 1));
    }
}
