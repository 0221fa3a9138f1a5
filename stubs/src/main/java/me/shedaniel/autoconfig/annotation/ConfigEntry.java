// Cloth Config stand-in.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.*;

public interface ConfigEntry {
    interface Gui {
        /**
         * Has no count element, unlike Cloth Config's Tooltip, which has one defaulting to 1.
         */
        @Retention(RetentionPolicy.RUNTIME) @interface Tooltip {}
    }
}
