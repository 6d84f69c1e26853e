/*
 * Builds a grid list of VrProvjeraKPWrapper records with nine columns. Seven bind the wrapper's
 * own members and two bind members of its related vrProvjera and izvPredSemAGCiljKP wrappers.
 * setDefaultWrapper registers those three objects as fetch fields before setDefaultFormFields
 * reads them. addToForm runs once all columns are added.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrProvjeraKPWrapper;

public class VrProvjeraKPListaForm extends GridForm {
    /**
     * Assigned in setDefaultWrapper. Every column binding dereferences it or one of its two
     * related members.
     */
    protected VrProvjeraKPWrapper vrProvjeraKP;

    public VrProvjeraKPListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrProvjeraKP = new VrProvjeraKPWrapper());
        vrProvjeraKP.setDefaultOrderBy();
        // The fetch list names exactly the objects the columns read: the wrapper for its own
        // members, izvPredSemAGCiljKP for the goal minimum, and vrProvjera for the description.
        setFetchFields(new Object[] {
            vrProvjeraKP, vrProvjeraKP.izvPredSemAGCiljKP, vrProvjeraKP.vrProvjera
        });
    }

    public void setDefaultFormFields() {
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, vrProvjeraKP.sifPred);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, vrProvjeraKP.rbrIzvedba);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, vrProvjeraKP.rbrElUstNast);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, vrProvjeraKP.akGodina);

        FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
        addFormField(sifVrProvjeraFF, vrProvjeraKP.sifVrProvjera);

        // This column reads opisVrProvjera through the vrProvjera member listed as a fetch field.
        FormField vrProvjeraOpisVrProvjeraFF = new TextFormField("F.vrProvjeraOpisVrProvjera", "Opis vrste provjere", "", 30, this);
        addFormField(vrProvjeraOpisVrProvjeraFF, vrProvjeraKP.vrProvjera.opisVrProvjera);

        FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj", "", 4, this);
        addFormField(sifCiljKPFF, vrProvjeraKP.sifCiljKP);

        // This column reads through izvPredSemAGCiljKP, while the last column binds the wrapper's
        // own minBrojBod. The two minimums come from different objects.
        FormField izvPredSemAGCiljKPMinBrojBodFF = new TextFormField("F.izvPredSemAGCiljKPMinBrojBod", "Minimalni broj bodova potrebnih da se postigne cilj", "", 7, this);
        addFormField(izvPredSemAGCiljKPMinBrojBodFF, vrProvjeraKP.izvPredSemAGCiljKP.minBrojBod);

        FormField minBrojBodFF = new TextFormField("F.minBrojBod", "Minimalni broj bodova po vrsti provjere", "", 7, this);
        addFormField(minBrojBodFF, vrProvjeraKP.minBrojBod);
    }
}
