/*
 * Puts a new Items.f_42409_ stack in the zombie's main hand, the hand ZombieFlintAndSteelGoal
 * tries first, and passes 0.085 for that slot to m_21409_.
 */
package com.dalnezo.equipment;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FlintAndSteelWeaponHandler {
    public static void applyFlintAndSteel(final Zombie zombie, final RandomSource random) {
        zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42409_));
        zombie.m_21409_(EquipmentSlot.MAINHAND, 0.085f);
    }
}
