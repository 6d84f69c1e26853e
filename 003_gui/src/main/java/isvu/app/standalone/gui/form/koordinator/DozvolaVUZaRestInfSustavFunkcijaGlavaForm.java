/*
 * Free-form editor for the head record of a REST-API information system, as seen from one
 * institution. The institution code and name come first, then a red section title, then the
 * system's code, abbreviation, name, type, owner and short description. The code field has both
 * update and input turned off. Before each query, the institution fields are filled from
 * Globals.temUstanova and the cursor is placed on the code field.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.koordinator.DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper;

import java.awt.Color;

import javax.swing.JLabel;

public class DozvolaVUZaRestInfSustavFunkcijaGlavaForm extends FreeForm {

	protected DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper dozvolaVUZaRISGlava;

	public DozvolaVUZaRestInfSustavFunkcijaGlavaForm(FormFrame
		   frame) {
		// Delegates with a null title, so both constructors build the form the same way.
		this(frame, null);
	}

	public DozvolaVUZaRestInfSustavFunkcijaGlavaForm(FormFrame
		   frame,
		   String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		// No expand constraint is passed, unlike the list forms, so the wrapper is built with its
		// own defaults.
		setWrapper(dozvolaVUZaRISGlava = new
		   DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper());

		System.out.println(wrapper.getWrapperTree());

		dozvolaVUZaRISGlava.setDefaultOrderBy();

	}

	public void setDefaultFormFields() {

		FormField sifOrgJedFF = new TextFormField(
				  "F.sifOrgJed",
				  "Visoko u\u010dili\u0161te",
				  "", 6, this);
		sifOrgJedFF.setDefaultToolTip("\u0160ifra");
		addFormField(sifOrgJedFF, dozvolaVUZaRISGlava.sifOrgJed);

		FormField nazOrgJedFF = new TextFormField(
				 "F.nazOrgJed",
				 "",
				 "", 33, this);
		nazOrgJedFF.setDefaultToolTip("Naziv");
		addFormField(nazOrgJedFF, dozvolaVUZaRISGlava.nazOrgJed);
		// Ends the institution row so the section title starts on a new line.
		simpleLayoutAddNewline();

		JLabel labela1 = new FormLabel(
			   "Informacijski sustav za REST API");
		addFormLabel(labela1, 2, 10, 25, 1);

		addGraphicLine(2, 3, 5);
		addGraphicLine(2, 26, 24);

		// Darkening red twice gives a deeper red for the section title.
		labela1.setForeground(Color.red.darker().darker());
		simpleLayoutAddNewline();

		FormField sifRISFF = new TextFormField(
				  "F.sifRIS",
				  "\u0160ifra",
				  "", 4, this);
		addFormField(sifRISFF, dozvolaVUZaRISGlava.sifRIS);
		// Both flags are cleared only for the code, while the other fields keep their defaults.
		sifRISFF.setUpdateEnabled(false);
		sifRISFF.setInputEnabled(false);

		FormField kraticaRISFF = new TextFormField(
				 "F.kraticaRIS",
				 "Kratica",
				 "", 20, this);
		addFormField(kraticaRISFF, dozvolaVUZaRISGlava.kraticaRIS);
		simpleLayoutAddNewline();

		FormField nazivRISFF = new TextFormField(
				 "F.nazivRIS",
				 "Naziv",
				 "", 40, this);
		addFormField(nazivRISFF, dozvolaVUZaRISGlava.nazivRIS);
		simpleLayoutAddNewline();

		// values and displayValues pair up by index. "L" is shown as the local-only option and "V"
		// as multi-institution, and "L" is the default passed to the factory.
		String[] values = {
			"L",
			"V"};
		String[] displayValues = {
			"Lokalni (samo ovo u\u010dili\u0161te)",
			"Vi\u0161einstitucijski"};
		FormField tipRISFF = ComboBoxFormFieldFactory.
			  createComboBoxFormField("F.tipRIS",
									  "Tip",
									  "", 12,
									  values, displayValues, "L",
									  false, this);
		addFormField(tipRISFF, dozvolaVUZaRISGlava.tipRIS);
		simpleLayoutAddNewline();

		FormField sifVlasnikFF = new TextFormField(
				  "F.sifVlasnikRIS",
				  "Vlasnik",
				  "", 6, this);
		// The code and name of the owner sit on one row, told apart only by their tooltips, since
		// the name field has an empty label.
		sifVlasnikFF.setDefaultToolTip("\u0160ifra");
		addFormField(sifVlasnikFF, dozvolaVUZaRISGlava.sifVlasnikRIS);

		FormField nazVlasnikFF = new TextFormField(
				 "F.nazVlasnik",
				 "",
				 "", 20, this);
		nazVlasnikFF.setDefaultToolTip("Naziv");
		addFormField(nazVlasnikFF, dozvolaVUZaRISGlava.nazVlasnikRIS);
		simpleLayoutAddNewline();

		FormField kratkiOpisRISFF = new TextFormField(
				 "F.kratkiOpisRIS",
				 "Kratki opis",
				 "", 40, this);
		addFormField(kratkiOpisRISFF, dozvolaVUZaRISGlava.kratkiOpisRIS);
		simpleLayoutAddNewline();

	}

	@Override
	public void beforeQuery() {
		// Both institution fields are set from the global institution before the query, and focus
		// then moves to the system code so input starts there.
		setValue(getFormField("F.sifOrgJed"),
				 Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"),
				 Globals.temUstanova.nazOrgJed);
		  moveFocus(getFormField("F.sifRIS"));
	}
}
