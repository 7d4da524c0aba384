/*
 * Checks the mod's behavior by firing its spawn and join handlers on zombies and other mobs, then
 * ticking the zombie so its ZombieFlintAndSteelGoal acts. Assertions read the results back from
 * the level: fire ticks on players, TNT blocks turned into owned primed TNT, primed creepers and
 * the goal count. ModConfig.CONFIG is static and shared by all tests, so each test that changes a
 * value sets it back in a finally block.
 */
package com.dalnezo;

import static org.junit.jupiter.api.Assertions.*;

import com.dalnezo.ai.ZombieFlintAndSteelGoal;
import com.dalnezo.config.ModConfig;
import com.dalnezo.event.MobSpawnHandler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.Test;

class ZombiesWithFlintAndSteelTest {

    @Test
    void loadRegistersServerConfig() {
        new ZombiesWithFlintAndSteel();
        assertSame(ModConfig.SPEC, ModLoadingContext.get().configs.get(net.minecraftforge.fml.config.ModConfig.Type.SERVER));
    }

    @Test
    void spawnGivesZombiesFlintAndSteel() {
        final Zombie zombie = spawn();
        // Finalize-spawn must leave flint and steel in the main hand, with that slot's drop chance
        // set to 0.085.
        assertTrue(zombie.m_21205_().m_150930_(Items.f_42409_));
        assertEquals(0.085f, zombie.getEquipmentDropChance(EquipmentSlot.MAINHAND));

        final ServerLevel level = new ServerLevel();
        final Creeper creeper = new Creeper(level);
        MobSpawnHandler.onFinalizeSpawn(new MobSpawnEvent.FinalizeSpawn(creeper, level));
        // The handler skips other mobs: a creeper ends up holding flint and steel in neither hand.
        assertFalse(creeper.m_21055_(Items.f_42409_));
    }

    @Test
    void joinAddsOneGoalToServerZombiesOnly() {
        final Zombie zombie = spawn();
        // spawn() already fired the join event once, so this second join must not add a duplicate
        // goal and the count stays 1.
        MobSpawnHandler.onEntityJoinLevel(new EntityJoinLevelEvent(zombie, zombie.m_9236_()));
        assertEquals(1, goals(zombie));

        // A Level that is not a ServerLevel gets no goal, even for a zombie.
        final Level client = new Level();
        final Zombie clientZombie = new Zombie(client);
        MobSpawnHandler.onEntityJoinLevel(new EntityJoinLevelEvent(clientZombie, client));
        assertEquals(0, goals(clientZombie));

        final Creeper creeper = new Creeper(zombie.m_9236_());
        MobSpawnHandler.onEntityJoinLevel(new EntityJoinLevelEvent(creeper, creeper.m_9236_()));
        assertEquals(0, goals(creeper));
    }

    @Test
    void ignitesTargetOncePerCooldown() {
        final Zombie zombie = spawn();
        final Player player = target(zombie, 2);
        tick(zombie, 1);
        // 80 fire ticks means 4 seconds of fire, since fire is stored as seconds times 20.
        assertEquals(80, player.m_20094_());

        // Cooldown trace: the first player was lit on tick 1, the new target stays unlit through
        // tick 40 and is lit on tick 41.
        final Player next = target(zombie, 2);
        tick(zombie, 39);
        assertEquals(0, next.m_20094_());
        tick(zombie, 1);
        assertEquals(80, next.m_20094_());
    }

    @Test
    void leavesInvalidTargetsAlone() {
        final Zombie first = spawn(), second = spawn(), third = spawn();
        final Player creative = target(first, 2);
        creative.creative = true;
        final Player walled = target(second, 2);
        // The stone at (1,1,0) lies on the line from the zombie's eye at y 1.6575 to the player's
        // eye, so the player at x = 2 can't be seen.
        place(second.m_9236_(), Blocks.STONE, 1, 1, 0);
        final Player burning = target(third, 2);
        // Two seconds of fire gives 40 ticks; the result stays 40 rather than rising to 80, so a
        // target already burning is not lit again.
        burning.m_20254_(2);
        List.of(first, second, third).forEach(zombie -> tick(zombie, 1));
        assertEquals(List.of(0, 0, 40), List.of(creative.m_20094_(), walled.m_20094_(), burning.m_20094_()));
    }

    @Test
    void attackRangeComesFromConfig() {
        final Zombie zombie = spawn();
        // At x = 3 the player is outside the default 2.5-block reach, and inside once the range is
        // raised to 4.
        final Player far = target(zombie, 3);
        tick(zombie, 1);
        assertEquals(0, far.m_20094_());
        ModConfig.CONFIG.ATTACK_RANGE.set(4.0);
        try {
            tick(zombie, 1);
            assertEquals(80, far.m_20094_());
        } finally {
            ModConfig.CONFIG.ATTACK_RANGE.set(2.5);
        }
    }

