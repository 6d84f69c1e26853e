/*
 * Builds a grid form over OdgovorPitanjeAnketaWrapper rows with the elementPitanje wrapper
 * attached, binding answer text, free-text position, whether free text is required, its field size
 * and list order. The single constructor takes a title and runs wrapper setup, field setup and
 * addToForm in that order. Insert and update share hooks: afterFieldInsert and afterFieldUpdate
 * both pass the F.tekstPonudjeniOdgovor field to TagChecker's focused-field check.
 * afterInsertCheck and afterUpdateCheck both return TagChecker's result for that same field.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.anketa.OdgovorPitanjeAnketaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OdgovorPitanjeAnketaListaForm extends GridForm {
	protected OdgovorPitanjeAnketaWrapper odgovorPitanjeAnketa;
	
	public OdgovorPitanjeAnketaListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/odgovorPitanjeAnketa/elementPitanje");
		setWrapper(odgovorPitanjeAnketa = new OdgovorPitanjeAnketaWrapper(rwec));
		// Prints the wrapper tree to standard output each time the form is built, reading the
		// inherited wrapper field right after setWrapper.
		System.out.println(wrapper.getWrapperTree());
		odgovorPitanjeAnketa.setDefaultOrderBy();
		// elementPitanje is listed next to the root, matching the attach pattern above, though no
		// field below binds one of its columns.
		setFetchFields(new Object[] {odgovorPitanjeAnketa, odgovorPitanjeAnketa.elementPitanje});
	}
	
	public void setDefaultFormFields() {
		FormField sifPitanjeFF = new TextFormField(
				"F.sifPitanje",
				"Šifra pitanja",
				"",
				4,
				OdgovorPitanjeAnketaListaForm.this);
		addFormField(sifPitanjeFF, odgovorPitanjeAnketa.sifPitanje);
		FormField rbrOdgovorFF = new TextFormField(
				"F.rbrOdgovor",
				"Šifra odgovora",
				"",
				2,
				OdgovorPitanjeAnketaListaForm.this);
		addFormField(rbrOdgovorFF, odgovorPitanjeAnketa.rbrOdgovor);
		FormField tekstPonudjeniOdgovorFF = new TextFormField(
				"F.tekstPonudjeniOdgovor",
				"Tekst ponuđenog odgovora",
				"",
				20,
				OdgovorPitanjeAnketaListaForm.this);
		addFormField(tekstPonudjeniOdgovorFF, odgovorPitanjeAnketa.tekstPonudjeniOdgovor);
		
		// Positions by index: "1" shows as "Nema slobodnog teksta", "2" as "Desno" and "3" as
		// "Ispod"; "2" is preselected.
		String[] valuesPozicijaSlobodanTekst = new String[] {"1", "2", "3"};
		String[] displayPozicijaSlobodanTekst = new String[] {"Nema slobodnog teksta", "Desno", "Ispod"};
		addFormField(
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.pozicijaSlobodanTekst",
						"Pozicija slobodnog teksta",
						"",
						15,
						valuesPozicijaSlobodanTekst,
						displayPozicijaSlobodanTekst,
						"2",
						false,
						OdgovorPitanjeAnketaListaForm.this
				), odgovorPitanjeAnketa.pozicijaSlobodanTekst);
		
		String[] valuesDN = new String[] {"D", "N"};
		String[] displayValuesDN = new String[] {"Da", "Ne"};
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// Version 1 gets the icon-less combo; other versions get the icon overload. Both bind
		// slobodanTekstObavezan with default "D".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(
					ComboBoxFormFieldFactory.createComboBoxFormField(
							"F.slobodanTekstObavezan",
							"Slobodan tekst obvezan",
							"",
							2,
							valuesDN,
							displayValuesDN,
							"D",
							false,
							OdgovorPitanjeAnketaListaForm.this), 
					odgovorPitanjeAnketa.slobodanTekstObavezan);
		} else {
			addFormField(
					ComboBoxFormFieldFactory.createComboBoxFormField(
							"F.slobodanTekstObavezan",
							"Slobodan tekst obvezan",
							"",
							2,
							valuesDN,
							displayValuesDN,
							new Icon[] {yesIcon, noIcon},
							"D",
							false,
							false,
							OdgovorPitanjeAnketaListaForm.this), 
					odgovorPitanjeAnketa.slobodanTekstObavezan);
		}

		FormField sirinaSlobodanTekstFF = new TextFormField(
				"F.sirinaSlobodanTekst",
				"Širina polja",
				"",
				4,
				OdgovorPitanjeAnketaListaForm.this);
		addFormField(sirinaSlobodanTekstFF, odgovorPitanjeAnketa.sirinaSlobodanTekst);
		
		FormField visinaSlobodanTekstFF = new TextFormField(
				"F.visinaSlobodanTekst",
				"Visina polja",
				"",
				4,
				OdgovorPitanjeAnketaListaForm.this);
		addFormField(visinaSlobodanTekstFF, odgovorPitanjeAnketa.visinaSlobodanTekst);
		
		FormField rbrUListiFF = new TextFormField(
			"F.rbrUListi",
			"Rbr. u listi",
			"",
			2,
			OdgovorPitanjeAnketaListaForm.this);
		addFormField(rbrUListiFF, odgovorPitanjeAnketa.rbrUListi);
		
	}
	
	@Override
	protected void afterFieldInsert() {
		// Looks the field up by the key it was created with in setDefaultFormFields; renaming
		// F.tekstPonudjeniOdgovor in one place but not the other would break this lookup.
		TagChecker.checkFocusedFieldForHtmlTag(
				getFormField("F.tekstPonudjeniOdgovor"),
				OdgovorPitanjeAnketaListaForm.this);
	}
	
	@Override
	protected void afterFieldUpdate() {
		// Reusing the insert hook keeps the edit-time check identical for new and changed rows.
		afterFieldInsert();
	}

	protected boolean afterInsertCheck() {
		// TagChecker's boolean is returned unchanged, so its answer alone decides the outcome of
		// this check.
		return TagChecker.checkFieldForHtmlTag(
				getFormField("F.tekstPonudjeniOdgovor"),
				OdgovorPitanjeAnketaListaForm.this);
	}
	
	protected boolean afterUpdateCheck() {
		// Update applies exactly the insert check, so changing afterInsertCheck changes both.
		return afterInsertCheck();
	}
	
}
