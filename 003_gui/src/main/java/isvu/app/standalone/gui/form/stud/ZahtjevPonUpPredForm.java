/*
 * Edits one request for a repeated enrolment in a course, tying the student, the course and its
 * delivery, the academic year and the enrolment date to a higher-education institution (VU). The
 * currently valid institution code is kept in currentSifVU. It is seeded from the global
 * institution or from user properties in beforeQuery, and restored whenever the user clears the
 * code or picks a course from another institution. Field hooks keep the second academic year one
 * above the first. Before an insert completes, a stored procedure fills the number of missed
 * exams.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.ZahtjevPonUpPredWrapper;

import java.sql.SQLException;

/**
 * Forma za Zahtjev za ponovni upis
 *
 */
public class ZahtjevPonUpPredForm extends FreeForm {
	/**
	 * Row wrapper joined to the student, the course with its organisational unit, and the course
	 * delivery; every form field binds to a field of this object.
	 */
	protected ZahtjevPonUpPredWrapper zahtjevPonUpPred;
	/**
	 * Set by beforeQuery: true when the form was opened with an SIF_VU user property, false when
	 * the global institution was used.
	 */
	boolean izUpisa=false;

	public ZahtjevPonUpPredForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/**
	 * Rows are ordered by institution code, course name, then student surname and first name.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
				"/zahtjevPonUpPred"
						+ "|/zahtjevPonUpPred/studVU/stud"
						+ "|/zahtjevPonUpPred/pred/orgJed"
						+ "|/zahtjevPonUpPred/izvPred"
		);
		setWrapper(zahtjevPonUpPred = new ZahtjevPonUpPredWrapper(rwec));
		// set default order (ordering in grid)
		zahtjevPonUpPred.setOrderBy(new WrapperField[] {
				zahtjevPonUpPred.sifVU,
				zahtjevPonUpPred.pred.nazPred,
				zahtjevPonUpPred.studVU.stud.prezStud,
				zahtjevPonUpPred.studVU.stud.imeStud
		});
	}

	/**
	 * Fields are laid out in the order they are added, and each simpleLayoutAddNewline starts a
	 * new row. The empty-label fields therefore appear beside the coded field before them, with a
	 * tooltip in place of a label.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF;
		FormField nazVUFF;
		FormField JMBAGFF;
		FormField prezStudFF;
		FormField imeStudFF;
		FormField akGodinaFF;
		FormField akGodina2FF;
		FormField rbrElUstNastFF;
		FormField opisRbrSemestarFF;
		FormField sifPredFF;
		FormField nazPredFF;
		FormField rbrIzvedbaFF;
		FormField datumUpisaFF;
		FormField brojPropustIspitFF; // nedostupan za unos i izmjenu

		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, zahtjevPonUpPred.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		sifVUFF.setInputEnabled(true);

		nazVUFF = new TextFormField("F.nazOrgJed", "", "", 39, this);
		addFormField(nazVUFF, zahtjevPonUpPred.pred.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();

		JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
		addFormField(JMBAGFF, zahtjevPonUpPred.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");

		imeStudFF = new TextFormField("F.imeStud", "", "", 17, this);
		addFormField(imeStudFF, zahtjevPonUpPred.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");

		prezStudFF = new TextFormField("F.prezStud", "", "", 17, this);
		addFormField(prezStudFF, zahtjevPonUpPred.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		simpleLayoutAddNewline();

		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina ponovnog upisa", "", 4, this);
		addFormField(akGodinaFF, zahtjevPonUpPred.akGodina);
		// The academic year can be entered on insert but cannot be changed when updating an
		// existing request.
		akGodinaFF.setUpdateEnabled(false);

		akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, zahtjevPonUpPred.akGodina2);

		rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
		addFormField(rbrElUstNastFF, zahtjevPonUpPred.rbrElUstNast);

		opisRbrSemestarFF = new TextFormField("F.opisRbrSemestar", "", "", 8, this);
		addFormField(opisRbrSemestarFF, zahtjevPonUpPred.opisRbrSemestar);
		simpleLayoutAddNewline();

		sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, zahtjevPonUpPred.sifPred);

		nazPredFF = new TextFormField("F.nazPred", "", "", 31, this);
		addFormField(nazPredFF, zahtjevPonUpPred.pred.nazPred);

		rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, zahtjevPonUpPred.rbrIzvedba);
		simpleLayoutAddNewline();

		datumUpisaFF = new TextFormField("F.datumUpisa", "Datum ponovnog upisa", "", 7, this);
		addFormField(datumUpisaFF, zahtjevPonUpPred.datumUpisa);

		brojPropustIspitFF = new TextFormField("F.brojPropustIspit", "Broj propuštenih ispita", "", 2, this);
		addFormField(brojPropustIspitFF, zahtjevPonUpPred.brojPropustIspit);
		// Filled only by afterInsertCheck, so the user can neither type it on insert nor change it
		// on update.
		brojPropustIspitFF.setInputEnabled(false);
		brojPropustIspitFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();

	}

	// zadnja šifra zapisana u formi
	private IntegerField currentSifVU = new IntegerField();

	/**
	 * Resets the remembered institution to the global institution code in Globals.temUstanova.
	 */
	private final void postaviDefaultCurrentVU() {
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}

