/*
 * Builds a single-record FreeForm over a SastavAnketaWrapper that carries two element codes,
 * sifNadElement and sifPodElement, each with its details in a nested wrapper, elementNad and
 * elementPod. For each side it binds the code and then tipElement, nazElement, opisElementPrije,
 * opisElementPoslije, komentarElement, sifObjektProcjena and sifOrgJed of the nested wrapper. The
 * record's own rbrElement and prefiks come last. The name, the two descriptions and the comment
 * use wrapping text areas, and the other members use single-line fields. The constructor must
 * create the wrapper before binding fields and call addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SastavAnketaWrapper;

import javax.swing.JTextArea;

@SuppressWarnings("serial")
public class SastavAnketaForm extends FreeForm {
	
    /**
     * Null until setDefaultWrapper runs; every binding in setDefaultFormFields reads it or its
     * elementNad and elementPod members.
     */
    protected SastavAnketaWrapper sastavAnketa;

    public SastavAnketaForm(FormFrame frame) {
        super(frame);
        // Must precede setDefaultFormFields, whose first binding dereferences sastavAnketa and
        // would throw NullPointerException on null.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Creates the wrapper and registers it in one expression, so the form and the field share the
     * instance. Default ordering is applied before any field is bound. Like the other FreeForm, it
     * sets no fetch fields.
     */
    public void setDefaultWrapper() {
        setWrapper(sastavAnketa = new SastavAnketaWrapper());
        sastavAnketa.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
   		
   		// The fields form two parallel blocks of eight. This block covers sifNadElement and seven
   		// elementNad members. The matching block starts at sifPodElement, and each block begins
   		// with its code member from the top-level wrapper.
   		FormField sifNadElementFF = new TextFormField("F.sifNadElement", "Nadređeni element ankete", "", 4, this);
   		addFormField(sifNadElementFF, sastavAnketa.sifNadElement);
		
		simpleLayoutAddNewline();
		
   		FormField elementNadTipElementFF = new TextFormField("F.elementNadTipElement", "Tip elementa", "", 2, this);
   		addFormField(elementNadTipElementFF, sastavAnketa.elementNad.tipElement);
		
		simpleLayoutAddNewline();
		
   		// In every text area here, the first, fifth and seventh numeric arguments share one value:
   		// 3, 4, 5, 6 for the elementNad areas and 11, 12, 13, 14 for the elementPod ones. The
   		// remaining numbers stay 20, 7, 2, 1, 30, 31, 20 throughout. The two lines that follow
   		// cast the component to JTextArea, which throws ClassCastException for any other type, and
   		// enable word-boundary wrapping.
   		FormField elementNadNazElementFF = new TextAreaFormField("F.elementNadNazElement", "Naziv elementa ankete", "", 3, 20, 7, 2, 3, 1, 3, 30, 31, 20, this);
		((JTextArea)elementNadNazElementFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)elementNadNazElementFF.getValueComponent()).setLineWrap(true);
   		addFormField(elementNadNazElementFF, sastavAnketa.elementNad.nazElement);
		
		// Each text area is followed by simpleLayoutAddNewline(2), and each single-line field by
		// the no-argument call.
		simpleLayoutAddNewline(2);
		
   		FormField elementNadOpisElementPrijeFF = new TextAreaFormField("F.elementNadOpisElementPrije", "Dodatni opis elementa ankete (ispis prije naziva ankete)", "", 4, 20, 7, 2, 4, 1, 4, 30, 31, 20, this);
		((JTextArea)elementNadOpisElementPrijeFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)elementNadOpisElementPrijeFF.getValueComponent()).setLineWrap(true);
   		addFormField(elementNadOpisElementPrijeFF, sastavAnketa.elementNad.opisElementPrije);
		
		simpleLayoutAddNewline(2);
		
   		FormField elementNadOpisElementPoslijeFF = new TextAreaFormField("F.elementNadOpisElementPoslije", "Dodatni opis elementa ankete (ispis nakon naziva ankete)", "", 5, 20, 7, 2, 5, 1, 5, 30, 31, 20, this);
		((JTextArea)elementNadOpisElementPoslijeFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)elementNadOpisElementPoslijeFF.getValueComponent()).setLineWrap(true);
   		addFormField(elementNadOpisElementPoslijeFF, sastavAnketa.elementNad.opisElementPoslije);
		
		simpleLayoutAddNewline(2);
		
   		FormField elementNadKomentarElementFF = new TextAreaFormField("F.elementNadKomentarElement", "Komentar", "", 6, 20, 7, 2, 6, 1, 6, 30, 31, 20, this);
		((JTextArea)elementNadKomentarElementFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)elementNadKomentarElementFF.getValueComponent()).setLineWrap(true);
   		addFormField(elementNadKomentarElementFF, sastavAnketa.elementNad.komentarElement);
		
		simpleLayoutAddNewline(2);
		
   		// sifObjektProcjena and sifOrgJed stay single-line fields on both sides, unlike the four
   		// text areas above them.
   		FormField elementNadSifObjektProcjenaFF = new TextFormField("F.elementNadSifObjektProcjena", "Objekt procjene", "", 2, this);
   		addFormField(elementNadSifObjektProcjenaFF, sastavAnketa.elementNad.sifObjektProcjena);
		
		simpleLayoutAddNewline();
		
   		FormField elementNadSifOrgJedFF = new TextFormField("F.elementNadSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
   		addFormField(elementNadSifOrgJedFF, sastavAnketa.elementNad.sifOrgJed);
		
		simpleLayoutAddNewline();
		
   		// Starts the second block; it mirrors the elementNad block exactly, only reading the
   		// elementPod wrapper.
   		FormField sifPodElementFF = new TextFormField("F.sifPodElement", "Podređeni element ankete", "", 4, this);
   		addFormField(sifPodElementFF, sastavAnketa.sifPodElement);
		
		simpleLayoutAddNewline();
		
   		FormField elementPodTipElementFF = new TextFormField("F.elementPodTipElement", "Tip elementa", "", 2, this);
   		addFormField(elementPodTipElementFF, sastavAnketa.elementPod.tipElement);
		
		simpleLayoutAddNewline();
		
   		// The shared numeric value jumps from 6 in the last elementNad area to 11 here, then rises
   		// by one for each following elementPod area.
   		FormField elementPodNazElementFF = new TextAreaFormField("F.elementPodNazElement", "Naziv elementa ankete", "", 11, 20, 7, 2, 11, 1, 11, 30, 31, 20, this);
		((JTextArea)elementPodNazElementFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)elementPodNazElementFF.getValueComponent()).setLineWrap(true);
   		addFormField(elementPodNazElementFF, sastavAnketa.elementPod.nazElement);
		
		simpleLayoutAddNewline(2);
		
   		FormField elementPodOpisElementPrijeFF = new TextAreaFormField("F.elementPodOpisElementPrije", "Dodatni opis elementa ankete (ispis prije naziva ankete)", "", 12, 20, 7, 2, 12, 1, 12, 30, 31, 20, this);
		((JTextArea)elementPodOpisElementPrijeFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)elementPodOpisElementPrijeFF.getValueComponent()).setLineWrap(true);
   		addFormField(elementPodOpisElementPrijeFF, sastavAnketa.elementPod.opisElementPrije);
		
		simpleLayoutAddNewline(2);
		
   		FormField elementPodOpisElementPoslijeFF = new TextAreaFormField("F.elementPodOpisElementPoslije", "Dodatni opis elementa ankete (ispis nakon naziva ankete)", "", 13, 20, 7, 2, 13, 1, 13, 30, 31, 20, this);
		((JTextArea)elementPodOpisElementPoslijeFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)elementPodOpisElementPoslijeFF.getValueComponent()).setLineWrap(true);
   		addFormField(elementPodOpisElementPoslijeFF, sastavAnketa.elementPod.opisElementPoslije);
		
		simpleLayoutAddNewline(2);
		
   		FormField elementPodKomentarElementFF = new TextAreaFormField("F.elementPodKomentarElement", "Komentar", "", 14, 20, 7, 2, 14, 1, 14, 30, 31, 20, this);
		((JTextArea)elementPodKomentarElementFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)elementPodKomentarElementFF.getValueComponent()).setLineWrap(true);
   		addFormField(elementPodKomentarElementFF, sastavAnketa.elementPod.komentarElement);
		
		simpleLayoutAddNewline(2);
		
   		FormField elementPodSifObjektProcjenaFF = new TextFormField("F.elementPodSifObjektProcjena", "Objekt procjene", "", 2, this);
   		addFormField(elementPodSifObjektProcjenaFF, sastavAnketa.elementPod.sifObjektProcjena);
		
		simpleLayoutAddNewline();
		
   		FormField elementPodSifOrgJedFF = new TextFormField("F.elementPodSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
   		addFormField(elementPodSifOrgJedFF, sastavAnketa.elementPod.sifOrgJed);
		
		simpleLayoutAddNewline();
		
   		// rbrElement and prefiks belong to the top-level record rather than to either nested
   		// element, and come after both element blocks.
   		FormField rbrElementFF = new TextFormField("F.rbrElement", "Redni broj elementa", "", 3, this);
   		addFormField(rbrElementFF, sastavAnketa.rbrElement);
		
		simpleLayoutAddNewline();
		
   		FormField prefiksFF = new TextFormField("F.prefiks", "Prefiks", "", 7, this);
   		addFormField(prefiksFF, sastavAnketa.prefiks);
		
		// A trailing newline after the last field gives it the same row ending as every other
		// single-line field.
		simpleLayoutAddNewline();

	}

}
