/*
 * Builds a FreeForm for editing one ObavljaDuznostSmjerWrapper record, with one field for each of
 * the record's own columns and for columns of its nested osobaUst, smjer (including
 * smjer.razStudij.vrStudij) and duznost wrappers. The constructor runs three steps in a fixed
 * order: it creates and registers the wrapper, then builds fields bound to that wrapper's members,
 * then calls addToForm. The second step reads the protected field obavljaDuznostSmjer, and in this
 * class only setDefaultWrapper assigns it, so an override of either method has to keep that order.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ObavljaDuznostSmjerWrapper;

/**
 * Free form za <code>ObavljaDuznostSmjer</code> evidenciju.
 */
public class ObavljaDuznostSmjerForm extends FreeForm {
	
	/** Obrađivani record <code>ObavljaDuznostSmjer</code> evidencije. */
	protected ObavljaDuznostSmjerWrapper obavljaDuznostSmjer;

	/**
	 * Inicijalizira <code>ObavljaDuznostSmjerForm</code> i postavlja 
	 * formu na zadanu <code>FormFrame</code> ljusku.
	 * 
	 * @param parentFrame roditeljska <code>FormFrame</code> ljuska u 
	 *                    kojoj će biti postavljena forma 
	 */
	public ObavljaDuznostSmjerForm(FormFrame parentFrame) {
		
		super(parentFrame);
		// setDefaultWrapper must run before setDefaultFormFields, because every addFormField call
		// there reads a member of obavljaDuznostSmjer. That field stays null until this call
		// assigns it, so swapping the two calls throws a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Postavlja <code>ObavljaDuznostSmjerWrapper</code> wrapper za
	 * obrađivanu evidenciju.
	 */
	public void setDefaultWrapper() {
		
		// Assigning inside the argument makes the field and the object handed to setWrapper one
		// instance, so the members bound later in setDefaultFormFields belong to that same record.
		setWrapper(
			obavljaDuznostSmjer = new ObavljaDuznostSmjerWrapper()
		);
		obavljaDuznostSmjer.setDefaultOrderBy();
	}
	
	/**
	 * Postavlja kontrole za ulaz podataka za forme.
	 */
	public void setDefaultFormFields() {
		
		// Every field variable is declared up front and is built and bound exactly once below; the
		// two pairs of string arrays feed the two combo boxes.
		FormField sifVUFF;
		FormField osobaUstSifOrgJedFF;
		FormField osobaUstStatOsobaUstFF;
		// Codes for the status combo box. Each code sits at the same index as its label in
		// displayValues2, so "R" pairs with "Radni odnos" and "B" with the last label. Adding a
		// status means adding its code and its label at the same position in both arrays.
		String[] realValues2 = {"R", "Z", "N", "B"};
		String[] displayValues2 = {"Radni odnos",
				                   "Vanjski suradnik - zaposlen u drugoj ustanovi",
								   "Vanjski suradnik - umirovljenik/nezaposlen",
								   "Vanjski suradnik - bez ugovora o radu"};
		FormField osobaUstAktivnaFF;
		FormField osobaUstDatVrijediDoFF;
		FormField osobaUstTelOsobaUstFF;
		FormField osobaUstEmailOsobaUstFF;
		FormField osobaUstUrlOsobaUstFF;
		FormField osobaUstBrSobaFF;
		FormField sifSmjerFF;
		FormField smjerKratSmjerFF;
		FormField smjerSifTipSmjerFF;
		FormField sifRazStudijFF;
		FormField nazRazStudijFF;
		FormField nazVrStudijFF;
		FormField smjerNacinIzvedbeFF;
		FormField smjerSifNadSmjerFF;
		FormField smjerOznElUstNastFF;
		FormField smjerTrajeElUstNastFF;
		FormField smjerBrElUpisPodFF;
		FormField smjerSifStrucniNazivFF;
		FormField smjerUpisParalelnogESSFF;
		// Codes for the yes/no combo box, paired by index with dispValDaNe: "2" lines up with "Da"
		// and "1" with "Ne".
		String[] val21 = {"2", "1"};
		String[] dispValDaNe = {"Da", "Ne"};
		FormField smjerAkGodinaOdFF;
		FormField smjerAkGodinaDoFF;
		FormField smjerIspisujeSeFF;
		FormField smjerPostojiDiplZavIspitFF;
		FormField smjerZavUkupnoECTSBodFF;
		FormField smjerZavECTSOdAkGodinaFF;
		FormField smjerNazSmjerFF;
		FormField oznOsobaFF;
		FormField sifDuznostFF;
		FormField duznostNazDuznostMFF;
		FormField duznostKratNazDuznostMFF;
		FormField datumOdFF;
		FormField datumDoFF;
		
		// Each TextFormField gets a key prefixed "F.", a label, a second text, a number and the
		// owning form, and addFormField then binds it to one wrapper member. The number differs
		// between this form and the grid form for the same column: sifVU gets 4 here and 13 there.
		sifVUFF = new TextFormField(
			"F.sifVU",
			"Visoko učilište", "",
			4, this
		);
		addFormField(sifVUFF, obavljaDuznostSmjer.sifVU);
		// Every block except the three razina-studija fields ends with simpleLayoutAddNewline, so
		// keep that call with its field when reordering blocks.
		simpleLayoutAddNewline();

		osobaUstSifOrgJedFF = new TextFormField(
			"F.osobaUstSifOrgJed",
			"Ustrojstvena jedinica", "",
			4, this
		);
		// From here on, fields bind through the nested obavljaDuznostSmjer.osobaUst wrapper rather
		// than the record's own members. This form sets no fetch fields, unlike
		// ObavljaDuznostSmjerListaForm.
		addFormField(osobaUstSifOrgJedFF, obavljaDuznostSmjer.osobaUst.sifOrgJed);
		simpleLayoutAddNewline();

		// The status combo box takes its codes and labels from the arrays above and is passed "R",
		// the code at index 0, which pairs with "Radni odnos".
		osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.osobaUstStatOsobaUst",
			"Status", "",
			22, realValues2, displayValues2, "R",
			false, this
		);
		addFormField(osobaUstStatOsobaUstFF, obavljaDuznostSmjer.osobaUst.statOsobaUst);
		simpleLayoutAddNewline();

		osobaUstAktivnaFF = new TextFormField(
			"F.osobaUstAktivna",
			"Aktivna", "",
			2, this
		);
		addFormField(osobaUstAktivnaFF, obavljaDuznostSmjer.osobaUst.aktivna);
		simpleLayoutAddNewline();

		osobaUstDatVrijediDoFF = new TextFormField(
			"F.osobaUstDatVrijediDo",
			"Datum do kada vrijedi", "",
			7, this
		);
		addFormField(osobaUstDatVrijediDoFF, obavljaDuznostSmjer.osobaUst.datVrijediDo);
		simpleLayoutAddNewline();

		osobaUstTelOsobaUstFF = new TextFormField(
			"F.osobaUstTelOsobaUst",
			"Telefonski broj", "",
			15, this
		);
		addFormField(osobaUstTelOsobaUstFF, obavljaDuznostSmjer.osobaUst.telOsobaUst);
		simpleLayoutAddNewline();

		// The e-mail field gets an empty label, as do nazRazStudij, nazVrStudij, ispisujeSe,
		// zavECTSOdAkGodina and nazSmjer.
		osobaUstEmailOsobaUstFF = new TextFormField(
			"F.osobaUstEmailOsobaUst",
			"", "",
			22, this
		);
		addFormField(osobaUstEmailOsobaUstFF, obavljaDuznostSmjer.osobaUst.emailOsobaUst);
		simpleLayoutAddNewline();

		osobaUstUrlOsobaUstFF = new TextFormField(
			"F.osobaUstUrlOsobaUst",
			"Url", "",
			30, this
		);
		addFormField(osobaUstUrlOsobaUstFF, obavljaDuznostSmjer.osobaUst.urlOsobaUst);
		simpleLayoutAddNewline();

		osobaUstBrSobaFF = new TextFormField(
			"F.osobaUstBrSoba",
			"Broj sobe", "",
			10, this
		);
		addFormField(osobaUstBrSobaFF, obavljaDuznostSmjer.osobaUst.brSoba);
		simpleLayoutAddNewline();

		sifSmjerFF = new TextFormField(
			"F.sifSmjer",
			"Smjer", "",
			4, this
		);
		addFormField(sifSmjerFF, obavljaDuznostSmjer.sifSmjer);
		simpleLayoutAddNewline();

		smjerKratSmjerFF = new TextFormField(
			"F.smjerKratSmjer",
			"Kratica", "",
			10, this
		);
		addFormField(smjerKratSmjerFF, obavljaDuznostSmjer.smjer.kratSmjer);
		simpleLayoutAddNewline();

		smjerSifTipSmjerFF = new TextFormField(
			"F.smjerSifTipSmjer",
			"Tip", "",
			2, this
		);
		addFormField(smjerSifTipSmjerFF, obavljaDuznostSmjer.smjer.sifTipSmjer);
		simpleLayoutAddNewline();

		// No simpleLayoutAddNewline call comes between sifRazStudij, nazRazStudij and nazVrStudij,
		// so they form one group that is closed only after nazVrStudij. The two name fields have
		// empty labels, so the tooltips set on them are their only describing text.
		sifRazStudijFF = new TextFormField(
			"F.sifRazStudij",
			"Razina studija", "",
			2, this
		);
		addFormField(sifRazStudijFF, obavljaDuznostSmjer.smjer.sifRazStudij);
		sifRazStudijFF.setDefaultToolTip("Šifra razine studija");

		nazRazStudijFF = new TextFormField(
			"F.nazRazStudij",
			"", "",
			8, this
		);
		// nazRazStudij reads smjer.razStudij, one level below the other smjer fields, and
		// nazVrStudij goes one level further, to razStudij.vrStudij.
		addFormField(nazRazStudijFF, obavljaDuznostSmjer.smjer.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

		nazVrStudijFF = new TextFormField(
			"F.nazVrStudij",
			"", "",
			7, this
		);
		addFormField(nazVrStudijFF, obavljaDuznostSmjer.smjer.razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
		simpleLayoutAddNewline();

		smjerNacinIzvedbeFF = new TextFormField(
			"F.smjerNacinIzvedbe",
			"Način izvedbe", "",
			2, this
		);
		addFormField(smjerNacinIzvedbeFF, obavljaDuznostSmjer.smjer.nacinIzvedbe);
		simpleLayoutAddNewline();

		smjerSifNadSmjerFF = new TextFormField(
			"F.smjerSifNadSmjer",
			"Nadređeni element", "",
			4, this
		);
		addFormField(smjerSifNadSmjerFF, obavljaDuznostSmjer.smjer.sifNadSmjer);
		simpleLayoutAddNewline();

		smjerOznElUstNastFF = new TextFormField(
			"F.smjerOznElUstNast",
			"Izvodi se u", "",
			2, this
		);
		addFormField(smjerOznElUstNastFF, obavljaDuznostSmjer.smjer.oznElUstNast);
		simpleLayoutAddNewline();

		// The label and the second text read as one phrase around the entered value, "Traje" …
		// "elementa ustroja nastave"; the Nakon field below is built the same way.
		smjerTrajeElUstNastFF = new TextFormField(
			"F.smjerTrajeElUstNast",
			"Traje", "elementa ustroja nastave",
			2, this
		);
		addFormField(smjerTrajeElUstNastFF, obavljaDuznostSmjer.smjer.trajeElUstNast);
		simpleLayoutAddNewline();

		smjerBrElUpisPodFF = new TextFormField(
			"F.smjerBrElUpisPod",
			"Nakon", "semest(a)ra se upisuju podređeni elementi",
			2, this
		);
		addFormField(smjerBrElUpisPodFF, obavljaDuznostSmjer.smjer.brElUpisPod);
		simpleLayoutAddNewline();

		smjerSifStrucniNazivFF = new TextFormField(
			"F.smjerSifStrucniNaziv",
			"Stručni naziv", "",
			4, this
		);
		addFormField(smjerSifStrucniNazivFF, obavljaDuznostSmjer.smjer.sifStrucniNaziv);
		simpleLayoutAddNewline();

		// The default passed here is "1", which the arrays pair with "Ne".
		smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.smjerUpisParalelnogESS",
			"Upisuje se paralelno s drugim elementom", "",
			2, val21, dispValDaNe, "1",
			false, this
		);
		addFormField(smjerUpisParalelnogESSFF, obavljaDuznostSmjer.smjer.upisParalelnogESS);
		simpleLayoutAddNewline();

		smjerAkGodinaOdFF = new TextFormField(
			"F.smjerAkGodinaOd",
			"Vrijedi od akademske godine", "",
			4, this
		);
		addFormField(smjerAkGodinaOdFF, obavljaDuznostSmjer.smjer.akGodinaOd);
		simpleLayoutAddNewline();

		smjerAkGodinaDoFF = new TextFormField(
			"F.smjerAkGodinaDo",
			"Vrijedi do akademske godine", "",
			4, this
		);
		addFormField(smjerAkGodinaDoFF, obavljaDuznostSmjer.smjer.akGodinaDo);
		simpleLayoutAddNewline();

		smjerIspisujeSeFF = new TextFormField(
			"F.smjerIspisujeSe",
			"", "",
			2, this
		);
		addFormField(smjerIspisujeSeFF, obavljaDuznostSmjer.smjer.ispisujeSe);
		simpleLayoutAddNewline();

		smjerPostojiDiplZavIspitFF = new TextFormField(
			"F.smjerPostojiDiplZavIspit",
			"Završni rad", "",
			2, this
		);
		addFormField(smjerPostojiDiplZavIspitFF, obavljaDuznostSmjer.smjer.postojiDiplZavIspit);
		simpleLayoutAddNewline();

		smjerZavUkupnoECTSBodFF = new TextFormField(
			"F.smjerZavUkupnoECTSBod",
			"Ukupno ESCT bodova", "",
			4, this
		);
		addFormField(smjerZavUkupnoECTSBodFF, obavljaDuznostSmjer.smjer.zavUkupnoECTSBod);
		simpleLayoutAddNewline();

		smjerZavECTSOdAkGodinaFF = new TextFormField(
			"F.smjerZavECTSOdAkGodina",
			"", "",
			4, this
		);
		addFormField(smjerZavECTSOdAkGodinaFF, obavljaDuznostSmjer.smjer.zavECTSOdAkGodina);
		simpleLayoutAddNewline();

		smjerNazSmjerFF = new TextFormField(
			"F.smjerNazSmjer",
			"", "",
			30, this
		);
		addFormField(smjerNazSmjerFF, obavljaDuznostSmjer.smjer.nazSmjer);
		simpleLayoutAddNewline();

		// The last group binds the record's own oznOsoba, sifDuznost, datumOd and datumDo columns,
		// and takes the duty names through the nested duznost wrapper.
		oznOsobaFF = new TextFormField(
			"F.oznOsoba",
			"Osoba", "",
			4, this
		);
		addFormField(oznOsobaFF, obavljaDuznostSmjer.oznOsoba);
		simpleLayoutAddNewline();

		sifDuznostFF = new TextFormField(
			"F.sifDuznost",
			"Dužnost", "",
			3, this
		);
		addFormField(sifDuznostFF, obavljaDuznostSmjer.sifDuznost);
		simpleLayoutAddNewline();

		duznostNazDuznostMFF = new TextFormField(
			"F.duznostNazDuznostM",
			"Puni naziv dužnosti", "",
			30, this
		);
		addFormField(duznostNazDuznostMFF, obavljaDuznostSmjer.duznost.nazDuznostM);
		simpleLayoutAddNewline();

		duznostKratNazDuznostMFF = new TextFormField(
			"F.duznostKratNazDuznostM",
			"Kratki naziv dužnosti", "",
			22, this
		);
		addFormField(duznostKratNazDuznostMFF, obavljaDuznostSmjer.duznost.kratNazDuznostM);
		simpleLayoutAddNewline();

		datumOdFF = new TextFormField(
			"F.datumOd",
			"Datum od", "",
			7, this
		);
		addFormField(datumOdFF, obavljaDuznostSmjer.datumOd);
		simpleLayoutAddNewline();

		datumDoFF = new TextFormField(
			"F.datumDo",
			"Datum do", "",
			7, this
		);
		addFormField(datumDoFF, obavljaDuznostSmjer.datumDo);
		simpleLayoutAddNewline();
	}
}
