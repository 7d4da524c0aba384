// Stand-in for the game's goal selector.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    /**
     * The priority is dropped; the game orders and blocks goals by it.
     */
    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(goal)); }
    public Set<WrappedGoal> m_148105_() { return goals; }

    public void tick() {
        for (WrappedGoal w : goals) if (w.running && !w.goal.m_8045_()) w.running = false;
        for (WrappedGoal w : goals) {
            if (!w.running && w.goal.m_8036_()) {
                w.running = true;
                w.goal.m_8056_();
            }
        }
    }
}
