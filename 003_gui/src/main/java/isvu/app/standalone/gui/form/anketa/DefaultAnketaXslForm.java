/*
 * Edits the record of default XSL texts for surveys in a free-form layout: a short code field
 * followed by six multi-line text areas, each bound to one XSL column. The wrapper is built
 * without an expand constraint, so only this table's own columns are bound. Each text area wraps
 * long lines at word boundaries, and each is followed by a layout break so the next area starts
 * below it.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.anketa.DefaultAnketaXslWrapper;

import javax.swing.JTextArea;

public class DefaultAnketaXslForm extends FreeForm {

    /**
     * Created in setDefaultWrapper and read by every addFormField call, so the constructor must
     * build it before the fields.
     */
    protected DefaultAnketaXslWrapper defaultAnketaXsl;

    // Konstruktor
    public DefaultAnketaXslForm(FormFrame frame) {

        // Poziv nadređenog konstruktora
        super(frame);

        // Poziv notranjih konstruktorskih metoda
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    // Kreiranje DB omotača
    public void setDefaultWrapper() {

        setWrapper(defaultAnketaXsl = new DefaultAnketaXslWrapper());
        // No attach pattern is passed to the wrapper, unlike the other forms here, so no related
        // rows are joined.
        defaultAnketaXsl.setDefaultOrderBy();
    }

    // Kreiranje pripadajućih polja forme
    public void setDefaultFormFields() {

        // Šifra retka defaultAnketaXsl razine
        FormField sifDefaultAnketaXSLFF = new TextFormField("F.sifDefaultAnketaXSL", "\u0160ifra pretpostavljenih vrijednosti ankete",
                "", 4, this);
        addFormField( sifDefaultAnketaXSLFF, defaultAnketaXsl.sifDefaultAnketaXSL);
        // Moves the first text area onto its own line below the code field.
        simpleLayoutAddNewline();

        // XSL proračun nastavnika
        FormField xslProracunNastFF = new TextAreaFormField("F.xslProracunNast","XSL prora\u010dun nastavnika",
                "",  0, 0, 40, 5, 0, 0, 0, 0, 31, 20, this);
        ((JTextArea)xslProracunNastFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslProracunNastFF.getValueComponent()).setLineWrap(true);
        // The two calls above cast the value component to JTextArea, so they assume
        // TextAreaFormField renders one. setLineWrap(true) turns wrapping on, and
        // setWrapStyleWord(true) makes lines break between words rather than mid-word. Word-style
        // breaking has no effect while line wrapping is off.
        addFormField(xslProracunNastFF, defaultAnketaXsl.xslProracunNast);
        // The same break with argument 5 follows all six text areas, which keeps their vertical
        // spacing uniform.
        simpleLayoutAddNewline(5);

        // XSL proračun VU
        FormField xslProracunVUFF = new TextAreaFormField("F.xslProracunVU","XSL prora\u010dun VU",
                "",  0, 0, 40, 5, 0, 0, 0, 0,31, 20, this);
        ((JTextArea)xslProracunVUFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslProracunVUFF.getValueComponent()).setLineWrap(true);
        // Uses the same wrapping setup and layout arguments as the teacher calculation area; only
        // the id, label and bound column differ.
        addFormField(xslProracunVUFF, defaultAnketaXsl.xslProracunVU);
        simpleLayoutAddNewline(5);

        // XSL proračun dodatka za nastavnike zaposlene u VU
        FormField xslProracunDodatakZaNastVUFF = new TextAreaFormField("F.xslProracunDodatakZaNastVU",
                "XSL prora\u010dun dodatka za nast. VU", "",  0, 0, 40, 5, 0, 0, 0,
                0, 31, 20, this);
        ((JTextArea)xslProracunDodatakZaNastVUFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslProracunDodatakZaNastVUFF.getValueComponent()).setLineWrap(true);
        // The label shortens the wording to "nast. VU" while the id keeps the full column name.
        addFormField(xslProracunDodatakZaNastVUFF, defaultAnketaXsl.xslProracunDodatakZaNastVU);
        simpleLayoutAddNewline(5);

        // XSL proračun Uni
        FormField xslProracunUniFF = new TextAreaFormField("F.xslProracunUni","XSL prora\u010dun Uni",
                "",  0, 0, 40, 5, 0, 0, 0, 0, 31, 20, this);
        ((JTextArea)xslProracunUniFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslProracunUniFF.getValueComponent()).setLineWrap(true);
        addFormField(xslProracunUniFF, defaultAnketaXsl.xslProracunUni);
        simpleLayoutAddNewline(5);

        // XSL proračun dodatka za nastavnike zaposlene u Uni
        FormField xslProracunDodatakZaNastUniFF = new TextAreaFormField("F.xslProracunDodatakZaNastUni",
                "XSL prora\u010dun dodatka za nast. Uni", "",  0, 0, 40, 5, 0, 0, 0,
                0, 31, 20, this);
        ((JTextArea)xslProracunDodatakZaNastUniFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslProracunDodatakZaNastUniFF.getValueComponent()).setLineWrap(true);
        // Same pattern again; only the Uni column and its label change.
        addFormField(xslProracunDodatakZaNastUniFF, defaultAnketaXsl.xslProracunDodatakZaNastUni);
        simpleLayoutAddNewline(5);

        // XSL izvještaj nastavnika
        FormField xslIzvjestajNastFF = new TextAreaFormField("F.xslIzvjestajNast","XSL izvje\u0161taj nastavnika",
                "",  0, 0, 40, 5, 0, 0, 0, 0, 31, 20, this);
        ((JTextArea)xslIzvjestajNastFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)xslIzvjestajNastFF.getValueComponent()).setLineWrap(true);
        addFormField(xslIzvjestajNastFF, defaultAnketaXsl.xslIzvjestajNast);
        // The trailing break also follows the last area, so anything later added to this layout
        // starts below it.
        simpleLayoutAddNewline(5);
    }
}
