/*
 * Builds a GridForm over the same SastavAnalizaAnketaStatPodWrapper record as the single-record
 * form. It binds the same fifteen members in the same order but makes no layout newline calls.
 * Unlike that form, setDefaultWrapper also declares fetch fields: the wrapper itself plus its
 * nested izvedbaAnketa, element and vrStatPod objects, which are exactly the nested objects whose
 * members are bound. The constructor calls setDefaultWrapper, then setDefaultFormFields, then
 * addToForm, and that order is required because binding reads the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SastavAnalizaAnketaStatPodWrapper;

import javax.swing.JTextArea;

@SuppressWarnings("serial")
public class SastavAnalizaAnketaStatPodListaForm extends GridForm {
	
    /**
     * Null until setDefaultWrapper runs, and shared by setFetchFields and every addFormField call
     * below.
     */
    protected SastavAnalizaAnketaStatPodWrapper sastavAnalizaAnketaStatPod;

    public SastavAnalizaAnketaStatPodListaForm(FormFrame frame) {
        super(frame);
        // Has to come before setDefaultFormFields, since every binding there dereferences the
        // wrapper field and would fail with NullPointerException on null.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Sets the default wrapper of this form. All form fields are bound to fields of this wrapper.
     */
    public void setDefaultWrapper() {
        // Assigning inside the call keeps the field and the registered wrapper as one instance, so
        // the fetch list and the bindings refer to the same objects.
        setWrapper(sastavAnalizaAnketaStatPod = new SastavAnalizaAnketaStatPodWrapper());
        sastavAnalizaAnketaStatPod.setDefaultOrderBy();
        // The array names the record wrapper and the three nested wrappers, izvedbaAnketa, element
        // and vrStatPod, that setDefaultFormFields reads members from. Binding a member of any
        // other nested object would mean that object is not in this list.
        setFetchFields(new Object[] { sastavAnalizaAnketaStatPod, sastavAnalizaAnketaStatPod.izvedbaAnketa, sastavAnalizaAnketaStatPod.element, sastavAnalizaAnketaStatPod.vrStatPod });
    }

    /**
     * Sets default form fields.
     */
    public void setDefaultFormFields() {
   		// The fields are only registered here, with no simpleLayoutAddNewline between them, in the
   		// same order and with the same arguments as in the FreeForm version.
   		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
   		addFormField(sifAnketaFF, sastavAnalizaAnketaStatPod.sifAnketa);
   		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 2, this);
   		addFormField(akGodinaFF, sastavAnalizaAnketaStatPod.akGodina);
   		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
   		addFormField(oznElUstNastFF, sastavAnalizaAnketaStatPod.oznElUstNast);
   		FormField rbrElustNastFF = new TextFormField("F.rbrElustNast", "Redni broj elementa ustroja nastave", "", 2, this);
   		addFormField(rbrElustNastFF, sastavAnalizaAnketaStatPod.rbrElustNast);
   		// The only text area in this form. The two lines after it cast getValueComponent to
   		// JTextArea, which throws ClassCastException for any other component type, and enable
   		// word-boundary line wrapping.
   		FormField izvedbaAnketaXMLPrezentRezFF = new TextAreaFormField("F.izvedbaAnketaXMLPrezentRez", "", "", 5, 20, 7, 2, 5, 1, 5, 30, 31, 20, this);
		((JTextArea)izvedbaAnketaXMLPrezentRezFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)izvedbaAnketaXMLPrezentRezFF.getValueComponent()).setLineWrap(true);
   		addFormField(izvedbaAnketaXMLPrezentRezFF, sastavAnalizaAnketaStatPod.izvedbaAnketa.XMLPrezentRez);
   		FormField sifNadElementFF = new TextFormField("F.sifNadElement", "Šifra grupe pitanja", "", 4, this);
   		addFormField(sifNadElementFF, sastavAnalizaAnketaStatPod.sifNadElement);
   		// From here through the sifOrgJed field, members come from the nested element wrapper
   		// rather than the top-level record.
   		FormField elementTipElementFF = new TextFormField("F.elementTipElement", "Tip elementa", "", 2, this);
   		addFormField(elementTipElementFF, sastavAnalizaAnketaStatPod.element.tipElement);
   		FormField elementNazElementFF = new TextFormField("F.elementNazElement", "Naziv elementa ankete", "", 30, this);
   		addFormField(elementNazElementFF, sastavAnalizaAnketaStatPod.element.nazElement);
   		FormField elementOpisElementPrijeFF = new TextFormField("F.elementOpisElementPrije", "Dodatni opis elementa ankete (ispis prije naziva ankete)", "", 30, this);
   		addFormField(elementOpisElementPrijeFF, sastavAnalizaAnketaStatPod.element.opisElementPrije);
   		FormField elementOpisElementPoslijeFF = new TextFormField("F.elementOpisElementPoslije", "Dodatni opis elementa ankete (ispis nakon naziva ankete)", "", 30, this);
   		addFormField(elementOpisElementPoslijeFF, sastavAnalizaAnketaStatPod.element.opisElementPoslije);
   		FormField elementKomentarElementFF = new TextFormField("F.elementKomentarElement", "Komentar", "", 30, this);
   		addFormField(elementKomentarElementFF, sastavAnalizaAnketaStatPod.element.komentarElement);
   		FormField elementSifObjektProcjenaFF = new TextFormField("F.elementSifObjektProcjena", "Objekt procjene", "", 2, this);
   		addFormField(elementSifObjektProcjenaFF, sastavAnalizaAnketaStatPod.element.sifObjektProcjena);
   		FormField elementSifOrgJedFF = new TextFormField("F.elementSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
   		addFormField(elementSifOrgJedFF, sastavAnalizaAnketaStatPod.element.sifOrgJed);
   		// The code is a top-level member, while the description registered after it is read
   		// through the nested vrStatPod wrapper listed in the fetch fields.
   		FormField sifVrStatPodFF = new TextFormField("F.sifVrStatPod", "Šifra vrste statističkih podataka", "", 2, this);
   		addFormField(sifVrStatPodFF, sastavAnalizaAnketaStatPod.sifVrStatPod);
   		FormField vrStatPodOpisVrStatPodFF = new TextFormField("F.vrStatPodOpisVrStatPod", "Opis", "", 30, this);
   		// The last of the fifteen bindings; the method ends without a trailing newline call,
   		// unlike the FreeForm version.
   		addFormField(vrStatPodOpisVrStatPodFF, sastavAnalizaAnketaStatPod.vrStatPod.opisVrStatPod);
	}

}
