/*
 * An annotation kept at runtime for types, which carries a required discriminator string that can
 * be read by reflection.
 */
package com.ixvonix.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface PolymorphicType {
    // Has no default value, so every use must give it.
    String discriminator();
}
