// Stand-in: the maker's remote-config library (its field annotations, see ConfigKey): marks a field that is filled from the config.
package f.sdk.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as a config entry. The decoder fills every field of a feature, each from the entry
 * its ConfigKey names, or from the entry of its own name without one.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigEntry {
}
