// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    /**
     * Plain flags, not the game mode.
     */
    public boolean creative, spectator;

    public Player(Level level) { super(level); }

    public boolean m_5833_() { return spectator; }
    public boolean m_7500_() { return creative; }
}
