// Stand-in for the game's mob: goals, a target, sensing, a look control and drop chances.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final Sensing sensing = new Sensing(this);
    private final LookControl lookControl = new LookControl();
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity target;

    public Mob(Level level) { super(level); }

    public LivingEntity m_5448_() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public Sensing m_21574_() { return sensing; }
    public LookControl m_21563_() { return lookControl; }
    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    /**
     * Unset slots give 0 here; the game starts hand slots at 0.085.
     */
    public float getEquipmentDropChance(EquipmentSlot slot) { return dropChances.getOrDefault(slot, 0f); }

    @Override
    public void tick() {
        super.tick();
        f_21345_.tick();
    }
}
