/*
 * A query-only form for viewing enrolment analysis by institution, study programme, delivery mode,
 * academic year, year of study and enrolment indicator. The wrapper expands related programme,
 * organisational-unit and enrolment-indicator rows so that their names and descriptions can be
 * shown beside the codes. Before each query, beforeQuery fills in the institution and its current
 * academic year. Insert, edit and delete are refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.AnalizaUpisGodineWrapper;

public class AnalizaUpisGodineForm extends FreeForm {

  protected AnalizaUpisGodineWrapper analizaUpisGodine;

  public AnalizaUpisGodineForm (FormFrame frame)  {
    super(frame);
	setDefaultWrapper();
    setDefaultFormFields(); 
	addToForm();
  }

  public void setDefaultWrapper() {
	  RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	  // The attached paths are the ones the name and description fields follow: smjer.nazSmjer,
	  // smjer.orgJed.nazOrgJed and indUpis.opisIndUpis.
	  rwec.setAttachPattern(
	    "/analizaUpisGodine/smjer" +
	    "|/analizaUpisGodine/smjer/orgJed" +
	    "|/analizaUpisGodine/indUpis");
      setWrapper(analizaUpisGodine = new AnalizaUpisGodineWrapper(rwec));
	  // Results are sorted by institution, year, year of study, programme and then indicator, so
	  // rows for one programme stay together within a year.
	  wrapper.setOrderBy(new WrapperField[] {
	    analizaUpisGodine.sifVU,
		analizaUpisGodine.akGodina,
		analizaUpisGodine.nastGodina,
		analizaUpisGodine.sifSmjer,
		analizaUpisGodine.sifIndUpis
	  });
	}

  public void setDefaultFormFields() { 
    FormField sifVUFF = new TextFormField(
      "F.sifVU", "Visoko učilište", "", 6, this);
	addFormField(sifVUFF, analizaUpisGodine.sifVU);
	sifVUFF.setDefaultToolTip("Šifra");

    FormField orgJedNazOrgJedFF = new TextFormField(
	  "F.orgJedNazOrgJed", "", "", 24, this);
	addFormField(orgJedNazOrgJedFF, analizaUpisGodine.smjer.orgJed.nazOrgJed);
	orgJedNazOrgJedFF.setDefaultToolTip("Naziv");

	simpleLayoutAddNewline();

    FormField sifSmjerFF = new TextFormField(
      "F.sifSmjer", "Smjer", "", 6, this);
	addFormField(sifSmjerFF, analizaUpisGodine.sifSmjer);
	sifSmjerFF.setDefaultToolTip("Šifra");

	FormField nazSmjerFF = new TextFormField(
      "F.nazSmjer", "", "", 24, this);
	addFormField(nazSmjerFF, analizaUpisGodine.smjer.nazSmjer);
	nazSmjerFF.setDefaultToolTip("Naziv");

	simpleLayoutAddNewline();

    // This array and the display array below are paired by position, so "R" shows as "Redovni".
    // They must keep the same length and order. "R" is also the default.
    String valNacinIzvedbe[] = new String[] {"R", "I", "Z", "C"};

	String dispValNacinIzvedbe[] = new String[] {
      "Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};

    FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
	  "F.nacinIzvedbe", "Način izvedbe", "",
      8, valNacinIzvedbe, dispValNacinIzvedbe,
      "R", false, this);
	addFormField(nacinIzvedbeFF, analizaUpisGodine.smjer.nacinIzvedbe);
	
  	simpleLayoutAddNewline();

	FormField akGodinaFF = new TextFormField(
		"F.akGodina", "Akademska godina", "/", 4, this);
	addFormField(akGodinaFF, analizaUpisGodine.akGodina);

	// Second half of the academic-year span, filled by beforeQuery as the first year plus one.
	FormField akGodina2FF = new TextFormField(
		"F.akGodina2", "", "", 4, this);
	addFormField(akGodina2FF, analizaUpisGodine.akGodina2);

	simpleLayoutAddNewline();

	FormField nastGodinaFF = new TextFormField(
		"F.nastGodina", "Nastavna godina", "", 2, this);
	addFormField(nastGodinaFF, analizaUpisGodine.nastGodina);

	simpleLayoutAddNewline();

    FormField sifIndUpisFF = new TextFormField(
      "F.sifIndUpis", "Indikator upisa", "", 2, this);
	addFormField(sifIndUpisFF, analizaUpisGodine.sifIndUpis);
	sifIndUpisFF.setDefaultToolTip("Šifra");

	FormField opisIndUpisFF = new TextFormField(
      "F.opisIndUpis", "", "", 13, this);
	addFormField(opisIndUpisFF, analizaUpisGodine.indUpis.opisIndUpis);
	opisIndUpisFF.setDefaultToolTip("Opis");
  }


	/**
	 * Same refusal as the other list forms: the insert, edit and delete labels are blocked by
	 * exact match, and every other action goes to the superclass.
	 */
	protected boolean isActionPermittedRoot(String action) {
	  if (action.equals("Izmijeni (F9)") ||
		  action.equals("Briši (F3)") ||
		  action.equals("Unesi (F8)"))
		return false;
      else
        return super.isActionPermittedRoot(action);
	}

	/**
	 * Fills the institution code and name from Globals.temUstanova. It then looks up the current
	 * academic year, which reads F.sifVU's wrapper field, so that field has to be set first. If
	 * the lookup returns 7, F.akGodina gets 7 and F.akGodina2 gets 8. wrapperToForm shows the
	 * values, and focus goes to the programme field as the next criterion.
	 */
	public void beforeQuery () {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
		setValue(getFormField("F.akGodina2"), godina + 1);
		wrapperToForm();
		moveFocus(getFormField("F.sifSmjer"));
	}
}
