/*
 * Builds the grid list for hall restrictions over the same wrapper and attach paths as the
 * single-record form. It also sets fetch fields for the root wrapper and both attached wrappers,
 * and shows six columns, including the hall's two capacities. An override refuses the action
 * labelled "Izmijeni (F9)". The one-argument constructor passes a null title to the two-argument
 * one, which runs the same fixed order: wrapper, fields, then addToForm. The fields need the
 * wrapper, so that order cannot be swapped.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranDvoranaWrapper;

/**
 * Ova klasa je forma koja prikazuje listu ograničenja za dvorane.
 */
public class OgranDvoranaListaForm extends GridForm {

    /**
     * Assigned in setDefaultWrapper. Calling that method again replaces it, while fields added
     * earlier keep the columns of the earlier instance.
     */
    protected OgranDvoranaWrapper ogranDvorana;

    public OgranDvoranaListaForm(FormFrame frame) {
        this(frame, null);
    }

    public OgranDvoranaListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/ogranDvorana/praviloRasp|" +
                              "/ogranDvorana/dvorana");
        ogranDvorana = new OgranDvoranaWrapper(rwec);
        setWrapper(ogranDvorana);
        // Prints a heading and then the wrapper tree to standard output each time a list form is
        // built.
        System.out.println("Stablo wrappera za ogranDvorana");
        System.out.println(getWrapper().getWrapperTree());
        ogranDvorana.setDefaultOrderBy();
        // The three fetch objects are the root wrapper and the two wrappers named by the attach
        // paths, praviloRasp and dvorana.
        setFetchFields(new Object[] {
                            ogranDvorana,
                            ogranDvorana.praviloRasp,
                            ogranDvorana.dvorana});
    }


    public void setDefaultFormFields() {
        FormField sifPraviloFF = new TextFormField("F.sifPravilo",
                                                   "Pravilo",
                                                   "",
                                                   4,
                                                   this);
        // Unlike the hall label and type columns, this and the next field use the overload that
        // also takes two boolean flags. The hall code passes true, true and the rule code passes
        // false, true.
        addFormField(sifPraviloFF, ogranDvorana.sifPravilo, false, true);

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana",
                                                   "Šifra dvorane",
                                                   "",
                                                   4,
                                                   this);
        addFormField(sifDvoranaFF, ogranDvorana.sifDvorana, true, true);

        FormField oznDvoranaFF = new TextFormField("F.oznDvorana",
                                                   "Oznaka dvorane",
                                                   "",
                                                   25,
                                                   this);
        addFormField(oznDvoranaFF, ogranDvorana.dvorana.oznDvorana);


        FormField tipDvoranaFF = new TextFormField("F.tipDvorana",
                                                   "Tip dvorane",
                                                   "",
                                                   2,
                                                   this);
        addFormField(tipDvoranaFF, ogranDvorana.dvorana.oznTipDvorana);

        FormField kapacitetPredFF = new TextFormField("F.kapacitetPred",
                                                   "Kapacitet za predavanja",
                                                   "",
                                                   3,
                                                   this);
        // Both capacity values come from the attached hall, like the label and type, so they also
        // rely on the dvorana path.
        addFormField(kapacitetPredFF, ogranDvorana.dvorana.kapacitetPred, true, false);

        FormField kapacitetIspitFF = new TextFormField("F.kapacitetIspit",
                                                   "Kapacitet za ispit",
                                                   "",
                                                   3,
                                                   this);
        addFormField(kapacitetIspitFF, ogranDvorana.dvorana.kapacitetIspit, false, false);
    }

    /**
     * Izmjena nije dostupna za ograničenje dvorane.
     */
    @Override
    protected boolean isActionPermittedMD(String action) {
        // Matching is exact and case-sensitive: "Izmijeni (F9)" returns false, while any other
        // string, including one differing only in spacing, goes to the superclass. A null action
        // throws NullPointerException here.
        if (action.equals("Izmijeni (F9)"))
            return false;
        return super.isActionPermittedMD(action);
    }

}
