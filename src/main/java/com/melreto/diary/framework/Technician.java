/*
 * Name-only row listed by getTechnicians, which takes no arguments.
 */
package com.melreto.diary.framework;

public interface Technician {
	String getTechnicianName();
}
