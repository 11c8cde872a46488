/*
 * Holds one reprovision problem text that cannot change, built by ActualProblemForReprovisionQuery
 * from each row's first column.
 */
package com.melreto.diary.dao;

import com.melreto.diary.framework.ActualProblemForReprovision;

public class ActualProblemForReprovisionImpl implements ActualProblemForReprovision {

	private final String problem;

	public ActualProblemForReprovisionImpl(String problem) {
		super();
		this.problem = problem;
	}

	@Override
	public String getProblem() {
		return problem;
	}

}
