/*
 * Defines a grid listing of KompIzvPredAkGod rows, with the related pred row pulled in for its VU
 * code, name and short name. The constructor runs a fixed sequence: it builds and registers the
 * wrapper, binds one form field per column to a wrapper field, then calls addToForm. The
 * kompIzvPredAkGod field is shared by both setup methods, so the wrapper step must run first. In
 * the other order, every addFormField call would read a null field and throw.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class KompIzvPredAkGodListaForm extends GridForm {
    protected KompIzvPredAkGodWrapper kompIzvPredAkGod;

    public KompIzvPredAkGodListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern names the pred child of the root path, the same node that supplies the three
        // pred fields listed in setFetchFields and bound as columns below.
        rwec.setAttachPattern("/kompIzvPredAkGod/pred");

        kompIzvPredAkGod = new KompIzvPredAkGodWrapper(rwec);
        setWrapper(kompIzvPredAkGod);
        kompIzvPredAkGod.setDefaultOrderBy();
        // The root wrapper comes first in the fetch list, followed by exactly the three pred
        // fields that the columns read; a new pred column needs its field added here too.
        setFetchFields(new Object[] {kompIzvPredAkGod, kompIzvPredAkGod.pred.sifVU, kompIzvPredAkGod.pred.nazPred, kompIzvPredAkGod.pred.kratPred});
    }

    public void setDefaultFormFields() {
        // sifPred is read from the root wrapper, while the name, short name and VU code below are
        // read through pred.
        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 13, this);
        addFormField(sifPredFF, kompIzvPredAkGod.sifPred);

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 50, this);
        addFormField(nazPredFF, kompIzvPredAkGod.pred.nazPred);

        FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 16, this);
        // The short name and the VU code use addFormField overloads with extra false flags, unlike
        // the other columns; keep those flags when copying either field.
        addFormField(kratPredFF, kompIzvPredAkGod.pred.kratPred, false, false);

        FormField sifVUPredFF = new TextFormField("F.sifVUPred", "Šifra VU predmeta", "", 17, this);
        addFormField(sifVUPredFF, kompIzvPredAkGod.pred.sifVU, false);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 8, this);
        addFormField(rbrIzvedbaFF, kompIzvPredAkGod.rbrIzvedba);

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 12, this);
        addFormField(rbrKompIzvPredFF, kompIzvPredAkGod.rbrKompIzvPred);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "", 10, this);
        addFormField(akGodinaFF, kompIzvPredAkGod.akGodina);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 13, this);
        addFormField(rbrElUstNastFF, kompIzvPredAkGod.rbrElUstNast);

        // Stored and shown values are parallel arrays, so index 0 stores D and shows Da, and index
        // 1 stores N and shows Ne. Both factory calls below default to D.
        String[] valDaNe = {"D", "N"};
        String[] dispValDaNe = {"Da","Ne"};
        FormField kompIzvPredUNPFF;
        // GUI version 1 gets a plain combo box, others get one with icons
        if (GUIApplicationContext.getGuiVersion() == 1)
            kompIzvPredUNPFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField("F.kompIzvPredUNP", "Predmet u nastavnom programu", "", 23,
                                                                     valDaNe, dispValDaNe, "D", false, this);
        else {
            // The icons follow the order of the value arrays, so the accept icon goes with D and
            // the error icon with N.
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            kompIzvPredUNPFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField("F.kompIzvPredUNP", "Predmet u nastavnom programu", "", 23,
                                                                     valDaNe, dispValDaNe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
        }

        // Both branches assign kompIzvPredUNPFF, so this single binding serves either combo box.
        addFormField(kompIzvPredUNPFF, kompIzvPredAkGod.kompIzvPredUNP);
    }


}
