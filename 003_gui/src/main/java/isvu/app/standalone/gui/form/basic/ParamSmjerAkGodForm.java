/*
 * Provides a single-record edit form for rules that apply to one study programme in one academic
 * year at one institution. The wrapper joins the programme's org unit and that unit's generic org
 * unit, so names can be shown beside codes. Rows are ordered by institution, year and programme.
 * setDefaultFormFields lays the fields out row by row, using simpleLayoutAddNewline and
 * simpleLayoutAddSpaces between groups. Before an insert or a query, the institution comes from
 * Globals.temUstanova and the academic year is looked up for it. afterFieldInput keeps the second
 * year one above the first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.ParamSmjerAkGodWrapper;

import java.sql.SQLException;

public class ParamSmjerAkGodForm extends FreeForm {

	/* Wrapper */
	protected ParamSmjerAkGodWrapper paramSmjerAkGod;

	/* Konstruktor */
	public ParamSmjerAkGodForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();

		// addToForm runs only after both setup methods have finished, so the form is built from
		// the full set of registered fields.
		addToForm();
	}
	
	public void setDefaultWrapper() {
		
		// Wrapper
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the org unit path and the generic org unit path under smjer are attached. These
		// back the two name fields on the first row.
		rwec.setAttachPattern("/paramSmjerAkGod/smjer/orgJed|/paramSmjerAkGod/smjer/orgJed/genOrgJed");
		setWrapper(paramSmjerAkGod = new ParamSmjerAkGodWrapper(rwec));
		// Ordering by institution first, then year, then programme keeps each institution's rows
		// together and puts them in year order.
		wrapper.setOrderBy(new WrapperField[]{paramSmjerAkGod.sifVU, 
												paramSmjerAkGod.akGodina, 
												paramSmjerAkGod.sifSmjer});

	}
	
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, paramSmjerAkGod.sifVU);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");

		// The label is empty because this name field sits beside the institution code on the same
		// row and is identified only by its tooltip. The same holds for the other empty-label
		// fields.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 36, this);
		addFormField(orgJedNazOrgJedFF, paramSmjerAkGod.smjer.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog učilišta");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 18, this);
		addFormField(orgJedNazGenOrgJedFF, paramSmjerAkGod.smjer.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");

		// Each call starts a new visual row, so the order of addFormField and newline calls fixes
		// where a field appears.
		simpleLayoutAddNewline();

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Studij", "", 4, this);
		addFormField(sifSmjerFF, paramSmjerAkGod.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra studija");

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 28, this);
		addFormField(smjerNazSmjerFF, paramSmjerAkGod.smjer.nazSmjer);
		smjerNazSmjerFF.setDefaultToolTip("Naziv studija");

		// The four codes and their display names are matched by position. For example, "I" is
		// shown as "Izvanredni".
		String[] valuesNacIzv = {"R", "I", "Z", "C"};
		String[] displayValuesNacIzv = {"Redovni",
										"Izvanredni",
										"Razlikovni",
										"Cjeloživotno učenje"};
		FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.smjerNacinIzvedbe", "", "", 5, valuesNacIzv, displayValuesNacIzv, "R", false, this);
		addFormField(smjerNacinIzvedbeFF, paramSmjerAkGod.smjer.nacinIzvedbe);
		smjerNacinIzvedbeFF.setDefaultToolTip("Način izvedbe studija");

		String[] valModel = {"1", "2"};
		String[] dispValModel = {"Prema nastavnom programu",
								 "Upis predmeta prema preduvjetima"};
		FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.modelStudij", "", "", 16, valModel, dispValModel, "N", true, this);
		addFormField(modelStudijFF, paramSmjerAkGod.smjer.modelStudij);
		modelStudijFF.setDefaultToolTip("Model upisa");

		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, paramSmjerAkGod.akGodina);
		// The "/" label joins the two year fields into one row that reads as a pair of consecutive
		// years.
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, paramSmjerAkGod.akGodina2);

		simpleLayoutAddNewline();

		FormField dozvBrIzlazUAkGodinaFF = new TextFormField("F.dozvBrIzlazUAkGodina", "Dozvoljeni broj izlazaka na ispit iz predmeta", "", 2, this);
		addFormField(dozvBrIzlazUAkGodinaFF, paramSmjerAkGod.dozvBrIzlazUAkGodina);

		FormField datumRokOdFF = new TextFormField("F.datumRokOd", "u periodu od", "", 10, this);
		addFormField(datumRokOdFF, paramSmjerAkGod.datumRokOd);
		datumRokOdFF.setDefaultToolTip("Datum roka od kojeg se primjenjuje pravilo.");

		FormField datumRokDoFF = new TextFormField("F.datumRokDo", "do", "", 10, this);
		addFormField(datumRokDoFF, paramSmjerAkGod.datumRokDo);
		datumRokDoFF.setDefaultToolTip("Datum roka do kojeg se primjenjuje pravilo.");

		simpleLayoutAddNewline();

		FormField dozvBrIzlazIzmedjuUpPredFF = new TextFormField("F.dozvBrIzlazIzmedjuUpPred", "Dozvoljeni broj izlazaka na ispit između dva upisa predmeta", "", 2, this);
		addFormField(dozvBrIzlazIzmedjuUpPredFF, paramSmjerAkGod.dozvBrIzlazIzmedjuUpPred);

		simpleLayoutAddNewline();

		FormField minECTSOsvojenoFF = new TextFormField("F.minECTSOsvojeno", "Student mora osvojiti min.", "ECTS bodova", 4, this);
		addFormField(minECTSOsvojenoFF, paramSmjerAkGod.minECTSOsvojeno);
		minECTSOsvojenoFF.setDefaultToolTip("Broj ECTS bodova");

		// This and the later simpleLayoutAddSpaces calls only adjust the gap before the next field
		// on the same row. Each call passes its own spacing value.
		simpleLayoutAddSpaces(-2);
		FormField brojAkGodinaMinECTSFF = new TextFormField("F.brojAkGodinaMinECTS", "unutar", "ak. godine", 2, this);
		addFormField(brojAkGodinaMinECTSFF, paramSmjerAkGod.brojAkGodinaMinECTS);
		brojAkGodinaMinECTSFF.setDefaultToolTip("Broj akademskih godina");

		simpleLayoutAddNewline();

		// The "D"/"N" code arrays and their "Da"/"Ne" labels are shared by every yes/no combo that
		// follows.
		String[] valuesDaNe = {"D", "N"};
		String[] displayValuesDaNe = {"Da", "Ne"};
		FormField obvUpisNepolPredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.obvUpisNepolPred","Obavezan ponovni upis nepoloženih predmeta", "", 2, valuesDaNe, displayValuesDaNe,"N", false, this);
		addFormField(obvUpisNepolPredFF, paramSmjerAkGod.obvUpisNepolPred);

		simpleLayoutAddSpaces(20);
		FormField nepolPredIstiSemUKvotiFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.nepolPredIstiSemUKvoti","Nepoloženi predmeti ulaze u kvotu upisanih predmeta", "", 2, valuesDaNe, displayValuesDaNe,"D", false, this);
		addFormField(nepolPredIstiSemUKvotiFF, paramSmjerAkGod.nepolPredIstiSemUKvoti);

		simpleLayoutAddNewline();

		String[] valuesRasponSem = {"1", "2"};
		String[] displayValuesRasponSem = {	"bez obzira kojoj nastavnoj godini pripada",
											"samo iz prve sljedeće nastavne godine"};
		FormField dozvRasponSemUppredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.dozvRasponSemUppred", "Upis predmeta", "", 20, valuesRasponSem, displayValuesRasponSem, "1", true, this);
		addFormField(dozvRasponSemUppredFF, paramSmjerAkGod.dozvRasponSemUppred);

		simpleLayoutAddSpaces(8);
		FormField upPredPrijeNizISemFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.upPredPrijeNizISem","Prioritetniji su predmeti iz nižeg semestra", "", 2, valuesDaNe, displayValuesDaNe,"N", false, this);
		addFormField(upPredPrijeNizISemFF, paramSmjerAkGod.upPredPrijeNizISem);

		simpleLayoutAddNewline();

		FormField dozvBrUppredFF = new TextFormField("F.dozvBrUppred", "Dozvoljeni broj upisa predmeta", "(uključujući prvi upis)", 2, this);
		addFormField(dozvBrUppredFF, paramSmjerAkGod.dozvBrUppred);

		simpleLayoutAddSpaces(5);
		FormField ekvivPredUDozvBrUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.ekvivPredUDozvBrUpPred","Ukupan broj upisa predmeta obuhvaća ekvivalentne predmete", "", 2, valuesDaNe, displayValuesDaNe,"D", false, this);
		addFormField(ekvivPredUDozvBrUpPredFF, paramSmjerAkGod.ekvivPredUDozvBrUpPred);

		simpleLayoutAddNewline();
		FormField genOslobPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.genOslobPismeni","Generirati oslobođenje za prolaz na pismenom", "", 2, valuesDaNe, displayValuesDaNe,"N", false, this);
		addFormField(genOslobPismeniFF, paramSmjerAkGod.genOslobPismeni);

		simpleLayoutAddNewline();
		FormField dozvBrUpPredZahtDoAkGodinaFF = new TextFormField("F.dozvBrUpPredZahtDoAkGodina", "Dozvoljeni broj upisa predmeta na zahtjev studenta", "(do navedene akademske godine)", 2, this);
		addFormField(dozvBrUpPredZahtDoAkGodinaFF, paramSmjerAkGod.dozvBrUpPredZahtDoAkGodina);
		// The tooltip sets a rule for users: leaving this field empty means no enrolment on the
		// student's request in that year.
		dozvBrUpPredZahtDoAkGodinaFF.setDefaultToolTip("Napomena: ako se vrijednost u polje 'Dozvoljeni broj upisa predmeta na zahtjev studenta' ne navede," +
				"u akademskoj godini nije dozvoljen upis predmeta na zahtjev studenta.");

		FormField upisGodinaBrucosFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.upisGodinaBrucos","Brucoši upisuju predmete iz cijele godine", "", 2, valuesDaNe, displayValuesDaNe,"D", false, this);
		addFormField(upisGodinaBrucosFF, paramSmjerAkGod.upisGodinaBrucos);

		simpleLayoutAddNewline();

		FormField dozvPromUpPredStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.dozvPromUpPredStudomat","Dozvoljeno dodavanje predmeta pomoću Studomata", "", 2, valuesDaNe, displayValuesDaNe,"N", false, this);
		addFormField(dozvPromUpPredStudomatFF, paramSmjerAkGod.dozvPromUpPredStudomat);

		simpleLayoutAddNewline();
		FormField mozeUpisStudijSRazredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.mozeUpisStudijSRazred","Omogući prvi upis na studij pomoću Studomata na temelju evidencije rezultata razredbenog", "", 2, valuesDaNe, displayValuesDaNe,"D", false, this);
		addFormField(mozeUpisStudijSRazredFF, paramSmjerAkGod.mozeUpisStudijSRazred);

		simpleLayoutAddNewline();

	}

	@Override
	public void beforeInsert() {

		// The institution code is written first because two later steps depend on it. checkRefInt
		// runs on paramSmjerAkGod.sifVU, and the year lookup reads the code back through the form
		// field's wrapper field.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		try {
			wrapper.checkRefInt(paramSmjerAkGod.sifVU);
		} catch (SQLException e) {
			// greška pri provjeri referentnog integriteta se zanemaruje
		}
    	// Assuming the looked-up year is N, the new record is proposed for the next year: akGodina
    	// becomes N+1 and akGodina2 becomes N+2.
    	int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina + 1);
		setValue(getFormField("F.akGodina2"), godina + 2);
		// wrapperToForm runs after all the values are set, so the displayed fields show the
		// pre-filled institution and years.
		wrapperToForm();
  		// Focus goes to the programme code because the institution and the years are already
  		// filled in.
  		moveFocus(getFormField("F.sifSmjer"));
	    
  		
	    
	}	
	
	@Override
	public void beforeQuery() {
		// The query prefills the same institution as an insert does, and it also ignores a failed
		// reference check.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		try {
			wrapper.checkRefInt(paramSmjerAkGod.sifVU);
		} catch (SQLException e) {
			// greška pri provjeri referentnog integriteta se zanemaruje
		}
  		// In this method focus moves before the year is set, the reverse of beforeInsert.
  		moveFocus(getFormField("F.sifSmjer"));
  		
    	int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		// Unlike an insert, a query uses the current year N itself, and akGodina2 is not set here.
		setValue(getFormField("F.akGodina"), godina );
		wrapperToForm();
	}	
	
	public void afterFieldInput() {
		// Only input in the first year field triggers the update, so the two years can diverge if
		// akGodina2 is edited directly.
		if (isFocusedField("F.akGodina")) {
			if (!paramSmjerAkGod.akGodina.isNull()) {
				// Entering 5 in akGodina sets akGodina2 to 6. Clearing akGodina clears akGodina2
				// as well, in the else branch.
				setValue(getFormField("F.akGodina2"), paramSmjerAkGod.akGodina.getIntValue() + 1); 
			} else {
				paramSmjerAkGod.akGodina2.setNull();
			}
		}
		// The form is refreshed after every field input, not only after the year field, so any
		// wrapper change made here becomes visible.
		wrapperToForm();
	}

}
