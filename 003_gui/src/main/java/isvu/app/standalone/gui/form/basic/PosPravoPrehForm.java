/*
 * Defines a free-layout detail form for a PosPravoPrehWrapper record, with the institution,
 * student and sifVrPosPravoPreh shown as code-plus-name pairs. The constructor builds the wrapper
 * first because setDefaultFormFields binds fields through it and through its nested studVU and
 * vrPosPravoPreh wrappers. Before a query or an insert, the form forces the institution code to
 * Globals.temUstanova.sifOrgJed and resolves it through checkRefInt. It then copies the wrapper
 * values back to the form and puts focus on the JMBAG field. For an insert it also fills in the
 * current academic year and today's start date.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.PosPravoPrehWrapper;

import java.sql.SQLException;

public class PosPravoPrehForm extends FreeForm {

	protected PosPravoPrehWrapper posPravoPreh;

	public PosPravoPrehForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern(
				"/posPravoPreh/studVU/orgJed/*|/posPravoPreh/studVU/stud/*|/posPravoPreh/studVU/smjer/*|/posPravoPreh/vrPosPravoPreh/*|/posPravoPreh/stud/stud/*");
		setWrapper(posPravoPreh = new PosPravoPrehWrapper(rwec));
		posPravoPreh.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, posPravoPreh.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		// Name fields carry an empty label and rely on their tool tip, while the preceding code
		// field's label heads the pair.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
		addFormField(orgJedNazOrgJedFF, posPravoPreh.studVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");

		// Each simpleLayoutAddNewline call closes a group, so the institution, the student, the
		// year with its dates, and the entitlement code and name each sit on their own row.
		simpleLayoutAddNewline();

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, posPravoPreh.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");
		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 9, this);
		addFormField(imeStudFF, posPravoPreh.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 12, this);
		addFormField(prezStudFF, posPravoPreh.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");

		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, posPravoPreh.akGodina);

		FormField datumOdFF = new TextFormField("F.datumOd", "Prava na prehranu vrijede od", "", 6, this);
		addFormField(datumOdFF, posPravoPreh.datumOd);
		FormField datumDoFF = new TextFormField("F.datumDo", "do", "", 6, this);
		addFormField(datumDoFF, posPravoPreh.datumDo);

		simpleLayoutAddNewline();

		FormField sifVrPosPravoPrehFF = new TextFormField("F.sifVrPosPravoPreh", "Posebno pravo na prehranu", "", 4,
				this);
		addFormField(sifVrPosPravoPrehFF, posPravoPreh.sifVrPosPravoPreh);

		sifVrPosPravoPrehFF.setDefaultToolTip("Šifra");
		FormField vrPosPravoPrehNazVrPosPravoPrehFF = new TextFormField("F.vrPosPravoPrehNazVrPosPravoPreh", "", "", 25,
				this);
		addFormField(vrPosPravoPrehNazVrPosPravoPrehFF, posPravoPreh.vrPosPravoPreh.nazVrPosPravoPreh);
		vrPosPravoPrehNazVrPosPravoPrehFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();
	}

	@Override
	public void beforeQuery() {
		// The institution code is fixed before the lookup, so checkRefInt resolves related
		// wrappers for that code. The later wrapperToForm call then shows whatever the lookup
		// filled in.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);

		// a failed reference lookup only leaves the related fields empty
		try {
			wrapper.checkRefInt(posPravoPreh.sifVU);
		} catch (SQLException ex) {
		}

		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}

	@Override
	public void beforeInsert() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);

		// a failed reference lookup only leaves the related fields empty
		try {
			wrapper.checkRefInt(posPravoPreh.sifVU);
		} catch (SQLException ex) {
		}

		wrapperToForm();

		// The academic year is derived from the institution code now held in the wrapper field
		// bound to F.sifVU, so this step must follow the setValue above. The year is then written
		// into F.akGodina, and F.datumOd defaults to today.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());

		setValue(getFormField("F.akGodina"), godina);
		setValue(getFormField("F.datumOd"), DateField.getToday());

		moveFocus(getFormField("F.JMBAG"));
	}

}
