package camera.control;

import androidx.camera.core.impl.Config;

/**
 * Carries the target builder and source config that ConfigWrapperBuilder.from passes to Config.o.
 */
public final class ConfigOptionConsumer implements Config.b_2 {
    public final ConfigWrapper.ConfigWrapperBuilder builder;
    public final Config config;

    public ConfigOptionConsumer(ConfigWrapper.ConfigWrapperBuilder builderVar, Config config) {
        this.builder = builderVar;
        this.config = config;
    }

}
