/*
 * Goal that lets a zombie act on one of three kinds of target, in fixed priority: its current
 * living target within ATTACK_RANGE, then the nearest visible TNT block, then the nearest visible
 * unlit creeper. m_8036_ does the search and stores exactly one choice in targetEntity,
 * targetTntPos or targetCreeper, clearing the other two. m_8056_ then acts on that stored choice
 * once and clears it. m_8045_ always returns false, so each activation is a single action, and
 * lastUseTick, set in m_8056_, gates the next one through the configured cooldowns.
 */
package com.dalnezo.ai;

import com.dalnezo.config.ModConfig;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Each instance is bound to one zombie and keeps that zombie's cooldown tick and pending target.
 */
public class ZombieFlintAndSteelGoal extends Goal {
    private final Zombie zombie;
    /**
     * -9999 lets the first cooldown check pass: with f_19797_ at 0, 0 - (-9999) is well above the
     * largest allowed cooldown of 600.
     */
    private int lastUseTick = -9999;
    /**
     * After m_8036_ returns true, exactly one of these three is non-null, and m_8056_ nulls
     * whichever it used.
     */
    private LivingEntity targetEntity = null;
    private BlockPos targetTntPos = null;
    private Creeper targetCreeper = null;

    public ZombieFlintAndSteelGoal(Zombie zombie) {
        this.zombie = zombie;
        this.m_7021_(EnumSet.noneOf(Flag.class));
    }

