/*
 * Lists, in a grid, which functions persons hold at an institution, with each function's
 * description fetched from the joined function table. The list is used in more than one frame.
 * Only when it sits in the "CPOsoba" frame does a completed query also refresh the frame's
 * "cPOsobaUstFunkcijaLista" grid, narrowed to the person shown in the "osoba" form and the
 * globally selected institution. After that refetch, the other grid's filter is set back to a
 * condition that is always true.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.GlobalsAdmin;
import isvu.db.wrapper.koordinator.CPOsobaUstFunkcijaTrazenaWrapper;

public class CPOsobaUstFunkcijaTrazenaListaForm extends GridForm {

	protected CPOsobaUstFunkcijaTrazenaWrapper cpOsobaUstFunkcijaTrazena;

	/**
	 * Both constructors run the same three steps, because the form fields need the wrapper's
	 * columns to already exist.
	 */
	public CPOsobaUstFunkcijaTrazenaListaForm(FormFrame frame,
			     	  String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public CPOsobaUstFunkcijaTrazenaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new
		   RowWrapperExpandConstraint();

		// The two paths are joined with '|', so the person under osobaUst and the function
		// description are both attached to the root wrapper.
		rwec.setAttachPattern(
			"/CPOsobaUstFunkcijaTrazena/osobaUst/osoba" +
			"|/CPOsobaUstFunkcijaTrazena/cpFunkcijaUISVU");

		setWrapper(cpOsobaUstFunkcijaTrazena = new CPOsobaUstFunkcijaTrazenaWrapper(rwec));
		cpOsobaUstFunkcijaTrazena.setDefaultOrderBy();

		// The description column of the joined function is fetched together with the root row, so
		// the last grid column can be filled.
		setFetchFields(new Object[] {
			cpOsobaUstFunkcijaTrazena,
			cpOsobaUstFunkcijaTrazena.cpFunkcijaUISVU.opisFunkcijaUISVU});
	}

	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField(
			   "F.sifVU",
			   "Visoko u\u010dili\u0161te",
			   "", 5, this);
		// The field labelled as the institution binds the wrapper's sifOrgJed column.
		addFormField(sifVUFF, cpOsobaUstFunkcijaTrazena.sifOrgJed);

		FormField oznOsobaFF = new TextFormField(
		   "F.oznOsoba",
		   "",
		   "", 4, this);
		addFormField(oznOsobaFF, cpOsobaUstFunkcijaTrazena.oznOsoba);

		FormField sifFunkcijaUISVUFF = new TextFormField(
		   "F.sifFunkcijaUISVU",
		   "\u0160ifra funkcije",
		   "", 3, this);
		addFormField(sifFunkcijaUISVUFF, cpOsobaUstFunkcijaTrazena.sifFunkcijaUISVU);

		FormField CPFunkcijaUISVUOpisFunkcijaUISVUFF = new TextFormField(
		   "F.CPFunkcijaUISVUOpisFunkcijaUISVU",
		   "Opis funkcije",
		   "", 15, this);
		addFormField(CPFunkcijaUISVUOpisFunkcijaUISVUFF,
			   cpOsobaUstFunkcijaTrazena.cpFunkcijaUISVU.opisFunkcijaUISVU);

	}

	@Override
	protected void afterQuery() {
		if (frame.getName().equals("CPOsoba")) {
			FreeForm osoba = (FreeForm)frame.getForm("osoba");
			// The refresh runs only when three things hold: the osoba form's login name is empty,
			// its person mark is filled, and the global institution code is set.
			if (osoba.getFormField("F.login_name").getWrapperField().isNull() &&
					!osoba.getFormField("F.oznOsoba").getWrapperField().isNull() && 	//oznaka osobe nije null
					!GlobalsAdmin.ustanova.sifOrgJed.isNull()                       	//sifra organizacijske jedinice nije null
				) {
				GridForm cpOsobaUstFunkcija = (GridForm)frame.getForm("cPOsobaUstFunkcijaLista");
				// Both values go through getQuotedFormatted before being spliced into the
				// predefined WHERE text. The result reads "cpOsobaUstFunkcija.oznOsoba = <mark>
				// AND cpOsobaUstFunkcija.sifOrgJed = <code>".
				cpOsobaUstFunkcija.getWrapper().getQBEManager().setPredefinedWherePart(" cpOsobaUstFunkcija.oznOsoba" +
											   "  = " + osoba.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted() +
											   " AND cpOsobaUstFunkcija.sifOrgJed" +
											   " = " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted());
				cpOsobaUstFunkcija.refetch();
				// Restored straight after the refetch, so later queries on that grid are not left
				// limited to this person.
				cpOsobaUstFunkcija.getWrapper().getQBEManager().setPredefinedWherePart(" 1=1 ");
			}
		}
		// The superclass step runs last, whether or not the refresh happened.
		super.afterQuery();
	}
}
