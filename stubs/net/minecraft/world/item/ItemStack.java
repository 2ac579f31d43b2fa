// Stand-in for Minecraft's ItemStack; an elytra breaks at 432 damage.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    public int damage;

    public ItemStack(Item item) { this.item = item; }
    public boolean is(Item item) { return this.item == item; }
    public boolean nextDamageWillBreak() { return damage >= 431; }
}
