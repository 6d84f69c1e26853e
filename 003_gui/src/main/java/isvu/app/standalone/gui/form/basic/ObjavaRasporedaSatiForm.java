/*
 * Builds a FreeForm for editing one ObjavaRasporedaSatiWrapper record with nine fields. They cover
 * the record's own columns, akGodinaOd and akGodinaDo from the nested elUstNastVU wrapper, and
 * nazRbrElUstNast from rbrElUstNastWrapper. The constructor assigns and registers the wrapper
 * before building the fields, since each field binds to one of its members, and calls addToForm
 * last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ObjavaRasporedaSatiWrapper;

/**
 * Free form za <code>ObjavaRasporedaSati</code> evidenciju.
 */
public class ObjavaRasporedaSatiForm extends FreeForm {
	
	/** Obrađivani record <code>ObjavaRasporedaSati</code> evidencije. */
	protected ObjavaRasporedaSatiWrapper objavaRasporedaSati;

	/**
	 * Inicijalizira <code>ObjavaRasporedaSatiForm</code> i postavlja 
	 * formu na zadanu <code>FormFrame</code> ljusku.
	 * 
	 * @param parentFrame roditeljska <code>FormFrame</code> ljuska u 
	 *                    kojoj će biti postavljena forma 
	 */
	public ObjavaRasporedaSatiForm(FormFrame parentFrame) {
		
		super(parentFrame);
		// Swapping this call with setDefaultFormFields would leave objavaRasporedaSati null when
		// the fields read its members, which throws a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Postavlja <code>ObjavaRasporedaSatiWrapper</code> wrapper za
	 * obrađivanu evidenciju.
	 */
	public void setDefaultWrapper() {
		
		// The field and the object passed to setWrapper are one instance, so the bindings made
		// below refer to the record this form works on.
		setWrapper(
			objavaRasporedaSati = new ObjavaRasporedaSatiWrapper()
		);
		objavaRasporedaSati.setDefaultOrderBy();
	}
	
	/**
	 * Postavlja kontrole za ulaz podataka za forme.
	 */
	public void setDefaultFormFields() {
		
		FormField sifVUFF;
		FormField akGodinaFF;
		FormField oznElUstNastFF;
		FormField elUstNastVUAkGodinaOdFF;
		FormField elUstNastVUAkGodinaDoFF;
		FormField rbrElUstNastFF;
		FormField rbrElUstNastNazRbrElUstNastFF;
		FormField datumZadnjeObjaveFF;
		FormField zakljucanRasporedFF;

		sifVUFF = new TextFormField(
			"F.sifVU",
			"Visoko učilište", "",
			4, this
		);
		addFormField(sifVUFF, objavaRasporedaSati.sifVU);
		simpleLayoutAddNewline();

		akGodinaFF = new TextFormField(
			"F.akGodina",
			"Akademska godina", "",
			4, this
		);
		addFormField(akGodinaFF, objavaRasporedaSati.akGodina);
		simpleLayoutAddNewline();

		oznElUstNastFF = new TextFormField(
			"F.oznElUstNast",
			"Element ustroja nastave", "",
			2, this
		);
		addFormField(oznElUstNastFF, objavaRasporedaSati.oznElUstNast);
		simpleLayoutAddNewline();

		// This field and the next one read the nested elUstNastVU wrapper, not the record's own
		// columns.
		elUstNastVUAkGodinaOdFF = new TextFormField(
			"F.elUstNastVUAkGodinaOd",
			"Akademska godina od", "",
			4, this
		);
		addFormField(elUstNastVUAkGodinaOdFF, objavaRasporedaSati.elUstNastVU.akGodinaOd);
		simpleLayoutAddNewline();

		elUstNastVUAkGodinaDoFF = new TextFormField(
			"F.elUstNastVUAkGodinaDo",
			"Akademska godina do", "",
			4, this
		);
		addFormField(elUstNastVUAkGodinaDoFF, objavaRasporedaSati.elUstNastVU.akGodinaDo);
		simpleLayoutAddNewline();

		rbrElUstNastFF = new TextFormField(
			"F.rbrElUstNast",
			"Redni broj elementa ustroja nastave", "",
			1, this
		);
		addFormField(rbrElUstNastFF, objavaRasporedaSati.rbrElUstNast);
		simpleLayoutAddNewline();

		// This unlabelled field follows the rbrElUstNast field and binds
		// rbrElUstNastWrapper.nazRbrElUstNast. The free form sets no fetch fields, whereas
		// ObjavaRasporedaSatiListaForm lists rbrElUstNastWrapper in its fetch list.
		rbrElUstNastNazRbrElUstNastFF = new TextFormField(
			"F.rbrElUstNastNazRbrElUstNast",
			"", "",
			30, this
		);
		addFormField(rbrElUstNastNazRbrElUstNastFF, objavaRasporedaSati.rbrElUstNastWrapper.nazRbrElUstNast);
		simpleLayoutAddNewline();

		datumZadnjeObjaveFF = new TextFormField(
			"F.datumZadnjeObjave",
			"Datum zadnje objave", "",
			12, this
		);
		addFormField(datumZadnjeObjaveFF, objavaRasporedaSati.datumZadnjeObjave);
		simpleLayoutAddNewline();

		zakljucanRasporedFF = new TextFormField(
			"F.zakljucanRaspored",
			"Raspored zaključan", "",
			2, this
		);
		addFormField(zakljucanRasporedFF, objavaRasporedaSati.zakljucanRaspored);
		simpleLayoutAddNewline();
	}
}
