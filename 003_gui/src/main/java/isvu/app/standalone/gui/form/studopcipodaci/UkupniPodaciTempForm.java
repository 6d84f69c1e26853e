/*
 * Shows one summary row for the records in the _polozPredTemp table: total hours, total ECTS
 * credits looked up in vpred, the number of records and a grade average looked up in vOcjena. The
 * constructor builds a wrapper rooted at ukupniPodaciTemp, binds four text fields to its columns
 * and registers the form. sumaSvihPodataka then runs four separate aggregate queries, writes each
 * result into its field and copies the field values into a single cursor row. Insert, change and
 * delete actions are refused, so the form only displays what that method computes.
 */
package isvu.app.standalone.gui.form.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.studopcipodaci.UkupniPodaciTempWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Forma koja predstavlja zbirne informacije o studentu u tablici _polozPredTemp
 */

public class UkupniPodaciTempForm extends FreeForm {
	
	// ----------------------o----------------------------------------o-------------
	// ------------------------------ATRIBUTI FORME-----------------------------------
	// ----------------------*----------------------------------------*-------------

	protected UkupniPodaciTempWrapper ukupniPodaciTemp;

	// ----------------------*----------------------------------------*-------------
	// ------------------------------KONSTRUKTOR--------------------------------------
	// ----------------------*----------------------------------------*-------------

	/**
	 * Postavlja defaultni wrapper forme, defaultna polja forme, poziva
	 * konstruktor nadredene klase
	 * 
	 * @param ff forma (win) s koje poziva formu
	 * @param name ime forme
	 */
	public UkupniPodaciTempForm(FormFrame ff, String name) {
		// The wrapper must exist before setDefaultFormFields runs, because every field is bound to
		// a column of ukupniPodaciTemp; with the calls swapped that member would still be null.
		super(ff, name);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		addToForm();
		this.setUserDefinedReportLongName("Sumarni podaci o položenim predmetima");
	}

	// ----------------------*----------------------------------------*-------------
	// ---------------------------------NOVE METODE-----------------------------------
	// ----------------------*----------------------------------------*-------------

	/**
	 * Postavlja wrapper
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the root path is attached, so no related wrapper is joined in; the totals come from
		// the SQL in sumaSvihPodataka instead.
		rwec.setAttachPattern("/" + "ukupniPodaciTemp");
		this.setWrapper(ukupniPodaciTemp = new UkupniPodaciTempWrapper(rwec));
		// Prints the wrapper tree to standard output each time the form is built.
		System.out.println(this.wrapper.getWrapperTree());
		this.ukupniPodaciTemp.setDefaultOrderBy();
	}

	/**
	 * Postavlja formu
	 */
	public void setDefaultFormFields() {
		// Keys such as F.ukupanBrojSati are what sumaSvihPodataka uses to look the fields up, so
		// renaming a key here means renaming it there too.
		FormField ukupanBrojSatiFF = new TextFormField("F.ukupanBrojSati", "Ukupan broj osvojenih sati", "", 4, this);
		this.addFormField(ukupanBrojSatiFF, ukupniPodaciTemp.ukupanBrojSati);
		ukupanBrojSatiFF.setUserDefinedReportLongName("Ukupan broj osvojenih sati");

		FormField ukupanBrojECTSBodFF = new TextFormField("F.ukupanBrojECTSBod", "Ukupan broj osvojenih ECTS bodova", "", 4, this);
		this.addFormField(ukupanBrojECTSBodFF, ukupniPodaciTemp.ukupanBrojECTSBod);
		ukupanBrojECTSBodFF.setUserDefinedReportLongName("Ukupan broj osvojenih ECTS bodova");

		this.simpleLayoutAddNewline();

		FormField ukupanBrojPolozPredFF = new TextFormField("F.ukupanBrojPolozPred", "Ukupan broj obavljenih ispita", "", 4, this);
		this.addFormField(ukupanBrojPolozPredFF, ukupniPodaciTemp.ukupanBrojPolozPred);
		ukupanBrojPolozPredFF.setUserDefinedReportLongName("Ukupan broj obavljenih ispita");

		// Adds a gap of 10 before the average, on the same layout line as the exam count.
		this.simpleLayoutAddSpaces(10);

		FormField prosjekOcjenaFF = new TextFormField("F.prosjekOcjena", "Prosjek ocjena", "", 4, this);
		this.addFormField(prosjekOcjenaFF, ukupniPodaciTemp.prosjekOcjena);
		prosjekOcjenaFF.setUserDefinedReportLongName("Prosjek ocjena");

	}
	
