/*
 * Runs the service-diary lookups of UnitDetailsDao against the databases the started web
 * application uses. Each test first deletes and then inserts rows keyed with an i7- (or i11-)
 * prefix, so a rerun starts from the same rows. It then renders each returned object with join and
 * compares the text. The rows helper keeps the DAO's list order, so those assertions also pin the
 * ordering, while sorted is used where the query sets none. Tables named with CC live in the
 * complaints database, and the others carry the db_gps prefix.
 */
package com.melreto.diary;

import static com.melreto.diary.ServiceDiaryUnitTest.CC;
import static com.melreto.diary.ServiceDiaryUnitTest.dao;
import static com.melreto.diary.ServiceDiaryUnitTest.rows;
import static com.melreto.diary.ServiceDiaryUnitTest.sorted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melreto.WebContextTestBase;
import com.melreto.diary.exceptions.UnitDataException;
import com.melreto.diary.framework.Last10CallingInformationOfReciever;
import com.melreto.diary.framework.OutgoingIncomingCalls;
import com.melreto.diary.framework.RecieverInformation;
import com.melreto.diary.framework.Representative;
import com.melreto.diary.framework.TechnicianAttendanceDataForSpecificTechs;
import com.melreto.diary.framework.UnitDetailsDao;

import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;

/** Service diary lookups: attendance, calls, SIMs, units in transit and lists. */
public class ServiceDiaryTest extends WebContextTestBase {

	/**
	 * Four attendance rows on 1, 3 and 5 April feed three views: one day, one technician over a
	 * range, and per-month counts per technician.
	 */
	@Test
	public void attendanceIsListedPerDayPerTechnicianAndPerMonth() throws Exception {
		// Technician-list and attendance rows left by earlier runs are removed first, so the
		// counts and orders below see only these inserts.
		delete(CC + "t_techlist", "TechName", "i7-Tech1", "i7-Tech2", "i7-Tech3");
		delete(CC + "t_techattendance", "TechName", "i7-Tech1", "i7-Tech2");
		insert(CC + "t_techlist", "TechName,Available", "i7-Tech2", "Yes", "i7-Tech1", "Yes", "i7-Tech3", "No");
		insert(CC + "t_techattendance", "TechName,AttendDateTime,Present,Holiday,Location,User,SrNo",
				"i7-Tech1", "2031-04-01 09:00:00", "Yes", "No", "Pune", "i7-Ann", 1,
				"i7-Tech2", "2031-04-01 18:00:00", "Yes", "No", "Goa", "i7-Ann", 2,
				"i7-Tech1", "2031-04-03 09:00:00", "Yes", "Yes", "Nasik", "i7-Bob", 3,
				"i7-Tech2", "2031-04-05 09:00:00", "No", "No", "Goa", "i7-Bob", 4);
		// Only the two rows dated 1 April come back, with Tech1 at 09:00 ahead of Tech2 at 18:00;
		// the 3rd and the 5th are left out.
		assertEquals("i7-Tech1 2031-04-01 09:00:00 Yes Pune i7-Ann; i7-Tech2 2031-04-01 18:00:00 Yes Goa i7-Ann",
				rows(dao().getTechnicianAttendanceData("2031-04-01"), a -> join(a.getTechnicianName(),
						a.getAttendanceDateTime(), a.getPresent(), a.getLocation(), a.getUser())));
		Function<TechnicianAttendanceDataForSpecificTechs, String> day = a -> join(a.getDate(), a.getLocation(),
				a.getEnteredBy(), a.getSrNo());
		// Tech1 from the 1st to the 3rd gives both of its rows, newest first, and the name
		// excludes Tech2's rows.
		assertEquals("2031-04-03 09:00:00 Nasik i7-Bob 3; 2031-04-01 09:00:00 Pune i7-Ann 1",
				rows(dao().getTechnicianAttendanceDataForSpecificTechs("2031-04-01", "2031-04-03", "i7-Tech1"), day));
		// the to-date covers its whole day; a blank name lists every technician
		assertEquals("2031-04-03 09:00:00 Nasik i7-Bob 3",
				rows(dao().getTechnicianAttendanceDataForSpecificTechs("2031-04-02", "2031-04-03", " "), day));
		// The counts per technician are present, present on a holiday, and total. Tech1 was
		// present twice, once with Holiday Yes, giving 1 1 2. Tech2 was present on the 1st and
		// absent on the 5th, giving 1 0 1. Tech3 has no attendance rows yet is still listed with
		// zeros.
		assertEquals("i7-Tech1 1 1 2; i7-Tech2 1 0 1; i7-Tech3 0 0 0",
				rows(dao().getTechnicianAttendanceDataForMonthly("2031-04-01", "2031-04-30"), m -> join(
						m.getTechnicianName(), m.getPresent(), m.getHolidayPresent(), m.getTotalPresent())));
		// All three listed technicians come back in name order, though they were inserted as
		// Tech2, Tech1, Tech3, and Tech3 is included even though its Available is No.
		assertEquals("i7-Tech1; i7-Tech2; i7-Tech3", rows(dao().getTechnicians(), t -> t.getTechnicianName()));
	}

