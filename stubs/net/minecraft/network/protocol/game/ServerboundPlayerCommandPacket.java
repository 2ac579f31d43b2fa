// Stand-in for Minecraft's ServerboundPlayerCommandPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;

public record ServerboundPlayerCommandPacket(Entity entity, Action action) {
    public enum Action { START_FALL_FLYING }
}
