/*
 * Presents one element of the survey calendar in a free form, with each field followed by a
 * newline. The constructor creates a plain SmjerKalendarAnketaWrapper with default ordering and
 * then binds 27 text fields in a fixed order. The first two come from the wrapper's own columns,
 * the next nineteen from its smjer relation, then four more from its own columns, and the last
 * two, the start and end, from its kalendarAnketa relation. Field names are 'F.' plus the bound
 * path, so smjer.kratSmjer becomes F.smjerKratSmjer. The names and order are identical in
 * SmjerKalendarAnketaListaForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SmjerKalendarAnketaWrapper;

/**
 * Basic forma elementa kalendara anketa nastave.
 * <p>
 * FormField-ovi se zovu F.[ImeFielda]
 * 
 */
public class SmjerKalendarAnketaForm extends FreeForm {
	
	/**
	 * Element kalendara anketa nastave
	 */
	protected SmjerKalendarAnketaWrapper smjerKalendarAnketa;

	/**
	 * Konstruktor.
	 * @param frame FormFrame
	 */
	public SmjerKalendarAnketaForm(FormFrame frame) {
		// setDefaultFormFields reads smjerKalendarAnketa together with its smjer and
		// kalendarAnketa members, so the wrapper must be set first. addToForm then places the
		// fields that are already registered.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	
	@Override
	public void setDefaultWrapper() {
		// Unlike the grid variant of this form, no expand constraint and no fetch fields are given
		// here, even though values from smjer and kalendarAnketa are still bound below.
		setWrapper(smjerKalendarAnketa = new SmjerKalendarAnketaWrapper());
		smjerKalendarAnketa.setDefaultOrderBy();
	}

	
	@Override
	public void setDefaultFormFields() {
		// Each addFormField is paired with simpleLayoutAddNewline, so the layout receives the
		// fields in exactly this call order, with a line break after each one.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, smjerKalendarAnketa.sifVU);
		simpleLayoutAddNewline();
		
		// sifVU and sifSmjer are the wrapper's own columns. The nineteen fields that follow read
		// the related smjer, up to and including nazSmjer.
		FormField sifSmjerFF = new TextFormField("F.sifSmjer","Element strukture studija", "", 4, this);
		addFormField(sifSmjerFF, smjerKalendarAnketa.sifSmjer);
		simpleLayoutAddNewline();
		
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, smjerKalendarAnketa.smjer.kratSmjer);
		simpleLayoutAddNewline();
		
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, smjerKalendarAnketa.smjer.sifTipSmjer);
		simpleLayoutAddNewline();
		
