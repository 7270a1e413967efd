/*
 * Stand-in for Minecraft's LivingEntity (host): effects, health and the last damage taken, fire,
 * position, held items and knockback motion kept as plain state.
 */
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;

public class LivingEntity {
    public final List<EffectInstance> effects = new ArrayList<>();
    public float health = 20;
    public DamageSource lastDamageSource;
    public boolean onFire;
    public double x, y, z;
    public double motionX, motionZ;
    public ItemStack mainHand = ItemStack.field_190927_a;
    public ItemStack offHand = ItemStack.field_190927_a;
    /** Data that other mods keep on the entity. */
    public final Map<String, Object> persistentData = new HashMap<>();

    public boolean func_70089_S() {
        return health > 0;
    }

    public boolean func_195064_c(EffectInstance effect) {
        // Appends even when the effect is already present; Minecraft merges a second instance of
        // an effect into the first.
        return effects.add(effect);
    }

    public boolean func_70644_a(Effect effect) {
        for (EffectInstance instance : effects) {
            if (instance.effect == effect) {
                return true;
            }
        }
        return false;
    }

    public boolean func_233631_a_(Item item) {
        return mainHand.func_77973_b() == item || offHand.func_77973_b() == item;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        lastDamageSource = source;
        // The whole amount is taken and true returned, with no armor or hurt cooldown as in
        // Minecraft.
        health -= amount;
        return true;
    }

    public boolean func_70027_ad() {
        return onFire;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226281_cx_() {
        return z;
    }

    /** Pushes the entity away from the direction (dx, dz). */
    public void func_233627_a_(float strength, double dx, double dz) {
        double length = Math.sqrt(dx * dx + dz * dz);
        if (length > 0) {
            motionX = motionX / 2 - dx / length * strength;
            motionZ = motionZ / 2 - dz / length * strength;
        }
    }

    public double func_70092_e(double px, double py, double pz) {
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }

    public ItemStack func_184614_ca() {
        return mainHand;
    }
}
