/*
 * Lists RokGlavaWrapper rows in a grid, fetching columns through pred, pred.orgJed and
 * pred.orgJed.genOrgJed. The wrapper is built with an expand constraint whose attach pattern names
 * that genOrgJed path. The overridden openMainCursor rewrites the generated query so that it reads
 * from Rok's table and returns one row per distinct sifPred.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RokGlavaWrapper;
import isvu.db.wrapper.basic.RokWrapper;

import java.sql.SQLException;

public class RokGlavaListaForm extends GridForm {
	protected RokGlavaWrapper rokGlava;

	public RokGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/rokGlava/pred/orgJed/genOrgJed");
		rokGlava = new RokGlavaWrapper(rwec);
		setWrapper(rokGlava);
		rokGlava.setDefaultOrderBy();
		setFetchFields(new Object[] {
				rokGlava,
				rokGlava.pred.sifVU,
				rokGlava.pred.orgJed.nazOrgJed,
				rokGlava.pred.orgJed.genOrgJed.nazOrgJed,
				rokGlava.pred.nazPred,
				rokGlava.pred.kratPred
		});
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField(
				"F.sifVU", "Šifra VU", "", 8, this);
		addFormField(sifVUFF, rokGlava.pred.sifVU, false);
		
		FormField nazVUFF = new TextFormField(
				"F.nazVU", "Visoko učilište", "", 30, this);
		addFormField(nazVUFF, rokGlava.pred.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.nazGenOrgJed", "Naziv generičkog VU", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF, 
				rokGlava.pred.orgJed.genOrgJed.nazOrgJed, false);

		FormField sifPredFF = new TextFormField(
				"F.sifPred", "Predmet", "", 9, this);
		addFormField(sifPredFF, rokGlava.sifPred);

		FormField nazPredFF = new TextFormField(
				"F.nazPred", "Naziv predmeta", "", 40, this);
		addFormField(nazPredFF, rokGlava.pred.nazPred);
		
		FormField kratPredFF = new TextFormField(
				"F.kratPred", "Kratica predmeta", "", 15, this);
		addFormField(kratPredFF, rokGlava.pred.kratPred, false);
	}
	
	/**
	 * Takes the query built from intoObjects and swaps the first "FROM rokGlava" for Rok's table
	 * under the rokGlava alias. It then replaces the select head with SELECT DISTINCT
	 * rokGlava.sifPred. The FROM edit goes first because it lies after the SELECT, so the select
	 * offsets computed on the original text stay valid. Example: "SELECT rokGlava.* FROM rokGlava
	 * WHERE …" becomes "SELECT DISTINCT rokGlava.sifPred FROM", followed by the
	 * getTableSelectName() value, then " rokGlava WHERE …".
	 */
	@Override
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		String qbe = wrapper.getQBEManager().makeQuery(intoObjects, true);
		StringBuffer newQbe = new StringBuffer(qbe);
		int indexOfFrom = qbe.indexOf("FROM");
		String selectString; 
		if (qbe.startsWith("SELECT DISTINCT")) {
			selectString = "SELECT DISTINCT rokGlava.*";
		} else {
			selectString = "SELECT rokGlava.*";
		}
		// Assumes the text at indexOfFrom is exactly "FROM rokGlava", which is 13 characters; with
		// FROM at 18, this end index is 31.
		int indexOfNastavak = indexOfFrom + "FROM rokGlava".length();
		int indexOfSelect = qbe.indexOf(selectString);
		int indexOfEndOfSelect = qbe.indexOf(selectString) 
				+ selectString.length(); 
		RokWrapper rokWrapper = new RokWrapper();
		newQbe.replace(indexOfFrom, indexOfNastavak, 
				"FROM " + rokWrapper.getTableSelectName() 
				+ " rokGlava");
		newQbe.replace(indexOfSelect, indexOfEndOfSelect, 
				"SELECT DISTINCT rokGlava.sifPred");
		dbcursor.openAndRelease(newQbe.toString(), inputWrapperFields);
	}
}
