/*
 * Maps a list of TrainerSummary rows to a view list of the same type.
 */
package com.melreto.fleetview.framework;

import java.util.List;

public interface TrainerSummaryViewDataHelper {
	
	public List<TrainerSummary> getTrainerSummaryViewData(List<TrainerSummary> trainerSummaryList);

}
