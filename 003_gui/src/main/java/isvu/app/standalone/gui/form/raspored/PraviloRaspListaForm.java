/*
 * Lists scheduling rules in a grid bound to a PraviloRaspWrapper with the institution's
 * organisational unit attached, one column per form field. As in the edit form, the constructor
 * builds the wrapper, then the fields, then calls addToForm. The fetch list holds the whole rule
 * row plus the joined institution name, so each grid row can show the name next to its code.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.raspored.PraviloRaspWrapper;

public class PraviloRaspListaForm extends GridForm {

    /**
     * Wrapper whose columns back every grid column.
     */
    protected PraviloRaspWrapper praviloRasp;

    /**
     * Konstruktor
     *
     * @param frame strukturni element
     */
    public PraviloRaspListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Only the organisational unit is attached, because no semester description is shown here.
        rwec.setAttachPattern("/praviloRasp/elUstNastVU/orgJed");
        praviloRasp = new PraviloRaspWrapper(rwec);
        setWrapper(praviloRasp);
        praviloRasp.setDefaultOrderBy();

        // The rule wrapper brings all its own columns; nazOrgJed is listed separately because it
        // comes from the attached unit.
        setFetchFields(new Object[]{
                praviloRasp,
            praviloRasp.elUstNastVU.orgJed.nazOrgJed
        });
    }

    public void setDefaultFormFields() {
        FormField sifPraviloFF = new TextFormField("F.sifPravilo", "Šifra pravila", "", 4, this);
        addFormField(sifPraviloFF, praviloRasp.sifPravilo);

        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
        addFormField(sifVUFF, praviloRasp.sifVU);

        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv VU", "", 15, this);
        addFormField(nazVUFF, praviloRasp.elUstNastVU.orgJed.nazOrgJed);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, praviloRasp.akGodina);

        // The semester number gets a one-character column.
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 1, this);
        addFormField(rbrElUstNastFF, praviloRasp.rbrElUstNast);
        
        FormField opisPravilaFF = new TextFormField("F.opisPravila", "Opis pravila", "", 30, this);
        addFormField(opisPravilaFF, praviloRasp.opisPravila);
    }
}
