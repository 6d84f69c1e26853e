/*
 * Provides the entry frame for topics a student proposes for a study direction, with one form, a
 * list frame and four lookups for the direction and for persons in the institution. init creates
 * the form and binds the list and the lookups. When a lookup list opens, customizeOpening reads
 * the inherited lastChild. For the person list and the direction list, it copies this form's
 * F.sifVU into the child's query-by-example field, so the child's query starts preset with the
 * current institution.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.DiplTemaPrijedlogSmjerForm;

/**
 * Frame za unos tema koje je student zamislio.
 *
 */
public class DiplTemaPrijedlogSmjerFrame extends ClassicFormFrame {

    /**
     * This triple goes to bindList in init, which takes no menu caption, so unlike the lookup
     * groups there is no _MENU constant.
     */
    public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME = "diplTemaPrijedlogSmjer_lista";
    public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE = "Lista-Prijedlog teme na smjeru";
    public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.DiplTemaPrijedlogSmjerListaFrame";

    public static final String DIPLSMJER_NAME = "diplSmjer";
    public static final String DIPLSMJER_TITLE = "Smjer na kojem se radi diplomski";
    public static final String DIPLSMJER_MENU = "Smjer na kojem se radi diplomski";
    public static final String DIPLSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.DiplSmjerFrame";

    public static final String DIPLSMJER_LISTA_NAME = "diplSmjer_lista";
    public static final String DIPLSMJER_LISTA_TITLE = "Lista-Smjer na kojem se radi diplomski";
    public static final String DIPLSMJER_LISTA_MENU = "Lista-Smjer na kojem se radi diplomski";
    public static final String DIPLSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplSmjerListaFrame";

    public static final String OSOBAUST_NAME = "osobaUst";
    public static final String OSOBAUST_TITLE = "Osoba u ustanovi";
    public static final String OSOBAUST_MENU = "Osoba u ustanovi";
    public static final String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

    public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista";
    public static final String OSOBAUST_LISTA_TITLE = "Lista-Osoba u ustanovi";
    public static final String OSOBAUST_LISTA_MENU = "Lista-Osoba u ustanovi";
    public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

    //forma
    protected DiplTemaPrijedlogSmjerForm diplTemaPrijedlogSmjerForm;

    /**
     * The form is created and registered before the lookups, which are bound to this instance.
     */
    protected void init() {
        diplTemaPrijedlogSmjerForm = new DiplTemaPrijedlogSmjerForm(this);

        addForm(diplTemaPrijedlogSmjerForm);
        addFrameComponent(diplTemaPrijedlogSmjerForm);

        //lista
        bindList(DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME, DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE, DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS);

        //lookup
        Object[] bfFkDiplTema = {"F.oznOsoba", "F.sifVU", "F.akGodina", "F.rbrTema"};
        Object[] bfPkDiplTema = {"F.oznOsoba", "F.sifVU", "F.akGodina", "F.rbrTema"};
        Object[] bfSensitiveDiplTema = {"F.rbrTema"};

        // Direction lookups key on institution, academic year and direction code; the free and
        // grid lookups share these arrays, with F.sifSmjer alone as the extra field list.
        Object[] bfFkDiplSmjer = {"F.sifVU", "F.akGodina", "F.sifSmjer"};
        Object[] bfPkDiplSmjer = {"F.sifVU", "F.akGodina", "F.sifSmjer"};
                Object[] bfSensitiveDiplSmjer = {"F.sifSmjer"};

        // The arrays are paired by index, so this form's F.sifVU corresponds to F.sifUstanova in
        // the person frames; customizeOpening applies the same pairing when it presets the person
        // list.
        Object[] bfFkOsobaUst = {"F.oznOsoba", "F.sifVU"};
        Object[] bfPkOsobaUst = {"F.oznOsoba", "F.sifUstanova"};
        Object[] bfFkSensitiveOsobaUst = {"F.oznOsoba"};

        bindLookup("Lookup free", DIPLSMJER_MENU, DIPLSMJER_NAME, DIPLSMJER_TITLE, DIPLSMJER_CLASS, diplTemaPrijedlogSmjerForm, bfFkDiplSmjer, bfPkDiplSmjer, bfSensitiveDiplSmjer);
        bindLookup("Lookup grid", DIPLSMJER_LISTA_MENU, DIPLSMJER_LISTA_NAME, DIPLSMJER_LISTA_TITLE, DIPLSMJER_LISTA_CLASS, diplTemaPrijedlogSmjerForm, bfFkDiplSmjer, bfPkDiplSmjer, bfSensitiveDiplSmjer);
        bindLookup("Lookup free", OSOBAUST_MENU, OSOBAUST_NAME, OSOBAUST_TITLE, OSOBAUST_CLASS, diplTemaPrijedlogSmjerForm, bfFkOsobaUst, bfPkOsobaUst, bfFkSensitiveOsobaUst);
        bindLookup("Lookup grid", OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_CLASS, diplTemaPrijedlogSmjerForm, bfFkOsobaUst, bfPkOsobaUst, bfFkSensitiveOsobaUst);
        
        

    }

    /**
     * Runs for whichever child frame was opened last. The cast comes before the name checks, so
     * every child this frame opens must have a ClassicForm as its default form, or a
     * ClassCastException follows.
     */
    protected void customizeOpening() {
        
                ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
                
                // Example: with F.sifVU holding 12 on this form, opening the person list sets its
                // F.sifUstanova query string to "12"; if F.sifVU is null, the child is left
                // untouched.
                if (lastChild.getName().equals(OSOBAUST_LISTA_NAME)) {
                    FormField ff1 = diplTemaPrijedlogSmjerForm.getFormField("F.sifVU");
                    WrapperField wf1 = ff1.getWrapperField();
                    FormField ff2 = childForm.getFormField("F.sifUstanova");
                    WrapperField wf2 = ff2.getWrapperField();
                    // u stanju dodavanja vrijednost se uzima iz polja forme
                    if (diplTemaPrijedlogSmjerForm.getFsa().getState() == FSA.QUERY_STARTED) {
                        // Even in this state the null test is on the wrapper field, so a value
                        // typed only into the form field is not copied while the wrapper is still
                        // null.
                        if (!wf1.isNull()) {
                            wf2.setQbeString(ff1.getRawValue().toString());
                        }
                    } else if (!wf1.isNull()) {
                        // In every other state, the stored wrapper value is the one copied.
                        wf2.setQbeString(wf1.getValue().toString());
                    }
                }
                
                // This is the same copy for the direction list, but into the child's own F.sifVU,
                // matching the direction key arrays, where F.sifVU sits at the same position on
                // both sides.
                if (lastChild.getName().equals(DIPLSMJER_LISTA_NAME)) {
                    FormField ff1 = diplTemaPrijedlogSmjerForm.getFormField("F.sifVU");
                    WrapperField wf1 = ff1.getWrapperField();
                    FormField ff2 = childForm.getFormField("F.sifVU");
                    WrapperField wf2 = ff2.getWrapperField();
                    if (diplTemaPrijedlogSmjerForm.getFsa().getState() == FSA.QUERY_STARTED) {
                        if (!wf1.isNull()) {
                            wf2.setQbeString(ff1.getRawValue().toString());
                        }
                    } else if (!wf1.isNull()) {
                        wf2.setQbeString(wf1.getValue().toString());
                    }
                }
            }
    
    

}
