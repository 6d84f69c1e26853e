/*
 * A table form that lists survey composition rows. Each row is shown with its parent element and
 * its child element. The constructor first creates the wrapper and its fetch list, then binds the
 * columns, and only then calls addToForm. The column setup reads the nested wrappers elementNad
 * and elementPod through sastavAnketa, so the wrapper must exist before the columns are built.
 * Columns run in this order: parent code and parent details, child code and child details, then
 * the row's own ordinal and prefix.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SastavAnketaWrapper;

import javax.swing.JTextArea;

/** Tabularni formular sastava ankete.
* Lista elemenata ankete zajedno s nadređenim i podređenim
* elementima.
*/
public class SastavAnketaListaForm extends GridForm {

    // definicija wrappera
    protected SastavAnketaWrapper sastavAnketa;


    /**
     * The order of these calls matters. setDefaultFormFields dereferences sastavAnketa, so it
     * needs setDefaultWrapper to have run first. addToForm runs last, after every field has been
     * bound. A subclass that overrides either setup method must keep this order.
     */
    public SastavAnketaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /** Metoda koja samo stvori i postavi wrapper.
     * Ova metoda može se prekrivati u izvedenim klasama.
     */
    public void setDefaultWrapper() {
        // The assignment inside the call keeps the protected field and the form's wrapper as one
        // object, so later bindings through sastavAnketa reach the wrapper the form actually uses.
        setWrapper(sastavAnketa = new SastavAnketaWrapper());
        sastavAnketa.setDefaultOrderBy();

        // The fetch list holds the main wrapper and both nested element wrappers, because the
        // columns below are bound to fields of elementNad and elementPod as well as to the row
        // itself.
        setFetchFields(new Object[] { sastavAnketa,
                                      sastavAnketa.elementNad,
                                      sastavAnketa.elementPod });
    }

