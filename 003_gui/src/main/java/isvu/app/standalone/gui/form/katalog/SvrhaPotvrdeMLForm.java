/*
 * Builds a single-record form over a SvrhaPotvrdeMLWrapper: a code field, a D/N active combo, a
 * default-language name and, under a rule and heading, the names in the other languages. The
 * constructor fixes the order: the wrapper is stored in svrhaPotvrde, then each field is bound to
 * one of its columns, then addToForm runs. Name fields come from two inherited lists, the form's
 * ffieldsML and the wrapper's getWfieldsML(). They are matched by index, so entry i of one must
 * pair with entry i of the other.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.SvrhaPotvrdeMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma s kojom se manipulira katalogom <strong>SvrhaPotvrde</strong>.
 * 
 * <p><strong>NAPOMENA:</strong> svrha potvrde se vodi po sifri, 
 * a postoji mogucnost naziva svrhe potvrde na vise jezika</p>
 * 
 * @see MLForm
 */
public class SvrhaPotvrdeMLForm
extends
MLForm
{
    /**
     * Referenca na wrapper koji predstavlja formi wrapper.
     */
    protected SvrhaPotvrdeMLWrapper svrhaPotvrde;

    /**
     * Zadanim konstruktorom instancira se forma kataloga <strong>SvrhaPotvrde</strong>, 
     * koja ce se pojaviti u zadanom okviru.
     * @param frame Okvir
     */
    public
    SvrhaPotvrdeMLForm(FormFrame frame)
    {
        super(frame);

        // Must precede setDefaultFormFields, which reads svrhaPotvrde for every binding; in the
        // other order the first binding would hit a null field.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Metoda koja formiranoj formi postavlja jednostavni wrapper koji sadrzi
     * samo atribute svrhe potvrde. 
     */    
    public
    void
    setDefaultWrapper()
    {
        // The assignment inside the call hands the same wrapper instance to the base form and to
        // svrhaPotvrde, so both work on one object.
        super.setWrapper(svrhaPotvrde = new SvrhaPotvrdeMLWrapper());
        svrhaPotvrde.setDefaultOrderBy();
    }
    
    /**
     * Metoda koja definira formu koja pregledava samo jedan slog.
     */
    public
    void
    setDefaultFormFields()
    {
        // Duljine labela koje učestvuju u formi.
        int labelLengths[] = {40};
        
        // The single entry, 40, sets the label width and is applied before any field below is
        // created.
        setDefaultFormFieldLengths(labelLengths);
        
        definirajMLListe();
        //----------------------------------------------------------------------------
        // Šifra
        //----------------------------------------------------------------------------
        FormField sifSvrhaPotvrdeFF = new TextFormField(
                "F.sifSvrhaPotvrde",
                "Šifra svrhe potvrde",
                "",
                3,
                this);
        

        // Binds the 3-wide code text field to the sifSvrhaPotvrde column; the newline after it
        // ends that row.
        addFormField(sifSvrhaPotvrdeFF, svrhaPotvrde.sifSvrhaPotvrde); 
        simpleLayoutAddNewline();
        
        //----------------------------------------------------------------------------
        // Aktivna oznaka
        //----------------------------------------------------------------------------
        FormField aktivnaFF;
        // Both icons are used only by the non-version-1 branch below.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // indexes and meanings are parallel: stored "D" is shown as "Da" and "N" as "Ne", and "D"
        // is also passed as the default.
        String indexes[] = {"D","N"};
        String meanings[] = {"Da","Ne"};        
        
        // GUI version 1 gets a plain 2-wide combo. Any other version gets a 3-wide combo with the
        // accept icon for "Da", the error icon for "Ne" and one extra false flag.
        if (GUIApplicationContext.getGuiVersion() == 1)
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.aktivna",
                    "Aktivna svrha potvrde",
                    "",
                    2,
                    indexes,
                    meanings,
                    "D",
                    false,
                    this);
        else
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.aktivna",
                    "Aktivna svrha potvrde",
                    "",
                    3,
                    indexes,
                    meanings,
                    new Icon[]{yesIcon, noIcon},
                    "D",
                    false,
                    false,
                    this);
        
        addFormField(aktivnaFF, svrhaPotvrde.aktivna);
        simpleLayoutAddNewline();
        
        //----------------------------------------------------------------------------
        // Naziv
        //----------------------------------------------------------------------------
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        
        // Index 0 is taken as the default-language name, so each list needs at least one entry,
        // because List.get(0) on an empty list throws IndexOutOfBoundsException.
        FormField defaultLangFF = (FormField) ffieldsML.get(0);
        WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
        
        defaultLangFF.getPreLabel().setText("Naziv svrhe potvrde");
        
        addFormField(defaultLangFF, defaultLangWf); 
        // Neka sva polja budu uključena u querying-u
        defaultLangFF.setInputEnabled(true);
        // Input, update and query are all switched on, so the name can be entered, changed and
        // used as a search criterion.
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);
        
        // The second newline leaves an empty row between the default name and the rule drawn next.
        simpleLayoutAddNewline();
        simpleLayoutAddNewline();
        
        //----------------------------------------------------------------------------
        // Crta ispod zadanog naziva
        //----------------------------------------------------------------------------
        addGraphicLine(4, 2, 51);
        simpleLayoutAddNewline();
        
        //----------------------------------------------------------------------------
        // Naslov iznad ostalih naziva
        //----------------------------------------------------------------------------
        dodajNaslovOstalihJezika(5, 13, 20, "Naziv svrhe potvrde na ostalim jezicima");
        
        //----------------------------------------------------------------------------
        // Naziv na ostalim jezicima
        //----------------------------------------------------------------------------
        for (int i = 1; i < ffieldsML.size(); i++)
        {
            // The loop starts at 1 because index 0 was placed above. With one language it adds
            // nothing, and only the heading remains. Each entry gets the same three flags and its
            // own row.
            FormField otherLangFF = (FormField) ffieldsML.get(i);
            WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
            addFormField(otherLangFF, otherLangWf);
            
            // Neka sva polja budu uključena u querying-u
            otherLangFF.setInputEnabled(true);
            otherLangFF.setUpdateEnabled(true);
            otherLangFF.setQueryEnabled(true);
            
            simpleLayoutAddNewline();
        }
        
    }
}
