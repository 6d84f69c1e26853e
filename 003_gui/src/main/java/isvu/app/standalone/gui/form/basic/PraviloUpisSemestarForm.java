/*
 * Builds an editing form for one row of PraviloUpisSemestarWrapper. The constructor creates the
 * wrapper with its default ordering, binds a text field to each of the rule's columns and to
 * columns of the nested smjer wrapper (one field per layout line), and then calls addToForm. The
 * fields cover the rule's own keys (institution code, study code, academic year, semester ordinal,
 * minimum ECTS points for enrolment) and the study record's attributes. The call order in the
 * constructor is required, because every field binding dereferences the wrapper created in
 * setDefaultWrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloUpisSemestarWrapper;

public class PraviloUpisSemestarForm extends FreeForm {

	/**
	 * Wrapper shared by setDefaultWrapper, which assigns it, and setDefaultFormFields, which binds
	 * each field to one of its columns; it stays null until setDefaultWrapper runs.
	 */
	protected PraviloUpisSemestarWrapper praviloUpisSemestar;

	public PraviloUpisSemestarForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, because that method reads
		// praviloUpisSemestar.sifVU and praviloUpisSemestar.smjer, which would throw
		// NullPointerException while the field is still null.
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		// Called last, once setDefaultFormFields has registered every form field.
		this.addToForm();
	}

    public void setDefaultWrapper() {
		// Assigns the field and hands the same instance to setWrapper in one expression, so the
		// form and this class refer to one wrapper object.
		setWrapper(praviloUpisSemestar = new PraviloUpisSemestarWrapper());
		// The ordering comes from the wrapper's own default rather than being listed here.
		praviloUpisSemestar.setDefaultOrderBy();
	}

    public void setDefaultFormFields() {

        // Each key is F. followed by the bound column's path with the dot removed and the next
        // letter capitalised, e.g. smjer.kratSmjer becomes F.smjerKratSmjer. Forms look up fields
        // by key string (the list form reads F.oznZakljucan this way), so renaming a key breaks
        // such lookups.
        FormField sifVUFF = new TextFormField("F.sifVU",
                       "Visoko učilište",
                       "",
                       4,
                       this);
        addFormField(sifVUFF,praviloUpisSemestar.sifVU);
       // Every binding is followed by a newline, so each field occupies its own row of the simple
       // layout.
       simpleLayoutAddNewline();

        FormField sifSmjerFF = new TextFormField("F.sifSmjer",
                       "Studij",
                       "",
                       4,
                       this);
        addFormField(sifSmjerFF,praviloUpisSemestar.sifSmjer);
       simpleLayoutAddNewline();

        FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer",
                       "Kratica",
                       "",
                       10,
                       this);
        // From here on the fields bind to columns of the nested smjer wrapper, so
        // praviloUpisSemestar.smjer must already exist once the wrapper is constructed.
        addFormField(smjerKratSmjerFF,praviloUpisSemestar.smjer.kratSmjer);
       simpleLayoutAddNewline();

        FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer",
                       "Tip",
                       "",
                       2,
                       this);
        addFormField(smjerSifTipSmjerFF,praviloUpisSemestar.smjer.sifTipSmjer);
       simpleLayoutAddNewline();

        FormField smjerSifRazStudijFF = new TextFormField("F.smjerSifRazStudij",
                       "Razina studija",
                       "",
                       2,
                       this);
        addFormField(smjerSifRazStudijFF,praviloUpisSemestar.smjer.sifRazStudij);
       simpleLayoutAddNewline();

        FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe",
                       "Način izvedbe",
                       "",
                       2,
                       this);
        addFormField(smjerNacinIzvedbeFF,praviloUpisSemestar.smjer.nacinIzvedbe);
       simpleLayoutAddNewline();

        FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer",
                       "Nadređeni element",
                       "",
                       4,
                       this);
        addFormField(smjerSifNadSmjerFF,praviloUpisSemestar.smjer.sifNadSmjer);
       simpleLayoutAddNewline();

        FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast",
                       "Izvodi se u",
                       "",
                       2,
                       this);
        addFormField(smjerOznElUstNastFF,praviloUpisSemestar.smjer.oznElUstNast);
       simpleLayoutAddNewline();

        // Here the third argument is not empty: it carries text that completes the label around
        // the value, read as 'Traje' n 'elementa ustroja nastave'.
        FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast",
                       "Traje",
                       "elementa ustroja nastave",
                       2,
                       this);
        addFormField(smjerTrajeElUstNastFF,praviloUpisSemestar.smjer.trajeElUstNast);
       simpleLayoutAddNewline();

        // Same pattern: 'Nakon' n 'semest(a)ra se upisuju podređeni elementi', giving the number
        // of semesters after which subordinate elements are enrolled.
        FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod",
                       "Nakon",
                       "semest(a)ra se upisuju podređeni elementi",
                       2,
                       this);
        addFormField(smjerBrElUpisPodFF,praviloUpisSemestar.smjer.brElUpisPod);
       simpleLayoutAddNewline();

        FormField smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv",
                       "Stručni naziv",
                       "",
                       4,
                       this);
        addFormField(smjerSifStrucniNazivFF,praviloUpisSemestar.smjer.sifStrucniNaziv);
       simpleLayoutAddNewline();

        // This field, like those for ispisujeSe, zavECTSOdAkGodina, modelStudij and nazSmjer, is
        // created with an empty label string.
        FormField smjerUpisParalelnogESSFF = new TextFormField("F.smjerUpisParalelnogESS",
                       "",
                       "",
                       2,
                       this);
        addFormField(smjerUpisParalelnogESSFF,praviloUpisSemestar.smjer.upisParalelnogESS);
       simpleLayoutAddNewline();

        FormField smjerAkGodinaOdFF = new TextFormField("F.smjerAkGodinaOd",
                       "Vrijedi od akademske godine",
                       "",
                       4,
                       this);
        addFormField(smjerAkGodinaOdFF,praviloUpisSemestar.smjer.akGodinaOd);
       simpleLayoutAddNewline();

        FormField smjerAkGodinaDoFF = new TextFormField("F.smjerAkGodinaDo",
                       "Vrijedi do akademske godine",
                       "",
                       4,
                       this);
        addFormField(smjerAkGodinaDoFF,praviloUpisSemestar.smjer.akGodinaDo);
       simpleLayoutAddNewline();

        FormField smjerIspisujeSeFF = new TextFormField("F.smjerIspisujeSe",
                       "",
                       "",
                       2,
                       this);
        addFormField(smjerIspisujeSeFF,praviloUpisSemestar.smjer.ispisujeSe);
       simpleLayoutAddNewline();

        FormField smjerPostojiDiplZavIspitFF = new TextFormField("F.smjerPostojiDiplZavIspit",
                       "Završni rad",
                       "",
                       2,
                       this);
        addFormField(smjerPostojiDiplZavIspitFF,praviloUpisSemestar.smjer.postojiDiplZavIspit);
       simpleLayoutAddNewline();

        FormField smjerZavUkupnoECTSBodFF = new TextFormField("F.smjerZavUkupnoECTSBod",
                       "Ukupno ESCT bodova",
                       "",
                       4,
                       this);
        addFormField(smjerZavUkupnoECTSBodFF,praviloUpisSemestar.smjer.zavUkupnoECTSBod);
       simpleLayoutAddNewline();

        FormField smjerZavECTSOdAkGodinaFF = new TextFormField("F.smjerZavECTSOdAkGodina",
                       "",
                       "",
                       4,
                       this);
        addFormField(smjerZavECTSOdAkGodinaFF,praviloUpisSemestar.smjer.zavECTSOdAkGodina);
       simpleLayoutAddNewline();

        FormField smjerNastavnikIndexFF = new TextFormField("F.smjerNastavnikIndex",
                       "U indeksu se ispisuje nastavnik/Izvođač",
                       "",
                       2,
                       this);
        addFormField(smjerNastavnikIndexFF,praviloUpisSemestar.smjer.nastavnikIndex);
       simpleLayoutAddNewline();

        FormField smjerModelStudijFF = new TextFormField("F.smjerModelStudij",
                       "",
                       "",
                       2,
                       this);
        addFormField(smjerModelStudijFF,praviloUpisSemestar.smjer.modelStudij);
       simpleLayoutAddNewline();

        // The study name gets the largest numeric argument in the form, 30, against 2 to 10 for
        // the coded columns.
        FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer",
                       "",
                       "",
                       30,
                       this);
        addFormField(smjerNazSmjerFF,praviloUpisSemestar.smjer.nazSmjer);
       simpleLayoutAddNewline();

        // The last three fields go back to columns of the rule itself rather than of smjer.
        FormField akGodinaFF = new TextFormField("F.akGodina",
                       "Akademska godina",
                       "",
                       4,
                       this);
        addFormField(akGodinaFF,praviloUpisSemestar.akGodina);
       simpleLayoutAddNewline();

        FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis",
                       "Semestar",
                       "",
                       2,
                       this);
        addFormField(rbrElUstNastUpisFF,praviloUpisSemestar.rbrElUstNastUpis );
       simpleLayoutAddNewline();

        FormField minECTSBodUpisFF = new TextFormField("F.minECTSBodUpis",
                       "Broj ECTS bodova za upis",
                       "",
                       4,
                       this);
        addFormField(minECTSBodUpisFF,praviloUpisSemestar.minECTSBodUpis);
       simpleLayoutAddNewline();
	}
}