    /** Metoda koja samo stvori i postavi form fieldove.
     * Ova metoda može se prekrivati u izvedenim klasama.
     * Metoda ne dira stvaranje wrappera već pretpostavlja da je wrapper
     * stvoren i da mu se može pristupiti preko member varijable sastavAnketa.
     */
    public void setDefaultFormFields() {

        // Code of the parent element. The more deeply indented fields after it, down to the
        // org-unit field, all come from the parent element's nested wrapper.
        FormField sifNadElementFF =
            new TextFormField("F.sifNadElement", "Nadre\u0111eni element ankete", "", 4, this);
        addFormField(sifNadElementFF, sastavAnketa.sifNadElement);

            FormField elementNadTipElementFF =
                new TextFormField("F.elementNadTipElement", "Tip elementa", "", 2, this);
            addFormField(elementNadTipElementFF, sastavAnketa.elementNad.tipElement);

        // Each text area is given word-style line wrapping so that long names and descriptions
        // stay inside the cell. The cast assumes the value component of a TextAreaFormField is a
        // JTextArea; if it were not, the cast would throw ClassCastException. In the numeric
        // arguments, the first, fifth and seventh share one value per field (3 to 6 for the
        // parent, 11 to 14 for the child), and the remaining numbers are the same across every
        // text area.
        FormField elementNadNazElementFF =
            new TextAreaFormField("F.elementNadNazElement", "Naziv elementa ankete", "", 3, 20, 7, 2, 3, 1, 3, 30, 31, 20, this);
            ((JTextArea)elementNadNazElementFF.getValueComponent()).setWrapStyleWord(true);
            ((JTextArea)elementNadNazElementFF.getValueComponent()).setLineWrap(true);
            addFormField(elementNadNazElementFF, sastavAnketa.elementNad.nazElement);

        FormField elementNadOpisElementPrijeFF =
            new TextAreaFormField("F.elementNadOpisElementPrije", "Dodatni opis elementa ankete (ispis prije naziva ankete)", "", 4, 20, 7, 2, 4, 1, 4, 30, 31, 20, this);
            ((JTextArea)elementNadOpisElementPrijeFF.getValueComponent()).setWrapStyleWord(true);
            ((JTextArea)elementNadOpisElementPrijeFF.getValueComponent()).setLineWrap(true);
            addFormField(elementNadOpisElementPrijeFF, sastavAnketa.elementNad.opisElementPrije);

        FormField elementNadOpisElementPoslijeFF =
            new TextAreaFormField("F.elementNadOpisElementPoslije", "Dodatni opis elementa ankete (ispis nakon naziva ankete)", "", 5, 20, 7, 2, 5, 1, 5, 30, 31, 20, this);
            ((JTextArea)elementNadOpisElementPoslijeFF.getValueComponent()).setWrapStyleWord(true);
            ((JTextArea)elementNadOpisElementPoslijeFF.getValueComponent()).setLineWrap(true);
            addFormField(elementNadOpisElementPoslijeFF, sastavAnketa.elementNad.opisElementPoslije);

        FormField elementNadKomentarElementFF =
            new TextAreaFormField("F.elementNadKomentarElement", "Komentar", "", 6, 20, 7, 2, 6, 1, 6, 30, 31, 20, this);
            ((JTextArea)elementNadKomentarElementFF.getValueComponent()).setWrapStyleWord(true);
            ((JTextArea)elementNadKomentarElementFF.getValueComponent()).setLineWrap(true);
            addFormField(elementNadKomentarElementFF, sastavAnketa.elementNad.komentarElement);

            // Short text columns bound to the parent element's assessment object and
            // organisational unit.
            FormField elementNadSifObjektProcjenaFF =
                new TextFormField("F.elementNadSifObjektProcjena", "Objekt procjene", "", 2, this);
            addFormField(elementNadSifObjektProcjenaFF, sastavAnketa.elementNad.sifObjektProcjena);

            FormField elementNadSifOrgJedFF =
                new TextFormField("F.elementNadSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
            addFormField(elementNadSifOrgJedFF, sastavAnketa.elementNad.sifOrgJed);

        // The child element block mirrors the parent block field for field, with the same labels,
        // binding to elementPod instead of elementNad. Keep the two blocks in step when either one
        // changes.
        FormField sifPodElementFF =
            new TextFormField("F.sifPodElement", "Podre\u0111eni element ankete", "", 4, this);
        addFormField(sifPodElementFF, sastavAnketa.sifPodElement);

            FormField elementPodTipElementFF =
                new TextFormField("F.elementPodTipElement", "Tip elementa", "", 2, this);
            addFormField(elementPodTipElementFF, sastavAnketa.elementPod.tipElement);

        // Same text-area pattern as the parent block, with per-field values 11 to 14 instead of 3
        // to 6.
        FormField elementPodNazElementFF =
            new TextAreaFormField("F.elementPodNazElement", "Naziv elementa ankete", "", 11, 20, 7, 2, 11, 1, 11, 30, 31, 20, this);
            ((JTextArea)elementPodNazElementFF.getValueComponent()).setWrapStyleWord(true);
            ((JTextArea)elementPodNazElementFF.getValueComponent()).setLineWrap(true);
            addFormField(elementPodNazElementFF, sastavAnketa.elementPod.nazElement);

        FormField elementPodOpisElementPrijeFF =
            new TextAreaFormField("F.elementPodOpisElementPrije", "Dodatni opis elementa ankete (ispis prije naziva ankete)", "", 12, 20, 7, 2, 12, 1, 12, 30, 31, 20, this);
            ((JTextArea)elementPodOpisElementPrijeFF.getValueComponent()).setWrapStyleWord(true);
            ((JTextArea)elementPodOpisElementPrijeFF.getValueComponent()).setLineWrap(true);
            addFormField(elementPodOpisElementPrijeFF, sastavAnketa.elementPod.opisElementPrije);

        FormField elementPodOpisElementPoslijeFF =
            new TextAreaFormField("F.elementPodOpisElementPoslije", "Dodatni opis elementa ankete (ispis nakon naziva ankete)", "", 13, 20, 7, 2, 13, 1, 13, 30, 31, 20, this);
            ((JTextArea)elementPodOpisElementPoslijeFF.getValueComponent()).setWrapStyleWord(true);
            ((JTextArea)elementPodOpisElementPoslijeFF.getValueComponent()).setLineWrap(true);
            addFormField(elementPodOpisElementPoslijeFF, sastavAnketa.elementPod.opisElementPoslije);

        FormField elementPodKomentarElementFF =
            new TextAreaFormField("F.elementPodKomentarElement", "Komentar", "", 14, 20, 7, 2, 14, 1, 14, 30, 31, 20, this);
            ((JTextArea)elementPodKomentarElementFF.getValueComponent()).setWrapStyleWord(true);
            ((JTextArea)elementPodKomentarElementFF.getValueComponent()).setLineWrap(true);
            addFormField(elementPodKomentarElementFF, sastavAnketa.elementPod.komentarElement);

            FormField elementPodSifObjektProcjenaFF =
                new TextFormField("F.elementPodSifObjektProcjena", "Objekt procjene", "", 2, this);
            addFormField(elementPodSifObjektProcjenaFF, sastavAnketa.elementPod.sifObjektProcjena);

            FormField elementPodSifOrgJedFF =
                new TextFormField("F.elementPodSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
            addFormField(elementPodSifOrgJedFF, sastavAnketa.elementPod.sifOrgJed);

        // The last two columns are bound directly to the composition row, not to either nested
        // element.
        FormField rbrElementFF =
            new TextFormField("F.rbrElement", "Redni broj elementa", "", 3, this);
        addFormField(rbrElementFF, sastavAnketa.rbrElement);

        FormField prefiksFF =
            new TextFormField("F.prefiks", "Prefiks", "", 7, this);
        addFormField(prefiksFF, sastavAnketa.prefiks);

    }
}
