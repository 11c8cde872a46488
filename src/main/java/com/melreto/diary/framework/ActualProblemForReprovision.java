/*
 * Single-text-field row from UnitDetailsDao.getActualProblemForReprovision, which takes no filter.
 */
package com.melreto.diary.framework;

public interface ActualProblemForReprovision {

	String getProblem();
}
