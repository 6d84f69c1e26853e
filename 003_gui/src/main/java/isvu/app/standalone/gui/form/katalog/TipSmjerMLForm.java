package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.TipSmjerMLWrapper;

import java.util.List;

/**
 * Forma s kojom se manipulira katalogom tipova smjerova.
 * 
 * @see MLForm
 */
public class TipSmjerMLForm
extends
MLForm
{
    /**
     * Referenca na wrapper koji predstavlja formi wrapper.
     */
    protected TipSmjerMLWrapper tipSmjer;

    /**
     * Zadanim konstruktorom instancira se forma tipa smjerova, 
     * koja ce se pojaviti u zadanom okviru.
     * @param frame Okvir u koji se pojavljuje forma.
     */
    public
    TipSmjerMLForm(FormFrame frame)
    {
        // The wrapper is set before the fields, which bind to its members; addToForm comes after
        // all fields exist.
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Metoda koja formiranoj formi postavlja jednostavni wrapper koji sadrzi
     * samo atribute tipa smjera. 
     */    
    public
    void
    setDefaultWrapper()
    {
        // Keeps the typed field and the form wrapper on one instance.
        super.setWrapper(tipSmjer = new TipSmjerMLWrapper());
        tipSmjer.setDefaultOrderBy();
    }

    /**
     * Metoda koja definira formu koja pregledava samo jedan slog.
     */
    public
    void
    setDefaultFormFields()
    {
        // Duljine labela koje učestvuju
    	int labelLengths[] = {15};
    	
    	// Must run before any field is created so the 15-wide label column applies to all fields.
    	setDefaultFormFieldLengths(labelLengths);
    	
        // Fills ffieldsML, which is read below for the names in each language.
        definirajMLListe();
        
        //----------------------------------------------------------------------------
        // Šifra
        //----------------------------------------------------------------------------
        FormField sifTipSmjerFF = new TextFormField(
                "F.sifTipSmjer",
                "Šifra tipa smjera",
                "",
                2,
                this);

        addFormField(sifTipSmjerFF, tipSmjer.sifTipSmjer);

        simpleLayoutAddNewline();

        //----------------------------------------------------------------------------
        // Naziv
        //----------------------------------------------------------------------------
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

        // Index 0 is the default language; ffieldsML and wfieldsML must be parallel lists of the
        // same length.
        FormField defaultLangFF = (FormField) ffieldsML.get(0);
        WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);

        defaultLangFF.getPreLabel().setText("Naziv");

        addFormField(defaultLangFF, defaultLangWf); 
        // Neka sva polja budu uključena u querying-u
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        // Query is enabled so that search can also match the name.
        defaultLangFF.setQueryEnabled(true);

        simpleLayoutAddNewline();
        // Two newlines leave a blank row before the separator line.
        simpleLayoutAddNewline();

        //----------------------------------------------------------------------------
        // Crta ispod zadanog naziva
        //----------------------------------------------------------------------------
        addGraphicLine(3, 2, 24);
        simpleLayoutAddNewline();

        //----------------------------------------------------------------------------
        // Naslov iznad ostalih naziva
        //----------------------------------------------------------------------------
        dodajNaslovOstalihJezika(4, 11, 15, "Naziv tipa smjera na ostalim jezicima");

        //----------------------------------------------------------------------------
        // Naziv na ostalim jezicima
        //----------------------------------------------------------------------------
        for (int i = 1; i < ffieldsML.size(); i++)
        {
            // Starts at 1 because the default language is already placed; index i pairs the form
            // field and wrapper field of one language.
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