	/**
	 * The rows use the i11- prefix and a hand-written filter, since the rows helper keeps only
	 * text that contains i7-.
	 */
	@Test
	public void serviceRepresentativesAreListedOnceEachInOrder() throws Exception {
		delete(CC + "t_admin", "Name", "i11-Rep1", "i11-Rep2", "i11-Boss");
		// Rep2 is inserted twice and Boss has the role admin, so the expected list holds each
		// service name once, in name order, and no admin.
		insert(CC + "t_admin", "Name,URole", "i11-Rep2", "service", "i11-Rep1", "service", "i11-Rep2", "service",
				"i11-Boss", "admin");
		assertEquals("i11-Rep1; i11-Rep2", dao().getRepresentative().stream().map(Representative::getName)
				.filter(n -> n != null && n.startsWith("i11-")).collect(Collectors.joining("; ")));
	}

	/**
	 * Blank or null filters drop their condition, as the cases below show for status, transporter,
	 * caller type and call type.
	 */
	@Test
	public void receiversAndCallsAreFiltered() throws Exception {
		delete(CC + "t_recieverinfo", "RecieverName", "i7-R1", "i7-R2", "i7-R3");
		delete(CC + "t_callinformation", "Caller", "i7-Cal");
		insert(CC + "t_recieverinfo", "RecieverName,Phone,Mobile,Email,PlaceName,Rid,Transporter,ActiveStatus",
				"i7-R1", "p1", "m1", "e1", "Pune", 71, "i7-A", "Yes", "i7-R2", "p2", "m2", "e2", "Goa", 72, "i7-A",
				"No", "i7-R3", "p3", "m3", "e3", "Goa", 73, "i7-B", "Yes");
		Function<RecieverInformation, String> r = i -> join(i.getContactName(), i.getPhoneNumber(),
				i.getMobileNumber(), i.getEmailId(), i.getPlaceName(), i.getRowId(), i.getTransporter());
		// Transporter i7-A with status Yes gives only R1, since R2 is inactive and R3 belongs to
		// i7-B.
		assertEquals("i7-R1 p1 m1 e1 Pune 71 i7-A", sorted(dao().getRecieverInformation("i7-A", "Yes"), r));
		// An empty status keeps both i7-A receivers, whatever their status.
		assertEquals("i7-R1; i7-R2", sorted(dao().getRecieverInformation("i7-A", ""), i -> i.getContactName()));
		// A null transporter keeps the active receivers of every transporter, R1 and R3.
		assertEquals("i7-R1; i7-R3", sorted(dao().getRecieverInformation(null, "Yes"), i -> i.getContactName()));

		// Calls c1 to c3 fall in June with different call and caller types; c4 falls in July,
		// outside the ranges used below.
		insert(CC + "t_callinformation", "TheDate,TheTime,Caller,Reciever,Callinfo,Transporter,CallType,CallerType",
				"2031-06-01", "10:00:00", "i7-Cal", "i7-Rec", "c1", "i7-A", "Outgoing", "Technician",
				"2031-06-02", "11:00:00", "i7-Cal", "i7-Rec", "c2", "i7-A", "Incoming", "Technician",
				"2031-06-03", "12:00:00", "i7-Cal", "i7-Rec2", "c3", "i7-A", "Outgoing", "transporter",
				"2031-07-01", "09:00:00", "i7-Cal", "i7-Rec", "c4", "i7-A", "Outgoing", "Technician");
		Function<OutgoingIncomingCalls, String> c = i -> join(i.getContactName(), i.getDate(), i.getTime(),
				i.getCaller(), i.getComment(), i.getTransporter());
		// Only c1 meets every condition: c2 is Incoming, c3 has caller type transporter, and c4 is
		// after 30 June.
		assertEquals("i7-Rec 2031-06-01 10:00:00 i7-Cal c1 i7-A",
				sorted(dao().getOutgoingIncomingCalls("2031-06-01", "2031-06-30", "i7-Cal", "Technician", "Outgoing",
						""), c));
		// With a blank caller type, a null call type and a blank transporter, c2 and c3 remain; c1
		// falls before the 2 June start and c4 after the end.
		assertEquals("i7-Rec 2031-06-02 11:00:00 i7-Cal c2 i7-A; i7-Rec2 2031-06-03 12:00:00 i7-Cal c3 i7-A",
				sorted(dao().getOutgoingIncomingCalls("2031-06-02", "2031-06-30", "i7-Cal", "", null, " "), c));

		Function<Last10CallingInformationOfReciever, String> l = i -> join(i.getDateOfCall(), i.getTimeOfCall(),
				i.getCallername(), i.getRecieverName(), i.getCallDescription(), i.getTransporterName(),
				i.getCallType(), i.getCallerType());
		// Receiver i7-Rec with limit 2 gives its two latest calls newest first, c4 then c2; the
		// limit cuts c1, and c3 went to i7-Rec2.
		assertEquals("2031-07-01 09:00:00 i7-Cal i7-Rec c4 i7-A Outgoing Technician; "
				+ "2031-06-02 11:00:00 i7-Cal i7-Rec c2 i7-A Incoming Technician",
				rows(dao().getLast10CallingInformationOfReciever("i7-A", "i7-Rec", "2"), l));
		// A blank receiver orders all four calls newest first as c4, c3, c2, c1; the limit text
		// "1, 1" is accepted and yields only the second of them, c3.
		assertEquals("c3 i7-Cal", rows(dao().getLast10CallingInformationOfReciever("i7-A", "", "1, 1"),
				i -> join(i.getCallDescription(), i.getCallername())));
		// Limit text that holds anything beyond numbers makes the call throw a UnitDataException
		// wrapping an IllegalArgumentException.
		try {
			dao().getLast10CallingInformationOfReciever("i7-A", "i7-Rec", "2; DELETE");
			fail("a limit that is not a number is refused");
		} catch (UnitDataException e) {
			assertEquals(IllegalArgumentException.class, e.getCause().getClass());
		}
	}

