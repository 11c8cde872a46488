/*
 * Holds one distance total exactly as read from the query result; a sum over no matching rows
 * arrives here as null.
 */
package com.melreto.fleetview.dao;

import com.melreto.fleetview.framework.TotalDistanceTraveled;

public class TotalDistanceTraveledImpl implements TotalDistanceTraveled
{
  private final String totalDistanceTraveled;

  public TotalDistanceTraveledImpl(final String totalDistanceTraveled)
  {
    this.totalDistanceTraveled = totalDistanceTraveled;
  }

  @Override
  public String getTotalDistanceTraveled()
  {
    return this.totalDistanceTraveled;
  }

}
