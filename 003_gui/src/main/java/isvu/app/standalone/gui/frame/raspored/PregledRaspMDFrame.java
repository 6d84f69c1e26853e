/*
 * Builds a master-detail window for reviewing reservations. A reservation header form sits on top,
 * and below it a split holds the teaching-group performers list and the reservation items list.
 * Both detail lists are connected to the header for multi-form QBE and also bound by key fields
 * through bindMDForms. The header gets lookups for institution, reservation type, course
 * component, hall, semester, teaching type and owner, plus a full reservation list window.
 * refetchAllForms reloads only the two detail lists, and preview prints the whole frame.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.IzvodjacGrupaZaNastListaForm;
import isvu.app.standalone.gui.form.raspored.RezervacijaGlavaForm;
import isvu.app.standalone.gui.form.raspored.RezervacijaStavkeListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.basic.IzvodjacGrupaZaNastWrapper;
import isvu.db.wrapper.raspored.RezervacijaGlavaWrapper;

public class PregledRaspMDFrame extends ClassicFormFrame {

    public static final String REZERVACIJAGLAVA_LISTA_NAME = "praviloRasp_lista";
    public static final String REZERVACIJAGLAVA_LISTA_TITLE = "Pregled rezervacija - lista";
    public static final String REZERVACIJAGLAVA_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.raspored.RezervacijaGlavaListaFrame";

    public static final String USERVU_LISTA_NAME         = "userVU_lista";
    public static final String USERVU_LISTA_TITLE        = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_MENU         = USERVU_LISTA_TITLE;
    public static final String USERVU_LISTA_CLASS        =
            "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
    public static final String VRREZERVACIJA_LISTA_NAME  = "vrRezervacija_lista";
    public static final String VRREZERVACIJA_LISTA_TITLE = "Vrsta rezervacija-lista";
    public static final String VRREZERVACIJA_LISTA_MENU  = "Vrsta rezervacija-lista";
    public static final String VRREZERVACIJA_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.VrRezervacijaListaFrame";
    public static final String DVORANA_NAME              = "dvorana";
    public static final String DVORANA_TITLE             = "Dvorana";
    public static final String DVORANA_MENU              = "Dvorana";
    public static final String DVORANA_CLASS             =
            "isvu.app.standalone.gui.frame.basic.DvoranaFrame";
    public static final String DVORANA_LISTA_NAME        = "dvorana_lista";
    public static final String DVORANA_LISTA_TITLE       = "Lista-Dvorana";
    public static final String DVORANA_LISTA_MENU        = DVORANA_LISTA_TITLE;
    public static final String DVORANA_LISTA_CLASS       =
            "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";
    public static final String VRNASTVU_LISTA_NAME       = "vrNastVU_lista";
    public static final String VRNASTVU_LISTA_TITLE      =
            "Lista-Vrsta nastave na visokom učilištu";
    public static final String VRNASTVU_LISTA_MENU       = VRNASTVU_LISTA_TITLE;
    public static final String VRNASTVU_LISTA_CLASS      =
            "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";
    public static final String RBRELUSTNAST_LISTA_NAME   = "nazRbrElUstNast_lista";
    public static final String RBRELUSTNAST_LISTA_TITLE  = "Lista-semestri u ak.godini";
    public static final String RBRELUSTNAST_LISTA_MENU   = RBRELUSTNAST_LISTA_TITLE;
    public static final String RBRELUSTNAST_LISTA_CLASS  =
            "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";
    public static final String KIPAKGOD_LISTA_NAME       = "kompIzvPredAkGod_lista";
    public static final String KIPAKGOD_LISTA_TITLE      =
            "Lista-komponte predmeta u akademskoj godini";
    public static final String KIPAKGOD_LISTA_MENU       = KIPAKGOD_LISTA_TITLE;
    public static final String KIPAKGOD_LISTA_CLASS      =
            "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";
    public static final String VOSOBAUSTPUB_NAME         = "vOsobaUstPub";
    public static final String VOSOBAUSTPUB_TITLE        = "Vlasnik rezervacije";
    public static final String VOSOBAUSTPUB_MENU         = "Vlasnik rezervacije";
    public static final String VOSOBAUSTPUB_CLASS        =
            "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
    public static final String VOSOBAUSTPUB_LISTA_NAME   = "vOsobaUstPub_lista";
    public static final String VOSOBAUSTPUB_LISTA_TITLE  = "Lista vlasnika";
    public static final String VOSOBAUSTPUB_LISTA_MENU   = "Lista vlasnika";
    public static final String VOSOBAUSTPUB_LISTA_CLASS  =
            "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

    protected RezervacijaGlavaForm rezervacijaGlavaForm;
    protected IzvodjacGrupaZaNastListaForm izvodjacGrupaZaNastListaForm;
    protected RezervacijaStavkeListaForm rezervacijaStavkeListaForm;

    public PregledRaspMDFrame() {
        setHelpIDString("ID_pregledRez");
    }

    protected void init() {
        // The header form is subclassed so that Preview is permitted only when formFsa is not
        // disabled and fsa is in the FSA.DATA state; every other action falls back to the
        // inherited rule.
        rezervacijaGlavaForm = new RezervacijaGlavaForm(this) {
            protected boolean isActionPermittedRoot(String action) {
                if (action.equals("Preview"))
                    return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
                else
                    return super.isActionPermittedRoot(action);
            }
        };

        izvodjacGrupaZaNastListaForm = new IzvodjacGrupaZaNastListaForm(this) {
        };
        rezervacijaStavkeListaForm = new RezervacijaStavkeListaForm(this);

        addForm(rezervacijaGlavaForm);
        addForm(izvodjacGrupaZaNastListaForm);
        addForm(rezervacijaStavkeListaForm);

        // The casts assume each form's wrapper has the named type; their typed fields are needed
        // to build the QBE field pairs below.
        RezervacijaGlavaWrapper masterWrapper =
                (RezervacijaGlavaWrapper) rezervacijaGlavaForm.getWrapper();
        IzvodjacGrupaZaNastWrapper wrapperNHead =
                (IzvodjacGrupaZaNastWrapper) izvodjacGrupaZaNastListaForm.getWrapper();

        // Each detail list is enabled for multi-form query and then connected to the header.
        izvodjacGrupaZaNastListaForm.setMultiFormQueryEnabled(true);
        // Fields are paired by position, so both arrays must list the seven keys in the same
        // order; the header's akGodina pairs with the detail's akGodinaPoc, the only pair whose
        // names differ.
        rezervacijaGlavaForm.addMultiformQbeConnection(izvodjacGrupaZaNastListaForm, null,
                new WrapperField[]{
                    masterWrapper.sifPred, masterWrapper.rbrIzvedba, masterWrapper.rbrKompIzvPred,
                    masterWrapper.akGodina, masterWrapper.rbrElUstNast,
                    masterWrapper.oznVrNast, masterWrapper.oznGrupa},
                new WrapperField[]{
                    wrapperNHead.sifPred, wrapperNHead.rbrIzvedba, wrapperNHead.rbrKompIzvPred,
                    wrapperNHead.akGodinaPoc, wrapperNHead.rbrElUstNast,
                    wrapperNHead.oznVrNast, wrapperNHead.oznGrupa});

        rezervacijaStavkeListaForm.setMultiFormQueryEnabled(true);
        // The items list is connected by a path string instead of field arrays, naming the link
        // from reservation items to their header.
        rezervacijaGlavaForm.addMultiformQbeConnection(rezervacijaStavkeListaForm,
                "/rezervacijaStavke/rezervacijaGlava");

        // sp1 stacks the header above sp2, and sp2 (built with argument 1) stacks the performers
        // above the items; only sp1 is added to the frame, and it carries the other two forms
        // inside it.
        SplitFrameContainer sp1 = new SplitFrameContainer();
        SplitFrameContainer sp2 = new SplitFrameContainer(1);

        sp2.addTopFrameComponent(izvodjacGrupaZaNastListaForm);
        sp2.addBottomFrameComponent(rezervacijaStavkeListaForm);

        sp1.addTopFrameComponent(rezervacijaGlavaForm);
        sp1.addBottomFrameComponent(sp2);

        addFrameComponent(sp1);

        // bf1a names the performer-list fields and bf1b the header fields; they pair by position,
        // so F.akGodina on the header binds to F.akGodinaIzvKom on the performer list, and the
        // other six names match.
        Object[] bf1a = {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodinaIzvKom", "F.rbrElUstNast",
                         "F.oznVrNast", "F.oznGrupa"};
        Object[] bf1b = {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast",
                "F.oznVrNast", "F.oznGrupa"};
        Object[] bf2  = {"F.sifRezervacija"};
        // The header-side array is passed first and the detail-side array second; the items list
        // is bound on F.sifRezervacija alone, which has the same name on both sides.
        bindMDForms(rezervacijaGlavaForm, izvodjacGrupaZaNastListaForm, bf1b, bf1a);
        bindMDForms(rezervacijaGlavaForm, rezervacijaStavkeListaForm, bf2, bf2);

        // Lookup key arrays pair a header field with a field on the looked-up frame by position,
        // e.g. F.sifVU here with F.sifOrgJed in the institution list, and F.rbrElUstNast with
        // F.rbr in the semester list.
        Object[] bfFkOrgJed        = {"F.sifVU"};
        Object[] bfPkOrgJed        = {"F.sifOrgJed"};
        Object[] bfFkVrRezervacija = {"F.oznVrRezervacija"};
        Object[] bfPkVrRezervacija = {"F.oznVrRezervacija"};
        Object[] bfFkDvorana       = {"F.sifDvorana"};
        Object[] bfPkDvorana       = {"F.sifDvorana"};
        Object[] bfFkVrNastVU      = {"F.sifVU", "F.oznVrNast"};
        Object[] bfPkVrNastVU      = {"F.sifVU", "F.oznVrNast"};
        // bfFkSensitive1 and bfFkSensitive2 are passed as an extra argument only to the
        // teaching-type lookup and the two owner lookups.
        Object[] bfFkSensitive1    = {"F.oznVrNast"};
        Object[] bfFKRbrElUstNast  = {"F.rbrElUstNast"};
        Object[] bfPKRbrElUstNast  = {"F.rbr"};
        Object[] bfFkKIPAkGod      = {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
        Object[] bfPkKIPAkGod      = {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
        // Owner keys are two fields each: F.oznVlasnik and F.sifVU on the header map to F.oznOsoba
        // and F.sifUstanova on the owner frames.
        Object[] bfFkVOsobaUstPub  = {"F.oznVlasnik", "F.sifVU"};
        Object[] bfPkVOsobaUstPub  = {"F.oznOsoba", "F.sifUstanova"};
        Object[] bfFkSensitive2    = {"F.oznVlasnik"};

        bindLookup("Lookup grid", USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE,
                USERVU_LISTA_CLASS, rezervacijaGlavaForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", VRREZERVACIJA_LISTA_MENU, VRREZERVACIJA_LISTA_NAME,
                VRREZERVACIJA_LISTA_TITLE, VRREZERVACIJA_LISTA_CLASS, rezervacijaGlavaForm,
                bfFkVrRezervacija, bfPkVrRezervacija);
        bindLookup("Lookup grid", KIPAKGOD_LISTA_MENU, KIPAKGOD_LISTA_NAME, KIPAKGOD_LISTA_TITLE,
                KIPAKGOD_LISTA_CLASS, rezervacijaGlavaForm, bfFkKIPAkGod, bfPkKIPAkGod);
        // The hall and the owner each have a free-form lookup and a list lookup that share the
        // same key arrays.
        bindLookup("Lookup free", DVORANA_MENU, DVORANA_NAME, DVORANA_TITLE,
                DVORANA_CLASS, rezervacijaGlavaForm, bfFkDvorana, bfPkDvorana);
        bindLookup("Lookup grid", DVORANA_LISTA_MENU, DVORANA_LISTA_NAME, DVORANA_LISTA_TITLE,
                DVORANA_LISTA_CLASS, rezervacijaGlavaForm, bfFkDvorana, bfPkDvorana);
        bindLookup("Lookup grid", RBRELUSTNAST_LISTA_MENU, RBRELUSTNAST_LISTA_NAME,
                RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_CLASS, rezervacijaGlavaForm,
                bfFKRbrElUstNast, bfPKRbrElUstNast);
        bindLookup("Lookup grid", VRNASTVU_LISTA_MENU, VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_TITLE,
                VRNASTVU_LISTA_CLASS, rezervacijaGlavaForm, bfFkVrNastVU, bfPkVrNastVU, bfFkSensitive1);
        bindLookup("Lookup free", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME,
                VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_CLASS, rezervacijaGlavaForm,
                bfFkVOsobaUstPub, bfPkVOsobaUstPub, bfFkSensitive2);
        bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_NAME,
                VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_CLASS, rezervacijaGlavaForm,
                bfFkVOsobaUstPub, bfPkVOsobaUstPub, bfFkSensitive2);
        // bindList attaches the reservation list frame by name, title and class only; unlike the
        // lookups, it takes no key arrays.
        bindList(REZERVACIJAGLAVA_LISTA_NAME, REZERVACIJAGLAVA_LISTA_TITLE,
                REZERVACIJAGLAVA_LISTA_CLASS);
    }

    /**
     * Only the two detail lists are refetched; the header form keeps its current data.
     */
    public void refetchAllForms() {
        izvodjacGrupaZaNastListaForm.refetch();
        rezervacijaStavkeListaForm.refetch();
    }

    /**
     * The whole master-detail frame is passed to the preview, not a single form.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }
}
