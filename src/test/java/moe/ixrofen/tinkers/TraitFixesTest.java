/*
 * Tests the three replacement traits, looked up by id in Launcher.modifiers after Launcher.start.
 * The first test leaves each mod out of the mod list in turn and checks that only the fixes of
 * loaded mods are registered. The others call each trait's hook directly on hand-built entities
 * and check the effects, damage, frozen data and knockback it leaves behind. The started helper
 * runs the start again before every lookup.
 */
package moe.ixrofen.tinkers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.props.FrozenProperties;
import java.util.Arrays;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.tools.context.EquipmentContext;
import slimeknights.tconstruct.library.tools.context.ToolAttackContext;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.tools.TinkerModifiers;
import slimeknights.tconstruct.tools.modifiers.traits.skull.FrosttouchModifier;
import standin.DataSet;
import standin.Launcher;

/** The replacement traits, reached through the modifier registry after the start. */
class TraitFixesTest {
    /**
     * Listed in the same order as the fix classes in the first test; each namespace is the mod id
     * that test leaves out.
     */
    private static final String[] IDS = {"tconstruct:frosttouch", "bettercompat:icy", "materialis:freezing"};
    private static final ToolStack SWORD = new ToolStack(DataSet.TOOLS.get(0));

    private static Modifier trait(String id) {
        // A trait whose mod was left out of the start comes back null, which the first test
        // checks.
        return Launcher.modifiers.getValue(new ResourceLocation(id.split(":")[0], id.split(":")[1]));
    }

    private static Modifier started(String id) throws Exception {
        Launcher.start(Dist.CLIENT, DataSet.MODS);
        return trait(id);
    }

    private static void assertEffect(LivingEntity entity, int index, Effect effect, int duration, int amplifier) {
        EffectInstance e = entity.effects.get(index);
        // Checks the effect at that position, in the order effects were added, by type, duration
        // and amplifier at once.
        assertTrue(e.effect == effect && e.duration == duration && e.amplifier == amplifier);
    }

    /**
     * The icy trait only acts when the attacker holds the tool's item; an empty-handed attacker
     * leaves the target with neither freeze nor effects.
     */
    private static LivingEntity holding(ToolStack tool) {
        LivingEntity attacker = new LivingEntity();
        attacker.mainHand = new ItemStack(tool.getItem());
        return attacker;
    }

    @Test
    void eachFixReplacesItsOriginalOnlyWhenItsModIsLoaded() throws Exception {
        Class<?>[] fixes = {FrosttouchFix.class, IcyFix.class, FreezingFix.class};
        // Each pass starts with one mod removed: that mod's trait must be missing and the other
        // two must be their fixes.
        for (int absent = 0; absent < 3; absent++) {
            String mod = IDS[absent].split(":")[0];
            Launcher.start(Dist.CLIENT, Arrays.stream(DataSet.MODS).filter(m -> !m.equals(mod)).toArray(String[]::new));
            for (int i = 0; i < 3; i++) {
                if (i == absent) {
                    assertNull(trait(IDS[i]), IDS[i]);
                } else {
                    assertInstanceOf(fixes[i], trait(IDS[i]), IDS[i]);
                }
            }
        }
    }

    private static LivingEntity frosttouch(boolean calcified, boolean didAttack) throws Exception {
        LivingEntity wearer = new LivingEntity(), attacker = new LivingEntity();
        if (calcified) {
            // A calcified wearer raises the slowness amplifier the trait gives from 0 to 1.
            wearer.func_195064_c(new EffectInstance(TinkerModifiers.calcifiedEffect.get(), 20, 0));
        }
        ((FrosttouchModifier) started(IDS[0])).attackWithArmor(SWORD, 3, new EquipmentContext(wearer),
            EquipmentSlotType.HEAD, attacker, DamageSource.field_76369_e, 4, didAttack);
        return attacker;
    }

