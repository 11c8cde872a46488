package com.melreto.diary.dao;

import com.melreto.diary.framework.Last10CallingInformationOfReciever;

/**
 * Immutable holder of one call record. Each value is stored as given, including null, and date and
 * time are not parsed.
 */
public class Last10CallingInformationOfRecieverImpl implements
		Last10CallingInformationOfReciever {

    private final String dateOfCall;
    private final String timeOfCall;
    private final String callername;
    private final String recieverName;
    private final String callDescription;
    private final String transporterName;
    private final String callType;
    private final String callerType;
    private final String reasonOfCall;
    private final String vehicleTracking;
    /**
     * The field is capitalised FleetView while its getter, getFleetView, overrides the interface.
     * Renaming the field does not affect callers, but renaming the getter does.
     */
    private final String FleetView;
    private final String salesFollowup;
    
	/**
	 * Constructor to fill field values
	 */
	public Last10CallingInformationOfRecieverImpl(String dateOfCall,
			String timeOfCall, String callername, String recieverName,
			String callDescription, String transporterName, String callType,
			String callerType, String reasonOfCall, String vehicleTracking,
			String FleetView, String salesFollowup) {
		// All twelve parameters are Strings, so the compiler does not check argument order.
		// Callers must pass values in exactly this sequence, for example dateOfCall before
		// timeOfCall.
		super();
		this.dateOfCall = dateOfCall;
		this.timeOfCall = timeOfCall;
		this.callername = callername;
		this.recieverName = recieverName;
		this.callDescription = callDescription;
		this.transporterName = transporterName;
		this.callType = callType;
		this.callerType = callerType;
		this.reasonOfCall = reasonOfCall;
		this.vehicleTracking = vehicleTracking;
		this.FleetView = FleetView;
		this.salesFollowup = salesFollowup;
	}


    /**
	 * This method returns dateOfCall set in object.
	 * @return dateOfCall
	 */
	@Override
	public String getDateOfCall() {
		return dateOfCall;
	}


	/**
	 * This method returns timeOfCall set in object.
	 * @return timeOfCall
	 */
	@Override
	public String getTimeOfCall() {
		return timeOfCall;
	}


	/**
	 * This method returns callername set in object.
	 * @return callername
	 */
	@Override
	public String getCallername() {
		return callername;
	}


	/**
	 * This method returns recieverName set in object.
	 * @return recieverName
	 */
	@Override
	public String getRecieverName() {
		return recieverName;
	}


	/**
	 * This method returns callDescription set in object.
	 * @return callDescription
	 */
	@Override
	public String getCallDescription() {
		return callDescription;
	}


	/**
	 * This method returns transporterName set in object.
	 * @return transporterName
	 */
	@Override
	public String getTransporterName() {
		return transporterName;
	}


	/**
	 * This method returns callType set in object.
	 * @return callType
	 */
	@Override
	public String getCallType() {
		return callType;
	}


	/**
	 * This method returns callerType set in object.
	 * @return callerType
	 */
	@Override
	public String getCallerType() {
		return callerType;
	}


	/**
	 * This method returns reasonOfCall set in object.
	 * @return reasonOfCall
	 */
	@Override
	public String getReasonOfCall() {
		return reasonOfCall;
	}


	/**
	 * This method returns vehicleTracking set in object.
	 * @return vehicleTracking
	 */
	@Override
	public String getVehicleTracking() {
		return vehicleTracking;
	}


	/**
	 * This method returns fleetView set in object.
	 * @return fleetView
	 */
	@Override
	public String getFleetView() {
		return FleetView;
	}


	/**
	 * This method returns salesFollowup set in object.
	 * @return salesFollowup
	 */
	@Override
	public String getSalesFollowup() {
		return salesFollowup;
	}


}
