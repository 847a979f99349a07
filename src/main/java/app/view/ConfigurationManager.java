package app.view;

import java.util.HashMap;
import java.util.Map;

/**
 * Named label configurations, each overriding some types of the defaults.
 */
public class ConfigurationManager {
	private final Map defaults;
	private final TypeRegistry defaultConfiguration;
	private final Map configurations = new HashMap();

	public ConfigurationManager(Map defaults) {
		this.defaults = defaults;
		defaultConfiguration = new TypeRegistry(defaults, defaults, null);
	}
	public void addConfiguration(String name, Map overrides) {
		configurations.put(name, new TypeRegistry(overrides, defaults, null));
	}
	/**
	 * Gives the label the named configuration; an unknown name gives it the defaults.
	 */
	public void applyConfiguration(AbstractLabel label, String name) {
		TypeRegistry configuration = (TypeRegistry) configurations.get(name);
		label.configuration = configuration != null ? configuration : defaultConfiguration;
		label.update();
	}
}
