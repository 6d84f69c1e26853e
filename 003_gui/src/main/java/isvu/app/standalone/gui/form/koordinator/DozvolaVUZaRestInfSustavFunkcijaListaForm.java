/*
 * Grid of the UISVU functions permitted for a REST information system at an institution. Each row
 * shows the system and institution codes, the function code, and the function's description taken
 * from the attached CPFunkcijaUISVU child. The head record is also attached through the expand
 * pattern. Fields are created only after the wrapper, since they bind its columns.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.DozvolaVUZaRestInfSustavFunkcijaWrapper;

public class DozvolaVUZaRestInfSustavFunkcijaListaForm extends GridForm {

	protected DozvolaVUZaRestInfSustavFunkcijaWrapper
		   dozvolaVUZaRestInfSustavFunkcija;

    public DozvolaVUZaRestInfSustavFunkcijaListaForm(FormFrame
		   frame,
		   String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new
		   RowWrapperExpandConstraint();

		// The '|' joins two attach paths, the function table and the head record, so both children
		// hang off this wrapper.
		rwec.setAttachPattern(
			"/dozvolaVUZaRestInfSustavFunkcija/CPFunkcijaUISVU" +
			"|" +
            "/dozvolaVUZaRestInfSustavFunkcija/dozvolaVUZaRestInfSustavFunkcijaGlava");

		setWrapper(dozvolaVUZaRestInfSustavFunkcija =
				   new DozvolaVUZaRestInfSustavFunkcijaWrapper(rwec));

		System.out.println(wrapper.getWrapperTree());

		dozvolaVUZaRestInfSustavFunkcija.setDefaultOrderBy();

		// Adding the child's description column to the fetch list lets the description column of
		// the grid be filled.
		setFetchFields(new Object[] {

			dozvolaVUZaRestInfSustavFunkcija,
			dozvolaVUZaRestInfSustavFunkcija.cpFunkcijaUISVU.
			opisFunkcijaUISVU});

	}

	public void setDefaultFormFields() {

		FormField sifRISFF = new TextFormField(
				  "F.sifRIS",
				  "\u0160ifra",
				  "", 4, this);
		// The system and institution codes take an extra false argument, which the function code
		// and description do not.
		addFormField(sifRISFF,
							 dozvolaVUZaRestInfSustavFunkcija.sifRIS,
							 false);

		FormField sifVUFF = new TextFormField(
				  "F.sifVU",
				  "\u0160ifra u\u010dili\u0161ta",
				  "", 6, this);
		addFormField(sifVUFF,
							 dozvolaVUZaRestInfSustavFunkcija.sifVU,
							 false);

		FormField sifFunkcijaUISVUFF = new TextFormField(
				  "F.sifFunkcijaUISVU",
				  "\u0160ifra funkcije",
				  "", 3, this);
		addFormField(sifFunkcijaUISVUFF,
							 dozvolaVUZaRestInfSustavFunkcija.sifFunkcijaUISVU);

		FormField CPFunkcijaUISVUOpisFunkcijaUISVUFF = new
			  TextFormField(
				"F.CPFunkcijaUISVUOpisFunkcijaUISVU",
				"Opis funkcije",
				"",
				15, this);
		addFormField(CPFunkcijaUISVUOpisFunkcijaUISVUFF,
			   dozvolaVUZaRestInfSustavFunkcija.cpFunkcijaUISVU.
				 opisFunkcijaUISVU);

	}
}
