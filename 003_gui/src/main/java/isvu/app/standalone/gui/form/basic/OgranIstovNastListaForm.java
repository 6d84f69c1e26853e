/*
 * Builds the grid list of simultaneous-teaching restrictions over the same root-only wrapper as
 * the single-record form. That wrapper is registered as the only fetch object, and the list shows
 * six columns. The constructor takes just a frame and calls setDefaultWrapper before
 * setDefaultFormFields, which needs the assigned ogranIstovNast. Compared with the single-record
 * form, the list leaves out oznElUstNast, and no action is refused here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranIstovNastWrapper;

public class OgranIstovNastListaForm extends GridForm {

    /**
     * Set once per setDefaultWrapper call. A second call would leave columns already bound
     * pointing at the previous wrapper.
     */
    protected OgranIstovNastWrapper ogranIstovNast;


    public OgranIstovNastListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/ogranIstovNast");
        setWrapper(ogranIstovNast = new OgranIstovNastWrapper(rwec));
        ogranIstovNast.setDefaultOrderBy();
        // The list holds only the root wrapper, matching the single root path. The other list
        // forms here also list each attached wrapper whose columns they show.
        setFetchFields(new Object[] {ogranIstovNast});
    }


    public void setDefaultFormFields() {
        FormField sifOgranFF = new TextFormField("F.sifOgran",
                                                 "Šifra ograničenja",
                                                 "",
                                                 4,
                                                 this);
        addFormField(sifOgranFF, ogranIstovNast.sifOgran);

        FormField sifVUFF = new TextFormField("F.sifVU",
                                              "Šifra VU",
                                              "",
                                              4,
                                              this);
        addFormField(sifVUFF, ogranIstovNast.sifVU);

        FormField akGodinaFF = new TextFormField("F.akGodina",
                                                 "Akademska godina",
                                                 "",
                                                 4,
                                                 this);
        addFormField(akGodinaFF, ogranIstovNast.akGodina);

        // No oznElUstNast column is added here, so the academic year is followed directly by the
        // semester number.
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
                                                     "Rbr. semestra",
                                                     "",
                                                     1,
                                                     this);
        addFormField(rbrElUstNastFF, ogranIstovNast.rbrElUstNast);

        FormField maxBrojIstovNastFF = new TextFormField("F.maxBrojIstovNast",
                                                         "Max. broj nastave istovremeno",
                                                         "",
                                                         2,
                                                         this);
        addFormField(maxBrojIstovNastFF, ogranIstovNast.maxBrojIstovNast);

        FormField opisOgranFF = new TextFormField("F.opisOgran",
                                                  "Opis ograničenje",
                                                  "",
                                                  30,
                                                  this);
        addFormField(opisOgranFF, ogranIstovNast.opisOgran);
    }

}
