/*
 * Name-only row listed by getRepresentative, which takes no arguments.
 */
package com.melreto.diary.framework;

public interface Representative {
	
	String getName();
}
