/*
 * Wraps a paramVUPNP row: sifVU, four SmallintField bounds and fifteen CharField settings,
 * including tipParamPNP. It can attach a UstanovaOPWrapper parent under fkParamVUPNPUstanovaOP. It
 * is also built as a parent by ParamVUAkGodinaPNPWrapper, so it can be constructed either as a
 * root or with a child and a shared constraint.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.koordinator.ParamVUPNPTable;
import isvu.db.wrapper.basic.UstanovaOPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table paramVUPNP. Its parents ustanovaOP are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ParamVUPNPWrapper extends RowWrapper {

	public IntegerField sifVU;
	/**
	 * These are two Od/Do pairs, one for AkKalendar and one for NP. Nothing in this class checks
	 * that Od is not greater than Do.
	 */
	public SmallintField akGodinaAkKalendarDo;
	public SmallintField akGodinaAkKalendarOd;
	public SmallintField akGodinaNPDo;
	public SmallintField akGodinaNPOd;
	public CharField pregledVrNast;
	public CharField prikazAkKalendar;
	public CharField prikazCZU;
	public CharField prikazKontakt;
	public CharField prikazNP;
	public CharField prikazNastavnik;
	public CharField prikazOrgJed;
	public CharField prikazOtkljucanAkKalendar;
	public CharField prikazOtkljucanNP;
	public CharField prikazPDS;
	public CharField prikazPredmet;
	public CharField prikazTjedniPlan;
	public CharField sviIzborni;
	public CharField sviIzvodjaci;
	public CharField tipParamPNP;

	public UstanovaOPWrapper ustanovaOP;

	public ParamVUPNPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamVUPNPTable());

		// Only the "ustanovaOP" key is checked here, so this is the top level of expansion that
		// this class itself adds.
		if (continueExpand("ustanovaOP", constraint)) {
			ustanovaOP = new UstanovaOPWrapper("ustanovaOP", this, toolkit, connection, constraint);
			addParentWrapper(ustanovaOP, "fkParamVUPNPUstanovaOP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ParamVUPNPWrapper(RowWrapperExpandConstraint constraint) {
		// Root form that keeps the caller's constraint but leaves child, toolkit and connection
		// null.
		this("paramVUPNP", null, null, null, constraint);
	}
}
