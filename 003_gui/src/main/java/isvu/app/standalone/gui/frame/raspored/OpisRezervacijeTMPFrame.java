/*
 * Builds a single-form window for a reservation description. It attaches three lookups: one for
 * the reservation type, plus a free-form lookup and a list lookup for the reservation owner. init
 * creates and registers the form first, because every bindLookup call receives that form. When a
 * lookup child window opens, customizeOpening narrows its query: the owner lookups are pre-filled
 * with the current institution, and the reservation-type list gets a fixed WHERE part. A
 * SlobodnaDvoranaTMPListaFrame reference can be stored and read back through the setter and
 * getter; nothing else in this class uses it.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.raspored.OpisRezervacijeTMPForm;
import isvu.app.standalone.gui.util.Globals;

public class OpisRezervacijeTMPFrame extends ClassicFormFrame {
    /**
     * Each lookup is described by four constants: an internal name, which customizeOpening
     * compares with the opened child's name, plus a window title, a menu label and the fully
     * qualified class of the frame to open.
     */
    public static final String VRREZERVACIJA_LISTA_NAME = "vrRezervacija_lista";
    public static final String VRREZERVACIJA_LISTA_TITLE = "Vrsta rezervacija-lista";
    public static final String VRREZERVACIJA_LISTA_MENU = "Vrsta rezervacija-lista";
    public static final String VRREZERVACIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic." +
            "VrRezervacijaListaFrame";
    public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
    public static final String VOSOBAUSTPUB_TITLE = "Vlasnik rezervacije";
    public static final String VOSOBAUSTPUB_MENU = "Vlasnik rezervacije";
    public static final String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic." +
            "VOsobaUstPubFrame";
    public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
    public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista vlasnika";
    public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista vlasnika";
    public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic." +
            "VOsobaUstPubListaFrame";

    protected OpisRezervacijeTMPForm opisRezervacijeTMPForm;
    /**
     * init does not set this field, so it stays null until setSlobodnaDvoranaFrame is called.
     */
    protected SlobodnaDvoranaTMPListaFrame sf;

    protected void init() {
        opisRezervacijeTMPForm = new OpisRezervacijeTMPForm(this);

        addForm(opisRezervacijeTMPForm);
        addFrameComponent(opisRezervacijeTMPForm);

        // The FK arrays name fields on this form and the PK arrays the matching fields on the
        // looked-up form, paired by position; for the owner, F.oznVlasnik here pairs with
        // F.oznOsoba there.
        Object[] bfFkVrRezervacija = {"F.oznVrRezervacija"};
        Object[] bfPkVrRezervacija = {"F.oznVrRezervacija"};
        Object[] bfFkVOsobaUstPub  = {"F.oznVlasnik"};
        Object[] bfPkVOsobaUstPub  = {"F.oznOsoba"};

        bindLookup("Lookup grid", VRREZERVACIJA_LISTA_MENU, VRREZERVACIJA_LISTA_NAME,
                VRREZERVACIJA_LISTA_TITLE, VRREZERVACIJA_LISTA_CLASS, opisRezervacijeTMPForm,
                bfFkVrRezervacija, bfPkVrRezervacija);
        // The owner is reachable through both a free-form frame and a list frame; both use the
        // same key arrays, so either one fills F.oznVlasnik.
        bindLookup("Lookup free", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME,
                VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_CLASS, opisRezervacijeTMPForm,
                bfFkVOsobaUstPub, bfPkVOsobaUstPub);
        bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_NAME,
                VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_CLASS, opisRezervacijeTMPForm,
                bfFkVOsobaUstPub, bfPkVOsobaUstPub);
    }

    public void setSlobodnaDvoranaFrame(SlobodnaDvoranaTMPListaFrame sf) {
        this.sf = sf;
    }

    public SlobodnaDvoranaTMPListaFrame getSlobodnaDvoranaFrame() {
        return sf;
    }

    protected void customizeOpening() {
        // lastChild is the child frame being opened; its default form is cast to ClassicForm, so a
        // child with a different default form type fails here with ClassCastException.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME) ||
                lastChild.getName().equals(VOSOBAUSTPUB_NAME)) {
            // Both owner frames get their F.sifUstanova QBE string set to the current institution
            // code from Globals.temUstanova; toString needs that value to be non-null.
            WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
            wf2.setQbeString(Globals.temUstanova.sifOrgJed.getValue().toString());
        }

        if (lastChild.getName().equals(VRREZERVACIJA_LISTA_NAME)) {
            // Sets a predefined WHERE part on the reservation-type list so that rows with
            // oznVrRezervacija equal to 'N' are excluded from it.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(
                    " vrRezervacija.oznVrRezervacija <> 'N'");
        }
    }
}