	@Test
	public void simNumbersDeactivationsAndServiceProviders() throws Exception {
		delete("db_gps.t_simmaster", "mobno", "i7-M1", "i7-M2", "i7-M3");
		delete("db_gps.t_deactivatednosnew", "MobNo", "i7-M1", "i7-M2", "i7-M3");
		delete("db_gps.t_serviceprovidermailID", "ServiceProvider", "i7-SP1", "i7-O'SP");
		// There are three SIMs, each with its mobile number, unit and purchase date; M2 is the
		// deactivated one.
		insert("db_gps.t_simmaster", "Simno,mobno,Status,Unitid,DateOfPurchase,Service_provider", "i7S11", "i7-M1",
				"Active", "i7-U1", "2031-01-01", "Airtel", "i7S22", "i7-M2", "Deactive", "i7-U2", "2031-02-01",
				"Vodafone", "i7S33", "i7-M3", "Active", "i7-U3", "2031-03-01", "Airtel");
		UnitDetailsDao dao = dao();
		// The lookup type SIM matches the comma-separated list against SIM numbers, with a space
		// after a comma allowed; S22, bought later, is expected ahead of S11.
		assertEquals("i7S22 i7-M2 Deactive i7-U2 2031-02-01 Vodafone; i7S11 i7-M1 Active i7-U1 2031-01-01 Airtel",
				rows(dao.getSimDetails("i7S11, i7S22", "SIM"), m -> join(m.getSimNumber(), m.getMobileNumber(),
						m.getStatus(), m.getUnitId(), m.getDateOfPurchase(), m.getServiceProvider())));
		// The type mobile matches mobile numbers instead, and a trailing comma in the list is
		// accepted.
		assertEquals("i7S33 i7-M3", rows(dao.getSimDetails("i7-M3,", "mobile"), m -> join(m.getSimNumber(),
				m.getMobileNumber())));
		// The type is accepted in lower case, and a blank number list returns no rows at all, not
		// just no test rows.
		assertEquals(0, dao.getSimDetails(" ", "sim").size());
		// The type imei is not recognised and throws UnitDataException.
		try {
			dao.getSimDetails("i7-M3", "imei");
			fail("an unknown type of number is refused");
		} catch (UnitDataException expected) {
		}

		// M1 and M2 are deactivated in June, and M3 in July.
		insert("db_gps.t_deactivatednosnew", "MobNo,DecaDate,Reason,SProvider,EntBy,Mail,Mail_to", "i7-M1",
				"2031-06-01", "lost", "Airtel", "i7-Ann", "Yes", "a@x", "i7-M2", "2031-06-05", "theft", "Vodafone",
				"i7-Bob", "No", "b@x", "i7-M3", "2031-07-01", "lost", "Airtel", "i7-Ann", "Yes", "a@x");
		// The June range keeps M2 and M1, newest first, with every stored field; M3 falls after 30
		// June.
		assertEquals("i7-M2 2031-06-05 theft Vodafone i7-Bob No b@x; i7-M1 2031-06-01 lost Airtel i7-Ann Yes a@x",
				rows(dao.getMobileDeactivationReport("2031-06-01", "2031-06-30"), m -> join(m.getMobileNumber(),
						m.getDeactivationDate(), m.getReason(), m.getServiceProvider(), m.getEnteredBy(),
						m.getSendMail(), m.getMailSendTo())));

		// SP1 has two mail rows, and the third provider name holds an apostrophe.
		insert("db_gps.t_serviceprovidermailID", "RID,ServiceProvider,Mail_Id", 71, "i7-SP1", "a@x", 72, "i7-SP1",
				"b@x", 73, "i7-O'SP", "c@x");
		// The provider list names SP1 only once, though it has two mail rows.
		assertEquals("i7-O'SP; i7-SP1", sorted(dao.getServiceProviderList(), p -> p.getServiceProviderName()));
		assertEquals("71 i7-SP1 a@x; 72 i7-SP1 b@x", sorted(dao.getServiceProviderMailIdEntryForm("i7-SP1"),
				p -> join(p.getRowId(), p.getServiceProvider(), p.getServiceProviderMailId())));
		// The apostrophe in the name still matches its own row and no other.
		assertEquals("73 i7-O'SP c@x", sorted(dao.getServiceProviderMailIdEntryForm("i7-O'SP"),
				p -> join(p.getRowId(), p.getServiceProvider(), p.getServiceProviderMailId())));
	}

