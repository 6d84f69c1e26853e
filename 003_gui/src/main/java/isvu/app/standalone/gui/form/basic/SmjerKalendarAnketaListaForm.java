/*
 * Lists survey calendar elements in a grid form, using the same 27 text fields, names, captions
 * and bindings as SmjerKalendarAnketaForm, in the same order. Two things differ from that form.
 * The wrapper setup here also registers the smjer and kalendarAnketa relations as fetch fields. No
 * layout or newline calls separate the fields. The constructor sets the wrapper, binds the fields
 * and then adds them, in that order.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SmjerKalendarAnketaWrapper;

/**
 * Basic forma elementa kalendara anketa nastave.
 * <p>
 * FormField-ovi se zovu F.[ImeFielda]
 * 
 */
public class SmjerKalendarAnketaListaForm extends GridForm {
	
	/**
	 * Element kalendara anketa nastave
	 */
	protected SmjerKalendarAnketaWrapper smjerKalendarAnketa;
	
	/**
	 * Konstruktor.
	 * @param frame FormFrame
	 */
	public SmjerKalendarAnketaListaForm(FormFrame frame) {
		// setDefaultFormFields dereferences smjerKalendarAnketa and its nested members, so
		// setDefaultWrapper must run first. addToForm runs last, after every field has been
		// registered.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	
	@Override
	public void setDefaultWrapper() {
		// The wrapper is assigned inside the call, so the protected field and the form's wrapper
		// are the same instance that every binding below reads from.
		setWrapper(smjerKalendarAnketa = new SmjerKalendarAnketaWrapper());
		smjerKalendarAnketa.setDefaultOrderBy();
		// Every bound path below begins at one of these three entries: the wrapper itself for its
		// own columns, smjer for the nineteen programme values, and kalendarAnketa for the two
		// dates.
		setFetchFields(new Object[]{
				smjerKalendarAnketa,
				smjerKalendarAnketa.smjer,
				smjerKalendarAnketa.kalendarAnketa,
			});
	}
	
	@Override
	public void setDefaultFormFields() {
		// Fields are only registered here, with no layout calls between them. The order of these
		// addFormField calls is the only ordering this method gives.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, smjerKalendarAnketa.sifVU);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer","Element strukture studija", "", 4, this);
		addFormField(sifSmjerFF, smjerKalendarAnketa.sifSmjer);
		
		// From here through nazSmjer, nineteen consecutive fields read the smjer relation fetched
		// above.
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, smjerKalendarAnketa.smjer.kratSmjer);
		
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, smjerKalendarAnketa.smjer.sifTipSmjer);
		
		FormField smjerSifRazStudijFF = new TextFormField("F.smjerSifRazStudij", "Razina studija", "", 2, this);
		addFormField(smjerSifRazStudijFF, smjerKalendarAnketa.smjer.sifRazStudij);
		
		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, smjerKalendarAnketa.smjer.nacinIzvedbe);

		FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
		addFormField(smjerSifNadSmjerFF, smjerKalendarAnketa.smjer.sifNadSmjer);
		
		FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
		addFormField(smjerOznElUstNastFF, smjerKalendarAnketa.smjer.oznElUstNast);
		
		// The third argument carries text that completes the label's phrase around the value,
		// 'Traje' n 'elementa ustroja nastave'. The next field repeats this pattern with 'Nakon'.
		FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
		addFormField(smjerTrajeElUstNastFF, smjerKalendarAnketa.smjer.trajeElUstNast);
		
		FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 2, this);
		addFormField(smjerBrElUpisPodFF, smjerKalendarAnketa.smjer.brElUpisPod);
		
		FormField smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(smjerSifStrucniNazivFF, smjerKalendarAnketa.smjer.sifStrucniNaziv);
		
		// The label and third text are both empty here, as they are for ispisujeSe,
		// zavECTSOdAkGodina, modelStudij and nazSmjer.
		FormField smjerUpisParalelnogESSFF = new TextFormField("F.smjerUpisParalelnogESS", "", "", 2, this);
		addFormField(smjerUpisParalelnogESSFF, smjerKalendarAnketa.smjer.upisParalelnogESS);
	
		FormField smjerAkGodinaOdFF = new TextFormField("F.smjerAkGodinaOd", "Vrijedi od akademske godine", "", 4, this);
		addFormField(smjerAkGodinaOdFF, smjerKalendarAnketa.smjer.akGodinaOd);
		
		FormField smjerAkGodinaDoFF = new TextFormField("F.smjerAkGodinaDo", "Vrijedi do akademske godine", "", 4, this);
		addFormField(smjerAkGodinaDoFF, smjerKalendarAnketa.smjer.akGodinaDo);
		
		FormField smjerIspisujeSeFF = new TextFormField("F.smjerIspisujeSe", "", "", 2, this);
		addFormField(smjerIspisujeSeFF, smjerKalendarAnketa.smjer.ispisujeSe);
		
		FormField smjerPostojiDiplZavIspitFF = new TextFormField("F.smjerPostojiDiplZavIspit", "Završni rad", "", 2, this);
		addFormField(smjerPostojiDiplZavIspitFF, smjerKalendarAnketa.smjer.postojiDiplZavIspit);
		
		FormField smjerZavUkupnoECTSBodFF = new TextFormField("F.smjerZavUkupnoECTSBod", "Ukupno ESCT bodova", "", 4, this);
		addFormField(smjerZavUkupnoECTSBodFF, smjerKalendarAnketa.smjer.zavUkupnoECTSBod);
		
		FormField smjerZavECTSOdAkGodinaFF = new TextFormField("F.smjerZavECTSOdAkGodina", "", "", 4, this);
		addFormField(smjerZavECTSOdAkGodinaFF, smjerKalendarAnketa.smjer.zavECTSOdAkGodina);
		
		FormField smjerNastavnikIndexFF = new TextFormField("F.smjerNastavnikIndex", "U indeksu se ispisuje nastavnik/Izvođač", "", 2, this);
		addFormField(smjerNastavnikIndexFF, smjerKalendarAnketa.smjer.nastavnikIndex);
		
		FormField smjerModelStudijFF = new TextFormField("F.smjerModelStudij", "", "", 2, this);
		addFormField(smjerModelStudijFF, smjerKalendarAnketa.smjer.modelStudij);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this);
		addFormField(smjerNazSmjerFF, smjerKalendarAnketa.smjer.nazSmjer);
	
		// These four fields return to the wrapper's own columns: the survey code, the academic
		// year, the element mark and the semester ordinal. The semester field is the only one with
		// 1 as its numeric argument.
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
		addFormField(sifAnketaFF, smjerKalendarAnketa.sifAnketa);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, smjerKalendarAnketa.akGodina);
		
		FormField oznElustNastFF = new TextFormField("F.oznElustNast", "Oznaka", "", 2, this);
		addFormField(oznElustNastFF, smjerKalendarAnketa.oznElustNast);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, smjerKalendarAnketa.rbrElUstNast);

		// Both dates are read through kalendarAnketa, the third fetch entry, and use 7 as the
		// numeric argument.
		FormField kalendarAnketaDatumOdFF = new TextFormField("F.kalendarAnketaDatumOd", "Početak ankete", "", 7, this);
		addFormField(kalendarAnketaDatumOdFF, smjerKalendarAnketa.kalendarAnketa.datumOd);
		
		FormField kalendarAnketaDatumDoFF = new TextFormField("F.kalendarAnketaDatumDo", "Kraj ankete", "", 7, this);
		addFormField(kalendarAnketaDatumDoFF, smjerKalendarAnketa.kalendarAnketa.datumDo);
	}
}
