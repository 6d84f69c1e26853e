package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ObjavaRasporedaSatiWrapper;

/**
 * Grid form za <code>ObjavaRasporedaSati</code> evidenciju.
 */
public class ObjavaRasporedaSatiListaForm extends GridForm {

	/** Obrađivani record <code>ObjavaRasporedaSati</code> evidencije. */
	protected ObjavaRasporedaSatiWrapper objavaRasporedaSati;
	
	/**
	 * Inicijalizira <code>ObjavaRasporedaSatiListaForm</code> i postavlja
	 * formu na zadanu <code>FormFrame</code> ljusku.
	 * 
	 * @param parentFrame roditeljska <code>FormFrame</code> ljuska u 
	 *                    kojoj će biti postavljena forma 
	 */
	public ObjavaRasporedaSatiListaForm(FormFrame parentFrame) {
		
		// The wrapper and its fetch list must be set before the grid columns that read the joined
		// entities are created.
		super(parentFrame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Postavlja <code>ObjavaRasporedaSatiWrapper</code> wrapper za
	 * obrađivanu evidenciju i postavlja entitete podataka koji ce se 
	 * dohvatiti u jednom <em>fetch-u</em> podataka.
	 */
	public void setDefaultWrapper() {
		
		setWrapper(
			objavaRasporedaSati = new ObjavaRasporedaSatiWrapper()
		);
		objavaRasporedaSati.setDefaultOrderBy();
		
		// dohvat i:
		// - ElUstNastVU elUstNastVU,
		// - RbrElUstNast rbrElUstNastWrapper
		// entiteta iz jednog fetcha podataka
		setFetchFields(new Object[] { 
			objavaRasporedaSati,
			objavaRasporedaSati.elUstNastVU,
			objavaRasporedaSati.rbrElUstNastWrapper
		});
	}
	
	/**
	 * Postavlja kontrole za ulaz podataka za grid kontrole.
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

		// The widths match the free form because this grid shows exactly the same nine fields.
		sifVUFF = new TextFormField(
			"F.sifVU",
			"Visoko učilište", "", 
			4, this
		);
		addFormField(sifVUFF, objavaRasporedaSati.sifVU);

		akGodinaFF = new TextFormField(
			"F.akGodina",
			"Akademska godina", "",
			4, this
		);
		addFormField(akGodinaFF, objavaRasporedaSati.akGodina);
		
		oznElUstNastFF = new TextFormField(
			"F.oznElUstNast",
			"Element ustroja nastave", "",
			2, this
		);
		addFormField(oznElUstNastFF, objavaRasporedaSati.oznElUstNast);
		
		elUstNastVUAkGodinaOdFF = new TextFormField(
			"F.elUstNastVUAkGodinaOd",
			"Akademska godina od", "",
			4, this
		);
		addFormField(elUstNastVUAkGodinaOdFF, objavaRasporedaSati.elUstNastVU.akGodinaOd);

		elUstNastVUAkGodinaDoFF = new TextFormField(
			"F.elUstNastVUAkGodinaDo",
			"Akademska godina do", "",
			4, this
		);
		addFormField(elUstNastVUAkGodinaDoFF, objavaRasporedaSati.elUstNastVU.akGodinaDo);
		
		rbrElUstNastFF = new TextFormField(
			"F.rbrElUstNast",
			"Redni broj elementa ustroja nastave", "",
			1, this
		);
		addFormField(rbrElUstNastFF, objavaRasporedaSati.rbrElUstNast);

		rbrElUstNastNazRbrElUstNastFF = new TextFormField(
			"F.rbrElUstNastNazRbrElUstNast",
			"", "",
			30, this
		);
		// This column reads rbrElUstNastWrapper, which is the object listed in setFetchFields
		// above.
		addFormField(rbrElUstNastNazRbrElUstNastFF, objavaRasporedaSati.rbrElUstNastWrapper.nazRbrElUstNast);

		datumZadnjeObjaveFF = new TextFormField(
			"F.datumZadnjeObjave",
			"Datum zadnje objave", "",
			12, this
		);
		addFormField(datumZadnjeObjaveFF, objavaRasporedaSati.datumZadnjeObjave);

		zakljucanRasporedFF = new TextFormField(
			"F.zakljucanRaspored",
			"Raspored zaključan", "",
			2, this
		);
		addFormField(zakljucanRasporedFF, objavaRasporedaSati.zakljucanRaspored);
	}
}
