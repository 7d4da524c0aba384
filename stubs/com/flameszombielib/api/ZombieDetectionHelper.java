// Replacement for the zombie library's detection helper: the game's husk, drowned, zombie villager and
// zombified piglin all extend Zombie, so a zombie is any Zombie.
package com.flameszombielib.api;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieDetectionHelper {
    public static boolean isApplicableZombie(Entity entity) {
        return entity instanceof Zombie;
    }
}
