/*
 * Builds the grid list of person restrictions. The wrapper attaches the rule, the person's public
 * record and their title, and all three end wrappers go into the fetch list beside the root. The
 * columns join the restriction keys with title, first name and last name. The one-argument
 * constructor passes a null title to the two-argument one. The action labelled "Izmijeni (F9)" is
 * refused for this list; every other action is decided by the superclass.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranOsobaWrapper;

/**
 * Ova klasa je forma koja prikazuje listu ograničenja osoba.
 */
public class OgranOsobaListaForm extends GridForm {

    protected OgranOsobaWrapper ogranOsoba;

    public OgranOsobaListaForm(FormFrame frame) {
        this(frame, null);
    }

    public OgranOsobaListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Both person paths pass through vOsobaUstPub: one ends in vOsobaPub for the names and one
        // ends in zvanje for the title.
        rwec.setAttachPattern("/ogranOsoba/praviloRasp|" +
                              "/ogranOsoba/vOsobaUstPub/vOsobaPub|" +
                              "/ogranOsoba/vOsobaUstPub/zvanje");
        ogranOsoba = new OgranOsobaWrapper(rwec);
        setWrapper(ogranOsoba);
        // Prints the wrapper tree to standard output on every construction, without the heading
        // that the hall list form prints first.
        System.out.println(getWrapper().getWrapperTree());
        ogranOsoba.setDefaultOrderBy();
        // Each attached end wrapper is listed with the root, so every nested object that a column
        // reads appears here.
        setFetchFields(new Object[] {
                            ogranOsoba,
                            ogranOsoba.praviloRasp,
                            ogranOsoba.vOsobaUstPub.vOsobaPub,
                            ogranOsoba.vOsobaUstPub.zvanje});
    }


    public void setDefaultFormFields() {
        FormField sifPraviloFF = new TextFormField("F.sifPravilo",
                                                   "Pravilo",
                                                   "",
                                                   4,
                                                   this);
        addFormField(sifPraviloFF, ogranOsoba.sifPravilo, false, true);

        FormField oznOsobaFF = new TextFormField("F.oznOsoba",
                                                 "Oznaka nastavnika",
                                                 "",
                                                 4,
                                                 this);
        addFormField(oznOsobaFF, ogranOsoba.oznOsoba, true, true);

        FormField sifVUFF = new TextFormField("F.sifVU",
                                              "Visoko učilište",
                                              "",
                                              4,
                                              this);
        addFormField(sifVUFF, ogranOsoba.sifVU, false, true);

        FormField kratTitulaFF = new TextFormField("F.kratTitula",
                                                   "Titula",
                                                   "",
                                                   5,
                                                   this);
        // The title comes through vOsobaUstPub.zvanje, and the first and last names below come
        // through vOsobaUstPub.vOsobaPub.
        addFormField(kratTitulaFF, ogranOsoba.vOsobaUstPub.zvanje.kratTitula, true, false);

        FormField imeOsobaFF = new TextFormField("F.imeOsoba",
                                                   "Ime",
                                                   "",
                                                   10,
                                                   this);
        addFormField(imeOsobaFF, ogranOsoba.vOsobaUstPub.vOsobaPub.imeOsoba);

        FormField prezOsobaFF = new TextFormField("F.prezOsoba",
                                                   "Prezime",
                                                   "",
                                                   10,
                                                   this);
        addFormField(prezOsobaFF, ogranOsoba.vOsobaUstPub.vOsobaPub.prezOsoba);
    }

    /**
     * Izmjena nije dostupna za ograničenje nastavnika.
     */
    @Override
    protected boolean isActionPermittedMD(String action) {
        // The check needs a non-null action, since equals is called on it. The exact label
        // "Izmijeni (F9)" gives false; anything else defers to super.
        if (action.equals("Izmijeni (F9)"))
            return false;
        return super.isActionPermittedMD(action);
    }

}
