package com.dalnezo.event;

import com.flameszombielib.api.ZombieDetectionHelper;
import com.dalnezo.ai.ZombieFlintAndSteelGoal;
import com.dalnezo.equipment.FlintAndSteelWeaponHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles zombies spawning and entities joining the level
 */
@Mod.EventBusSubscriber(modid = "zombies_with_flint_and_steel")
public class MobSpawnHandler {
    
    /**
     * Intercept when entities join the level to add AI goals to applicable zombies
     */
    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Only process on server side
        if (!(event.getLevel() instanceof ServerLevel))
            return;
            
        // Check if this is one of our target zombie types
        if (!ZombieDetectionHelper.isApplicableZombie(event.getEntity()))
            return;
            
        // An entity the helper accepts that is not a Zombie is skipped without a goal, because the
        // goal is built from a Zombie.
        if (event.getEntity() instanceof Zombie zombie) {
            // Avoid adding duplicate goals
            boolean hasGoal = zombie.f_21345_.m_148105_().stream()
                .anyMatch(wrappedGoal -> wrappedGoal.m_26015_() instanceof ZombieFlintAndSteelGoal);
                
            // This handler runs every time the entity joins a level, which can happen more than
            // once for the same zombie. Without this check, each extra join would add another copy
            // of the goal.
            if (!hasGoal) {
                // Add the flint and steel goal at priority 2
                zombie.f_21345_.m_25352_(2, new ZombieFlintAndSteelGoal(zombie));
            }
        }
    }

    /**
     * Arm applicable zombies with flint and steel once, when they spawn
     */
    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (!ZombieDetectionHelper.isApplicableZombie(event.getEntity()))
            return;

        if (event.getEntity() instanceof Zombie zombie) {
            FlintAndSteelWeaponHandler.applyFlintAndSteel(zombie, zombie.m_217043_());
        }
    }
}
