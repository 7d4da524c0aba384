// Stand-in for the game's creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Creeper extends Mob {
    private boolean ignited;

    public Creeper(Level level) { super(level); }

    public boolean m_32311_() { return ignited; }
    /**
     * Only sets the flag; no explosion follows.
     */
    public void m_32312_() { ignited = true; }
}