	@Test
	public void missingUnitsChargesReprovisioningAndCommentLists() throws Exception {
		delete(CC + "t_unitmissing", "Owner", "i7-A", "i7-B");
		delete(CC + "t_specialcomp", "Complaint", "i7-C1", "i7-C2", "i7-C3");
		delete(CC + "t_reprovisionnos", "Transporter", "i7-A");
		delete(CC + "t_reprovprobs", "Probs", "i7-P1", "i7-P2");
		delete(CC + "t_specialreports", "Transporter", "i7-A");
		delete(CC + "t_commentlist", "Comment", "i7-c1", "i7-c2", "i7-c3");
		// Owner i7-A has units marked missing, Missing and Found, and i7-B has one missing unit.
		insert(CC + "t_unitmissing", "SrNo,EntDateTime,Owner,VehNo,UnitId,Comment,Status",
				71, "2031-01-01 10:00:00", "i7-A", "i7-V1", "i7-U1", "gone", "missing",
				72, "2031-01-02 10:00:00", "i7-A", "i7-V2", "i7-U2", "lost", "Missing",
				73, "2031-01-03 10:00:00", "i7-A", "i7-V3", "i7-U3", "back", "Found",
				74, "2031-01-04 10:00:00", "i7-B", "i7-V4", "i7-U4", "gone", "missing");
		UnitDetailsDao dao = dao();
		// Both spellings of missing count and Found does not; the list runs newest first, 72 then
		// 71.
		assertEquals("72 2031-01-02 10:00:00 i7-A i7-V2 i7-U2 lost; 71 2031-01-01 10:00:00 i7-A i7-V1 i7-U1 gone",
				rows(dao.getMissingUnitsDetails("i7-A"), m -> join(m.getSrNo(), m.getEnteredDateTime(), m.getOwner(),
						m.getVehicleNumber(), m.getUnitId(), m.getComment())));
		// An empty owner returns every owner's missing units, V4, V2, V1 by entry time, newest
		// first.
		assertEquals("i7-V4; i7-V2; i7-V1", rows(dao.getMissingUnitsDetails(""), m -> m.getVehicleNumber()));

		insert(CC + "t_specialcomp", "Complaint,Sr,Amount,CompStatus", "i7-C2", "2", "200", "Yes", "i7-C1", "1",
				"100", "Yes", "i7-C3", "3", "300", "No");
		// Only complaints with CompStatus Yes are charged, listed C1 then C2 though they were
		// inserted the other way round; C3 is No.
		assertEquals("i7-C1 1 100; i7-C2 2 200",
				rows(dao.getComplaintCharges(), c -> join(c.getComplaint(), c.getSrNo(), c.getAmount())));

		// MailSent and ReprovConfirmation split the four rows: 71 and 72 are unsent, 73 is sent
		// but unconfirmed, and 74 is sent and confirmed.
		insert(CC + "t_reprovisionnos", "SrNo,Transporter,VehNo,UnitId,MobileNo,SimNo,RedLight,GreenLight,Ringing,"
				+ "SendDateTime,EntBy,MailSent,ReprovConfirmation",
				71, "i7-A", "i7-V1", "i7-U1", "m1", "s1", "On", "Off", "Yes", "2031-01-01 10:00:00", "i7-Ann", "No", "No",
				72, "i7-A", "i7-V2", "i7-U2", "m2", "s2", "Off", "On", "No", "2031-01-02 10:00:00", "i7-Bob", "No", "No",
				73, "i7-A", "i7-V3", "i7-U3", "m3", "s3", "On", "On", "No", "2031-01-03 10:00:00", "i7-Cy", "Yes", "No",
				74, "i7-A", "i7-V4", "i7-U4", "m4", "s4", "On", "On", "No", "2031-01-04 10:00:00", "i7-Di", "Yes", "Yes");
		// Only the unsent rows come back, newest first: 72 then 71.
		assertEquals("72 i7-A i7-V2 i7-U2 m2 s2 Off On No 2031-01-02 10:00:00 i7-Bob; "
				+ "71 i7-A i7-V1 i7-U1 m1 s1 On Off Yes 2031-01-01 10:00:00 i7-Ann", rows(dao.getReprovisionNumbers(),
				n -> join(n.getSrNo(), n.getTransporter(), n.getVehicleNo(), n.getUnitId(), n.getMobileNo(),
						n.getSimNo(), n.getRedLight(), n.getGreenLight(), n.getRinging(), n.getSendDateTime(),
						n.getEnteredBy())));
		// Only 73 is sent but still unconfirmed.
		assertEquals("73 i7-U3 m3 s3 2031-01-03 10:00:00 i7-Cy", rows(dao.getConfirmReprovisionNumbers(),
				n -> join(n.getSrNo(), n.getUnitId(), n.getMobileNo(), n.getSimNo(), n.getSendDateTime(),
						n.getEnteredBy())));
		insert(CC + "t_reprovprobs", "Probs", "i7-P2", "i7-P1");
		// The problems come back in name order, though P2 was inserted first.
		assertEquals("i7-P1; i7-P2", rows(dao.getActualProblemForReprovision(), p -> p.getProblem()));

		insert(CC + "t_specialreports", "Transporter,VehRegNo,DriverName,UnitID,EnterDate,Location,Technician,Amount,"
				+ "Comment", "i7-A", "i7-V1", "Raj", "i7-U1", "2031-01-05", "Pune", "i7-Tech1", "500", "fuse",
				"i7-A", "i7-V2", "Sam", "i7-U2", "2031-01-06", "Goa", "i7-Tech2", "700", "wire");
		// Both special reports of i7-A come back with every field, compared sorted.
		assertEquals("i7-A i7-V1 Raj i7-U1 2031-01-05 Pune i7-Tech1 500 fuse; "
				+ "i7-A i7-V2 Sam i7-U2 2031-01-06 Goa i7-Tech2 700 wire", sorted(dao.getSpacialReportOfTransporter(),
				r -> join(r.getTrasporter(), r.getVehicleRegistrationNumber(), r.getDriverName(), r.getUnitId(),
						r.getEnteredDate(), r.getLocation(), r.getTechnicianAssignToVehicle(), r.getAmount(),
						r.getComment())));

		// Comments c1 and c2 belong to module DiarySystem, and c3 to module Other.
		insert(CC + "t_commentlist", "Comment,Rid,Modulename,Listname", "i7-c1", 71, "DiarySystem", "Unit", "i7-c2",
				72, "DiarySystem", "Vehicle", "i7-c3", 73, "Other", "Unit");
		// List name Unit keeps c1 with its row id; c3 is also a Unit list, but of the Other
		// module.
		assertEquals("i7-c1 71", sorted(dao.getSpecialCommentEntryForm("Unit"),
				c -> join(c.getSpecialCommentForTechnicianOrUnitOrVehicle(), c.getRowIdToEditComment())));
		// An empty list name keeps every DiarySystem comment, c1 and c2, and still leaves out c3.
		assertEquals("i7-c1; i7-c2", sorted(dao.getSpecialCommentEntryForm(""),
				c -> c.getSpecialCommentForTechnicianOrUnitOrVehicle()));
	}

