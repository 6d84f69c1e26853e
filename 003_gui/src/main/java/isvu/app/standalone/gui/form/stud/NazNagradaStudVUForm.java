/*
 * Single-record form for a language-specific text of a nagrada record, bound to
 * NazNagradaStudVUWrapper. The four key fields are added with a false flag. They are followed by
 * the language code and name on one indented row, and then a wrapping multi-line area for the work
 * title that the layout may stretch vertically.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.PerLayout;
import hr.fer.zpm.app.standalone.gui.form.PerLayoutConstraint;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.NazNagradaStudVUWrapper;

import javax.swing.JTextArea;

public class NazNagradaStudVUForm extends FreeForm
{
    protected NazNagradaStudVUWrapper nazNagradaStudVU;

    public NazNagradaStudVUForm(FormFrame frame, String title)
    {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper()
    {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Four branches joined with | are detached: the orgJed under vrNagradaVU, plus the studVU,
        // smjer and studStudijVU subtrees of nagradaStudVU.
        rwec.setDetachPattern("/nazNagradaStudVU/nagradaStudVU/vrNagradaVU/orgJed/*"
                +             "|/nazNagradaStudVU/nagradaStudVU/studVU/*"
                +             "|/nazNagradaStudVU/nagradaStudVU/smjer/*"
                +             "|/nazNagradaStudVU/nagradaStudVU/studStudijVU/*");

        setWrapper(nazNagradaStudVU = new NazNagradaStudVUWrapper(rwec));
        nazNagradaStudVU.setDefaultOrderBy();
    }

    public void setDefaultFormFields()
    {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        // The four key columns use the three-argument overload with false, while jezik and
        // naslovRadNagrada below use the two-argument one.
        addFormField(JMBAGFF, nazNagradaStudVU.JMBAG, false);

        FormField sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Vrsta nagrade", "", 4, this);
        addFormField(sifVrNagradaFF, nazNagradaStudVU.sifVrNagrada, false);

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, nazNagradaStudVU.sifVU, false);

        FormField akGodinaNagradaFF = new TextFormField("F.akGodinaNagrada", "Akademska godina za koju se dodjeljuje nagrada", "", 4, this);
        addFormField(akGodinaNagradaFF, nazNagradaStudVU.akGodinaNagrada, false);

        // Starts a new row indented by three spaces for the language pair.
        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(3);

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 3, this);
        addFormField(oznJezikFF, nazNagradaStudVU.oznJezik);
        oznJezikFF.setDefaultToolTip("Kratica");

        // The empty label keeps the language name right beside its code; the two tool tips
        // (Kratica, Naziv) tell code and name apart.
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "", "", 10, this);
        addFormField(jezikNazJezikFF, nazNagradaStudVU.jezik.nazJezik);
        jezikNazJezikFF.setDefaultToolTip("Naziv");

        simpleLayoutAddNewline();

        // Word wrapping is switched on right after this, so long titles break at word boundaries
        // in the area.
        FormField naslovRadNagradaFF = new TextAreaFormField("F.naslovRadNagrada", "Naslov rada", "", 2, 8, 50, 2, 2, 1, 0, 0, 30, 20, this);
        addFormField(naslovRadNagradaFF, nazNagradaStudVU.naslovRadNagrada);
        ((JTextArea)naslovRadNagradaFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)naslovRadNagradaFF.getValueComponent()).setLineWrap(true);
        // The area's constraint is fetched, marked upsizable on Y and stored back with
        // setConstraint, letting the layout give the area extra height.
        PerLayout pl = getPerLayout();
        PerLayoutConstraint plc = getPerLayoutConstraint(naslovRadNagradaFF.getFormComponent());
        plc.isUpsizableY = true;
        pl.setConstraint(naslovRadNagradaFF.getFormComponent(), plc);
		// Two trailing newlines leave space below the title area.
		simpleLayoutAddNewline(2);
    }
}
