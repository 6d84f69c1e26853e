/*
 * Shows a head form of permissions on a study-structure element, keyed by F.sifVU and F.sifSmjer,
 * above a list of the employees who hold them. init builds both forms, blocks deletion and limits
 * Preview on the head, links them master-detail on both keys, and binds the element and person
 * lookups. When a person lookup opens, customizeOpening restricts it to the head's F.sifVU. It
 * passes that value as QBE text in query state and as the current value otherwise. preview prints
 * the whole frame.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.DjelatDozvSmjerGlavaForm;
import isvu.app.standalone.gui.form.nasplan.DjelatDozvSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

import org.apache.log4j.Logger;

/**
 * Prozor s glavnom formom dozvola djelatnicima za rad s podacima vezanim uz
 * element strukture studija i listom djelatnika koji te dozvole imaju.
 */
public class DjelatDozvSmjerMDFrame extends ClassicFormFrame {

    private static Logger logger = Logger.getLogger(DjelatDozvSmjerMDFrame.class);

    // lista dozvola
    public static final String DJELATDOZVSMJER_LISTA_NAME = "djelatDozvSmjer_lista";
    public static final String DJELATDOZVSMJER_LISTA_TITLE = "Lista - Dozvole djelatnicima za rad s podacima vezanim uz element strukture studija";
    /**
     * Fully qualified class names passed as strings to bindList and bindLookup, so moving or
     * renaming a target frame class needs a matching change here.
     */
    public static final String DJELATDOZVSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasplan.DjelatDozvSmjerGlavaListaFrame";

    // element strukture studija
    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista - Element strukture studija";
    public static final String SMJER_LISTA_MENU = "Lista - Element strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
    // osoba zaposlena u ustanovi
    public static final String ALLOSOBAUSTPUB_NAME = "allOsobaUstPub";
    public static final String ALLOSOBAUSTPUB_TITLE = "Osoba zaposlena u ustanovi";
    public static final String ALLOSOBAUSTPUB_MENU = "Osoba u ustanovi";
    public static final String ALLOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubFrame";
    public static final String ALLOSOBAUSTPUB_LISTA_NAME = "allOsobaUstPub_lista";
    public static final String ALLOSOBAUSTPUB_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";
    public static final String ALLOSOBAUSTPUB_LISTA_MENU = "Lista - Osoba u ustanovi";
    public static final String ALLOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubListaFrame";

    // glavna forma
    protected DjelatDozvSmjerGlavaForm djelatDozvSmjerGlavaForm;
    // lista djelatnika
    protected DjelatDozvSmjerListaForm djelatDozvSmjerListaForm;

