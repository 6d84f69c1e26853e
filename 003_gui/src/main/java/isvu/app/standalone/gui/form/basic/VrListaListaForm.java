/*
 * Lists VrLista rows in a GridForm, with the same wrapper setup as VrListaForm: orgJed and
 * orgJed.genOrgJed are attached, and rows are ordered by sifVU, sifVrLista and nazVrLista. The
 * fetch list names all three wrappers. There is no Globals.temUstanova prefill, which VrListaForm
 * does in its beforeQuery.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrListaWrapper;

public class VrListaListaForm extends GridForm {

	protected VrListaWrapper vrLista;

	public VrListaListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();		

		addToForm();
	}

	public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/vrLista/orgJed|/vrLista/orgJed/genOrgJed");
    setWrapper(vrLista = new VrListaWrapper(rwec));

		// The order is given as an explicit WrapperField array on the inherited wrapper field,
		// with sifVU as the first sort key.
		wrapper.setOrderBy(
        new WrapperField [] {
            vrLista.sifVU,
            vrLista.sifVrLista,
            vrLista.nazVrLista
        }
    );

		// Lists the main wrapper and both attached wrappers, matching the two attach paths that
		// the fields below read through orgJed.nazOrgJed and orgJed.genOrgJed.nazOrgJed.
		setFetchFields(new Object[] {vrLista, vrLista.orgJed, vrLista.orgJed.genOrgJed});
	}

	public void setDefaultFormFields() {

    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
    addFormField(sifVUFF, vrLista.sifVU);

    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 27, this);
    addFormField(orgJedNazOrgJedFF, vrLista.orgJed.nazOrgJed);

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 13, this);
    // This is the only field in this form registered with two extra false arguments.
    addFormField(orgJedNazGenOrgJedFF, vrLista.orgJed.genOrgJed.nazOrgJed, false, false);
    
		FormField sifVrListaFF = new TextFormField("F.sifVrLista", "Šifra", "", 4, this);
    addFormField(sifVrListaFF, vrLista.sifVrLista);

		FormField nazVrListaFF = new TextFormField("F.nazVrListaFF", "Naziv", "", 42, this);
		addFormField(nazVrListaFF, vrLista.nazVrLista);

	}
                           
}
