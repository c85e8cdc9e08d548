package camera.control;

import androidx.camera.core.impl.Config;

/**
 * Carries the target builder and source config that ConfigWrapperBuilder.from passes to
 * Config.findOptions, and copies each matched option into the builder.
 */
public final class ConfigOptionConsumer implements Config.OptionMatcher {
    public final ConfigWrapper.ConfigWrapperBuilder builder;
    public final Config config;

    public ConfigOptionConsumer(ConfigWrapper.ConfigWrapperBuilder builderVar, Config config) {
        this.builder = builderVar;
        this.config = config;
    }

    @Override
    public final boolean onOptionMatched(Config.Option<?> option) {
        ConfigWrapper.ConfigWrapperBuilder.copyOption(this.builder, this.config, option);
        return true;
    }
}
