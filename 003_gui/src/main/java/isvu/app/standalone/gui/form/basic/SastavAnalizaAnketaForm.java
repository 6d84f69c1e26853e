/*
 * Builds a single-record form over one SastavAnalizaAnketaWrapper row and three relations it reads
 * through: izvedbaAnketa, elementNad and elementPod. The constructor creates the wrapper, binds
 * the fields and then calls addToForm. Binding dereferences sastavAnalizaAnketa, so the wrapper
 * must be created first. The fields come in this order: the four key columns of the base row, the
 * XMLPrezentRez text area, then an elementNad block and an elementPod block. Each field is
 * followed by a simpleLayoutAddNewline call.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SastavAnalizaAnketaWrapper;

import javax.swing.JTextArea;

public class SastavAnalizaAnketaForm extends FreeForm {

    /**
     * Null until setDefaultWrapper runs; every binding in setDefaultFormFields reads its columns
     * and relations.
     */
    protected SastavAnalizaAnketaWrapper sastavAnalizaAnketa;
	
    public SastavAnalizaAnketaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // No RowWrapperExpandConstraint is passed here, unlike the RtOrgJed forms. Related columns
        // are reached directly through the wrapper's izvedbaAnketa, elementNad and elementPod
        // members.
        setWrapper(sastavAnalizaAnketa = new SastavAnalizaAnketaWrapper());
        sastavAnalizaAnketa.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        
        // sifAnketa
        FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
        // sifAnketa, akGodina, oznElUstNast and rbrElustNast are read from the base row itself;
        // only XMLPrezentRez below comes from izvedbaAnketa.
        addFormField(sifAnketaFF, sastavAnalizaAnketa.sifAnketa);
        
        simpleLayoutAddNewline();

        // akGodina
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 2, this);
        addFormField(akGodinaFF, sastavAnalizaAnketa.akGodina);
        
        simpleLayoutAddNewline();

        // oznElUstNast
        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, sastavAnalizaAnketa.oznElUstNast);
        
        simpleLayoutAddNewline();

        // rbrElustNast
        FormField rbrElustNastFF = new TextFormField("F.rbrElustNast", "Redni broj elementa ustroja nastave", "", 2, this);
        addFormField(rbrElustNastFF, sastavAnalizaAnketa.rbrElustNast);
        
        simpleLayoutAddNewline();

        // XMLPrezentRez
        FormField izvedbaAnketaXMLPrezentRezFF = new TextAreaFormField("F.izvedbaAnketaXMLPrezentRez", "", "", 5, 20, 7, 2, 5, 1, 5, 30, 31, 20, this);
        ((JTextArea)izvedbaAnketaXMLPrezentRezFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)izvedbaAnketaXMLPrezentRezFF.getValueComponent()).setLineWrap(true);
        // The two casts above assume the value component is a JTextArea and throw
        // ClassCastException otherwise. Word-wrap style together with line wrap breaks long lines
        // at word boundaries.
        addFormField(izvedbaAnketaXMLPrezentRezFF, sastavAnalizaAnketa.izvedbaAnketa.XMLPrezentRez);
        
        // This is the only call in the form that passes an argument; all the others take none.
        simpleLayoutAddNewline(2);

        // sifNadElement
        FormField sifNadElementFF = new TextFormField("F.sifNadElement", "Šifra grupe pitanja", "", 4, this );
        // sifNadElement is read from the base row, and the seven fields after it are all read
        // through elementNad.
        addFormField(sifNadElementFF, sastavAnalizaAnketa.sifNadElement);
        
        simpleLayoutAddNewline();

        // tipElement
        FormField elementNadTipElementFF = new TextFormField("F.elementNadTipElement", "Tip elementa", "", 2, this);
        // The labels in this block are repeated exactly in the elementPod block. Only the
        // F.elementNad/F.elementPod ids and the bound relation tell the two apart.
        addFormField(elementNadTipElementFF, sastavAnalizaAnketa.elementNad.tipElement);
        
        simpleLayoutAddNewline();

        // nazElement
        FormField elementNadNazElementFF = new TextFormField("F.elementNadNazElement", "Naziv elementa ankete", "", 30, this);
        addFormField(elementNadNazElementFF, sastavAnalizaAnketa.elementNad.nazElement);
        
        simpleLayoutAddNewline();

        // opisElementPrije
        FormField elementNadOpisElementPrijeFF = new TextFormField("F.elementNadOpisElementPrije", "Dodatni opis elementa ankete (ispis prije naziva ankete)", "", 30, this);
        addFormField(elementNadOpisElementPrijeFF, sastavAnalizaAnketa.elementNad.opisElementPrije);
        
        simpleLayoutAddNewline();

        // opisElementPoslije
        FormField elementNadOpisElementPoslijeFF = new TextFormField("F.elementNadOpisElementPoslije", "Dodatni opis elementa ankete (ispis nakon naziva ankete)", "", 30, this);
        addFormField(elementNadOpisElementPoslijeFF, sastavAnalizaAnketa.elementNad.opisElementPoslije);
        
        simpleLayoutAddNewline();

        // komentarElement
        FormField elementNadKomentarElementFF = new TextFormField("F.elementNadKomentarElement", "Komentar", "", 30, this);
        addFormField(elementNadKomentarElementFF, sastavAnalizaAnketa.elementNad.komentarElement);

        simpleLayoutAddNewline();

        // sifObjektProcjena
        FormField elementNadSifObjektProcjenaFF = new TextFormField("F.elementNadSifObjektProcjena", "Objekt procjene", "", 2, this);
        addFormField(elementNadSifObjektProcjenaFF, sastavAnalizaAnketa.elementNad.sifObjektProcjena);
        
        simpleLayoutAddNewline();

        // sifOrgJed
        FormField elementNadSifOrgJedFF = new TextFormField("F.elementNadSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
        addFormField(elementNadSifOrgJedFF, sastavAnalizaAnketa.elementNad.sifOrgJed);
        
        simpleLayoutAddNewline();

        // sifPodElement
        FormField sifPodElementFF = new TextFormField("F.sifPodElement", "Šifra pitanja", "", 4, this);
        // sifPodElement opens the elementPod block, which mirrors the elementNad block column for
        // column and in the same order.
        addFormField(sifPodElementFF, sastavAnalizaAnketa.sifPodElement);
        
        simpleLayoutAddNewline();

        // tipElement
        FormField elementPodTipElementFF = new TextFormField("F.elementPodTipElement", "Tip elementa", "", 2, this);
        addFormField(elementPodTipElementFF, sastavAnalizaAnketa.elementPod.tipElement);
        
        simpleLayoutAddNewline();

        // nazElement
        FormField elementPodNazElementFF = new TextFormField("F.elementPodNazElement", "Naziv elementa ankete", "", 30, this);
       addFormField(elementPodNazElementFF, sastavAnalizaAnketa.elementPod.nazElement);

        simpleLayoutAddNewline();

        // opisElementPrije
        FormField elementPodOpisElementPrijeFF = new TextFormField("F.elementPodOpisElementPrije", "Dodatni opis elementa ankete (ispis prije naziva ankete)", "", 30, this);
        addFormField(elementPodOpisElementPrijeFF, sastavAnalizaAnketa.elementPod.opisElementPrije);
        
        simpleLayoutAddNewline();

        // opisElementPoslije
        FormField elementPodOpisElementPoslijeFF = new TextFormField("F.elementPodOpisElementPoslije", "Dodatni opis elementa ankete (ispis nakon naziva ankete)", "", 30, this);
        addFormField(elementPodOpisElementPoslijeFF, sastavAnalizaAnketa.elementPod.opisElementPoslije);
        
        simpleLayoutAddNewline();

        // komentarElement
        FormField elementPodKomentarElementFF = new TextFormField("F.elementPodKomentarElement", "Komentar", "", 30, this);
        addFormField(elementPodKomentarElementFF, sastavAnalizaAnketa.elementPod.komentarElement);

        simpleLayoutAddNewline();

        // sifObjektProcjena
        FormField elementPodSifObjektProcjenaFF = new TextFormField("F.elementPodSifObjektProcjena", "Objekt procjene", "", 2, this);
        addFormField(elementPodSifObjektProcjenaFF, sastavAnalizaAnketa.elementPod.sifObjektProcjena);
        
        simpleLayoutAddNewline();

        // sifOrgJed
        FormField elementPodSifOrgJedFF = new TextFormField("F.elementPodSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
        // Both blocks end with sifOrgJed, read through elementPod here and through elementNad
        // above. The base row's own columns do not include it.
        addFormField(elementPodSifOrgJedFF, sastavAnalizaAnketa.elementPod.sifOrgJed);
        
        simpleLayoutAddNewline();      
    }  
}