    /**
     * Stvara glavnu formu i listu djelatnika te ih povezuje u frame.
     */
    protected void init() {
        // definicija forme i frame-a
        djelatDozvSmjerGlavaForm = new DjelatDozvSmjerGlavaForm(this) {
            protected boolean isActionPermittedRoot(String action) {
                // brisanje nije dozvoljeno
                if (action.equals("Obri\u0161i (F3)"))
                    return false;
                else if (action.equals("Preview")) {
                    // pregled je dostupan samo u stanju DATA
                    return ((!formFsa.isDisabled()) && (fsa.getState() == FSA.DATA));
                } else
                    return super.isActionPermittedRoot(action);
            }
        };

        // The second argument is the caption text of the list form.
        djelatDozvSmjerListaForm = new DjelatDozvSmjerListaForm(this,
                "Djelatnici koji imaju dozvolu rada s podacima vezanim uz element strukture studija");

        // Both forms are registered before the MD, QBE and lookup links name them.
        addForm(djelatDozvSmjerGlavaForm);
        addForm(djelatDozvSmjerListaForm);

        // definicija MD veze forme djelatDozvSmjerGlavaForm i djelatDozvSmjerListaForm
        djelatDozvSmjerListaForm.setMultiFormQueryEnabled(true);
        // With multi-form query enabled on the list, this connection through the given path links
        // the two forms' query-by-example input.
        djelatDozvSmjerGlavaForm.addMultiformQbeConnection(djelatDozvSmjerListaForm, "/djelatDozvSmjer/djelatDozvSmjerGlava");

        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addTopFrameComponent(djelatDozvSmjerGlavaForm);
        sp1.addBottomFrameComponent(djelatDozvSmjerListaForm);
        addFrameComponent(sp1);

        // Identical source and target arrays: the head's F.sifVU and F.sifSmjer fill the list's
        // same-named fields, so the list follows the current head row.
        Object[] bf1 = { "F.sifVU", "F.sifSmjer" }; // mapiranje u slave formu
        bindMDForms(djelatDozvSmjerGlavaForm, djelatDozvSmjerListaForm, bf1, bf1);

        // povezivanje s listom dozvola
        bindList(DJELATDOZVSMJER_LISTA_NAME, DJELATDOZVSMJER_LISTA_TITLE, DJELATDOZVSMJER_LISTA_CLASS);

        // lookup veze na element strukture studija i na osobe zaposlene u ustanovi
        Object[] bfFkSmjer = { "F.sifVU", "F.sifSmjer" };
        // Unlike the subject key in the other frame, the element link uses two fields, F.sifVU and
        // F.sifSmjer, paired by position.
        Object[] bfPkSmjer = { "F.sifVU", "F.sifSmjer" };
        // Paired by position: the list's F.oznOsoba and F.sifVU stand opposite the person frame's
        // F.oznOsoba and F.sifUstanova.
        Object[] bfPkOsobaUst = {"F.oznOsoba", "F.sifUstanova"};
        Object[] bfFkOsobaUst = {"F.oznOsoba", "F.sifVU"};

        // Element lookups attach to the head form and person lookups to the list form, each as a
        // free form and a grid.
        bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE, DjelatDozvSmjerMDFrame.SMJER_CLASS,
                djelatDozvSmjerGlavaForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE,
                DjelatDozvSmjerMDFrame.SMJER_LISTA_CLASS, djelatDozvSmjerGlavaForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup free", ALLOSOBAUSTPUB_MENU, ALLOSOBAUSTPUB_NAME, ALLOSOBAUSTPUB_TITLE,
                DjelatDozvSmjerMDFrame.ALLOSOBAUSTPUB_CLASS, djelatDozvSmjerListaForm, bfFkOsobaUst, bfPkOsobaUst);
        bindLookup("Lookup grid", ALLOSOBAUSTPUB_LISTA_MENU, ALLOSOBAUSTPUB_LISTA_NAME, ALLOSOBAUSTPUB_LISTA_TITLE,
                DjelatDozvSmjerMDFrame.ALLOSOBAUSTPUB_LISTA_CLASS, djelatDozvSmjerListaForm, bfFkOsobaUst, bfPkOsobaUst);

    }

    protected void customizeOpening() {
        // lastChild is the lookup frame being opened, and its default form gets the filter and
        // preset values.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        String lcName = lastChild.getName();

        if (lcName.equals(ALLOSOBAUSTPUB_NAME) || lcName.equals(ALLOSOBAUSTPUB_LISTA_NAME)) {
            WrapperField wf = djelatDozvSmjerGlavaForm.getFormField("F.sifVU").getWrapperField();

            if (!wf.isNull()) {
                // Restricts the lookup to rows whose sifUstanova equals the head's quoted
                // formatted F.sifVU. A null F.sifVU adds no restriction.
                String pwp = " --table--.sifUstanova = " + wf.getQuotedFormatted();
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
            }

            // sifra visokog ucilista prenosi se u sifru ustanove lookup forme,
            // posebno za dohvat, a posebno za unos ili izmjenu
            if (djelatDozvSmjerListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
                System.out.println("U\u0161ao sam u dohvat!");
                if (wf.getQbeString().length() > 0) {
                    WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
                    wf2.setQbeString(wf.getQbeString());
                }

            } else {
                System.out.println("U\u0161ao sam u insert ili update!");
                FormField ff2 = childForm.getFormField("F.sifUstanova");
                WrapperField wf2 = ff2.getWrapperField();
                if (!wf.isNull())
                    wf2.setQbeString(wf.getValue().toString());
                // The casts expect a FreeForm from the free person frame and a GridForm from the
                // grid one. The grid allows multiple selection.
                if (lcName.equals(ALLOSOBAUSTPUB_NAME))
                    ((FreeForm) childForm).setFetchLookupIfFull(true);
                if (lcName.equals(ALLOSOBAUSTPUB_LISTA_NAME))
                    ((GridForm) childForm).setMultiSelectionAllowed(true);
            }
        } else if (lcName.equals(SMJER_NAME) || lcName.equals(SMJER_LISTA_NAME)) {
            djelatDozvSmjerGlavaForm.getFormField("F.sifVU").getWrapperField();
        }
    }

    public void preview() {
        // Prints the whole master-detail frame.
        IsvuMDFrameReportPreview.preview(this);
    }
}
