/*
 * A list form for editing records bound to StudObvezaPovOcjenaWrapper, where each row pairs a
 * record with a person given by oznOsoba and a grade. It joins the parent record, the person view
 * and the grade. The constructor takes a title and an optional report name, then builds the
 * wrapper before binding fields to it. Grade text is checked against the institution in
 * Globals.temUstanova both when the focused grade field changes and when a row is inserted or
 * updated. Only the row check can block a save.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.StudObvezaPovOcjenaWrapper;

import java.sql.SQLException;


public class StudObvezaPovOcjenaListaForm extends GridForm {

	/**
	 * Root wrapper for the grid rows. It is created in setDefaultWrapper, and setDefaultFormFields
	 * relies on it already existing.
	 */
	protected StudObvezaPovOcjenaWrapper studObvezaPovOcjena;
	
	public StudObvezaPovOcjenaListaForm(FormFrame frame, String strTitle, String strReportName) {
		super(frame, strTitle);
		// When the report name is null, the name set by the base form stays in place.
		if (strReportName != null) {
			setName(strReportName);
		}
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint(); 
		// Three joins from the root row: the parent record, the person view and the grade. Each
		// one matches a nested wrapper in the fetch list below.
		rwec.setAttachPattern("/studObvezaPovOcjena/studObvezaPov|/studObvezaPovOcjena/vOsobaPub|/studObvezaPovOcjena/ocjena");

		setWrapper(studObvezaPovOcjena = new StudObvezaPovOcjenaWrapper(rwec));
		studObvezaPovOcjena.setDefaultOrderBy();
		setFetchFields(new Object[] { studObvezaPovOcjena,
				                      studObvezaPovOcjena.studObvezaPov,
				                      studObvezaPovOcjena.osoba,
				                      studObvezaPovOcjena.ocjena});
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, studObvezaPovOcjena.sifVU);

		FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
		addFormField(jmbagFF, studObvezaPovOcjena.JMBAG);					   

		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 10, this);
		addFormField(paralelniStudijFF, studObvezaPovOcjena.paralelniStudij);

		FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Kategorija obveze", "", 10, this);
		addFormField(sifKategorijaObvezeFF,	studObvezaPovOcjena.sifKategorijaObveze);

		FormField datumFF = new TextFormField("F.datum", "Datum", "", 8,this);
		addFormField(datumFF, studObvezaPovOcjena.datumObveze);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka", "", 10, this);
		addFormField(oznOsobaFF, studObvezaPovOcjena.oznOsoba, true, true);
						
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 15 ,this);
		addFormField(imeOsobaFF, studObvezaPovOcjena.osoba.imeOsoba);
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 15 ,this);
		addFormField(prezOsobaFF, studObvezaPovOcjena.osoba.prezOsoba);

		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "\u0160ifra ocjene", "", 6, this);
		// The code is filled by afterRowCheck from the grade lookup and is not searchable.
		addFormField(sifOcjenaFF, studObvezaPovOcjena.sifOcjena, false, true);
		sifOcjenaFF.setQueryEnabled(false);
		
		FormField kratOcjenaFF = new TextFormField("F.kratOcjena", "Ocjena", "", 6,this);
		addFormField(kratOcjenaFF, studObvezaPovOcjena.kratOcjena);
		// Unlike sifOcjena, the grade text can be used as a search criterion.
		kratOcjenaFF.setQueryEnabled(true);
		kratOcjenaFF.setUpdateEnabled(true);
		kratOcjenaFF.setInputEnabled(true);						
	}
	
	/**
	 * The grade check gates the base update checks, so an unknown grade stops the save.
	 */
	protected boolean afterUpdateRowCheck() {
		if (!afterRowCheck()) {
			return false;
		}
		return super.afterUpdateRowCheck();
	}

	protected boolean afterInsertRowCheck() {
		if (!afterRowCheck()) {
			return false;
		}
		return super.afterInsertRowCheck();
	}
	
	/**
	 * Resolves kratOcjena to sifOcjena with a direct select on vOcjena, joined to ParamVU for the
	 * current institution. If a grade was entered but no code came back, it alerts and returns
	 * false. A database error also returns false.
	 */
	private boolean afterRowCheck() {
		ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
		String upit = "SELECT sifOcjena " +
		              "FROM vOcjena ocjena, " + paramVUWrapper.getTableSelectName() + " paramVU " +
			          " WHERE ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena " +
				      " AND paramVU.sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() +			         
				      " AND ocjena.kratOcjena = " + getFormField("F.kratOcjena").getWrapperField().getQuotedFormatted();				
		
		try {
			WrapperField sifOcjenaUsmeni = getFormField("F.sifOcjena").getWrapperField();
			// The row's code is cleared before the lookup, so the null test below depends on this
			// lookup and not on a code left from an earlier grade.
			sifOcjenaUsmeni.setNull();
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { sifOcjenaUsmeni });
			// An empty grade passes. Only a grade that was entered but not found rejects the row.
			if (!getFormField("F.kratOcjena").getWrapperField().isNull()			
					&& getFormField("F.sifOcjena").getWrapperField().isNull()) {
				setMessage("Ocjena " + getFormField("F.kratOcjena").getWrapperField().getFormatted() + " ne postoji na visokom u\u010dili\u0161tu " + Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
				return false;
			}
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		return true;
	}
	
	@Override
	protected void afterFieldUpdate() {
		// The check runs only while focus is on the grade field.
		if (isFocusedField("F.kratOcjena")) {
			afterFieldInsertUpdateKratOcjena();
		}
		super.afterFieldUpdate();
	}

	protected void afterFieldInsert() {
		if (isFocusedField("F.kratOcjena")) {
			afterFieldInsertUpdateKratOcjena();
		}
		super.afterFieldInsert();
	}
	
	/**
	 * Warns as soon as the typed grade has no match for the institution's grade kind, and moves
	 * focus back to it. The save is still decided by afterRowCheck.
	 */
	private void afterFieldInsertUpdateKratOcjena() {				
		if (!getFormField("F.kratOcjena").getWrapperField().isNull()) {			
			ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
			String upit = "SELECT ocjena.kratOcjena " +
						  "FROM vOcjena ocjena, " + paramVUWrapper.getTableSelectName() + " paramVU " +
			              " WHERE ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena " +
			              " AND paramVU.sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() +
			              " AND ocjena.kratOcjena = " + getFormField("F.kratOcjena").getWrapperField().getQuotedFormatted();				
				
		    // A new field on each call keeps an earlier match from hiding a missing grade.
		    CharField kratOcjenaResult = new CharField();
		    		    
			try {			
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { kratOcjenaResult });				
				if (kratOcjenaResult.isNull()) {
					setMessage("Ocjena " + getFormField("F.kratOcjena").getWrapperField().getFormatted() + " ne postoji na visokom u\u010dili\u0161tu " + Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
					moveFocus("F.kratOcjena");
				}
			} catch (SQLException e) {
				// Database errors are shown but do not roll back the edit.
				setMessage(e);
			}
		}		
	}
}