    @Override
    public boolean m_8036_() {
        if (!this.zombie.m_21055_(Items.f_42409_)) return false;
        if (!this.zombie.m_6084_()) return false;

        // This cooldown gates every branch, creepers included, so the creeper cooldown only
        // matters when it is longer; e.g. attack 40 and creeper 100: at 60 ticks since last use a
        // living target or TNT can be chosen but no creeper.
        final int attackCooldown = ModConfig.CONFIG.ATTACK_COOLDOWN_TICKS.get();
        if (this.zombie.f_19797_ - this.lastUseTick < attackCooldown) return false;

        final double attackRange = ModConfig.CONFIG.ATTACK_RANGE.get();
        // Distances are compared squared to avoid square roots; a range of 2.5 becomes 6.25.
        final double attackRangeSqr = attackRange * attackRange;

        final LivingEntity livingTarget = this.zombie.m_5448_();
        if (this.isLivingTargetValid(livingTarget)) {
            final double distSqr = this.zombie.m_20280_(livingTarget);
            if (distSqr <= attackRangeSqr && this.zombie.m_21574_().m_148306_(livingTarget)) {
                // Only ignite targets that are not already burning for more than a second
                if (livingTarget.m_20094_() <= 20) {
                    this.targetEntity = livingTarget;
                    this.targetTntPos = null;
                    this.targetCreeper = null;
                    return true;
                }
            }
        }

        // TNT is searched only when no living target qualified, and a found block wins over any
        // creeper.
        final double tntRange = ModConfig.CONFIG.TNT_DETECTION_RANGE.get();
        final BlockPos tntPos = this.findNearbyTnt(tntRange);
        if (tntPos != null) {
            this.targetEntity = null;
            this.targetTntPos = tntPos;
            this.targetCreeper = null;
            return true;
        }

        // Creepers are the last choice, taken only when enabled and their own cooldown has also
        // passed.
        if (ModConfig.CONFIG.ENABLE_CREEPER_IGNITION.get()) {
            final int creeperCooldown = ModConfig.CONFIG.CREEPER_IGNITION_COOLDOWN.get();
            if (this.zombie.f_19797_ - this.lastUseTick >= creeperCooldown) {
                final double creeperRange = ModConfig.CONFIG.CREEPER_DETECTION_RANGE.get();
                final Creeper creeper = this.findNearbyCreeper(creeperRange);
                if (creeper != null) {
                    this.targetEntity = null;
                    this.targetTntPos = null;
                    this.targetCreeper = creeper;
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean m_8045_() {
        // Returning false ends the goal right after m_8056_, so the whole action happens in one
        // call and repeats only once m_8036_ succeeds again after the cooldown.
        return false;
    }

    @Override
    public void m_8056_() {
        // Recording the tick first starts the cooldown even when the stored target has become
        // invalid and nothing else happens.
        this.lastUseTick = this.zombie.f_19797_;
        // Falls back to the off hand whenever the main hand stack fails the m_150930_ check.
        final InteractionHand hand = this.zombie.m_21205_().m_150930_(Items.f_42409_) 
                ? InteractionHand.MAIN_HAND 
                : InteractionHand.OFF_HAND;
        this.zombie.m_6674_(hand);

        final Level level = this.zombie.m_9236_();
        // The sound plays before the branch, so it is heard even if the target no longer
        // qualifies.
        level.m_6263_(null,
                this.zombie.m_20185_(),
                this.zombie.m_20186_(),
                this.zombie.m_20189_(),
                SoundEvents.f_11942_,
                SoundSource.HOSTILE,
                1.0F,
                this.zombie.m_217043_().m_188501_() * 0.4F + 0.8F);

        // The target is checked again because its state may have changed since m_8036_ picked it.
        if (this.targetEntity != null && this.isLivingTargetValid(this.targetEntity)) {
            final int fireDuration = ModConfig.CONFIG.FIRE_DURATION_SECONDS.get();
            this.targetEntity.m_20254_(fireDuration);
            this.targetEntity = null;
        } else if (this.targetTntPos != null) {
            // The block is read again since it may have been replaced between selection and now;
            // if it is no longer a TntBlock nothing happens, but the position is still cleared.
            final BlockState state = level.m_8055_(this.targetTntPos);
            if (state.m_60734_() instanceof TntBlock) {
                // Adding 0.5 to each coordinate aims at the block centre.
                this.zombie.m_21563_().m_24946_(
                        this.targetTntPos.m_123341_() + 0.5,
                        this.targetTntPos.m_123342_() + 0.5,
                        this.targetTntPos.m_123343_() + 0.5
                );

                // Replace the TNT block with air and spawn a primed TNT in its place
                level.m_7731_(this.targetTntPos, Blocks.f_50016_.m_49966_(), 11);

                // The primed TNT sits at the block's horizontal centre and bottom y, with the
                // zombie passed as the entity that lit it.
                final PrimedTnt primedTnt = new PrimedTnt(
                        level,
                        this.targetTntPos.m_123341_() + 0.5,
                        this.targetTntPos.m_123342_(),
                        this.targetTntPos.m_123343_() + 0.5,
                        this.zombie
                );
                level.m_7967_(primedTnt);
                level.m_6263_(null,
                        primedTnt.m_20185_(),
                        primedTnt.m_20186_(),
                        primedTnt.m_20189_(),
                        SoundEvents.f_12512_,
                        SoundSource.BLOCKS,
                        1.0F,
                        1.0F);

                level.m_142346_(this.zombie, GameEvent.f_157776_, this.targetTntPos);
            }
            this.targetTntPos = null;
        } else if (this.targetCreeper != null) {
            // Rechecked with the same m_6084_ and m_32311_ tests used in findNearbyCreeper, since
            // the creeper may have changed after selection.
            if (this.targetCreeper.m_6084_() && !this.targetCreeper.m_32311_()) {
                this.zombie.m_21563_().m_24960_(this.targetCreeper, 30.0F, 30.0F);
                
                this.targetCreeper.m_32312_();

                level.m_142346_(this.zombie, GameEvent.f_157776_, this.targetCreeper.m_20183_());
            }
            this.targetCreeper = null;
        }
    }

    /**
     * Rejects null and entities failing m_6084_, plus players passing either m_5833_ or m_7500_;
     * any other living entity is accepted.
     */
    private boolean isLivingTargetValid(final LivingEntity target) {
        if (target == null || !target.m_6084_()) return false;
        if (target instanceof Player player) {
            if (player.m_5833_() || player.m_7500_()) return false;
        }
        return true;
    }

    /**
     * Scans a box of block positions around the zombie, horizontally ceil(maxReach) and vertically
     * capped at 4, and returns the closest TntBlock centre within maxReach that passes
     * hasLineOfSightToBlock. For maxReach 4.0 that is 9 x 9 x 9 = 729 block reads; for 16.0 it is
     * 33 x 9 x 33 = 9801 per call.
     */
    private BlockPos findNearbyTnt(final double maxReach) {
        final Level level = this.zombie.m_9236_();
        final BlockPos zombiePos = this.zombie.m_20183_();
        final int radius = (int) Math.ceil(maxReach);
        final int yRadius = Math.min(radius, 4);
        BlockPos closest = null;
        // Starting at maxReach squared drops box corners that lie beyond maxReach; since the test
        // is <=, a tie keeps the position scanned later.
        double closestDistSqr = maxReach * maxReach;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -yRadius; y <= yRadius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    final BlockPos checkPos = zombiePos.m_7918_(x, y, z);
                    final BlockState state = level.m_8055_(checkPos);

                    if (state.m_60734_() instanceof TntBlock) {
                        final Vec3 blockCenter = Vec3.m_82512_(checkPos);
                        final double distSqr = this.zombie.m_20238_(blockCenter);
                        
                        if (distSqr <= closestDistSqr) {
                            // The ray cast runs only for blocks at least as close as the best so
                            // far, which limits how many casts a scan makes.
                            if (this.hasLineOfSightToBlock(level, checkPos)) {
                                closestDistSqr = distSqr;
                                closest = checkPos.m_7949_();
                            }
                        }
                    }
                }
            }
        }
        return closest;
    }

    /**
     * Collects creepers passing the alive and unlit filter inside the zombie's bounding box grown
     * by maxReach, then keeps the closest one within maxReach that passes the m_21574_ check. The
     * box reaches farther than maxReach at its corners, which the squared-distance test removes.
     */
    private Creeper findNearbyCreeper(final double maxReach) {
        final Level level = this.zombie.m_9236_();
        final AABB searchBox = this.zombie.m_20191_().m_82400_(maxReach);
        final List<Creeper> creepers = level.m_6443_(Creeper.class, searchBox, 
            c -> c != null && c.m_6084_() && !c.m_32311_()
        );

        Creeper closest = null;
        double closestDistSqr = maxReach * maxReach;

        for (Creeper creeper : creepers) {
            final double distSqr = this.zombie.m_20280_(creeper);
            if (distSqr <= closestDistSqr) {
                if (this.zombie.m_21574_().m_148306_(creeper)) {
                    closestDistSqr = distSqr;
                    closest = creeper;
                }
            }
        }
        return closest;
    }

    /**
     * Casts a ray from eyePos to the block centre against collision shapes, ignoring fluids; the
     * block counts as visible if the ray hits nothing or hits this very block.
     */
    private boolean hasLineOfSightToBlock(final Level level, final BlockPos pos) {
        final Vec3 eyePos = this.zombie.m_146892_();
        final Vec3 blockCenter = Vec3.m_82512_(pos);
        
        final BlockHitResult hitResult = level.m_45547_(new ClipContext(
                eyePos,
                blockCenter,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                this.zombie
        ));

        if (hitResult.m_6662_() == HitResult.Type.MISS || hitResult.m_82425_().equals(pos)) {
            return true;
        }

        // Retry towards the top of the block in case the center ray was obstructed
        final Vec3 topCenter = blockCenter.m_82520_(0, 0.45, 0);
        final BlockHitResult topHitResult = level.m_45547_(new ClipContext(
                eyePos,
                topCenter,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                this.zombie
        ));

        return topHitResult.m_6662_() == HitResult.Type.MISS || topHitResult.m_82425_().equals(pos);
    }
}
