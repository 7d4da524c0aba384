// Stand-in for the game's block registry.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block TNT = new TntBlock();
    public static final Block STONE = new Block();
}
