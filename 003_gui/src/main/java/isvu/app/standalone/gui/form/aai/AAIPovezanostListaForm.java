/*
 * A grid form over AAIPovezanostWrapper rows, one per user identifier. Rows are limited to users
 * linked to the current institution, through osobaUst or studVU depending on the main frame's
 * name. After the check tree is built, the AAIPovezanostGlava reference check is switched off for
 * this grid. Inserts, and updates that change temeljnaPovezanost or datIstekaTemPov, stamp
 * sifVUZaZahtjev with the current institution code.
 */
package isvu.app.standalone.gui.form.aai;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.AAIPovezanostWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AAIPovezanostListaForm extends GridForm
{
	protected AAIPovezanostWrapper AAIPovezanost;

	public AAIPovezanostListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// The check tree is built after the fields are added, so that the AAIPovezanostGlava node
		// path can then be disabled.
		checkAreaTreeInit();
		disableCheckAreaNode("/AAIPovezanost/AAIPovezanostGlava");
	}

	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
			"/AAIPovezanost/orgJed" +
			"|/AAIPovezanost/orgJedZZ" +
			"|/AAIPovezanost/AAIVrstaPovezanost" +
			"|/AAIPovezanost/AAIPovezanostGlava");
		setWrapper(AAIPovezanost = new AAIPovezanostWrapper(rwec));
		
		if(getParentFrame().getMainFrame().getName().startsWith("isvukad")) {
			// Uses getQuotedFormattedForQbe, whereas the header form uses getQuotedFormatted. The
			// subquery matches only on aaiKorisnickaOznaka against the --table-- row.
			wrapper.getQBEManager().addPredefinedWherePart(
				" EXISTS (SELECT * "+
				" FROM osobaUst" +
				" WHERE aaiKorisnickaOznaka = --table--.aaiKorisnickaOznaka"+
				" AND osobaUst.sifUstanova = "+ Globals.temUstanova.sifOrgJed.getQuotedFormattedForQbe()+")");
		} else {
			wrapper.getQBEManager().addPredefinedWherePart(
					" EXISTS (SELECT * "+
					" FROM studVU" +
					" WHERE aaiKorisnickaOznaka = --table--.aaiKorisnickaOznaka"+
					" AND studVU.sifVU = "+ Globals.temUstanova.sifOrgJed.getQuotedFormattedForQbe()+")");			
		}
			
		AAIPovezanost.setDefaultOrderBy();
		setFetchFields(new Object[] { 
			AAIPovezanost,
			AAIPovezanost.orgJed,
			AAIPovezanost.orgJedZZ,
			AAIPovezanost.AAIVrstaPovezanost});
	}

	public void setDefaultFormFields()
	{
		FormField sifVUFF = new TextFormField(
			"F.sifVU",
			"Matična ustanova u AAI@EduHr",
			"",
			4,
			this);
		addFormField(sifVUFF, AAIPovezanost.sifVU);

		// Shown as a plain four-character code, unlike the header forms, which use a role combo.
		FormField sifVrPovezanostFF = new TextFormField(
				"F.sifVrPovezanost",
				"Uloga osobe",
				"",
				4,
				this);
		addFormField(sifVrPovezanostFF, AAIPovezanost.sifVrPovezanost);
		
		FormField AAIkorisnickaOznakaFF = new TextFormField(
			"F.AAIkorisnickaOznaka",
			"Korisnička oznaka",
			"",
			30,
			this);
		addFormField(AAIkorisnickaOznakaFF, AAIPovezanost.AAIkorisnickaOznaka);

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// The arrays are parallel, so "D" is shown as "Da" and "N" as "Ne". The default is "N".
		String[] values = new String[] {"D", "N"};
		String[] displayValues = new String[] {"Da", "Ne"};
		FormField temeljnaPovezanostFF;
		// GUI version 1 gets a combo without icons. Other versions pair the accept icon with "D"
		// and the error icon with "N", in array order.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			temeljnaPovezanostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.temeljnaPovezanost", 
					"Temeljna povezanost", 
					"", 
					15, 
					values, 
					displayValues, 
					"N", 
					false,
					this);
		} else {
			temeljnaPovezanostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.temeljnaPovezanost", 
					"Temeljna povezanost", 
					"", 
					15, 
					values, 
					displayValues, 
					new Icon[] {yesIcon, noIcon}, 
					"N", 
					false, 
					false,
					this);
		}
		addFormField(temeljnaPovezanostFF, AAIPovezanost.temeljnaPovezanost);
		
		FormField datIstekaTemPovFF = new TextFormField(
			"F.datIstekaTemPov",
			"Datum isteka temeljne povezanosti",
			"",
			15,
			this);
		addFormField(datIstekaTemPovFF, AAIPovezanost.datIstekaTemPov);
	}

	public void beforeInsertRow() {
		// Every new row gets sifVUZaZahtjev set from the current institution's code, read as an
		// int.
		AAIPovezanost.sifVUZaZahtjev.setValue(Globals.temUstanova.sifOrgJed.getIntValue());
	}

	public boolean afterUpdateRowCheck() {
		// Only a change to temeljnaPovezanost or datIstekaTemPov during the edit stamps
		// sifVUZaZahtjev. Edits to other columns leave it as it was, and super's result is
		// returned either way.
		if(AAIPovezanost.temeljnaPovezanost.isValueModDuringModRecording() 
				|| AAIPovezanost.datIstekaTemPov.isValueModDuringModRecording()) {
			AAIPovezanost.sifVUZaZahtjev.setValue(Globals.temUstanova.sifOrgJed.getIntValue());
		}
		return super.afterUpdateRowCheck();
	}	
}