		FormField smjerSifRazStudijFF = new TextFormField("F.smjerSifRazStudij", "Razina studija", "", 2, this);
		addFormField(smjerSifRazStudijFF, smjerKalendarAnketa.smjer.sifRazStudij);
		simpleLayoutAddNewline();
		
		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, smjerKalendarAnketa.smjer.nacinIzvedbe);
		simpleLayoutAddNewline();

		FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
		addFormField(smjerSifNadSmjerFF, smjerKalendarAnketa.smjer.sifNadSmjer);
		simpleLayoutAddNewline();
		
		FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
		addFormField(smjerOznElUstNastFF, smjerKalendarAnketa.smjer.oznElUstNast);
		simpleLayoutAddNewline();
		
		// Here the third argument is not empty. The label and this text surround the value and
		// read as one phrase, 'Traje' n 'elementa ustroja nastave'. The next field does the same
		// with 'Nakon' and its semester text.
		FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
		addFormField(smjerTrajeElUstNastFF, smjerKalendarAnketa.smjer.trajeElUstNast);
		simpleLayoutAddNewline();
		
		FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 2, this);
		addFormField(smjerBrElUpisPodFF, smjerKalendarAnketa.smjer.brElUpisPod);
		simpleLayoutAddNewline();
		
		FormField smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(smjerSifStrucniNazivFF, smjerKalendarAnketa.smjer.sifStrucniNaziv);
		simpleLayoutAddNewline();
		
		// This field passes an empty label and an empty third text, as do ispisujeSe,
		// zavECTSOdAkGodina, modelStudij and nazSmjer, so no caption string is supplied for them.
		FormField smjerUpisParalelnogESSFF = new TextFormField("F.smjerUpisParalelnogESS", "", "", 2, this);
		addFormField(smjerUpisParalelnogESSFF, smjerKalendarAnketa.smjer.upisParalelnogESS);
		simpleLayoutAddNewline();
	
		FormField smjerAkGodinaOdFF = new TextFormField("F.smjerAkGodinaOd", "Vrijedi od akademske godine", "", 4, this);
		addFormField(smjerAkGodinaOdFF, smjerKalendarAnketa.smjer.akGodinaOd);
		simpleLayoutAddNewline();
		
		FormField smjerAkGodinaDoFF = new TextFormField("F.smjerAkGodinaDo", "Vrijedi do akademske godine", "", 4, this);
		addFormField(smjerAkGodinaDoFF, smjerKalendarAnketa.smjer.akGodinaDo);
		simpleLayoutAddNewline();
		
		FormField smjerIspisujeSeFF = new TextFormField("F.smjerIspisujeSe", "", "", 2, this);
		addFormField(smjerIspisujeSeFF, smjerKalendarAnketa.smjer.ispisujeSe);
		simpleLayoutAddNewline();
		
		FormField smjerPostojiDiplZavIspitFF = new TextFormField("F.smjerPostojiDiplZavIspit", "Završni rad", "", 2, this);
		addFormField(smjerPostojiDiplZavIspitFF, smjerKalendarAnketa.smjer.postojiDiplZavIspit);
		simpleLayoutAddNewline();
		
		FormField smjerZavUkupnoECTSBodFF = new TextFormField("F.smjerZavUkupnoECTSBod", "Ukupno ESCT bodova", "", 4, this);
		addFormField(smjerZavUkupnoECTSBodFF, smjerKalendarAnketa.smjer.zavUkupnoECTSBod);
		simpleLayoutAddNewline();
		
		FormField smjerZavECTSOdAkGodinaFF = new TextFormField("F.smjerZavECTSOdAkGodina", "", "", 4, this);
		addFormField(smjerZavECTSOdAkGodinaFF, smjerKalendarAnketa.smjer.zavECTSOdAkGodina);
		simpleLayoutAddNewline();
		
		FormField smjerNastavnikIndexFF = new TextFormField("F.smjerNastavnikIndex", "U indeksu se ispisuje nastavnik/Izvođač", "", 2, this);
		addFormField(smjerNastavnikIndexFF, smjerKalendarAnketa.smjer.nastavnikIndex);
		simpleLayoutAddNewline();
		
		FormField smjerModelStudijFF = new TextFormField("F.smjerModelStudij", "", "", 2, this);
		addFormField(smjerModelStudijFF, smjerKalendarAnketa.smjer.modelStudij);
		simpleLayoutAddNewline();
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this);
		addFormField(smjerNazSmjerFF, smjerKalendarAnketa.smjer.nazSmjer);
		simpleLayoutAddNewline();
	
		// From here the fields go back to the wrapper's own columns: the survey code, the academic
		// year, the element mark and its semester ordinal.
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
		addFormField(sifAnketaFF, smjerKalendarAnketa.sifAnketa);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, smjerKalendarAnketa.akGodina);
		simpleLayoutAddNewline();
		
		FormField oznElustNastFF = new TextFormField("F.oznElustNast", "Oznaka", "", 2, this);
		addFormField(oznElustNastFF, smjerKalendarAnketa.oznElustNast);
		simpleLayoutAddNewline();
		
		// This is the only field given 1 as its numeric argument. Every other field in this form
		// uses 2, 4, 7, 10 or 30.
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, smjerKalendarAnketa.rbrElUstNast);
		simpleLayoutAddNewline();

		FormField kalendarAnketaDatumOdFF = new TextFormField("F.kalendarAnketaDatumOd", "Početak ankete", "", 7, this);
		// The start and end come from the kalendarAnketa relation rather than from the wrapper's
		// own columns, and both use 7 as the numeric argument.
		addFormField(kalendarAnketaDatumOdFF, smjerKalendarAnketa.kalendarAnketa.datumOd);
		simpleLayoutAddNewline();
		
		FormField kalendarAnketaDatumDoFF = new TextFormField("F.kalendarAnketaDatumDo", "Kraj ankete", "", 7, this);
		addFormField(kalendarAnketaDatumDoFF, smjerKalendarAnketa.kalendarAnketa.datumDo);		
		// The last field also gets a trailing newline, so the pattern stays uniform if a field is
		// appended after it.
		simpleLayoutAddNewline();
		
	}
}
