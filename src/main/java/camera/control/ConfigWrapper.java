/*
 * Wraps a Config behind the v0_2 interface and sends every query method to the wrapped config
 * unchanged. ConfigWrapperBuilder collects options into a mutable n0_2. Its from method copies
 * each option of an existing config, along with the option's priority, by running findOptions with
 * a ConfigOptionConsumer. build passes the collected options through r0_2.y into a new wrapper.
 */
package camera.control;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.r0_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.y_2;

import java.util.Set;

public class ConfigWrapper implements v0_2 {
    private final Config config;

    public static final class ConfigWrapperBuilder implements y_2<ConfigWrapper> {
        private final n0_2 mutableConfig;

        public ConfigWrapperBuilder() {
            this.mutableConfig = n0_2.z();
        }

        public static ConfigWrapperBuilder from(Config config) {
            final ConfigWrapperBuilder configWrapperBuilderFrom = new ConfigWrapperBuilder();
            config.findOptions("", new ConfigOptionConsumer(configWrapperBuilderFrom, config));
            return configWrapperBuilderFrom;
        }

        public static void copyOption(ConfigWrapperBuilder builder, Config config, Config.Option<?> action) {
            // Copies one option with both the source's priority (d) and its value (a), so the
            // priority carries over into the new builder.
            builder.mutableConfig.B(action, config.d(action), config.a(action));
        }

        public final ConfigWrapper build() {
            return new ConfigWrapper(r0_2.y(this.mutableConfig));
        }

        @Override
        public final m0_2 a() {
            // Returns the builder's own mutable config, not a copy, so writes through it change
            // what build later uses.
            return this.mutableConfig;
        }
    }

    public ConfigWrapper(Config config) {
        this.config = config;
    }

    @Override
    public final Object a(Config.a_2 action) {
        return getConfig().a(action);
    }

    @Override
    public final Set b() {
        return getConfig().b();
    }

    @Override
    public final Object c(Config.a_2 action, Object obj) {
        return getConfig().c(action, obj);
    }

    @Override
    public final Config.OptionPriority d(Config.a_2 action) {
        return getConfig().d(action);
    }

    @Override
    public final boolean g(Config.a_2 action) {
        return getConfig().g(action);
    }

    @Override
    public final Object i(Config.a_2 config, Config.OptionPriority priority) {
        return getConfig().i(config, priority);
    }

    @Override
    public final Set l(Config.a_2 action) {
        return getConfig().l(action);
    }

    @Override
    public final void o(Config.b_2 matcher) {
        getConfig().o(matcher);
    }

    /**
     * Every delegating method above reaches the wrapped config through this accessor.
     */
    @Override
    public final Config getConfig() {
        return this.config;
    }
}
