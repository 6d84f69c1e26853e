/*
 * Lays out a free-form editor for one VrProvjeraKPWrapper record, one field per row. It binds four
 * key members, the check-type code with its description read through the vrProvjera member, a goal
 * code, and two minimum-point values. One of those values comes from the related
 * izvPredSemAGCiljKP member and one from the wrapper itself. The constructor creates the wrapper
 * before any binding dereferences it and runs addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrProvjeraKPWrapper;

public class VrProvjeraKPForm extends FreeForm {
    /**
     * Assigned in setDefaultWrapper. Its vrProvjera and izvPredSemAGCiljKP members must also exist
     * when setDefaultFormFields binds through them.
     */
    protected VrProvjeraKPWrapper vrProvjeraKP;

    public VrProvjeraKPForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrProvjeraKP = new VrProvjeraKPWrapper());
        vrProvjeraKP.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // The first four fields bind sifPred, rbrIzvedba, rbrElUstNast and akGodina, with widths
        // 4, 2, 1 and 4.
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, vrProvjeraKP.sifPred);
        simpleLayoutAddNewline();

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, vrProvjeraKP.rbrIzvedba);
        simpleLayoutAddNewline();

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, vrProvjeraKP.rbrElUstNast);
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, vrProvjeraKP.akGodina);
        simpleLayoutAddNewline();

        FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
        addFormField(sifVrProvjeraFF, vrProvjeraKP.sifVrProvjera);
        simpleLayoutAddNewline();

        // The description comes from the related vrProvjera member, not from a column of this
        // wrapper.
        FormField vrProvjeraOpisVrProvjeraFF = new TextFormField("F.vrProvjeraOpisVrProvjera", "Opis vrste provjere", "", 30, this);
        addFormField(vrProvjeraOpisVrProvjeraFF, vrProvjeraKP.vrProvjera.opisVrProvjera);
        simpleLayoutAddNewline();

        FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj", "", 4, this);
        addFormField(sifCiljKPFF, vrProvjeraKP.sifCiljKP);
        simpleLayoutAddNewline();

        // This minimum is read through izvPredSemAGCiljKP. The field below binds the wrapper's own
        // minBrojBod, and both are 7 wide.
        FormField izvPredSemAGCiljKPMinBrojBodFF = new TextFormField("F.izvPredSemAGCiljKPMinBrojBod", "Minimalni broj bodova potrebnih da se postigne cilj", "", 7, this);
        addFormField(izvPredSemAGCiljKPMinBrojBodFF, vrProvjeraKP.izvPredSemAGCiljKP.minBrojBod);
        simpleLayoutAddNewline();

        FormField minBrojBodFF = new TextFormField("F.minBrojBod", "Minimalni broj bodova po vrsti provjere", "", 7, this);
        addFormField(minBrojBodFF, vrProvjeraKP.minBrojBod);
        simpleLayoutAddNewline();
    }
}
