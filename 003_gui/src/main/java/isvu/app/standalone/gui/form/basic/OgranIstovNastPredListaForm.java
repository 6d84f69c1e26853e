/*
 * Builds the grid list of course-linked simultaneous-teaching restrictions. Its wrapper attaches
 * three paths: the root, the parent restriction, and the course reached through optKompIzvPred and
 * optPred. The fetch objects are the root and the course wrapper. The columns combine the row's
 * own keys with the course abbreviation and name. The constructor runs the wrapper setup before
 * the fields, which read both the root wrapper and its nested course wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranIstovNastPredWrapper;

public class OgranIstovNastPredListaForm extends GridForm {

    /**
     * Root wrapper whose nested optKompIzvPred.optPred.pred object must exist before
     * setDefaultFormFields runs, since two columns are bound to it.
     */
    protected OgranIstovNastPredWrapper ogranIstovNastPred;


    public OgranIstovNastPredListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Three '|'-separated paths; the last is the chain that the abbreviation and name columns
        // read through.
        rwec.setAttachPattern("/ogranIstovNastPred|"
                              + "/ogranIstovNastPred/ogranIstovNast|"
                              + "/ogranIstovNastPred/optKompIzvPred/optPred/pred");
        setWrapper(ogranIstovNastPred = new OgranIstovNastPredWrapper(rwec));
        ogranIstovNastPred.setDefaultOrderBy();
        // The fetch list names only the root and the course wrapper. ogranIstovNast is attached by
        // the pattern but is not listed here, and no column below reads from it.
        setFetchFields(new Object[] {ogranIstovNastPred,
               ogranIstovNastPred.optKompIzvPred.optPred.pred});
    }


    public void setDefaultFormFields() {
        FormField sifOgranFF = new TextFormField("F.sifOgran",
                                                 "Šifra ograničenja",
                                                 "",
                                                 4,
                                                 this);
        addFormField(sifOgranFF, ogranIstovNastPred.sifOgran);

        FormField sifPredFF = new TextFormField("F.sifPred",
                                                "Predmet",
                                                "",
                                                4,
                                                this);
        // The course code is the row's own column, shown beside the abbreviation and name read
        // from the attached course.
        addFormField(sifPredFF, ogranIstovNastPred.sifPred);

        FormField kratPredFF = new TextFormField("F.kratPred",
                                                 "Kratica",
                                                 "",
                                                 8,
                                                 this);
        // The abbreviation and name come from the course at the end of the
        // optKompIzvPred.optPred.pred chain. This field uses the flag overload with true, false;
        // the others use the two-argument form.
        addFormField(kratPredFF, ogranIstovNastPred.optKompIzvPred.optPred.pred.kratPred, true, false);

        FormField nazPredFF = new TextFormField("F.nazPred",
                                                "Naziv predmeta",
                                                "",
                                                15,
                                                this);
        addFormField(nazPredFF, ogranIstovNastPred.optKompIzvPred.optPred.pred.nazPred);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba",
                                                   "Izvedba",
                                                   "",
                                                   2,
                                                   this);
        addFormField(rbrIzvedbaFF, ogranIstovNastPred.rbrIzvedba);

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred",
                                                       "Komponenta",
                                                       "",
                                                       2,
                                                       this);
        addFormField(rbrKompIzvPredFF, ogranIstovNastPred.rbrKompIzvPred);

        FormField akGodinaFF = new TextFormField("F.akGodina",
                                                 "Akademska godina",
                                                 "",
                                                 4,
                                                 this);
        addFormField(akGodinaFF, ogranIstovNastPred.akGodina);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
                                                     "Rbr. semestra",
                                                     "",
                                                     1,
                                                     this);
        addFormField(rbrElUstNastFF, ogranIstovNastPred.rbrElUstNast);

        FormField oznVrNastFF = new TextFormField("F.oznVrNast",
                                                  "Vrsta nastave",
                                                  "",
                                                  4,
                                                  this);
        addFormField(oznVrNastFF, ogranIstovNastPred.oznVrNast);
    }

}
