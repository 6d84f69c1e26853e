/*
 * Sets up a GridForm over ObavljaDuznostSmjerWrapper records, binding thirteen fields that place
 * names from the linked ustanova, vOsobaPub, smjer and duznost wrappers beside the record's own
 * codes and dates. The constructor runs in the same order as the free form: it assigns and
 * registers the wrapper, builds the fields, then calls addToForm. Unlike the free form,
 * setDefaultWrapper also passes setFetchFields a list naming the linked values that are read in
 * the same fetch as the record.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ObavljaDuznostSmjerWrapper;

/**
 * Grid form za <code>ObavljaDuznostSmjer</code> evidenciju.
 */
public class ObavljaDuznostSmjerListaForm extends GridForm {

	/** Obrađivani record <code>ObavljaDuznostSmjer</code> evidencije. */
	protected ObavljaDuznostSmjerWrapper obavljaDuznostSmjer;
	
	/**
	 * Inicijalizira <code>ObavljaDuznostSmjerListaForm</code> i postavlja
	 * formu na zadanu <code>FormFrame</code> ljusku.
	 * 
	 * @param parentFrame roditeljska <code>FormFrame</code> ljuska u 
	 *                    kojoj će biti postavljena forma 
	 */
	public ObavljaDuznostSmjerListaForm(FormFrame parentFrame) {
		
		super(parentFrame);
		// This call must come before setDefaultFormFields, which dereferences obavljaDuznostSmjer
		// and the wrappers nested in it.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Postavlja <code>ObavljaDuznostSmjerWrapper</code> wrapper za
	 * obrađivanu evidenciju i postavlja entitete podataka koji ce se 
	 * dohvatiti u jednom <em>fetch-u</em> podataka.
	 */
	public void setDefaultWrapper() {
		
		setWrapper(
			obavljaDuznostSmjer = new ObavljaDuznostSmjerWrapper()
		);
		// The fetch list that follows starts with the root wrapper. Every grid column bound to a
		// joined wrapper has its exact field listed there, and the other columns read the root
		// wrapper, so a new column from a joined wrapper needs its own entry.
		obavljaDuznostSmjer.setDefaultOrderBy();
		
		// dohvat i:
		// - OsobaUst,
		//   - Ustanova ustanova,
		//   - VOsobaPub vOsobaPub
		// - Smjer smjer,
		// - Duznost duznost
		// entiteta iz jednog fetcha podataka
		setFetchFields(new Object[] { 
			obavljaDuznostSmjer,
			obavljaDuznostSmjer.osobaUst.ustanova.nazOrgJed,
			obavljaDuznostSmjer.osobaUst.vOsobaPub.imeOsoba,
			obavljaDuznostSmjer.osobaUst.vOsobaPub.prezOsoba,
			obavljaDuznostSmjer.smjer.nazSmjer,
			obavljaDuznostSmjer.smjer.kratSmjer,
			obavljaDuznostSmjer.duznost.nazDuznostM,
			obavljaDuznostSmjer.duznost.kratNazDuznostM
		});
	}
	
	/**
	 * Postavlja kontrole za ulaz podataka za grid kontrole.
	 */
	public void setDefaultFormFields() {
		
		// Unlike the free form, this method makes no simpleLayoutAddNewline calls. Its numbers are
		// also larger, for example 13 for sifVU against 4 there.
		FormField sifVUFF;
		FormField osobaUstNazOrgJedFF;
		FormField sifSmjerFF;
		FormField smjerKratSmjerFF;
		FormField smjerNazSmjerFF;
		FormField oznOsobaFF;
		FormField imeOsobaFF;
		FormField prezOsobaFF;
		FormField sifDuznostFF;
		FormField duznostNazDuznostMFF;
		FormField duznostKratNazDuznostMFF;
		FormField datumOdFF;
		FormField datumDoFF;
		
		sifVUFF = new TextFormField(
			"F.sifVU",
			"Visoko učilište", "", 
			13, this
		);
		addFormField(sifVUFF, obavljaDuznostSmjer.sifVU);

		// Although the variable is named osobaUstNazOrgJed, it binds to
		// osobaUst.ustanova.nazOrgJed, two levels down. That exact field appears in the fetch
		// list.
		osobaUstNazOrgJedFF = new TextFormField(
			"F.osobaUstNazOrgJed",
			"Naziv visokog učilišta", "",
			30, this
		);
		addFormField(osobaUstNazOrgJedFF, obavljaDuznostSmjer.osobaUst.ustanova.nazOrgJed);

		sifSmjerFF = new TextFormField(
			"F.sifSmjer",
			"Smjer", "",
			7, this
		);
		addFormField(sifSmjerFF, obavljaDuznostSmjer.sifSmjer);
		
		smjerKratSmjerFF = new TextFormField(
			"F.smjerKratSmjer",
			"Kratica", "",
			11, this
		);
		addFormField(smjerKratSmjerFF, obavljaDuznostSmjer.smjer.kratSmjer);
		
		smjerNazSmjerFF = new TextFormField(
			"F.smjerNazSmjer",
			"Naziv smjera", "",
			30, this
		);
		addFormField(smjerNazSmjerFF, obavljaDuznostSmjer.smjer.nazSmjer);
		
		oznOsobaFF = new TextFormField(
			"F.oznOsoba",
			"Osoba", "",
			7, this
		);
		addFormField(oznOsobaFF, obavljaDuznostSmjer.oznOsoba);
		
		// First name and surname come from osobaUst.vOsobaPub, which the free form does not bind
		// at all.
		imeOsobaFF = new TextFormField(
			"F.imeOsoba",
			"Ime", "",
			15, this
		);
		addFormField(imeOsobaFF, obavljaDuznostSmjer.osobaUst.vOsobaPub.imeOsoba);
		
		prezOsobaFF = new TextFormField(
			"F.prezOsoba",
			"Prezime", "",
			15, this
		);
		addFormField(prezOsobaFF, obavljaDuznostSmjer.osobaUst.vOsobaPub.prezOsoba);
		
		sifDuznostFF = new TextFormField(
			"F.sifDuznost",
			"Dužnost", "",
			8, this
		);
		addFormField(sifDuznostFF, obavljaDuznostSmjer.sifDuznost);
		
		duznostNazDuznostMFF = new TextFormField(
			"F.duznostNazDuznostM",
			"Puni naziv dužnosti", "",
			50, this
		);
		addFormField(duznostNazDuznostMFF, obavljaDuznostSmjer.duznost.nazDuznostM);
		
		duznostKratNazDuznostMFF = new TextFormField(
			"F.duznostKratNazDuznostM",
			"Kratki naziv dužnosti", "",
			25, this
		);
		addFormField(duznostKratNazDuznostMFF, obavljaDuznostSmjer.duznost.kratNazDuznostM);
		
		datumOdFF = new TextFormField(
			"F.datumOd",
			"Datum od", "",
			11, this
		);
		addFormField(datumOdFF, obavljaDuznostSmjer.datumOd);
		
		datumDoFF = new TextFormField(
			"F.datumDo",
			"Datum do", "",
			11, this
		);
		addFormField(datumDoFF, obavljaDuznostSmjer.datumDo);
	}
}
