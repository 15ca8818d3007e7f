/*
 * Runtime-visible annotation carrying a command's aliases, description and usage text.
 */
package me.LanroTec.VillagerTutorial.Commands;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommandInfo {
	
	String[] aliases();
	String description();
	String usage();

}
