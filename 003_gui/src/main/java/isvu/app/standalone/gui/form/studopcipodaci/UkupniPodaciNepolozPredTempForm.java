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

import isvu.db.wrapper.studopcipodaci.UkupniPodaciNepolozPredTempWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Forma koja predstavlja zbirne informacije o studentu u tablici _nepolozPredTemp
 */

public class UkupniPodaciNepolozPredTempForm extends FreeForm {
	
	// ----------------------o----------------------------------------o-------------
	// ------------------------------ATRIBUTI FORME-----------------------------------
	// ----------------------*----------------------------------------*-------------

	protected UkupniPodaciNepolozPredTempWrapper ukupniPodaciNepolozPredTemp;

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
	public UkupniPodaciNepolozPredTempForm(FormFrame ff, String name) {
		// The wrapper must be built before the fields, because setDefaultFormFields binds each
		// field to a column of ukupniPodaciNepolozPredTemp, which is still null until
		// setDefaultWrapper runs.
		super(ff, name);

		this.setDefaultWrapper();
		this.setDefaultFormFields();

		// Fields are added to the form only after all of them have been defined and bound.
		addToForm();

		this.setUserDefinedReportLongName("Sumarni podaci o nepoloženim predmetima");
	}

	// ----------------------*----------------------------------------*-------------
	// ---------------------------------NOVE METODE-----------------------------------
	// ----------------------*----------------------------------------*-------------

	/**
	 * Postavlja wrapper
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// The pattern names only the root wrapper, so no related tables are joined into it.
		rwec.setAttachPattern("/" + "ukupniPodaciNepolozPredTemp");

		this.setWrapper(ukupniPodaciNepolozPredTemp = new UkupniPodaciNepolozPredTempWrapper(rwec));

		// The default ordering is set after the wrapper is created, because it is applied to that
		// instance.
		this.ukupniPodaciNepolozPredTemp.setDefaultOrderBy();

	}

	/**
	 * Postavlja formu
	 */
	public void setDefaultFormFields() {
		// The F. names are the keys sumaSvihPodatakaNepolozPred uses to find these fields, so both
		// places must change together.
		FormField ukupanBrojSatiFF = new TextFormField("F.ukupanBrojSati", "Ukupan broj sati nepoloženih predmeta", "", 4, this);
		this.addFormField(ukupanBrojSatiFF, ukupniPodaciNepolozPredTemp.ukupanBrojSati);
		ukupanBrojSatiFF.setUserDefinedReportLongName("Ukupan broj sati nepoloženih predmeta");

		FormField ukupanBrojECTSBodFF = new TextFormField("F.ukupanBrojECTSBod", "Ukupan broj ECTS bodova nepoloženih predmeta", "", 4, this);
		this.addFormField(ukupanBrojECTSBodFF, ukupniPodaciNepolozPredTemp.ukupanBrojECTSBod);
		ukupanBrojECTSBodFF.setUserDefinedReportLongName("Ukupan broj ECTS bodova nepoloženih predmeta");

		this.simpleLayoutAddNewline();

		FormField ukupanBrojPolozPredFF = new TextFormField("F.ukupanBrojPolozPred", "Ukupan broj nepoloženih ispita", "", 4, this);
		this.addFormField(ukupanBrojPolozPredFF, ukupniPodaciNepolozPredTemp.ukupanBrojNepolozPred);
		ukupanBrojPolozPredFF.setUserDefinedReportLongName("Ukupan broj nepoloženih ispita");

	}
	
	//postavlja zbirne informacije o nepolozenim studentovim predmetima
	public void sumaSvihPodatakaNepolozPred() {
		// Each aggregate runs in its own try block, so one failed query only shows a message. The
		// remaining sums are still computed, and the failed field keeps its previous value.
		try {
			IntegerField broj = new IntegerField();
			// SUM over an empty _nepolozPredTemp gives SQL NULL rather than a row with 0.
			DbStatement.executeSelectIntoAndRelease("SELECT SUM(nepolozenoSati) " + "FROM _nepolozPredTemp", new WrapperField[] {broj});
			// A negative total is shown as 0.
			if (broj.getIntValue() < 0) {
				this.setValue(this.getFormField("F.ukupanBrojSati"), 0);
			} 
			else
				this.setValue(this.getFormField("F.ukupanBrojSati"), broj.getIntValue());
		}// try
		catch (SQLException e) {
			this.setMessage(e);
		}//catch
		
		try {
			DecimalField broj = new DecimalField();
			// ECTS points come from vpred, so only subjects that have a matching sifPred in vpred
			// count toward the sum.
			DbStatement.executeSelectIntoAndRelease("SELECT SUM(ECTSBOd) " + "FROM _nepolozPredTemp, vpred " + "WHERE _nepolozPredTemp.sifPred = vpred.sifPred ", new WrapperField[] {broj});
			if (broj.getDoubleValue() < 0) {
				this.setValue(this.getFormField("F.ukupanBrojECTSBod"), 0.0);
			} else
				this.setValue(this.getFormField("F.ukupanBrojECTSBod"), broj.getDoubleValue());
		}//try
		catch (SQLException e) {
			this.setMessage(e);
		}//catch
		
		try {
			IntegerField broj = new IntegerField();
			// COUNT(*) always returns a non-negative number, even on an empty table, so it needs
			// no clamping.
			DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) " + "FROM _nepolozPredTemp", new WrapperField[] {broj});
			this.setValue(this.getFormField("F.ukupanBrojPolozPred"), broj.getIntValue());
		}//try
		catch (SQLException e) {
			this.setMessage(e);
		}//catch

		// The cursor is cleared first so it holds exactly one summary row, not rows left over from
		// an earlier call.
		this.getDbCursor().clear();

		// Values are added in the same order as the fields: hours, ECTS, count.
		List row = new ArrayList();

		row.add(this.getFormField("F.ukupanBrojSati").getWrapperField().getIntValue());
		row.add(this.getFormField("F.ukupanBrojECTSBod").getWrapperField().getDoubleValue());
		row.add(this.getFormField("F.ukupanBrojPolozPred").getWrapperField().getDoubleValue());

		try {
			this.getDbCursor().addRow(row);
		} // try
		catch (SQLException e) {
			this.setMessage(e);
		}
	}

	/**
	 * Nakon poziva ove metode otvara se prikaz (koji je preko forme definiran odmah
	 * nakon reportAction metode) te su postavljeni parametri s obzirom na koji
	 * redak (tuple) u tablici na kojoj je forma baziran prikazati podatke
	 */
	public void moveToFirstTupleForReport() throws CustomException {
	}

	/**
	 * Definira koje se akcije/zadaci (osim EOP) smiju obavljati nad formom 
	 * 
	 * @param action identifikator akcije 
	 * @return da li je akcija podržana 
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Insert, update and delete are refused because the form only shows computed totals. Other
		// actions are left to the parent form.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;
		else
			return super.isActionPermittedMD(action);
	}

}
