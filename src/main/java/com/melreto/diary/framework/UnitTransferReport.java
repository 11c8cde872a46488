package com.melreto.diary.framework;

/**
 * Transfer row; the transfer date is text.
 */
public interface UnitTransferReport {
	
	String getUnitId();
	String getTransferDate();
	String getTransferFrom();
	String getTransferTo();
	String getTransferBy();
}
