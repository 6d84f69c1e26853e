/*
 * Maintains financing sources per higher-education institution in a free form. The wrapper joins
 * the organisational unit and its generic parent, so both names can be shown next to the
 * institution code. beforeInsert fills the institution from Globals.temUstanova and proposes the
 * next free financing-source code. beforeQuery fills the same institution values without a code.
 * Rows are ordered by institution and then by code.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IzvorFinVUWrapper;

import java.sql.SQLException;

public class IzvorFinVUForm extends FreeForm {
	protected IzvorFinVUWrapper izvorFinVU;
	
	public IzvorFinVUForm (FormFrame frm) {
		super(frm);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Joins orgJed and, through it, genOrgJed, which the two name fields bind to.
		rwec.setAttachPattern("/izvorFinVU/orgJed|/izvorFinVU/orgJed/genOrgJed");
		setWrapper(izvorFinVU = new IzvorFinVUWrapper(rwec));
		// The ordering is institution code first, then financing-source code.
		wrapper.setOrderBy(new WrapperField[]{izvorFinVU.sifVU,izvorFinVU.sifIzvorFin});
	}
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);
		addFormField(sifVUFF, izvorFinVU.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		// This field has an empty label and sits on the same line as the code, so its name shows
		// only through the tooltip. A separate name is given for reports.
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 40, this);
		addFormField(nazVUFF, izvorFinVU.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 19, this);
		addFormField(orgJedNazGenOrgJedFF, izvorFinVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		// The line break ends the institution row. The financing-source code and its description
		// form the second row.
		simpleLayoutAddNewline();
		FormField sifIzvorFinFF = new TextFormField("F.sifIzvorFin", "Izvor financiranja", "", 7, this);
		addFormField(sifIzvorFinFF, izvorFinVU.sifIzvorFin);
		sifIzvorFinFF.setDefaultToolTip("Šifra");
		FormField opisIzvorFinFF = new TextFormField("F.opisIzvorFin", "", "", 60, this);
		addFormField(opisIzvorFinFF, izvorFinVU.opisIzvorFin);
		opisIzvorFinFF.setDefaultToolTip("Opis");
		simpleLayoutAddNewline();
	}
	
	public void beforeInsert(){
		// This check is turned off while the institution fields are prefilled, and turned back on
		// as the last step of this method.
		disableCheckAreaNode("/izvorFinVU/orgJed");
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"),Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),Globals.temUstanova.genOrgJed.nazOrgJed);
		// Pushes the prefilled institution values to the form before the code is computed.
		this.wrapperToForm();
		short max = getNextSifIzvorFin();
		// The proposed code is written only when it differs from -1.
		if (max!=-1){
			setValue(getFormField("F.sifIzvorFin"),max);
		}
		// Needed again so the newly set code becomes visible.
		this.wrapperToForm();
		// Focus goes to the code, since the institution is already filled.
		moveFocus(getFormField("F.sifIzvorFin"));
		enableCheckAreaNode("/izvorFinVU/orgJed");
	}
	
	public void beforeQuery(){
		// Uses the same institution values as beforeInsert, but does not propose a code.
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"),Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),Globals.temUstanova.genOrgJed.nazOrgJed);
		this.wrapperToForm();
		moveFocus(getFormField("F.sifIzvorFin"));
	}
	// next free financing source code for the current institution
	private short getNextSifIzvorFin(){
		// Example: existing codes 1, 2 and 7 give 8, and an institution with no rows gives 0+1 =
		// 1. On SQL failure the error is shown and whatever the field holds is returned.
		SmallintField max = new SmallintField();
		try{
			DbStatement.executeSelectIntoAndRelease("SELECT NVL(MAX(sifIzvorFin),0)+1  FROM "+this.izvorFinVU.getTableSelectName()+" izvorFinVU WHERE sifVU = "+Globals.temUstanova.sifOrgJed.getQuotedFormatted(),new WrapperField[]{max});
		}
		catch(SQLException ex){
			setMessage(ex);
		}
		return max.getShort();
	}
}
