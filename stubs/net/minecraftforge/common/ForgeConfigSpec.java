// Stand-in for Forge's config spec: each value holds its default until set.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    public final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Discards the text, which Forge writes into the config file.
         */
        public Builder comment(String comment) { return this; }
        /**
         * min and max are dropped; Forge's spec uses the range to correct out-of-range loaded
         * values.
         */
        public IntValue defineInRange(String name, int value, int min, int max) { return add(new IntValue(key(name), value)); }
        public DoubleValue defineInRange(String name, double value, double min, double max) { return add(new DoubleValue(key(name), value)); }
        public BooleanValue define(String name, boolean value) { return add(new BooleanValue(key(name), value)); }
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            final T config = consumer.apply(this);
            return Pair.of(config, new ForgeConfigSpec(values));
        }

        private String key(String name) { return String.join(".", path) + "." + name; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
    }

    public static class ConfigValue<T> {
        private final String key;
        private T value;

        ConfigValue(String key, T value) { this.key = key; this.value = value; }

        public T get() { return value; }
        public void set(T value) { this.value = value; }
        @Override public String toString() { return key + " = " + value; }
    }

    public static class IntValue extends ConfigValue<Integer> { IntValue(String k, int v) { super(k, v); } }
    public static class DoubleValue extends ConfigValue<Double> { DoubleValue(String k, double v) { super(k, v); } }
    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(String k, boolean v) { super(k, v); } }
}
