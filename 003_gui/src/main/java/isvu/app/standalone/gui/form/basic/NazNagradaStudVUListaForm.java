/*
 * Builds a grid form over NazNagradaStudVUWrapper with the same thirteen columns, keys, labels and
 * arguments as NazNagradaStudVUForm, in the same order but without layout newlines.
 * setDefaultWrapper installs the wrapper, applies its default ordering and registers three fetch
 * fields: the wrapper and its nested jezik and nagradaStudVU objects. Those two nested objects are
 * the ones that the jezik* and nagradaStudVU* columns read from. The constructor runs
 * setDefaultWrapper, then setDefaultFormFields, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazNagradaStudVUWrapper;

public class NazNagradaStudVUListaForm extends GridForm {

	/**
	 * Assigned inside the setWrapper argument, so this field and the form's wrapper are the same
	 * instance.
	 */
	protected NazNagradaStudVUWrapper nazNagradaStudVU;
	
	public NazNagradaStudVUListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(nazNagradaStudVU = new NazNagradaStudVUWrapper());
		nazNagradaStudVU.setDefaultOrderBy();
		// The fetch list runs wrapper, jezik, nagradaStudVU, while the columns use nagradaStudVU
		// members before jezik members.
		setFetchFields(new Object[] { 
				nazNagradaStudVU,
				nazNagradaStudVU.jezik,
				nazNagradaStudVU.nagradaStudVU
		});
	}

	public void setDefaultFormFields() {
		
		FormField 
		JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, nazNagradaStudVU.JMBAG);

		FormField 
		sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Vrsta nagrade", "", 4, this);
		addFormField(sifVrNagradaFF, nazNagradaStudVU.sifVrNagrada);

		FormField 
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, nazNagradaStudVU.sifVU);

		FormField 
		akGodinaNagradaFF = new TextFormField("F.akGodinaNagrada", "Akademska godina za koju se dodjeljuje nagrada", "", 4, this);
		addFormField(akGodinaNagradaFF, nazNagradaStudVU.akGodinaNagrada);

		FormField 
		nagradaStudVUParalelniStudijFF = new TextFormField("F.nagradaStudVUParalelniStudij", "Paralelni studij", "", 2, this);
		// This is the first of three columns bound to the nested nagradaStudVU object rather than
		// to the wrapper directly.
		addFormField(nagradaStudVUParalelniStudijFF, nazNagradaStudVU.nagradaStudVU.paralelniStudij);

		FormField 
		nagradaStudVUSifSmjerFF = new TextFormField("F.nagradaStudVUSifSmjer", "Element strukture studija", "", 4, this);
		addFormField(nagradaStudVUSifSmjerFF, nazNagradaStudVU.nagradaStudVU.sifSmjer);

		FormField 
		nagradaStudVUDatumDodjelaFF = new TextFormField("F.nagradaStudVUDatumDodjela", "Datum dodjele nagrade", "", 7, this);
		addFormField(nagradaStudVUDatumDodjelaFF, nazNagradaStudVU.nagradaStudVU.datumDodjela);

		FormField 
		oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, nazNagradaStudVU.oznJezik);

		FormField 
		jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, nazNagradaStudVU.jezik.nazJezik);

		// This image column keeps the free form's argument list, but unlike the free form, no
		// simpleLayoutAddNewline(2) follows it.
		FormField 
		jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 10, 20, 7, 2, 10, 1, 10, 30, this);
		addFormField(jezikZastavaFF, nazNagradaStudVU.jezik.zastava);

		FormField 
		jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazNagradaStudVU.jezik.rbr);

		FormField 
		jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, nazNagradaStudVU.jezik.defJezik);

		FormField 
		naslovRadNagradaFF = new TextFormField("F.naslovRadNagrada", "Naslov rada", "", 30, this);
		addFormField(naslovRadNagradaFF, nazNagradaStudVU.naslovRadNagrada);

	}
	
}
