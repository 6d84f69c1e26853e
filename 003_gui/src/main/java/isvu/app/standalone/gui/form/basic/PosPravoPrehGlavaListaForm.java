/*
 * Defines the grid counterpart of PosPravoPrehGlavaForm, using the same wrapper type, detach
 * pattern and default ordering. Here the name fields have explicit labels instead of tool tips.
 * The constructor order matters: field binding reads the posPravoPrehGlava wrapper and its nested
 * orgJed and vrPosPravoPreh wrappers, and none of these is set until setDefaultWrapper runs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PosPravoPrehGlavaWrapper;

public class PosPravoPrehGlavaListaForm extends GridForm {
	
	protected PosPravoPrehGlavaWrapper posPravoPrehGlava;
	
	public PosPravoPrehGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/posPravoPrehGlava/orgJed/*|/posPravoPrehGlava/vrPosPravoPreh/*");
		setWrapper(posPravoPrehGlava = new PosPravoPrehGlavaWrapper(rwec));
		posPravoPrehGlava.setDefaultOrderBy();
		// The fetch list names the row wrapper and the same two nested wrappers as the detach
		// pattern, which are the sources of the two name fields.
		setFetchFields(new Object[] { posPravoPrehGlava, posPravoPrehGlava.orgJed, posPravoPrehGlava.vrPosPravoPreh });

	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this); 
		addFormField(sifVUFF, posPravoPrehGlava.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 25, this);
		addFormField(orgJedNazOrgJedFF, posPravoPrehGlava.orgJed.nazOrgJed);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, posPravoPrehGlava.akGodina);

		FormField sifVrPosPravoPrehFF = new TextFormField("F.sifVrPosPravoPreh", "Posebno pravo na prehranu", "", 2, this);
		addFormField(sifVrPosPravoPrehFF, posPravoPrehGlava.sifVrPosPravoPreh);

		FormField vrPosPravoPrehNazVrPosPravoPrehFF = new TextFormField("F.vrPosPravoPrehNazVrPosPravoPreh", "Naziv posebnog prava na prehranu", "", 22, this);
		addFormField(vrPosPravoPrehNazVrPosPravoPrehFF, posPravoPrehGlava.vrPosPravoPreh.nazVrPosPravoPreh);
	}

}