	/**
	 * Writes the remembered code into both the request's and the course's sifVU. Keeping both
	 * equal means the institution and course checks in afterFieldInsert pass afterwards. It then
	 * calls wrapperToForm so the fields show the change.
	 */
	private final void prikaziCurrentVU() {
		zahtjevPonUpPred.sifVU.setValue(currentSifVU.getValue());
		zahtjevPonUpPred.pred.sifVU.setValue(currentSifVU.getValue());
		wrapperToForm();
	}

	@Override
	public void beforeQuery() {
		// An empty SIF_VU property means no caller supplied context, so the global institution is
		// used. When SIF_VU is set, it and AK_GODINA must hold numbers, because Integer.valueOf
		// and Short.valueOf throw NumberFormatException otherwise.
		String propValue = UserPropertyManager.getUserProperty(getPropertyName("SIF_VU"));
		izUpisa=false;
		if ("".equals(propValue)) {
			postaviDefaultCurrentVU();

			setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);

			prikaziCurrentVU();

		    moveFocus(getFormField("F.JMBAG"));
		} else {
			izUpisa=true;
			setValue(getFormField("F.sifVU"), Integer.valueOf(propValue));

			propValue = UserPropertyManager.getUserProperty(getPropertyName("AK_GODINA"));
			setValue(getFormField("F.akGodina"), Short.valueOf(propValue));

			propValue = UserPropertyManager.getUserProperty(getPropertyName("JMBAG"));
			setValue(getFormField("F.JMBAG"), propValue);

			// A JMBAG passed in as a property fixes the student and the institution, so those five
			// fields are taken out of focus. An empty JMBAG leaves them reachable.
			if (!"".equals(propValue)) {
				setFocusEnabled("F.JMBAG", false);
				setFocusEnabled("F.imeStud", false);
				setFocusEnabled("F.prezStud", false);
				setFocusEnabled("F.sifVU", false);
				setFocusEnabled("F.nazOrgJed", false);

			} else {
				setFocusEnabled("F.JMBAG", true);
				setFocusEnabled("F.imeStud", true);
				setFocusEnabled("F.prezStud", true);
					setFocusEnabled("F.sifVU", true);
					setFocusEnabled("F.nazOrgJed", true);
			}
			wrapperToForm();

		    moveFocus(getFormField("F.akGodina"));
		}
	}

	@Override
	public void beforeInsert() {
		// The check on the course's organisational unit node is turned off only while the date and
		// the prefill from beforeQuery are applied, and is switched back on right after.
		disableCheckAreaNode("/zahtjevPonUpPred/pred/orgJed");

		setValue(getFormField("F.datumUpisa"), DateField.getToday());
	    beforeQuery();

		enableCheckAreaNode("/zahtjevPonUpPred/pred/orgJed");
	}

	/**
	 * If the user has emptied the institution code on entering its field, it is reseeded from the
	 * global institution before editing continues.
	 */
	public void beforeFieldInput() {
		if (isFocusedField("F.sifVU")) { // osigurati odgovarajuće ponašanje ako korisnik obriše šifru VU
			if (zahtjevPonUpPred.sifVU.isNull()) {
				postaviDefaultCurrentVU();
				prikaziCurrentVU();
			}
		}
	}

	@Override
	public void afterFieldInsert() {
		// Example: remembered code 12, user enters 30, the course belongs to 12. The code reverts
		// to 12, an alert is shown and focus moves to the course. The line after then stores the
		// restored 12, so an accepted new code replaces the remembered one only when the course
		// matches it.
		if (isFocusedField("F.sifVU")) {
			if (zahtjevPonUpPred.sifVU.isNull()) { // vratiti ispravnu šifru VU
				prikaziCurrentVU();
			} else { // predmet mora pripadati odabranom VU
				if (zahtjevPonUpPred.sifVU.getIntValue() != zahtjevPonUpPred.pred.sifVU.getIntValue()) {
					prikaziCurrentVU();

					setMessage("Predmet ne pripada navedenom visokom učilištu!", Message.ALERT);

				    moveFocus(getFormField("F.sifPred"));
				}
				currentSifVU.setValue(zahtjevPonUpPred.sifVU.getValue());
			}
		}
		else if (isFocusedField("F.akGodina")) {
			// Derives the second year as one more than the first, for example 2023 gives 2024. It
			// is skipped when the year is empty.
			if (!zahtjevPonUpPred.akGodina.isNull())
				setValue(getFormField("F.akGodina2"),
					zahtjevPonUpPred.akGodina.getIntValue() + 1);
		}
		else if (isFocusedField("F.sifPred")) {
			if (zahtjevPonUpPred.sifPred.isNull()) {
				prikaziCurrentVU();
			} else { // predmet mora pripadati odabranom VU
				// Compares the course's institution with the remembered code rather than with the
				// form field, so a course lookup from another institution is reverted.
				if (currentSifVU.getIntValue() != zahtjevPonUpPred.pred.sifVU.getIntValue()) {
					prikaziCurrentVU();

					setMessage("Predmet ne pripada navedenom visokom učilištu!", Message.ALERT);

				    moveFocus(getFormField("F.sifPred"));
				}
				currentSifVU.setValue(zahtjevPonUpPred.sifVU.getValue());
			}
		}
		// Runs after every branch so the wrapper changes made above, including the reverts, reach
		// the screen.
		wrapperToForm();
	}

    @Override
	protected boolean afterInsertCheck() {

		SmallintField brojPropustIspit = new SmallintField();
		// The procedure runs only when the course, the institution and the enrolment date are all
		// set. Otherwise the missed-exam count keeps its previous value.
		if(!zahtjevPonUpPred.sifPred.isNull() && !zahtjevPonUpPred.sifVU.isNull() && !zahtjevPonUpPred.sifPred.isNull() && !zahtjevPonUpPred.datumUpisa.isNull()){
		    try {
                // Builds the call with the fields' quoted formatted values in the order JMBAG,
                // institution, course, date. The single result is read into brojPropustIspit.
                String ex = "EXECUTE PROCEDURE getBrojPropustenIspit" +
                        "("+zahtjevPonUpPred.JMBAG.getQuotedFormatted()+
                        ", "+zahtjevPonUpPred.sifVU.getQuotedFormatted()+
                        ", "+zahtjevPonUpPred.sifPred.getQuotedFormatted()+
                        ", "+zahtjevPonUpPred.datumUpisa.getQuotedFormatted()+") ";
                DbStatement.executeSelectIntoAndRelease(ex, new WrapperField[]{brojPropustIspit} );
                setValue(getFormField("F.brojPropustIspit"), brojPropustIspit.getShortValue());
            } catch (SQLException e2) {
                setMessage(e2);
            }
            System.out.println("brojPropustIspit = "+brojPropustIspit.getShortValue());
		}


        return super.afterInsertCheck();
	}
}