	//postavlja zbirne/sumarne informacije o studentu (i njegovim polozenim predmetima u tablici _polozPredTemp)
	public void sumaSvihPodataka() {
		// Each query has its own try block, so a failing query leaves only its own field unchanged
		// and reports through setMessage, while the other queries and the cursor row still run.
		try {
			IntegerField broj = new IntegerField();
			DbStatement.executeSelectIntoAndRelease("SELECT SUM(satiUkupno) " + "FROM _polozPredTemp", new WrapperField[] {broj});
			// A negative sum is shown as 0; otherwise the sum goes in as is, e.g. records with 30
			// and 45 hours give 75.
			if (broj.getIntValue() < 0) {
				this.setValue(this.getFormField("F.ukupanBrojSati"), 0);
			} else
				this.setValue(this.getFormField("F.ukupanBrojSati"), broj.getIntValue());
		} // try
		catch (SQLException e) {
			this.setMessage(e);
		} // catch

		try {
			DecimalField broj = new DecimalField();
			// ECTS credits are not kept in _polozPredTemp, so they are taken from vpred by
			// matching sifPred; a record with no matching vpred row adds nothing to the sum.
			DbStatement.executeSelectIntoAndRelease("SELECT SUM(vpred.ECTSBOd) " + "FROM _polozPredTemp, vpred " + "WHERE _polozPredTemp.sifPred = vpred.sifPred ", new WrapperField[] {broj});
			if (broj.getDoubleValue() < 0) {
				this.setValue(this.getFormField("F.ukupanBrojECTSBod"), 0.0);
			} else
				this.setValue(this.getFormField("F.ukupanBrojECTSBod"), broj.getDoubleValue());
		} // try
		catch (SQLException e) {
			this.setMessage(e);
		} // catch

		try {
			IntegerField broj = new IntegerField();
			// COUNT(*) counts every record in the table, so the field shows 0 when the table is
			// empty.
			DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) " + "FROM _polozPredTemp", new WrapperField[] {broj});
			this.setValue(this.getFormField("F.ukupanBrojPolozPred"), broj.getIntValue());
		} // try
		catch (SQLException e) {
			this.setMessage(e);
		} // catch

		try {
			DecimalField broj = new DecimalField();
			// The average is the weight sum divided by the weight count, over records flagged
			// ulaziProsjek = 'D' whose kratOcjena matches vOcjena; e.g. weights 5, 4 and 3 give 12
			// / 3 = 4. This value goes in without the negative check used above.
			DbStatement.executeSelectIntoAndRelease(" SELECT SUM(vocjena.tezinaOcjena)/ COUNT(vOcjena.tezinaOcjena) " + "FROM _polozPredTemp, vOcjena " + "WHERE  _polozPredTemp.kratOcjena = vOcjena.kratOcjena " + "AND _polozPredTemp.ulaziProsjek = 'D'", new WrapperField[] {broj});
			this.setValue(this.getFormField("F.prosjekOcjena"), broj.getValue());
		} // try
		catch (SQLException e) {
			this.setMessage(e);
		} // catch

		// Clearing the cursor first means it holds at most this one summary row after addRow.
		this.getDbCursor().clear();

		List row = new ArrayList();

		// Values are read back from the fields, not from the query results, in the order the
		// fields were declared, so a failed query contributes the field's earlier value.
		row.add(this.getFormField("F.ukupanBrojSati").getWrapperField().getIntValue());
		row.add(this.getFormField("F.ukupanBrojECTSBod").getWrapperField().getDoubleValue());
		row.add(this.getFormField("F.ukupanBrojPolozPred").getWrapperField().getIntValue());
		row.add(this.getFormField("F.prosjekOcjena").getWrapperField().getDoubleValue());

		try {
			this.getDbCursor().addRow(row);
		} // try
		catch (SQLException e) {
			this.setMessage(e);
		} // catch
	}
	
	/**
	 * Nakon poziva ove metode otvara se prikaz (koji je preko forme definiran odmah
	 * nakon reportAction metode) te su postavljeni parametri s obzirom na koji
	 * redak (tuple) u tablici na kojoj je forma baziran prikazati podatke
	 */
	public void moveToFirstTupleForReport() throws CustomException {
	}

	private void setValue(IntegerField ukupanBrojPolozPred, int intValue) {
	}
	
	/**
	 * Definira koje se akcije/zadaci (osim EOP) smiju obavljati nad formom 
	 * 
	 * @param action identifikator akcije 
	 * @return da li je akcija podržana 
	 */	@Override
	protected boolean isActionPermittedMD(String action) {
		// Labels are compared exactly: these three return false and any other label is decided by
		// the superclass.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;
		else
			return super.isActionPermittedMD(action);
	}

}
