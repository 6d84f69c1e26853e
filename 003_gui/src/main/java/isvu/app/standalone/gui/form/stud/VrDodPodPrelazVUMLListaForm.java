/*
 * Sets up a list form over VrDodPodPrelazVUML2Wrapper. The wrapper, its fetched columns and its
 * ordering come first. Text fields bound to the key columns and to the ML entries follow, and
 * addToForm runs last. ML form fields in ffieldsML are paired by index with the wrapper's
 * getWfieldsML list.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.VrDodPodPrelazVUML2Wrapper;

import java.util.List;

/**
* VrDodPodPrelazVUMLListaForm je forma za unos i evidenciju višejezičnih dodatnih 
* podataka o prelazima između visokih učilišta. 
*/

public class VrDodPodPrelazVUMLListaForm extends MLListaForm {

    /**
     * Same object the form holds as wrapper, so field bindings made through it and the
     * RowWrapperML cast in setDefaultFormFields work on one instance.
     */
    protected VrDodPodPrelazVUML2Wrapper vrDodPodPrelazVU;

    /**
     * setDefaultWrapper has to run before setDefaultFormFields, which dereferences
     * vrDodPodPrelazVU and would hit null otherwise.
     */
    public VrDodPodPrelazVUMLListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();

    }

	public void setDefaultWrapper() {
	    setWrapper(this.vrDodPodPrelazVU = new VrDodPodPrelazVUML2Wrapper());

        // Besides the wrapper itself, fetches the two nested name columns that F.orgJedNazOrgJed
        // and F.orgJedNazGenOrgJed display.
        setFetchFields(
                new Object[] {
                        this.vrDodPodPrelazVU,
                        this.vrDodPodPrelazVU.orgJed.nazOrgJed,
                        this.vrDodPodPrelazVU.orgJed.genOrgJed.nazOrgJed
                }
            );
        this.vrDodPodPrelazVU.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {

        // Called before ffieldsML is read in the loop below.
        definirajMLListe();

        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 3, this);
        addFormField(sifVUFF, this.vrDodPodPrelazVU.sifVU);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv VU", "", 28, this);
        addFormField(orgJedNazOrgJedFF, this.vrDodPodPrelazVU.orgJed.nazOrgJed);

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 16, this);
        addFormField(orgJedNazGenOrgJedFF, this.vrDodPodPrelazVU.orgJed.genOrgJed.nazOrgJed);

        FormField sifVrDodPodPrelazVUFF = new TextFormField("F.sifVrDodPodPrelazVU", "Šifra vrste dodatnih podataka", "", 3, this);
        addFormField(sifVrDodPodPrelazVUFF, this.vrDodPodPrelazVU.sifVrDodPodPrelazVU);

        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        // Index i picks matching entries from both lists, so wfieldsML needs at least as many
        // entries as ffieldsML; only entry 0 gets a new label, the others keep theirs.
        for(int i=0;i<this.ffieldsML.size();i++) {
        	FormField otherLangFF = (FormField)this.ffieldsML.get(i);
        	WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
        	if(i==0) {
        	    otherLangFF.getPreLabel().setText("Dodatni tekst");
        	}
            addFormField(otherLangFF, otherLangWf);
        }

	}

}
