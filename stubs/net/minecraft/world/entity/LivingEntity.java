// Stand-in for the game's living entity: hand slots and a swing.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    public InteractionHand swingingArm;

    public LivingEntity(Level level) { super(level); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack); }
    public ItemStack m_21205_() { return slots.getOrDefault(EquipmentSlot.MAINHAND, ItemStack.EMPTY); }
    public boolean m_21055_(Item item) { return slots.values().stream().anyMatch(s -> s.m_150930_(item)); }
    /**
     * Only records the hand; the game also starts the arm swing animation.
     */
    public void m_6674_(InteractionHand hand) { swingingArm = hand; }
}