    @Test
    void lightsNearestVisibleTnt() {
        final Zombie zombie = spawn();
        final Level level = zombie.m_9236_();
        // Only (2,0,0) should be lit: (3,0,-2) is farther away, and (-2,0,0) is hidden behind the
        // stone stacked at x = -1, heights 0 and 1.
        place(level, Blocks.TNT, 2, 0, 0);
        place(level, Blocks.TNT, 3, 0, -2);
        place(level, Blocks.TNT, -2, 0, 0);
        place(level, Blocks.STONE, -1, 0, 0);
        place(level, Blocks.STONE, -1, 1, 0);
        tick(zombie, 1);

        assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(2, 0, 0)).m_60734_());
        assertSame(Blocks.TNT, level.m_8055_(new BlockPos(3, 0, -2)).m_60734_());
        assertSame(Blocks.TNT, level.m_8055_(new BlockPos(-2, 0, 0)).m_60734_());
        final List<PrimedTnt> primed = level.entities.stream().filter(PrimedTnt.class::isInstance).map(PrimedTnt.class::cast).toList();
        assertEquals(1, primed.size());
        // The primed TNT sits at the lit block's x and z centers with the block's own y: (2.5, 0,
        // 0.5).
        assertEquals(List.of(2.5, 0.0, 0.5), List.of(primed.get(0).m_20185_(), primed.get(0).m_20186_(), primed.get(0).m_20189_()));
        assertSame(zombie, primed.get(0).getOwner());
        // Level logs only sounds and game events, and this tick must record three of them.
        assertEquals(3, level.log.size());
    }

    @Test
    void primesCreeperUnlessDisabledOrBusy() {
        final Zombie zombie = spawn();
        // Creeper ignition is on by default, so the creeper at x = 5 is primed on the first tick.
        final Creeper creeper = add(new Creeper(zombie.m_9236_()), 5);
        tick(zombie, 1);
        assertTrue(creeper.m_32311_());

        ModConfig.CONFIG.ENABLE_CREEPER_IGNITION.set(false);
        try {
            final Zombie idle = spawn();
            final Creeper spared = add(new Creeper(idle.m_9236_()), 5);
            tick(idle, 1);
            assertFalse(spared.m_32311_());
        } finally {
            ModConfig.CONFIG.ENABLE_CREEPER_IGNITION.set(true);
        }

        // With a target, TNT and a creeper all present, one tick lights only the player: the TNT
        // block stays and the creeper is not primed.
        final Zombie busy = spawn();
        final Player player = target(busy, 2);
        place(busy.m_9236_(), Blocks.TNT, 3, 0, 0);
        final Creeper waiting = add(new Creeper(busy.m_9236_()), -5);
        tick(busy, 1);
        assertEquals(80, player.m_20094_());
        assertSame(Blocks.TNT, busy.m_9236_().m_8055_(new BlockPos(3, 0, 0)).m_60734_());
        assertFalse(waiting.m_32311_());
    }

    /**
     * Each zombie gets its own ServerLevel, so blocks and entities placed for one zombie never
     * reach another.
     */
    private static Zombie spawn() {
        final ServerLevel level = new ServerLevel();
        final Zombie zombie = add(new Zombie(level), 0);
        MobSpawnHandler.onFinalizeSpawn(new MobSpawnEvent.FinalizeSpawn(zombie, level));
        MobSpawnHandler.onEntityJoinLevel(new EntityJoinLevelEvent(zombie, level));
        return zombie;
    }

    /**
     * Places the entity at (x, 0, 0) and adds it to the level it was built with, so y and z are
     * always 0.
     */
    private static <T extends Entity> T add(T entity, double x) {
        entity.setPos(x, 0, 0);
        entity.m_9236_().m_7967_(entity);
        return entity;
    }

    private static Player target(Zombie zombie, double x) {
        final Player player = add(new Player(zombie.m_9236_()), x);
        zombie.setTarget(player);
        return player;
    }

    private static void place(Level level, Block block, int x, int y, int z) {
        level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    /**
     * Each Mob tick runs its goal selector once, so times is the number of goal rounds.
     */
    private static void tick(Zombie zombie, int times) {
        for (int i = 0; i < times; i++) zombie.tick();
    }

    /**
     * Counts the registered goals that are ZombieFlintAndSteelGoal instances, whatever their
     * priority.
     */
    private static long goals(Mob mob) {
        return mob.f_21345_.m_148105_().stream().filter(w -> w.m_26015_() instanceof ZombieFlintAndSteelGoal).count();
    }
}
