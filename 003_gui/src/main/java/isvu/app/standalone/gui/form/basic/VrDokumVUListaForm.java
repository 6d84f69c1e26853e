/*
 * Lists VrDokumVU rows in a GridForm, showing the row's own codes and values next to names drawn
 * from four related wrappers: orgJed, vrDokum, duznost1 and duznost2. setDefaultWrapper attaches
 * those four through an expand constraint and repeats them in the fetch field list.
 * setDefaultFormFields then binds one text field per column, with no layout newlines.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VrDokumVUWrapper;

public class VrDokumVUListaForm extends GridForm {

	protected VrDokumVUWrapper vrDokumVU;

	public VrDokumVUListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();		

		addToForm();
	}

	public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Unlike VrDokumVUForm, this pattern has no /vrDokumVU/paramVU path, and each of the four
    // paths listed here is read by a field below.
    rwec.setAttachPattern("/vrDokumVU/orgJed|/vrDokumVU/vrDokum|/vrDokumVU/duznost1|/vrDokumVU/duznost2");
    setWrapper(vrDokumVU = new VrDokumVUWrapper(rwec));


		vrDokumVU.setDefaultOrderBy();
    // Holds the main wrapper followed by the four attached wrappers, in the same order as the
    // attach pattern, so every related wrapper whose name column is bound below appears in both
    // lists.
    setFetchFields(new Object[] {vrDokumVU, vrDokumVU.orgJed, vrDokumVU.vrDokum, vrDokumVU.duznost1, vrDokumVU.duznost2});
	}

	public void setDefaultFormFields() {
    
    // Every binding here runs after setDefaultWrapper, because the related wrappers, such as
    // vrDokumVU.orgJed, are read from the wrapper assigned there.
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    addFormField(sifVUFF, vrDokumVU.sifVU);
    
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 30, this);
    addFormField(orgJedNazOrgJedFF, vrDokumVU.orgJed.nazOrgJed);

    FormField sifVrDokumFF = new TextFormField("F.sifVrDokum", "Šifra vrste dokumenta", "", 3, this);
    addFormField(sifVrDokumFF, vrDokumVU.sifVrDokum);

    FormField vrDokumNazVrDokumFF = new TextFormField("F.vrDokumNazVrDokum", "Naziv vrste dokumenta", "", 30, this);
    addFormField(vrDokumNazVrDokumFF, vrDokumVU.vrDokum.nazVrDokum);

    FormField datumOdFF = new TextFormField("F.datumOd", "Postavke vrijede od", "", 7, this);
    addFormField(datumOdFF, vrDokumVU.datumOd);

    FormField predBrojVrDokumFF = new TextFormField("F.predBrojVrDokum", "Predbroj za vrstu dokumenta", "", 4, this);
    addFormField(predBrojVrDokumFF, vrDokumVU.predBrojVrDokum);

    FormField temeljVrDokumFF = new TextFormField("F.temeljVrDokum", "Dokument se izdaje temeljem", "", 30, this);
    addFormField(temeljVrDokumFF, vrDokumVU.temeljVrDokum);

    FormField sifDuznost1FF = new TextFormField("F.sifDuznost1", "Dužnost potpisnika", "", 4, this);
    addFormField(sifDuznost1FF, vrDokumVU.sifDuznost1);

    // duznost1 and duznost2 are separate attached wrappers, so each of the two name columns reads
    // its own nazDuznostM.
    FormField duznostNazDuznost1MFF = new TextFormField("F.duznostNazDuznost1M", "", "", 30, this);
    addFormField(duznostNazDuznost1MFF, vrDokumVU.duznost1.nazDuznostM);

    FormField sifDuznost2FF = new TextFormField("F.sifDuznost2", "Dužnost drugog potpisnika (ako postoji)", "", 4, this);
    addFormField(sifDuznost2FF, vrDokumVU.sifDuznost2);

    FormField duznostNazDuznost2MFF = new TextFormField("F.duznostNazDuznost2M", "", "", 30, this);
    addFormField(duznostNazDuznost2MFF, vrDokumVU.duznost2.nazDuznostM);
    
	}
                           
}
