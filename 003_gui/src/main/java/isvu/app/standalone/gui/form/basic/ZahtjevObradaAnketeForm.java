/*
 * A free-layout form that shows and edits one request to process a survey, held in a
 * ZahtjevObradaAnketeWrapper. Only the orgJed row is attached to it. The constructor creates the
 * wrapper before the fields that bind to it, then calls addToForm. The rows show the request's own
 * data, a dark red "Parametri obrade:" heading, then the organisational unit, survey,
 * academic-year pair and teaching-structure element. beforeQuery fills in the unit code, its name
 * and the current academic year.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.ZahtjevObradaAnketeWrapper;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * 
 * Forma za prikazivanje zapisa u relaciji <b>zahtjevObradaAnkete</b> (zahtjevi za obradu anketa)
 */
public class ZahtjevObradaAnketeForm extends FreeForm {

	/**
	 * Set only in setDefaultWrapper. setDefaultFormFields reads it for every binding, so the
	 * constructor calls the two in that order.
	 */
	protected ZahtjevObradaAnketeWrapper zahtjevObradaAnkete;
	
	public ZahtjevObradaAnketeForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only orgJed is attached, so nazOrgJed is the one field here taken from a related row.
		rwec.setAttachPattern("/zahtjevObradaAnkete/orgJed");
		setWrapper(zahtjevObradaAnkete = new ZahtjevObradaAnketeWrapper(rwec));
		zahtjevObradaAnkete.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifZahtjevOAFF = new TextFormField("F.sifZahtjevOA", "Šifra zahtjeva", "", 4, this);
		addFormField(sifZahtjevOAFF, zahtjevObradaAnkete.sifZahtjevOA);
		simpleLayoutAddSpaces(3);
		// Same status codes as the publishing requests, matched by index: 'U' shows as 'U obradi'.
		String values[] = {"Z","O","P","U","G"};
		String displayValues[] = {"Postavljen","Obavljen","Poništen","U obradi","Pogreška"};
		FormField statusZahtjevOAFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.statusZahtjevOA", "Status zahtjeva", "", 12, values, displayValues, "", false, this);
		addFormField(statusZahtjevOAFF, zahtjevObradaAnkete.statusZahtjevOA);
		simpleLayoutAddNewline();
		FormField login_nameFF = new TextFormField("F.login_name", "Zahtjev postavio", "", 10, this);
		addFormField(login_nameFF, zahtjevObradaAnkete.login_name);
		simpleLayoutAddSpaces(3);
		FormField vrijemePostavljanjaFF = new TextFormField("F.vrijemePostavljanja", "Vrijeme postavljanja", "", 12, this);
		addFormField(vrijemePostavljanjaFF, zahtjevObradaAnkete.vrijemePostavljanja);
		simpleLayoutAddNewline();
		FormField login_namePonistioFF = new TextFormField("F.login_namePonistio", "Zahtjev poništio", "", 10, this);
		addFormField(login_namePonistioFF, zahtjevObradaAnkete.login_namePonistio);
		simpleLayoutAddSpaces(3);
		FormField vrijemePonistenjaFF = new TextFormField("F.vrijemePonistenja", "Vrijeme poništenja", "", 12, this);
		addFormField(vrijemePonistenjaFF, zahtjevObradaAnkete.vrijemePonistenja);
		simpleLayoutAddNewline();
		// graficka linija sa labelom
		JLabel labela1 = new FormLabel("Parametri obrade:");
		addFormLabel(labela1, 4, 7, 20, 1);
		addGraphicLine(4, 3, 3);
		addGraphicLine(4, 17, 3);
		labela1.setForeground(Color.red.darker().darker());
		simpleLayoutAddNewline();
		// beforeQuery looks up the name F.sifOrgJed, writes the unit code into it and reads the
		// code back to get the year, so this name must not change.
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Organizacijska jedinica", "", 6, this);
		addFormField(sifOrgJedFF, zahtjevObradaAnkete.sifOrgJed);
		simpleLayoutAddSpaces(2);
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 38, this);
		addFormField(nazOrgJedFF, zahtjevObradaAnkete.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
		addFormField(sifAnketaFF, zahtjevObradaAnkete.sifAnketa);
		simpleLayoutAddSpaces(3);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, zahtjevObradaAnkete.akGodina);
		// Labelled "/" and placed right after akGodina to form the year pair. beforeQuery leaves
		// it empty.
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, zahtjevObradaAnkete.akGodina2);
		simpleLayoutAddNewline();
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, zahtjevObradaAnkete.oznElUstNast);
		simpleLayoutAddSpaces(3);
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj elementa ustroja nastave", "", 2, this);
		addFormField(rbrElUstNastFF, zahtjevObradaAnkete.rbrElUstNast);
	}
	
	/**
	 * Sets the unit code and name from Globals.temUstanova and the academic year derived from that
	 * code, then calls wrapperToForm after all three values are set.
	 */
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		// Reads the code through the wrapper field of F.sifOrgJed, so this line has to stay after
		// the setValue that writes it.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifOrgJed").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
		wrapperToForm();
	}
	
}
