/*
 * Reads rows of the vOsobaUstNapomena view and turns writes into work on two helper wrappers. Each
 * of insert, update and delete first rebuilds the helper it needs from the current field values,
 * so a helper never carries state from an earlier call. Two extra fields give display forms of the
 * stored logins, computed in SQL for every row read.
 */
package isvu.db.wrapper.kadrovska;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.kadrovska.VOsobaUstNapomenaTable;
import isvu.db.wrapper.basic.NapomenaWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for view vOsobaUstNapomena: the notes of a person at an institution. Inserts,
 * updates and deletes go to the two base tables behind the view, napomena and osobaUstNapomena.
 * Its parents osobaUst are built only where the expand constraint allows, so each may stay null.
 */
public class VOsobaUstNapomenaWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifNapomena;
	public IntegerField sifUstanova;
	public TimestampField vrijemeIzmjena;
	public TimestampField vrijemeUnos;
	public CharField loginIzmjena;
	public CharField loginIzmjenaZaPrikaz;
	public CharField loginUnos;
	public CharField loginUnosZaPrikaz;
	public CharField tekstNapomena;

	public OsobaUstWrapper osobaUst;

	/**
	 * Helper wrappers for the two base tables behind the view, rebuilt by the reset methods.
	 */
	OsobaUstNapomenaWrapper osobaUstNapomenaWrapper;
	NapomenaWrapper napomenaWrapper;

	public VOsobaUstNapomenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VOsobaUstNapomenaTable());

		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkVOsobaUstNapomenaOsobaUst");
		}

		// The two display fields are added between setQBEManager and setReferences, so
		// setReferences and the default ordering run with them already in place.
		setQBEManager(new QBEManager(this));

		// The displayed logins are computed in SQL from the stored login columns.
		loginUnosZaPrikaz = new CharField(this, "loginUnosZaPrikaz", "", "", 32, 0, false, true);
		// The --table-- placeholder marks where this wrapper's table goes in the expression, so
		// each row passes its own loginUnos to getLoginZaPrikaz.
		loginUnosZaPrikaz.setSqlExpressionProcedure("getLoginZaPrikaz(--table--.loginUnos)");
		addWrapperField(loginUnosZaPrikaz);
		loginIzmjenaZaPrikaz = new CharField(this, "loginIzmjenaZaPrikaz", "", "", 32, 0, false, true);
		loginIzmjenaZaPrikaz.setSqlExpressionProcedure("getLoginZaPrikaz(--table--.loginIzmjena)");
		addWrapperField(loginIzmjenaZaPrikaz);

		setReferences();
		setDefaultOrderBy();
	}

	public VOsobaUstNapomenaWrapper(RowWrapperExpandConstraint constraint) {
		this("vOsobaUstNapomena", null, null, null, constraint);
	}

	/**
	 * Inserts the note into napomena, then the link into osobaUstNapomena with the serial generated
	 * for the note as sifNapomena.
	 */
	public void insert() throws SQLException {
		resetNapomenaWrapper();
		napomenaWrapper.insert();
		// The note's new key exists only after this insert, so it is copied into sifNapomena here.
		// The link wrapper is rebuilt only afterwards, so it takes that key and not the value held
		// before the insert.
		sifNapomena.setValue(napomenaWrapper.getLastSerialInserted());

		resetOsobaUstNapomenaWrapper();
		osobaUstNapomenaWrapper.insert();
	}

	/**
	 * Updates only the note text (and its change login and time) in napomena.
	 */
	public int update() throws SQLException {
		// If the note text did not change, nothing is written and 0 is returned, even when logins
		// or times changed. A return of 1 means napomenaWrapper.update ran, not a row count it
		// reported.
		if (tekstNapomena.isValueModDuringModRecording()) {
			resetNapomenaWrapper();
			napomenaWrapper.update();
			return 1;
		}
		return 0;
	}

	/**
	 * Deletes the link row first, then the note it refers to.
	 */
	public int delete() throws SQLException {
		resetOsobaUstNapomenaWrapper();
		osobaUstNapomenaWrapper.delete();
		resetNapomenaWrapper();
		napomenaWrapper.delete();

		// Returns 1 whatever the two deletes affected.
		return 1;
	}

	public void resetOsobaUstNapomenaWrapper() {
		// A fresh constraint with attach pattern /osobaUstNapomena is built here instead of
		// reusing this wrapper's own.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/osobaUstNapomena");
		osobaUstNapomenaWrapper = new OsobaUstNapomenaWrapper(rwec);
		// Recording is switched on before the values are copied, so the copies are set while it is
		// on.
		osobaUstNapomenaWrapper.setModRecording(true);
		osobaUstNapomenaWrapper.sifNapomena.setValue(sifNapomena.getValue());
		osobaUstNapomenaWrapper.oznOsoba.setValue(oznOsoba.getValue());
		osobaUstNapomenaWrapper.sifUstanova.setValue(sifUstanova.getValue());
	}

	public void resetNapomenaWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/napomena");
		napomenaWrapper = new NapomenaWrapper(rwec);
		setNapomenaWrapper();
	}

	private void setNapomenaWrapper() {
		napomenaWrapper.setModRecording(true);
		// Every call copies the same set of values, whether for insert, update or delete: key,
		// text, and the entry and change logins and times.
		napomenaWrapper.sifNapomena.setValue(sifNapomena.getValue());
		napomenaWrapper.tekstNapomena.setValue(tekstNapomena.getValue());
		napomenaWrapper.loginUnos.setValue(loginUnos.getValue());
		napomenaWrapper.vrijemeUnos.setValue(vrijemeUnos.getValue());
		napomenaWrapper.loginIzmjena.setValue(loginIzmjena.getValue());
		napomenaWrapper.vrijemeIzmjena.setValue(vrijemeIzmjena.getValue());
		// The note's organisational unit is the institution.
		napomenaWrapper.sifOrgJed.setValue(sifUstanova.getValue());
		// tabName ties the note to osobaUst rows.
		napomenaWrapper.tabName.setValue("osobaUst");
	}
}
