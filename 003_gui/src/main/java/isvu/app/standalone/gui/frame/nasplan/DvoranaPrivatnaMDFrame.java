/*
 * Builds a master-detail window for the current institution's private halls, with the hall form on
 * top and the list of persons using the hall below, linked through F.sifDvorana. Before each query
 * the hall form is prefilled with the institution from Globals.temUstanova and with oznJavna set
 * to N. init sets up the forms, a split layout, the hall list and the lookups. customizeOpening
 * gives the person lookups the institution code as a query criterion when they open.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.DvoranaForm;
import isvu.app.standalone.gui.form.basic.OsobaKoristiDvoranuListaForm;
import isvu.app.standalone.gui.util.Globals;

import java.sql.SQLException;

public class DvoranaPrivatnaMDFrame extends ClassicFormFrame {

    /**
     * Each NAME/TITLE/MENU/CLASS group describes one window opened through bindList or bindLookup.
     * customizeOpening checks both VOSOBAUSTPUB names.
     */
    public static final String DVORANA_LISTA_NAME  = "dvorana_lista";
    public static final String DVORANA_LISTA_TITLE = "Lista - Dvorana";
    public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";

    public static final String USERVU_LISTA_NAME  = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista visokih učilišta";
    public static final String USERVU_LISTA_MENU  = "Lista visokih učilišta";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    public static final String VOSOBAUSTPUB_NAME  = "vOsobaUstPub";
    public static final String VOSOBAUSTPUB_TITLE = "Osoba zaposlena u ustanovi";
    public static final String VOSOBAUSTPUB_MENU  = "Osoba";
    public static final String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

    public static final String VOSOBAUSTPUB_LISTA_NAME  = "vOsobaUstPub_lista";
    public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";
    public static final String VOSOBAUSTPUB_LISTA_MENU  = "Lista osoba";
    public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

    public static final String TIPDVORANA_NAME  = "tipDvorana";
    public static final String TIPDVORANA_TITLE = "Tip dvorane";
    public static final String TIPDVORANA_MENU  = "Tip dvorane";
    public static final String TIPDVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.TipDvoranaFrame";

    public static final String TIPDVORANA_LISTA_NAME  = "tipDvorana_lista";
    public static final String TIPDVORANA_LISTA_TITLE = "Lista - Tip dvorane";
    public static final String TIPDVORANA_LISTA_MENU  = "Lista - Tip dvorane";
    public static final String TIPDVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipDvoranaListaFrame";

    public static final String MJESTO_NAME  = "mjesto";
    public static final String MJESTO_TITLE = "Mjesto";
    public static final String MJESTO_MENU  = "Mjesto";
    public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";

    public static final String MJESTO_LISTA_NAME  = "mjesto_lista";
    public static final String MJESTO_LISTA_TITLE = "Lista - Mjesto";
    public static final String MJESTO_LISTA_MENU  = "Lista - Mjesto";
    public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

    /**
     * Master and detail forms, created in init. The hall form is an anonymous subclass so that its
     * query can be preset.
     */
    protected DvoranaForm dvoranaForm;
    protected OsobaKoristiDvoranuListaForm osobaKoristiDvoranuListaForm;

    public DvoranaPrivatnaMDFrame() {
        super();
        setHelpIDString("ID_korisniciPrivatnihDvorana");
    }

    protected void init() {
        //
        // forme:
        //
        dvoranaForm = new DvoranaForm(this) {
            //***********************************************************************************
            // Upit je ograničen na privatne dvorane vlastite ustanove:
            //***********************************************************************************
            @Override
            public void beforeQuery() {
                // The institution code and N are written into the form's fields before the query,
                // so every query starts with those values already set.
                setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
                setValue(getFormField("F.oznJavna"), "N");
                try {
                    // checkRefInt runs for the preset sifVU. Any SQLException from it is ignored,
                    // so the query goes ahead with the values already set.
                    wrapper.checkRefInt(dvorana.sifVU);
                } catch (SQLException e) {
                }
                // wrapperToForm shows the preset values on screen. Focus then moves to
                // F.oznDvorana, since the institution and oznJavna fields are already filled.
                wrapperToForm();
                moveFocus(getFormField("F.oznDvorana"));
            }
        };
        osobaKoristiDvoranuListaForm = new OsobaKoristiDvoranuListaForm(this);

        //
        // prividno pozicioniranje master-detail formi:
        //
        addForm(dvoranaForm);
        addForm(osobaKoristiDvoranuListaForm);

        // razdvajanje:
        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(dvoranaForm);
        spl.addBottomFrameComponent(osobaKoristiDvoranuListaForm);
        addFrameComponent(spl);

        //
        // postavljanje master-detail forme:
        //
        osobaKoristiDvoranuListaForm.setMultiFormQueryEnabled(true);
        // Same pattern as the public hall window, but joined through /osobaKoristiDvoranu/dvorana
        // so the person list takes part in the hall query.
        dvoranaForm.addMultiformQbeConnection(osobaKoristiDvoranuListaForm, "/osobaKoristiDvoranu/dvorana");
        Object[] bf = {"F.sifDvorana"};
        bindMDForms(dvoranaForm, osobaKoristiDvoranuListaForm, bf, bf);

        //
        // povezivanje liste:
        //

        bindList(DVORANA_LISTA_NAME, DVORANA_LISTA_TITLE, DVORANA_LISTA_CLASS);

        //
        // povezivanje lookup formi:
        //
        Object[] bfFkTipDvorana = {"F.oznTipDvorana"};
        Object[] bfPkTipDvorana = {"F.oznTipDvorana"};

        Object[] bfFkMjesto = {"F.oznDrzava", "F.postOzn"};
        Object[] bfPkMjesto = {"F.oznDrzava", "F.postOzn"};

        Object[] bfFkOrgJed1 = {"F.sifVU"};
        Object[] bfPkOrgJed1 = {"F.sifOrgJed"};

        // Person lookups match on person and institution. The list's F.sifVU pairs with the person
        // window's F.sifUstanova by array position, and F.oznOsoba pairs with itself.
        Object[] bfPkOsobaUst = {"F.oznOsoba", "F.sifUstanova"};
        Object[] bfFkOsobaUst = {"F.oznOsoba", "F.sifVU"};

        bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, dvoranaForm, bfFkOrgJed1, bfPkOrgJed1);
        bindLookup("Lookup grid", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_CLASS, osobaKoristiDvoranuListaForm, bfFkOsobaUst, bfPkOsobaUst);
        bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_CLASS, osobaKoristiDvoranuListaForm, bfFkOsobaUst, bfPkOsobaUst);

        bindLookup("Lookup free", TIPDVORANA_TITLE, TIPDVORANA_NAME, TIPDVORANA_MENU, TIPDVORANA_CLASS, dvoranaForm, bfFkTipDvorana, bfPkTipDvorana);
        bindLookup("Lookup grid", TIPDVORANA_LISTA_TITLE, TIPDVORANA_LISTA_NAME, TIPDVORANA_LISTA_MENU, TIPDVORANA_LISTA_CLASS, dvoranaForm, bfFkTipDvorana, bfPkTipDvorana);

        bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS, dvoranaForm, bfFkMjesto, bfPkMjesto);
        bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS, dvoranaForm, bfFkMjesto, bfPkMjesto);
    }


    /**
     * When either person window opens, its F.sifUstanova query criterion is set to the institution
     * code from Globals.temUstanova as text. A code of 42 becomes the criterion string "42", so
     * queries there start limited to that institution. Other windows open unchanged.
     */
    protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

        if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME) || lastChild.getName().equals(VOSOBAUSTPUB_NAME)) {
            WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
            wf2.setQbeString(Globals.temUstanova.sifOrgJed.getValue().toString());
        }
    }

}
