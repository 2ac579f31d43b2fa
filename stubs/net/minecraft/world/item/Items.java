// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item();
    public static final Item ELYTRA = new Item();
    public static final Item DIAMOND_CHESTPLATE = new Item();
}
