// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public abstract class Player extends LivingEntity {
    public boolean spectator;
    private final Abilities abilities = new Abilities();

    public boolean isSpectator() { return spectator; }
    public Abilities getAbilities() { return abilities; }

    public void startFallFlying() { setSharedFlag(7, true); }
}