	@Test
	public void unitsInTransitAndTransfers() throws Exception {
		delete("db_gps.t_unitmaster", "UnitID", "i7-U5", "i7-U6", "i7-U7", "i7-U8", "i7-U9", "i7-U10");
		delete(CC + "t_unitreceived", "UnitID", "i7-U5", "i7-U6", "i7-U7");
		delete(CC + "t_unitorder", "Reqno", "i7-O1", "i7-O2");
		delete(CC + "t_dispatchaddress", "location", "i7-L1");
		delete("db_gps.t_unitmasterhistory", "UnitID", "i7-U11", "i7-U12", "i7-U13");
		// The unit type shown for a unit in transit comes from InstType here, matched on UnitID.
		insert("db_gps.t_unitmaster", "UnitID,InstType", "i7-U5", "New", "i7-U6", "Rep", "i7-U7", "New");
		insert(CC + "t_unitreceived", "UnitID,InTransit,Transporter,Rdate,TechName,Courier,CourierDCNo,Location,"
				+ "Utype,DC_NO,Comment,EntBy",
				"i7-U5", "Yes", "i7-A", "2031-05-02", "i7-Tech1", "DHL", "D1", "Pune", "Faulty", "DC1", "c5", "i7-Ann",
				"i7-U6", "Yes", "i7-A", "2031-05-04", "i7-Tech2", "DHL", "D2", "Goa", "Okay", "DC2", "c6", "i7-Bob",
				"i7-U7", "No", "i7-A", "2031-05-02", "i7-Tech1", "DHL", "D3", "Pune", "Okay", "DC3", "c7", "i7-Bob");
		// From 1 to 3 May only U5 qualifies: U6 was received on the 4th, and U7 is not in transit.
		assertEquals("i7-U5 New i7-A 2031-05-02 i7-Tech1 DHL D1 Pune Faulty DC1 c5 i7-Ann",
				rows(dao().getInTransitUnitsForFromField("2031-05-01", "2031-05-03"), u -> join(u.getUnitId(),
						u.getUnitType(), u.getTransporter(), u.getSentDate(), u.getTechnicianName(), u.getCourier(),
						u.getCourierDocketNo(), u.getLocation(), u.getStatusOfUnit(), u.getDcNo(), u.getComment(),
						u.getEnteredBy())));
		// Blank and null dates drop the range, leaving both in-transit units, U6 (4 May) before U5
		// (2 May).
		assertEquals("i7-U6; i7-U5", rows(dao().getInTransitUnitsForFromField("", null), u -> u.getUnitId()));

		// U8 and U9 belong to order O1, dispatched on 2 and 3 May, and U9 is already received by
		// the customer; U10 belongs to O2, dispatched on 10 May.
		insert("db_gps.t_unitmaster", "UnitID,InstType,orderno,ChalanNo,Peripherals,DisName,CourierDate,EntBy,"
				+ "DispDate,Status,RecByCust,RecByTech",
				"i7-U8", "New", "i7-O1", "CH1", "Temp", "i7-Dis", "2031-05-03", "i7-Ann", "2031-05-02", "Dispatched",
				"No", "No", "i7-U9", "New", "i7-O1", "CH2", "Temp", "i7-Dis", "2031-05-03", "i7-Ann", "2031-05-03",
				"Dispatched", "Yes", "No", "i7-U10", "Rep", "i7-O2", "CH3", "", "i7-Dis", "2031-05-11", "i7-Bob",
				"2031-05-10", "Dispatched", "No", "No");
		// The orders give each unit its technician and customer, and their DispatchAdd points at a
		// dispatch location; only L1 gets an address row.
		insert(CC + "t_unitorder", "Tech,Cust,Reqno,DispatchAdd,ReqDate", "i7-Tech1", "i7-A", "i7-O1", "i7-L1",
				"2031-05-01", "i7-Tech2", "i7-B", "i7-O2", "i7-L9", "2031-05-01");
		insert(CC + "t_dispatchaddress", "Address,location", "Main Rd", "i7-L1");
		// From 1 to 5 May only U8 remains: U9 is left out as received by the customer, and U10
		// falls after the 5th.
		assertEquals("2031-05-02 i7-O1 CH1 i7-Tech1 i7-U8 New Temp i7-A Main Rd i7-Dis 2031-05-03 i7-Ann",
				rows(dao().getInTransitUnitsForFromMelreto("2031-05-01", "2031-05-05"), u -> join(u.getDispachDate(),
						u.getOrderNumber(), u.getChalanNo(), u.getTechnician(), u.getUnitId(), u.getUnitType(),
						u.getPeripherals(), u.getCustomer(), u.getCustomerAddress(), u.getDisplayName(),
						u.getCourierDate(), u.getEnteredBy())));
		// Without dates U10 also appears; its order's location L9 has no address, so the address
		// is null rather than the row being dropped.
		assertEquals("i7-U8 Main Rd; i7-U10 null", rows(dao().getInTransitUnitsForFromMelreto(" ", ""),
				u -> join(u.getUnitId(), u.getCustomerAddress())));

		// U11 and U12 are transfers in May; U13, though also in range, was sent by courier.
		insert("db_gps.t_unitmasterhistory", "UnitID,TransDate,DisName,DisAdd,EntBy,ModeofDispatch", "i7-U11",
				"2031-05-01", "i7-From", "To Rd", "i7-Ann", "Transfer", "i7-U12", "2031-05-09", "i7-From2", "To St",
				"i7-Bob", "Transfer", "i7-U13", "2031-05-05", "i7-From", "To Rd", "i7-Ann", "Courier");
		// Only the two Transfer rows are reported, U12 (9 May) ahead of U11 (1 May).
		assertEquals("i7-U12 2031-05-09 i7-From2 To St i7-Bob; i7-U11 2031-05-01 i7-From To Rd i7-Ann",
				rows(dao().getUnitTransferReport("2031-05-01", "2031-05-31"), t -> join(t.getUnitId(),
						t.getTransferDate(), t.getTransferFrom(), t.getTransferTo(), t.getTransferBy())));
	}

