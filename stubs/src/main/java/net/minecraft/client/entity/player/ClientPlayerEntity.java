/* Stand-in for Minecraft's ClientPlayerEntity (host): the local player. */
package net.minecraft.client.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {
}
