// Stand-in for Forge's mob spawn events.
package net.minecraftforge.event.entity.living;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;

public class MobSpawnEvent {
    private final Mob mob;
    private final ServerLevel level;

    MobSpawnEvent(Mob mob, ServerLevel level) { this.mob = mob; this.level = level; }

    public Mob getEntity() { return mob; }
    public ServerLevel getLevel() { return level; }

    /**
     * Only mob and level; Forge's also has position and spawn type.
     */
    public static class FinalizeSpawn extends MobSpawnEvent {
        public FinalizeSpawn(Mob mob, ServerLevel level) { super(mob, level); }
    }
}
