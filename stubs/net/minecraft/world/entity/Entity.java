// Stand-in for the game's entity: a 0.6 x 1.95 box at a position, with a tick count and fire ticks.
package net.minecraft.world.entity;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public int f_19797_;
    private final Level level;
    private final RandomSource random = new Random()::nextFloat;
    private double x, y, z;
    private int fireTicks;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public boolean m_6084_() { return true; }
    public int m_20094_() { return fireTicks; }
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public double m_20238_(Vec3 v) { return (x - v.x()) * (x - v.x()) + (y - v.y()) * (y - v.y()) + (z - v.z()) * (z - v.z()); }
    public double m_20280_(Entity other) { return m_20238_(new Vec3(other.x, other.y, other.z)); }
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.95, z + 0.3); }
    public Vec3 m_146892_() { return new Vec3(x, y + 1.95 * 0.85, z); }
    public RandomSource m_217043_() { return random; }
    /**
     * Only counts ticks: fire ticks never go down here, while the game burns them off each tick.
     */
    public void tick() { f_19797_++; }
}
