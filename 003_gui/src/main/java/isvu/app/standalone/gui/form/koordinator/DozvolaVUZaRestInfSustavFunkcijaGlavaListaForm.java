/*
 * Grid counterpart of the head editor for REST-API information systems. It uses the same wrapper
 * with no expand constraint, and its fetch list holds only that wrapper. Each record is one row
 * showing the institution code and name, the system code, abbreviation, name, type, owner code and
 * name, and short description. The only constructor takes the frame alone, so the grid gets no
 * title. As in the head editor, the system code has both update and input turned off.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.koordinator.DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper;

public class DozvolaVUZaRestInfSustavFunkcijaGlavaListaForm extends GridForm {

	protected DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper dozvolaVUZaRISGlava;

	public DozvolaVUZaRestInfSustavFunkcijaGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {

		// Without a RowWrapperExpandConstraint, the owner and institution names come from columns
		// of this wrapper itself rather than from attached child wrappers.
		setWrapper(dozvolaVUZaRISGlava = new
		   DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper());

		dozvolaVUZaRISGlava.setDefaultOrderBy();
		// Fetch fields are set after the default ORDER BY, and list only the root wrapper, since
		// no joined column is shown.
		setFetchFields(new Object[] {
			dozvolaVUZaRISGlava});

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
			 "Naziv visokog u\u010dili\u0161ta", "", 20, this);
		nazOrgJedFF.setDefaultToolTip("Naziv");
		addFormField(nazOrgJedFF, dozvolaVUZaRISGlava.nazOrgJed);


		FormField sifRISFF = new TextFormField(
			   "F.sifRIS",
			   "\u0160ifra",
			   "", 4, this);
		// Same restriction as in the head editor: the system code cannot be updated or entered
		// here.
		addFormField(sifRISFF, dozvolaVUZaRISGlava.sifRIS);
		sifRISFF.setUpdateEnabled(false);
		sifRISFF.setInputEnabled(false);

		FormField kraticaRISFF = new TextFormField(
			   "F.kraticaRIS",
			   "Kratica",
			   "", 20, this);
		addFormField(kraticaRISFF, dozvolaVUZaRISGlava.kraticaRIS);

		FormField nazivRISFF = new TextFormField(
			   "F.nazivRIS",
			   "Naziv",
			   "", 40, this);
		addFormField(nazivRISFF, dozvolaVUZaRISGlava.nazivRIS);

		// Index-matched pairs with "L" as the default. The column is 10 wide here, against 12 in
		// the head editor.
		String[] values = {
			"L",
			"V"};
		String[] displayValues = {
			"Lokalni (samo ovo u\u010dili\u0161te)",
			"Vi\u0161einstitucijski"};
		FormField tipRISFF = ComboBoxFormFieldFactory.
			  createComboBoxFormField("F.tipRIS",
									  "Tip",
									  "", 10,
									  values, displayValues, "L",
									  false, this);
		addFormField(tipRISFF, dozvolaVUZaRISGlava.tipRIS);

		FormField sifVlasnikFF = new TextFormField(
			  "F.sifVlasnikRIS",
			  "Vlasnik",
				  "", 6, this);
		sifVlasnikFF.setDefaultToolTip("\u0160ifra");
		addFormField(sifVlasnikFF, dozvolaVUZaRISGlava.sifVlasnikRIS);

		// Unlike the head editor, the owner name carries its own label, because each grid column
		// needs a heading.
		FormField nazVlasnikFF = new TextFormField(
			 "F.nazVlasnik",
			 "Naziv vlasnika",
				 "", 20, this);
		nazVlasnikFF.setDefaultToolTip("Naziv");
		addFormField(nazVlasnikFF,
							 dozvolaVUZaRISGlava.nazVlasnikRIS);

		FormField kratkiOpisRISFF = new TextFormField(
			 "F.kratkiOpisRIS",
			 "Kratki opis",
			 "", 40, this);
		addFormField(kratkiOpisRISFF, dozvolaVUZaRISGlava.kratkiOpisRIS);

	}
}
