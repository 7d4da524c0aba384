// Stand-in for the game's game event.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    public static final GameEvent f_157776_ = new GameEvent("prime_fuse");
}
