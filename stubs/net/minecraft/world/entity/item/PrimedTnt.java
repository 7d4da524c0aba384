// Stand-in for the game's primed TNT.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private final LivingEntity owner;

    /**
     * No fuse here; it never explodes.
     */
    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        super(level);
        setPos(x, y, z);
        this.owner = owner;
    }

    public LivingEntity getOwner() { return owner; }
}