	@Test
	public void transportersTheirRepresentativesAndTheirChanges() throws Exception {
		delete("db_gps.t_transporter", "TypeValue", "i7-A", "i7-B", "i7-C");
		delete(CC + "t_asgndtranstoreps", "Transporter", "i7-A", "i7-B");
		delete("db_gps.t_oldtransporterdetails", "Typevalue", "i7-A", "i7-B");
		insert("db_gps.t_transporter", "TypeValue,activestatus,Unitlimit", "i7-B", "yes", 3, "i7-A", "yes", 5, "i7-C",
				"no", 1);
		insert(CC + "t_asgndtranstoreps", "Representative,Transporter", "i7-Rep1", "i7-A");
		// Every transporter comes back in name order, the inactive C included.
		assertEquals("i7-A; i7-B; i7-C", rows(dao().getTransporterList(), t -> t.getTransporter()));
		// The assignments cover A and B but not the inactive C; B has no representative and shows
		// as -.
		assertEquals("i7-A i7-Rep1; i7-B -", rows(dao().getAssignTransporterToRepresentative(),
				a -> join(a.getTransporter(), a.getRepresentative())));

		// changed on the 10th; changed earlier but edited again on the 15th; both outside the range
		insert("db_gps.t_oldtransporterdetails", "Typevalue,Entered_By,DateTime,Userlimit,Unitlimit,ActiveStatus,"
				+ "comment,New_EnteredBy,New_DateTime,New_UserLimit,New_UnitLimit,New_ActiveStatus,New_Comment",
				"i7-A", "i7-Ann", "2031-06-10 10:00:00", 1, 5, "yes", "c1", "i7-Bob", "2031-06-20 10:00:00", 2, 6, "yes", "n1",
				"i7-A", "i7-Ann", "2031-05-01 10:00:00", 1, 5, "yes", "c2", "i7-Bob", "2031-06-15 10:00:00", 2, 7, "no", "n2",
				"i7-A", "i7-Ann", "2031-05-01 10:00:00", 1, 5, "yes", "c3", "i7-Bob", "2031-07-01 10:00:00", 2, 8, "no", "n3",
				"i7-B", "i7-Cy", "2031-06-11 10:00:00", 3, 9, "yes", "c4", "i7-Di", "2031-06-12 10:00:00", 4, 9, "yes", "n4");
		// For A between 10 and 15 June, c1 qualifies by its original change on the 10th and c2 by
		// its edit at 10:00 on the 15th, so the end date covers its whole day. c3 was changed and
		// edited outside the range.
		assertEquals("i7-A i7-Ann 2031-05-01 10:00:00 1 5 yes c2 i7-Bob 2031-06-15 10:00:00 2 7 no n2; "
				+ "i7-A i7-Ann 2031-06-10 10:00:00 1 5 yes c1 i7-Bob 2031-06-20 10:00:00 2 6 yes n1",
				sorted(dao().getTransporterDetailReport("2031-06-10", "2031-06-15", "i7-A"), d -> join(d.getTransporter(),
						d.getAddedBy(), d.getDateTime(), d.getOldUserLimit(), d.getOldUnitLimit(), d.getOldStatus(),
						d.getOldComment(), d.getEditedBy(), d.getNewDateTime(), d.getNewUserLimit(),
						d.getNewUnitLimit(), d.getNewStatus(), d.getNewComment())));
		// Both dates blank drop the range and keep every row of B.
		assertEquals("c4 i7-B", sorted(dao().getTransporterDetailReport("", " ", "i7-B"),
				d -> join(d.getOldComment(), d.getTransporter())));
		// either date alone: changed or edited on or after the 16th, on or before the 9th
		assertEquals("c1 i7-A; c3 i7-A", sorted(dao().getTransporterDetailReport("2031-06-16", "", "i7-A"),
				d -> join(d.getOldComment(), d.getTransporter())));
		// With the end date alone, c2 and c3 qualify, both changed on 1 May, while c1 was changed
		// on the 10th and edited on the 20th. The start date alone, just before, keeps c1 by its
		// edit on the 20th and c3 by its July edit.
		assertEquals("c2 i7-A; c3 i7-A", sorted(dao().getTransporterDetailReport(null, "2031-06-09", "i7-A"),
				d -> join(d.getOldComment(), d.getTransporter())));
	}
}
