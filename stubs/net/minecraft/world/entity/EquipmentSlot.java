// Stand-in for the game's equipment slot.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND }
