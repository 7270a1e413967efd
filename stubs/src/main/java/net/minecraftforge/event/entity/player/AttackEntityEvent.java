/* Stand-in for Forge's AttackEntityEvent (host): a player attacks an entity. */
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class AttackEntityEvent extends Event {
    private final PlayerEntity player;

    public AttackEntityEvent(PlayerEntity player) {
        this.player = player;
    }

    public PlayerEntity getPlayer() {
        return player;
    }
}
