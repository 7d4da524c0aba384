// Stand-in for the game's look control: remembers where to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    public Vec3 wanted;

    public void m_24946_(double x, double y, double z) { wanted = new Vec3(x, y, z); }
    /**
     * Ignores the turn speeds; the game turns gradually.
     */
    public void m_24960_(Entity entity, float yaw, float pitch) { wanted = entity.m_146892_(); }
}
