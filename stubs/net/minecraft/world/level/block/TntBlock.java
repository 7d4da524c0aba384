// Stand-in for the game's TNT block.
package net.minecraft.world.level.block;

public class TntBlock extends Block {
}