    @Test
    void frosttouchSlowsTheAttacker() throws Exception {
        assertEffect(frosttouch(false, true), 0, Effects.field_76421_d, 100, 0);
    }

    @Test
    void frosttouchAmplifiesWhenCalcifiedAndSkipsMissedAttacks() throws Exception {
        assertEffect(frosttouch(true, true), 0, Effects.field_76421_d, 100, 1);
        assertTrue(frosttouch(true, false).effects.isEmpty());
    }

    private static LivingEntity icy(ToolStack tool, LivingEntity attacker, LivingEntity target) throws Exception {
        // The target stands at x 3 and the attacker at the origin, so the knockback checked later
        // runs along x only.
        target.x = 3;
        assertEquals(0, started(IDS[1]).afterEntityHit(tool, 2, new ToolAttackContext(attacker, target, true), 5));
        return target;
    }

    @Test
    void icyHurtsFireDragonsFreezesSlowsAndKnocksBack() throws Exception {
        LivingEntity target = icy(SWORD, holding(SWORD), new EntityFireDragon());
        // A fire dragon drops from 20 health to 5.5, 14.5 in all, under the icy trait's damage
        // source.
        assertEquals(5.5f, target.health);
        assertEquals(DamageSource.field_76376_m, target.lastDamageSource);
        assertEquals(100, target.persistentData.get(FrozenProperties.KEY));
        assertEffect(target, 0, Effects.field_76421_d, 100, 2);
        assertEffect(target, 1, Effects.field_76419_f, 100, 2);
        // Motion 1.0 on x and 0 on z: the target is pushed along +x, away from the attacker.
        assertEquals(1.0, target.motionX);
        assertEquals(0.0, target.motionZ);
    }

    @Test
    void icyExitsEarlyAndSkipsTheFreezeOnFireOrWithFiery() throws Exception {
        // A missing target returns 0 at once, before anything else is checked.
        assertEquals(0, started(IDS[1]).afterEntityHit(SWORD, 1, new ToolAttackContext(holding(SWORD), null, true), 5));
        LivingEntity target = icy(SWORD, new LivingEntity(), new LivingEntity());
        assertTrue(target.effects.isEmpty() && target.persistentData.isEmpty());

        target = new LivingEntity();
        // Burning skips the freeze but not the two effects, and this plain, burning target takes
        // no damage.
        target.onFire = true;
        icy(SWORD, holding(SWORD), target);
        assertTrue(target.persistentData.isEmpty());
        assertEquals(20f, target.health);
        assertEquals(2, target.effects.size());

        // A tool that also carries the fiery trait at level 1 likewise skips the freeze and keeps
        // both effects.
        ToolStack fiery = new ToolStack(SWORD.getItem(), new ModifierEntry(trait("bettercompat:fiery"), 1));
        target = icy(fiery, holding(fiery), new LivingEntity());
        assertTrue(target.persistentData.isEmpty());
        assertEquals(2, target.effects.size());
    }

    private static LivingEntity freezing(boolean charged, float health) throws Exception {
        LivingEntity target = new LivingEntity();
        target.health = health;
        assertEquals(0, started(IDS[2]).afterEntityHit(SWORD, 3, new ToolAttackContext(new LivingEntity(), target, charged), 5));
        return target;
    }

    @Test
    void freezingSlowsOnAFullyChargedHit() throws Exception {
        // Level 3 on a fully charged hit gives slowness for 150 ticks at amplifier 3.
        assertEffect(freezing(true, 20), 0, Effects.field_76421_d, 150, 3);
    }

    @Test
    void freezingSkipsUnchargedHitsDeadAndMissingTargets() throws Exception {
        assertTrue(freezing(false, 20).effects.isEmpty());
        assertTrue(freezing(true, 0).effects.isEmpty());
        // Uses the registry left by the start in the freezing call above.
        assertEquals(0, trait(IDS[2]).afterEntityHit(SWORD, 3, new ToolAttackContext(new LivingEntity(), null, true), 5));
    }
}
