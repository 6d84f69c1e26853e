/*
 * Builds the grid variant over the same PraviloParcijalaGlavaWrapper, with the same constructor
 * order as the single-record form: wrapper, then fields, then addToForm. It differs from that form
 * in three ways. It names the wrappers to fetch, it has no newline calls, and it picks the
 * lock-field combo by GUI version. Both forms use the same field keys and columns. The code
 * column's label and the name field's numeric argument differ between them.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PraviloParcijalaGlavaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PraviloParcijalaGlavaListaForm extends GridForm {
	/**
	 * Is assigned in setDefaultWrapper and must be set before setDefaultFormFields, which reads
	 * its columns and related wrappers.
	 */
	protected PraviloParcijalaGlavaWrapper praviloParcijalaGlava;
	
	public PraviloParcijalaGlavaListaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// The two paths are joined with "|", one for each related wrapper whose name column the
		// grid displays.
		rwec.setDetachPattern("/praviloParcijalaGlava/orgJed/*|/praviloParcijalaGlava/elUstNast/*");
		this.setWrapper(praviloParcijalaGlava=new PraviloParcijalaGlavaWrapper(rwec));
		praviloParcijalaGlava.setDefaultOrderBy();
		// Lists the main wrapper plus orgJed and elUstNast, the two related wrappers from which
		// nazOrgJed and nazElUstNast are read below.
		this.setFetchFields(
				new Object[] { praviloParcijalaGlava, praviloParcijalaGlava.orgJed,
						praviloParcijalaGlava.elUstNast });
	}

	public void setDefaultFormFields() {
		// Labelled "Šifra VU" here, where the single-record form uses "Visoko učilište"; the name
		// field below gets 4 instead of 15.
		FormField sifVUFF=new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
		this.addFormField(sifVUFF, praviloParcijalaGlava.sifVU);
		FormField nazVUFF=new TextFormField("F.nazVU", "Naziv VU", "", 4, this);
		this.addFormField(nazVUFF, praviloParcijalaGlava.orgJed.nazOrgJed);		
		FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, praviloParcijalaGlava.akGodina);
		FormField rbrElUstNastUpisFF=new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
		this.addFormField(rbrElUstNastUpisFF, praviloParcijalaGlava.rbrElUstNastUpis);
		FormField oznElUstNastFF=new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 1, this);
		// These two element fields use the four-argument addFormField overload with false and
		// true; every other column uses the two-argument form.
		this.addFormField(oznElUstNastFF, praviloParcijalaGlava.oznElUstNast, false, true);
		FormField nazElUstNastFF=new TextFormField("F.nazElUstNast", "", "", 10, this);
		this.addFormField(nazElUstNastFF, praviloParcijalaGlava.elUstNast.nazElUstNast, false, true);
		
		String[] realValues={"D","N"};
		String[] displayValues={"Da","Ne"};
		// Both icons are loaded before the branch, but only the second branch passes them to the
		// factory.
		ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// Version 1 gets the plain combo with numeric argument 2, as in the single-record form.
		// Any other version gets numeric argument 3 and an icon array paired by position with the
		// codes, so D gets the accept icon and N the error icon. It also gets one more false flag.
		if (GUIApplicationContext.getGuiVersion()==1) {
			FormField oznZakljucanFF=ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljucan", "Zaključan?", "", 2, 
					realValues, displayValues, "N", false, this);
			this.addFormField(oznZakljucanFF, praviloParcijalaGlava.oznZakljucan);
		} else {
			FormField oznZakljucanFF=ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljucan", "Zaključan?", "", 3, 
					realValues, displayValues,new Icon[] {yesIcon, noIcon}, "N", false, 
					false, this);
			this.addFormField(oznZakljucanFF, praviloParcijalaGlava.oznZakljucan);
		}
	}
	
}
