// Stand-in for the game's item registry.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42409_ = new Item();
}
