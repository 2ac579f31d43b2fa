// Stand-in for Minecraft's LivingEntity, with the game's rules for a glide's end and wear (one a tick).
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class LivingEntity extends Entity {
    protected boolean jumping;
    public boolean climbing;
    public ItemStack chest = new ItemStack(Items.AIR);

    public void setJumping(boolean jumping) { this.jumping = jumping; }
    public boolean isFallFlying() { return getSharedFlag(7); }
    public boolean onClimbable() { return climbing; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return chest; }

    public void tick() {
        updateFallFlying();
        setPose(isFallFlying() ? Pose.FALL_FLYING : Pose.STANDING);
    }

    private void updateFallFlying() {
        if (!canGlide()) {
            setSharedFlag(7, false);
        } else if (isFallFlying()) {
            chest.damage++;
        }
    }

    protected boolean canGlide() {
        return !onGround() && chest.is(Items.ELYTRA) && !chest.nextDamageWillBreak();
    }
}
